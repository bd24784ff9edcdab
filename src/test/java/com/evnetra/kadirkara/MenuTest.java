/*
 * Robolectric checks of navigation and of the photo and social screens. For every list and detail
 * screen the test taps each menu button and asks the manifest which activity the started intent
 * resolves to, so a wrong action string fails even when the button does start something. The photo
 * list is checked against the campaign services' test server, then against a throwaway local HTTP
 * server, used as a proxy, that answers with an empty SOAP result. The social screens are checked
 * by the URL their WebView loaded last.
 */
package com.evnetra.kadirkara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends Yardimci {

	private static final String P = "com.evnetra.kadirkara.";

	/**
	 * Each entry pairs a button id with the activity class its intent must resolve to; every list
	 * and detail screen is expected to carry this whole bar.
	 */
	private static final Object[][] MENU = { { R.id.btnfacebook, sosyal.class }, { R.id.btntwitter, sosyal.class },
			{ R.id.btnyoutube, sosyal.class }, { R.id.btnprojeler, projeler.class }, { R.id.btnnerede, nerede.class },
			{ R.id.btnbaskanaday, baskanaday.class }, { R.id.btnhaber, haberler.class },
			{ R.id.btnadayasor, mesajlar.class }, { R.id.btngaleri1, fotograflar.class },
			{ R.id.btngaleri2, fotograflar.class }, { R.id.btngaleri3, fotograflar.class } };

	/** Taps each button and checks the activity that the manifest resolves for the intent it starts. */
	private static void dugmelerAcar(String eylem, Object[][] dugmeler) {
		Intent intent = new Intent(P + eylem).putExtra("icerikbaslik", "b").putExtra("icerikdetay", "d");
		Activity[] ekran = new Activity[1];
		// With the services unreachable no notification is loaded, so the third gallery button
		// opens the photos instead of showing a notification.
		servislerKapaliyken(() -> ekran[0] = ac(intent));
		for (Object[] dugme : dugmeler) {
			ekran[0].findViewById((Integer) dugme[0]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against its own intent.
			Intent acilan = shadowOf(ekran[0]).getNextStartedActivity();
			String sinif = RuntimeEnvironment.getApplication().getPackageManager()
					.resolveActivity(acilan, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
			assertEquals(eylem + " " + acilan.getAction(), ((Class<?>) dugme[1]).getName(), sinif);
		}
	}

	@Test
	public void herEkraninMenusuKendiEkraniniAcar() {
		for (String eylem : new String[] { "BASKANADAY", "HABERLER", "HABERDETAY", "PROJELER", "PROJEDETAY",
				"NEREDE", "NEREDEDETAY", "MESAJLAR", "MESAJDETAY" }) {
			dugmelerAcar(eylem, MENU);
		}
		// Buttons that only some screens carry, each checked on its own screen.
		dugmelerAcar("BASKANADAY", new Object[][] { { R.id.btndestekle, fotograflar.class } });
		dugmelerAcar("MESAJLAR", new Object[][] { { R.id.btnmesajyazgit, mesajyaz.class } });
		dugmelerAcar("MESAJYAZ", new Object[][] { { R.id.btnprojeler, projeler.class }, { R.id.btnnerede, nerede.class },
				{ R.id.btnbaskanaday, baskanaday.class }, { R.id.btnhaber, haberler.class },
				{ R.id.btnadayasor, mesajlar.class }, { R.id.button2, mesajlar.class } });
	}

	@Test
	public void fotograflarSatirlariResimleriyleGosterir() throws Exception {
		Activity[] ekran = { ac(new Intent(P + "FOTOGRAFLAR")) };
		ListView satirlar = (ListView) ekran[0].findViewById(R.id.product_list);
		// The two rows come from the test server; a 40-pixel-wide bitmap in row 0 shows that the
		// picture download in getView succeeded.
		assertEquals(2, satirlar.getAdapter().getCount());
		View satir = satirlar.getAdapter().getView(0, null, satirlar);
		assertEquals("Kültür merkezi", ((TextView) satir.findViewById(R.id.product_name)).getText().toString());
		ImageView foto = (ImageView) satir.findViewById(R.id.product_foto);
		assertTrue(foto.getDrawable() instanceof BitmapDrawable);
		assertEquals(40, ((BitmapDrawable) foto.getDrawable()).getBitmap().getWidth());

		// a service that answers an empty result: no rows, and the screen still opens
		HttpServer bos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		bos.createContext("/", istek -> {
			byte[] yanit = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
					+ "<ProjectsResponse><ProjectsResult/></ProjectsResponse></soap:Body></soap:Envelope>").getBytes();
			istek.sendResponseHeaders(200, yanit.length);
			istek.getResponseBody().write(yanit);
			istek.close();
		});
		bos.start();
		try {
			// As the proxy, this server receives the app's requests for any host, so the handler
			// at / answers every SOAP call.
			vekilIle(bos.getAddress().getPort(), () -> ekran[0] = ac(new Intent(P + "FOTOGRAFLAR")));
		} finally {
			// Stopping in finally frees the port even when opening the screen throws.
			bos.stop(0);
		}
		assertEquals(0, ((ListView) ekran[0].findViewById(R.id.product_list)).getAdapter().getCount());
	}

	@Test
	public void sosyalEylemlerAdresleriniYukler() {
		bilgi belediyebilgi = new bilgi();
		String[][] sayfalar = { { "SOSYALFACEBOOK", belediyebilgi.FacebookUrl() },
				{ "SOSYALTWITTER", belediyebilgi.TwitterUrl() }, { "SOSYALYOUTUBE", belediyebilgi.YoutubeUrl() } };
		for (String[] sayfa : sayfalar) {
			Activity ekran = ac(new Intent(P + sayfa[0]));
			WebView web = (WebView) ekran.findViewById(R.id.webView1);
			assertEquals(sayfa[1], shadowOf(web).getLastLoadedUrl());
		}
	}
}
