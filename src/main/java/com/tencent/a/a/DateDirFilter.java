package com.tencent.a.a;

import java.io.File;
import java.io.FileFilter;

final class DateDirFilter implements FileFilter {

	@Override
	public boolean accept(File f) {
		// Rejects plain files and folders whose names do not parse to a positive date time.
		if (f.isDirectory() && h.a(f) > 0L) {
			return true;
		}
		return false;
	}
}
