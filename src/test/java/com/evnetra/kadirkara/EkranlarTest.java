/*
 * Robolectric checks that each screen action opens its activity and that the detail screens show
 * the icerikbaslik and icerikdetay extras. They also check that the splash screen starts
 * BASKANADAY after its delay, and that the device's registration id reaches the itokensa records:
 * a short id is not reported, while an APA91-style id is reported from both the splash and the
 * home screen.
 */
package com.evnetra.kadirkara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EkranlarTest extends Yardimci {

	@Test
	public void herEkranEylemindenAcilir() {
		String[][] ekranlar = { { "BASKANADAY", "baskanaday" }, { "HABERLER", "haberler" },
				{ "PROJELER", "projeler" }, { "NEREDE", "nerede" }, { "MESAJLAR", "mesajlar" },
				{ "MESAJYAZ", "mesajyaz" } };
		for (String[] ekran : ekranlar) {
			// ac resolves the action through the manifest's intent filters, so this fails on a
			// missing filter as well as on a filter that names the wrong class.
			Activity acilan = ac(new Intent("com.evnetra.kadirkara." + ekran[0]));
			assertEquals(ekran[1], acilan.getClass().getSimpleName());
		}
	}

	@Test
	public void detayEkranlariBaslikVeMetniGosterir() {
		for (String eylem : new String[] { "HABERDETAY", "PROJEDETAY", "NEREDEDETAY", "MESAJDETAY" }) {
			Intent intent = new Intent("com.evnetra.kadirkara." + eylem);
			intent.putExtra("icerikbaslik", "Başlık " + eylem);
			intent.putExtra("icerikdetay", "Metin " + eylem);
			Activity ekran = ac(intent);
			assertEquals("Başlık " + eylem, yazi(ekran, R.id.textView1));
			assertEquals("Metin " + eylem, yazi(ekran, R.id.txticerik));
		}
	}

	@Test
	public void acilisEkraniUcSaniyeSonraBaskanAdayiniAcar() throws Exception {
		MainActivity ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(ekran).getNextStartedActivity());
		// 3600 ms leaves 600 ms over the three seconds that the test's name expects; the null
		// check above shows that nothing started earlier.
		Thread.sleep(3600);
		assertEquals("com.evnetra.kadirkara.BASKANADAY", shadowOf(ekran).getNextStartedActivity().getAction());
	}

	@Test
	public void kayitliCihazTokeniniBildirir() throws Exception {
		// nanoTime modulo 1000 gives a token of five to seven characters, such as kisa42. The
		// trailing comma in the checks keeps a longer token with the same start from matching.
		String kisa = "kisa" + System.nanoTime() % 1000;
		GCMRegistrar.setRegistrationId(RuntimeEnvironment.getApplication(), kisa);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(kayitlar("itokensa").contains("tokenno=" + kisa + ","));

		String token = "APA91b" + System.nanoTime();
		GCMRegistrar.setRegistrationId(RuntimeEnvironment.getApplication(), token);
		Robolectric.buildActivity(MainActivity.class).setup();
		bitir();
		assertTrue(kayitlar("itokensa").contains("tokenno=" + token + ","));

		String ikinci = "APA91c" + System.nanoTime();
		GCMRegistrar.setRegistrationId(RuntimeEnvironment.getApplication(), ikinci);
		ac(new Intent("com.evnetra.kadirkara.BASKANADAY"));
		assertTrue(kayitlar("itokensa").contains("tokenno=" + ikinci + ","));
	}
}
