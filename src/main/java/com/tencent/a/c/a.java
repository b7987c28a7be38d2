package com.tencent.a.c;

import java.io.File;

/**
 * File helper.
 */
public class a {

	/**
	 * Deletes a file, or a folder with everything it holds.
	 */
	public static boolean a(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					a(child);
				}
			}
		}
		return file.delete();
	}
}
