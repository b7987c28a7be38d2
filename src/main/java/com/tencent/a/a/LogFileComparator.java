package com.tencent.a.a;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the log files of h by their file index, lowest first, so the newest file is the last.
 */
final class LogFileComparator implements Comparator<File> {

	private h owner;

	LogFileComparator(h owner) {
		this.owner = owner;
	}

	@Override
	public int compare(File f1, File f2) {
		int i1 = h.getFileIndex(f1);
		int i2 = h.getFileIndex(f2);
		return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
	}
}
