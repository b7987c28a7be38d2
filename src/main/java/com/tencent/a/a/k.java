package com.tencent.a.a;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the log files of h by their file index, lowest first, so the newest file is the last.
 */
final class k implements Comparator<File> {

	private h a;

	k(h owner) {
		a = owner;
	}

	@Override
	public int compare(File f1, File f2) {
		int i1 = h.f(f1);
		int i2 = h.f(f2);
		return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
	}
}
