package com.tencent.a.c;

import java.text.SimpleDateFormat;

/**
 * Date format helper.
 */
public class b {

	/**
	 * A new SimpleDateFormat for the pattern, e.g. "yyyy-MM-dd".
	 */
	public static SimpleDateFormat a(String pattern) {
		return new SimpleDateFormat(pattern);
	}
}
