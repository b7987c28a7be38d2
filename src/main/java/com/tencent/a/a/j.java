package com.tencent.a.a;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the log files of one day folder of h: plain files with h's suffix whose name begins
 * with a file index (h.f gives -1 for any other name).
 */
final class j implements FileFilter {

	private h a;

	j(h owner) {
		a = owner;
	}

	@Override
	public boolean accept(File f) {
		if (f.isFile() && f.getName().endsWith(a.j()) && h.f(f) >= 0) {
			return true;
		}
		return false;
	}
}
