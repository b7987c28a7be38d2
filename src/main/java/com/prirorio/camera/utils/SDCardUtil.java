package com.prirorio.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.prirorio.camera.common.Conf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SD卡上的文件：应用的文件夹、分享用的图片文件、保存到图库。
 */
public class SDCardUtil {
	/** getBmUri 写入的图片，每次覆盖 */
	private static final String SHARE_IMAGE_NAME = "share_image.png";

	/**
	 * SD卡是否已挂载（可写）
	 */
	public static boolean isSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 应用在SD卡上的文件夹（资源的父目录 Conf.RootFolerName）的路径，不以"/"结尾。
	 * The folder is created when the card is mounted; the path is given either way.
	 */
	public static String getPackageFolder() {
		File folder = new File(Environment.getExternalStorageDirectory(), Conf.RootFolerName);
		if (isSDCardMounted() && !folder.exists()) {
			folder.mkdirs();
		}
		return folder.getAbsolutePath();
	}

	/**
	 * 把图片写成应用文件夹下缓存目录里的PNG文件，返回它的Uri。
	 * 
	 * @return 文件的Uri；没有SD卡、图片为null或写入失败时返回null
	 */
	public static Uri getBmUri(Bitmap bm, Context context) {
		if (!isSDCardMounted()) {
			Toast.makeText(context, "没有SD卡", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (bm == null || bm.isRecycled()) {
			return null;
		}
		File folder = new File(getPackageFolder(), Conf.SavedCacheFolderName);
		if (!folder.exists() && !folder.mkdirs()) {
			return null;
		}
		File file = new File(folder, SHARE_IMAGE_NAME);
		if (!writeBitmap(bm, file, Bitmap.CompressFormat.PNG, 100)) {
			return null;
		}
		return Uri.fromFile(file);
	}

	/**
	 * 保存图片到图库：在图片文件夹（Pictures/Conf.PhotoFolderName）下写一个JPEG文件，并通知媒体库扫描它。
	 * May run off the UI thread; the caller shows the result.
	 * 
	 * @return 是否保存成功
	 */
	public static boolean SaveBmToFile(Bitmap bm, Context context) {
		if (bm == null || bm.isRecycled() || !isSDCardMounted()) {
			return false;
		}
		File folder = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), Conf.PhotoFolderName);
		if (!folder.exists() && !folder.mkdirs()) {
			return false;
		}
		File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
		if (!writeBitmap(bm, file, Bitmap.CompressFormat.JPEG, 100)) {
			return false;
		}
		// 通知图库
		MediaScannerConnection.scanFile(context.getApplicationContext(),
				new String[] { file.getAbsolutePath() },
				new String[] { "image/jpeg" }, null);
		return true;
	}

	/**
	 * Writes bm into file; a half-written file is deleted.
	 */
	private static boolean writeBitmap(Bitmap bm, File file, Bitmap.CompressFormat format, int quality) {
		FileOutputStream out = null;
		boolean ok = false;
		try {
			out = new FileOutputStream(file);
			ok = bm.compress(format, quality, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			ok = false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					ok = false;
				}
			}
		}
		if (!ok) {
			file.delete();
		}
		return ok;
	}

}
