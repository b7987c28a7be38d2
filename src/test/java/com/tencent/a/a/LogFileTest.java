/*
 * Builds dated folders and numbered .log files in a JUnit temporary folder, then asserts which
 * file each call on the log object returns and which folders and files are left. Files are made
 * with write, which appends zero bytes, so a second write to the same name grows that file.
 */
package com.tencent.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final long DAY = 24L * 3600 * 1000;

	private static File write(File dir, String name, int bytes) throws Exception {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f, true);
		out.write(new byte[bytes]);
		out.close();
		return f;
	}

	/** Today's folder; the newest file by index is used until it passes the size, then the next; only the count kept stays. */
	@Test
	public void picksAndRollsTodaysLogFile() throws Exception {
		File base = tmp.getRoot();
		h log = new h(base, 3, 4, 4096, "Tracer.File", 10000, 10, ".log", Long.MAX_VALUE);

		File first = log.a();
		File today = new File(base, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		assertTrue(today.isDirectory());
		assertEquals(new File(today, "1.log"), first);

		// Beside the numbered .log files sit a non-numeric name, another suffix and a directory
		// named 7.log, none of which is picked.
		File two = write(today, "2.log", 1);
		File nine = write(today, "9.log", 1);
		File ten = write(today, "10.log", 4);
		File other = write(today, "x.log", 9);
		File txt = write(today, "5.txt", 9);
		new File(today, "7.log").mkdir();

		// 10 comes after 9 (ordered by index); a file of exactly the maximum size is still used
		assertEquals(ten, log.a());
		assertTrue(two.exists());

		// One more byte takes 10.log from 4 to 5 bytes, past the size at which it was still used,
		// so the next index, 11.log, is returned and 2.log, the lowest index, is removed.
		write(today, "10.log", 1);
		assertEquals(new File(today, "11.log"), log.a());
		assertFalse(two.exists());
		assertTrue(nine.exists() && ten.exists() && other.exists() && txt.exists());
	}

	@Test
	public void deletesExpiredDayFolders() throws Exception {
		File base = tmp.getRoot();
		File old = new File(base, "2000-01-01");
		old.mkdirs();
		write(old, "1.log", 3);
		// Creates today's folder, which must survive the cleanup below.
		File recent = new h(base, 3, 4, 4096, "p", 1, 1, ".log", DAY).a(System.currentTimeMillis());
		File notDate = tmp.newFolder("logs");
		File plain = write(base, "2000-01-02", 1);

		// With Long.MAX_VALUE as last argument the 2000 folder stays; with DAY it is removed,
		// while today's folder, the non-date folder and the plain file named like a date remain.
		new h(base, 3, 4, 4096, "p", 1, 1, ".log", Long.MAX_VALUE).b();
		assertTrue(old.exists());

		new h(base, 3, 4, 4096, "p", 1, 1, ".log", DAY).b();
		assertFalse(old.exists());
		assertTrue(recent.isDirectory() && notDate.isDirectory() && plain.isFile());
	}
}
