package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
		Process sunucu = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				new File(stubs, "server/KampanyaSunucu.java").getPath(), new File(stubs, "server").getPath())
				.redirectErrorStream(true).redirectOutput(new File("target/kampanyasunucu.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(sunucu::destroy));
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

	/** Opens the activity that the manifest resolves for the intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T ac(Intent intent) {
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		try {
			return Robolectric.buildActivity((Class<T>) Class.forName(ri.activityInfo.name), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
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

	/** Runs with the SOAP services out of reach: their requests go to a proxy port where nothing listens. */
	static void servislerKapaliyken(Runnable is) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			is.run();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
