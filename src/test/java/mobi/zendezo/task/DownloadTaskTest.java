package mobi.zendezo.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DownloadTask against a small HTTP server on 127.0.0.1. Several strings of the task are hidden
 * strings whose bytes are not held (empty tables): the states asserted are what the code does
 * with them.
 */
public class DownloadTaskTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;
	private final AtomicInteger requests = new AtomicInteger();
	private final List<Integer> states = new ArrayList<Integer>();
	private final AtomicInteger bytes = new AtomicInteger();

	private final RecordListener listener = new RecordListener() {
		@Override
		public void onIntChanged(DownloadTask task, int state) {
			synchronized (states) {
				states.add(state);
			}
		}

		@Override
		public void onLongChanged(DownloadTask task, long count) {
			bytes.addAndGet((int) count);
		}
	};

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws java.io.IOException {
				requests.incrementAndGet();
				byte[] body = "abc".getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
		RecordManager.getInstance().stopCompleted = false;
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private DownloadTask task(String url, String name, int mode) {
		DownloadTask task = new DownloadTask(url, new File(tmp.getRoot(), name), mode);
		task.setListener(listener);
		return task;
	}

	private List<Integer> states() {
		synchronized (states) {
			return new ArrayList<Integer>(states);
		}
	}

	private static void waitFor(Callable<Boolean> cond) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while (!cond.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	/**
	 * A download as far as it goes: RecordManager starts the connection, the server answers 200 with
	 * the body, the task reports BEGUN and DOWNLOADING and opens the partial file in writeStream.
	 * TransferStringTable.fileMode is empty, so new RandomAccessFile(file, "") throws: handleError
	 * restarts (BEGUN again) 30 times, and the 31st failure ends in FAILED.
	 */
	@Test
	public void resumableDownloadRetriesTheFileModeFailureThenFails() throws Exception {
		final DownloadTask task = task(url("/photo.jpg"), "dl/photo.jpg", 1);
		task.start();
		assertTrue(RecordManager.getInstance().contains(task));
		waitFor(() -> task.getState() == 5);

		List<Integer> expected = new ArrayList<Integer>(List.of(1));
		for (int i = 0; i < 30; i++) {
			expected.addAll(List.of(2, 1));
		}
		expected.addAll(List.of(2, 5));
		assertEquals(expected, states());
		assertEquals(31, requests.get());
		assertTrue(new File(tmp.getRoot(), "dl").isDirectory());
		assertFalse(task.getFile().exists());
		assertEquals(0, bytes.get());
	}

	/**
	 * Plain mode sends the nameless header of TransferStringTable (empty table): the JDK server
	 * answers 400 without calling the handler, the connection is aborted and the task stays BEGUN.
	 * A target that exists already counts as completed without a request.
	 */
	@Test
	public void plainModeRefusedAndExistingTargetIsDone() throws Exception {
		final DownloadTask plain = task(url("/a.bin"), "a.bin", 0);
		plain.start();
		waitFor(() -> plain.getConnection().getStatus() != 0);
		assertEquals(400, plain.getConnection().getStatus());
		assertEquals(List.of(1), states());
		assertEquals(1, plain.getState());
		assertEquals(0, requests.get());

		states.clear();
		tmp.newFile("done.bin");
		DownloadTask done = task(url("/done.bin"), "done.bin", 0);
		done.start();
		assertEquals(List.of(4), states());
		assertEquals(0, done.getConnection().getStatus());

		// with stopCompleted the manager drops it: READY is reported first, then COMPLETED
		states.clear();
		RecordManager.getInstance().stopCompleted = true;
		tmp.newFile("done2.bin");
		DownloadTask dropped = task(url("/done2.bin"), "done2.bin", 1);
		dropped.start();
		assertEquals(List.of(0, 4), states());
		assertEquals(0, dropped.getState());
		assertFalse(RecordManager.getInstance().contains(dropped));
		assertEquals(0, requests.get());
	}

	/** A task rebuilt from its stored record hears its connection's answers as a new one does. */
	@Test
	public void restoredTaskGetsItsAnswers() throws Exception {
		final DownloadTask task = new DownloadTask(null, ItemRecord.of(task(url("/r.jpg"), "r.jpg", 1)));
		task.setListener(listener);
		task.start();
		waitFor(() -> task.getState() == 5);
		assertEquals(31, requests.get());
	}

	/** An unreachable server (-3): 30 retries, then FAILED; resume() starts another round. */
	@Test
	public void retriesThenFailsAndResumes() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		final DownloadTask task = task("http://127.0.0.1:" + port + "/x.bin", "x.bin", 0);
		task.start();
		waitFor(() -> task.getState() == 5);
		assertEquals(List.of(1, 5), states());
		assertEquals(-3, task.getConnection().getStatus());

		task.resume();
		waitFor(() -> states().size() == 4);
		assertEquals(List.of(1, 5, 1, 5), states());
	}
}
