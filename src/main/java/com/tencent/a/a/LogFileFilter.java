package com.tencent.a.a;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the log files of one day folder of h: plain files with h's suffix whose name begins
 * with a file index (h.getFileIndex gives -1 for any other name).
 */
final class LogFileFilter implements FileFilter {

	private h owner;

	LogFileFilter(h owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File f) {
		if (f.isFile() && f.getName().endsWith(owner.j()) && h.getFileIndex(f) >= 0) {
			return true;
		}
		return false;
	}
}
