package com.evnetra.kadirkara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the campaign services' stand-in (stubs/server), or uses the one already running. */
@RunWith(RobolectricTestRunner.class)
public abstract class Yardimci {

	@BeforeClass
	public static void sunucuyuHazirla() throws Exception {
		if (acik()) {
			return;
		}
		File stubs = new File(System.getProperty("stubs.dir", "stubs"));
		// Runs the single-file source with this JDK's java, passing the server folder. Output goes
		// to target/kampanyasunucu.log.
		Process sunucu = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				new File(stubs, "server/KampanyaSunucu.java").getPath(), new File(stubs, "server").getPath())
				.redirectErrorStream(true).redirectOutput(new File("target/kampanyasunucu.log")).start();
		// Killed when the JVM exits, not when this class ends, so later classes find the server
		// open.
		Runtime.getRuntime().addShutdownHook(new Thread(sunucu::destroy));
		// Waits up to 150 × 200 ms = 30 s. If the port is still closed, the tests go on anyway.
		for (int i = 0; i < 150 && !acik(); i++) {
			Thread.sleep(200);
		}
	}

	private static boolean acik() {
		try (Socket s = new Socket("127.0.0.1", 80)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Opens the activity that the manifest resolves for the intent, and lets what it loads arrive. */
	static <T extends Activity> T ac(Intent intent) {
		T ekran = kur(intent);
		bitir();
		return ekran;
	}

	/** Opens the activity that the manifest resolves for the intent, without waiting for its loads. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T kur(Intent intent) {
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		try {
			return Robolectric.buildActivity((Class<T>) Class.forName(ri.activityInfo.name), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the app's own background threads to end, then runs what they posted to the main thread. */
	static void bitir() {
		// The 30 s cap means a thread that never ends stops the wait, not the run.
		long son = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < son && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getClass().getName().startsWith("com.evnetra.kadirkara."))) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Runs what the finished threads posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String yazi(Activity ekran, int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	/** What the stand-in stored under a method for candidate 319. */
	static String kayitlar(String metod) throws IOException {
		try (InputStream in = new URL("http://service.example/kayitlar.aspx?baskan=319&metod=" + metod).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs with the SOAP services' requests sent to a proxy on this port of this machine. */
	static void vekilIle(int port, Runnable is) {
		// Both schemes are set, as HttpURLConnection reads the http and https proxy properties
		// separately.
		for (String tur : new String[] { "http", "https" }) {
			System.setProperty(tur + ".proxyHost", "127.0.0.1");
			System.setProperty(tur + ".proxyPort", String.valueOf(port));
		}
		try {
			is.run();
		} finally {
			// Cleared even when the work throws, so later tests get no proxy.
			for (String tur : new String[] { "http", "https" }) {
				System.clearProperty(tur + ".proxyHost");
				System.clearProperty(tur + ".proxyPort");
			}
		}
	}

	/** Runs with the SOAP services out of reach: their requests go to a proxy port where nothing listens. */
	static void servislerKapaliyken(Runnable is) {
		// Port 9 is expected to have no listener, so requests fail at once instead of timing out.
		vekilIle(9, is);
	}

	/**
	 * Runs with the SOAP services silent (a port that takes their requests and never answers) and
	 * returns how long that took, in ms. Then the port goes, the requests fail and their results arrive.
	 */
	static long servislerSessizken(Runnable is) throws IOException {
		long[] sure = new long[1];
		// The backlog lets connections complete without accept(). Nothing ever reads them, so
		// requests hang until the socket closes.
		ServerSocket sessiz = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		vekilIle(sessiz.getLocalPort(), () -> {
			long bas = System.nanoTime();
			try {
				is.run();
			} finally {
				// Timed before the close and bitir, so the figure covers only the work, not the
				// wait for the failures.
				sure[0] = (System.nanoTime() - bas) / 1000000;
				try {
					sessiz.close();
				} catch (IOException e) {
					throw new AssertionError(e);
				}
				// After the close the pending requests fail, and bitir delivers those failures to
				// the main thread.
				bitir();
			}
		});
		return sure[0];
	}
}
