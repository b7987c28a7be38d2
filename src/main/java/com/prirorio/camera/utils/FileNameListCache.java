/*
 * Static, process-wide caches keyed by a parent folder path, one holding file-name arrays and one
 * holding PasteImage lists.
 */
package com.prirorio.camera.utils;

import com.prirorio.camera.model.PasteImage;

import java.util.HashMap;
import java.util.List;

public class FileNameListCache {

	// 该map存放贴图的文件名缓存，键为贴图的位置（一级文件夹路径）
	// 值为该位置下的贴图的名字集合（二级文件的名字,注意不是路径，只是名字）
	private static HashMap<String, String[]> fileNameCache = new HashMap<String, String[]>();

	private static HashMap<String, List<PasteImage>> pasteImageListCache = new HashMap<String, List<PasteImage>>();//此map存放的是每个贴图list的缓存，每个list存放每个文件中的贴图的信息。

	/**
	 * Replaces any earlier array for the same key and stores the caller's array reference, so
	 * later edits to it show through.
	 */
	public static void putFilaNames(String parentFile, String[] fileNames) {
		fileNameCache.put(parentFile, fileNames);
	}

	/**
	 * Returns null when nothing was cached for the key.
	 */
	public static String[] getFileNames(String parentFileName) {

		return fileNameCache.get(parentFileName);
	}

	/**
	 * Empties only the file-name cache; pasteImageCacheclear empties the list cache separately.
	 */
	public static void clear() {
		fileNameCache.clear();
	}

	
	/**
	 * Same key scheme as the name cache; a repeated key overwrites the earlier list.
	 */
	public static void putPasteImageList(String parentFile, List<PasteImage> list){
		pasteImageListCache.put(parentFile, list);
	}
	
	public static List<PasteImage> getPasteImages(String parentFile){
		
		return pasteImageListCache.get(parentFile);
	}

	public static void pasteImageCacheclear() {
		pasteImageListCache.clear();
	}
}
