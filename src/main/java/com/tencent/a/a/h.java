/*
 * Chooses the writable log file for a point in time under a base folder that holds one subfolder
 * per day, and deletes day folders older than maxAge. a() passes the current time to a(long),
 * which formats it into a folder name and creates that folder. chooseLogFile then lists the folder
 * through logFileFilter, sorts the files with logFileComparator, uses the last one and deletes the
 * first ones past maxFileCount. New files are named by a number plus the suffix, and getFileIndex
 * reads that number back to name the next file once the last one grows past maxFileSize.
 */
package com.tencent.a.a;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class h {
	/**
	 * Shared by a(File) and a(long), so folder names are written and parsed with the same pattern.
	 */
	private static SimpleDateFormat dateFormat = com.tencent.a.c.b.a("yyyy-MM-dd");

	private static FileFilter dateDirFilter = new DateDirFilter();

    private File baseDir;                                                          // 日志的基文件夹,每日的目录按日期划分保存在它的下边
	private String fileNamePrefix = "Tracer.File";                                    // 日志文件名前缀
	private int maxFileSize = Integer.MAX_VALUE;                                      // 日志文件的最大大小，单位:Byte（字节）
	private int maxFileCount = Integer.MAX_VALUE;                                     // 日志文件的最大个数
	private int bufferSize = 4 * 1024;                                                // 默认是 4K
	private long flushDelay = 10000l;
	private int queueSize = 10;
	private String fileSuffix = ".log";                                               // 日志文件后缀名
	private long maxAge = Long.MAX_VALUE;                                             // 日志文件夹的生存期，单位: 毫秒
    
    private FileFilter logFileFilter = new LogFileFilter(this);                    // 文件过滤器，用于过滤log文件用的
    
	private Comparator<? super File> logFileComparator = new LogFileComparator(this); // 文件排序比较器

    /**
     * 把文件夹名按日期解析成时间戳，解析失败返回 -1
     */
    public static long a(File file) {
    	// A name that fails to parse gives -1, so in b() its age counts as the current time plus
    	// one millisecond.
    	try {
			return dateFormat.parse(file.getName()).getTime();
		} catch (Exception e) {
			return -1;
		}
    }
    
	public h(File baseDir, int maxFileCount, int maxFileSize,
			int bufferSize, String fileNamePrefix, long flushDelay,
			int queueSize, String fileSuffix, long maxAge) {

		c(baseDir);
		b(maxFileCount);
		a(maxFileSize);
		c(bufferSize);
		a(fileNamePrefix);
		b(flushDelay);
		d(queueSize);
		b(fileSuffix);
		c(maxAge);
	}
	
	/**
	 * 获得当前可写的日志文件物理指向对象
	 */
	public File a() {
		return getLogFile(System.currentTimeMillis());
	}
	
	/**
	 * 根据时间戳返回一个可写的日志文件
	 */
	private File getLogFile(long timeStamp) {
	    return chooseLogFile(a(timeStamp));
	}
	
	/**
	 * 根据时间戳，返回它当天的日志存储文件夹
	 */
	public File a(long timeStamp){
	    File baseDir = h();
	    // DateFormat.format accepts the long here because it is boxed into a Number.
	    File dateDir = new File(baseDir, dateFormat.format(timeStamp));
	    // The result of mkdirs is ignored, so a folder that already exists is simply returned.
	    dateDir.mkdirs();
	    return dateDir;
	}
	
	/**
	 * 根据【参数】这个特定日期的文件夹，选择日志保存要使用到的文件，并删除超出个数的旧文件
	 */
	private File chooseLogFile(File dateDir){
		// Example: 12 files with a maximum of 10 deletes the first two in the order
		// logFileComparator gives, and the last one is used. A negative result deletes nothing.
		File[] files = b(dateDir);
		File result = null;
		int deleteFiles = 0;
		
		// listFiles gives null when dateDir is not a readable directory; both null and empty lead
		// to the name "1" plus the suffix.
		if(files != null && files.length != 0){
			a(files);
			result = files[files.length - 1];
	        deleteFiles = files.length - e();

	        // A file of exactly maxFileSize bytes is still used. Beyond that, "7.log" is followed by
	        // "8.log", and one more old file is deleted so the count stays within the maximum.
	        if((int)result.length() > d()){
	            // getFileIndex returns -1 for a name without a number before its first dot, and
	            // the next file is then named "0" plus the suffix.
	            int fileIdx = getFileIndex(result)+1;
                result = new File(dateDir, fileIdx + fileSuffix);
	            deleteFiles++;
	        }
		}else{
			result = new File(dateDir, "1" + fileSuffix);
		}
		
		for(int idx = 0 ; idx < deleteFiles ; idx++){
            files[idx].delete();
        }
		
		return result;
	}
	
	/**
	 * 根据【参数】这个特定日期的文件夹，返回它下边所有的日志文件
	 */
	public File[] b(File dateDir){
        // File.listFiles returns null if dateDir is not a directory or an I/O error occurs.
        return dateDir.listFiles(logFileFilter);
	}
	
	/**
	 * 删除过期的文件夹
	 * NOTE: 不会对文件(含子目录内的文件)进行过期判断
	 */
	public void b() {
		File[] list;
		
		if (h() == null) {
			return;
		}
		list = this.h().listFiles(dateDirFilter);
		if (list == null) {
			return;
		}
		for (File date : list) {
			long fileTime = a(date);
			// Age is measured from the start of the date in the folder's name; with maxAge set to
			// 86400000 ms, yesterday's folder is deleted on any call made after today begins.
			if (System.currentTimeMillis() - fileTime > k()) {
				com.tencent.a.c.a.a(date);
			}
		}
	}
	
    /**
     * 对文件进行排序
     */
    public File[] a(File[] files){
        // Sorts in place and returns the same array it was given.
        Arrays.sort(files, logFileComparator);
        return files;
    }

    /**
     * 得到一个文件的文件索引，失败返回 -1
     */
    static int getFileIndex(File file){
        try{
            String name = file.getName();
            // "12.log" gives 12; a name with no dot makes substring throw, and "a.log" makes
            // parseInt throw, and both cases return -1.
            int idx = name.indexOf('.');
            name = name.substring(0, idx);
            return Integer.parseInt(name);
        }catch(Exception e){
        	
        }
        return -1;
    }

    public String c() {
		return fileNamePrefix;
	}

	public void a(String fileNamePrefix) {
		this.fileNamePrefix = fileNamePrefix;
	}

	public int d() {
		return maxFileSize;
	}

	public void a(int maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public int e() {
		return maxFileCount;
	}

	public void b(int maxFileCount) {
		this.maxFileCount = maxFileCount;
	}

	public int f() {
		return bufferSize;
	}

	public void c(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public long g() {
		return flushDelay;
	}

	public void b(long flushDelay) {
		this.flushDelay = flushDelay;
	}

	public File h() {
		return baseDir;
	}

	public void c(File baseDir) {
		this.baseDir = baseDir;
	}

	public int i() {
		return queueSize;
	}

	public void d(int queueSize) {
		this.queueSize = queueSize;
	}

	public String j() {
		return fileSuffix;
	}

	public void b(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}

	public long k() {
		return maxAge;
	}

	public void c(long maxAge) {
		this.maxAge = maxAge;
	}
}
