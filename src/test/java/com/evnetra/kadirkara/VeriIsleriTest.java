/*
 * Robolectric checks of what screens load from, and send to, the campaign services' test server.
 * Covered are the candidate's page and its notification, the three list-to-detail flows, the
 * message form with its validation and its result in the message list, and behaviour when the
 * services are silent or unreachable. Also covered are the form's location listener and two
 * veritaban calls made directly. Posted data is verified by reading the server's records through
 * kayitlar, and nanoTime suffixes keep earlier runs' records from matching.
 */
package com.evnetra.kadirkara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VeriIsleriTest extends Yardimci {

	private static final String P = "com.evnetra.kadirkara.";

	@Test
	public void anaSayfaAdayinBaslikVeMetniniGosterir() {
		Activity ekran = ac(new Intent(P + "BASKANADAY"));
		assertEquals("Kadir Kara", yazi(ekran, R.id.textView1));
		assertTrue(yazi(ekran, R.id.txticerik).startsWith("Şehrimiz için yeni bir dönem"));
	}

	@Test
	public void bildirimUcuncuGaleriDugmesindeGosterilir() {
		Activity ekran = ac(new Intent(P + "BASKANADAY"));
		ImageButton galeri3 = (ImageButton) ekran.findViewById(R.id.btngaleri3);
		// A notification on hand swaps the third gallery button's picture to btnbildirim. Clicking
		// the button shows the notification on this screen in place of the candidate's text and
		// starts nothing.
		assertEquals(R.drawable.btnbildirim, shadowOf(galeri3.getDrawable()).getCreatedFromResId());
		galeri3.performClick();
		assertEquals("Bildirim", yazi(ekran, R.id.textView1));
		assertEquals("Cumartesi saat 14.00'te Cumhuriyet Meydanı'ndayız", yazi(ekran, R.id.txticerik));
		assertNull(shadowOf(ekran).getNextStartedActivity());
	}

	@Test
	public void bildirimYokkenUcuncuGaleriDugmesiFotograflariAcar() {
		Activity[] ekran = new Activity[1];
		// Unreachable services bring no notification, so the button keeps its gallery role.
		servislerKapaliyken(() -> ekran[0] = ac(new Intent(P + "BASKANADAY")));
		ekran[0].findViewById(R.id.btngaleri3).performClick();
		assertEquals(P + "FOTOGRAFLAR", shadowOf(ekran[0]).getNextStartedActivity().getAction());
	}

	/** The list shows the service's rows; a row and its button open the detail with its title and text. */
	private void listeDetayiAcar(String liste, String detay, String baslik, String metin) {
		// ac waits for the list's background load, so both of the server's rows are present.
		Activity ekran = ac(new Intent(P + liste));
		ListView satirlar = (ListView) ekran.findViewById(R.id.product_list);
		assertEquals(2, satirlar.getAdapter().getCount());
		View satir = satirlar.getAdapter().getView(0, null, satirlar);
		assertEquals(baslik, ((TextView) satir.findViewById(R.id.product_name)).getText().toString());
		// Clicking the row view itself only starts the detail if the adapter gave the row its own
		// click listener; a ListView item-click listener would not fire from this call.
		satir.performClick();
		Activity detayEkrani = ac(shadowOf(ekran).getNextStartedActivity());
		assertEquals(detay, detayEkrani.getClass().getSimpleName());
		assertEquals(baslik, yazi(detayEkrani, R.id.textView1));
		assertEquals(metin, yazi(detayEkrani, R.id.txticerik));
		satir.findViewById(R.id.product_add).performClick();
		// The row's add button starts the action built from the class name: for example,
		// haberdetay gives com.evnetra.kadirkara.HABERDETAY. Only the action is checked here.
		assertEquals(P + detay.toUpperCase(), shadowOf(ekran).getNextStartedActivity().getAction());
	}

	@Test
	public void haberlerDetayaGider() {
		listeDetayiAcar("HABERLER", "haberdetay", "Seçim bürosu açıldı",
				"Merkez seçim bürosu Atatürk Caddesi'nde hizmete girdi.");
	}

	@Test
	public void projelerDetayaGider() {
		listeDetayiAcar("PROJELER", "projedetay", "Yeşil park", "Sanayi bölgesindeki boş alan halkın parkı olacak.");
	}

	@Test
	public void neredeDetayaGider() {
		listeDetayiAcar("NEREDE", "nerededetay", "Pazartesi: Merkez mahallesi", "Saat 10.00'da esnaf ziyareti.");
	}

	private static void doldur(Activity form, String isim, String gsm, String mesaj) {
		((EditText) form.findViewById(R.id.EditTextisim)).setText(isim);
		((EditText) form.findViewById(R.id.editTextgsm)).setText(gsm);
		((EditText) form.findViewById(R.id.editTextmesaj)).setText(mesaj);
		form.findViewById(R.id.button1).performClick();
	}

	@Test
	public void mesajGonderilirVeMesajlardaGorunur() throws Exception {
		// nanoTime keeps this message distinct from those of earlier runs, both in the records and
		// in the list.
		String mesaj = "Parkın ışıkları yansın " + System.nanoTime();
		Activity form = ac(new Intent(P + "MESAJYAZ"));
		doldur(form, "Ayşe Yılmaz", "05321234567", mesaj);
		// bitir lets the send thread finish and runs what it posted, so the toast and the record
		// are in place before the checks.
		bitir();
		assertEquals("Mesajınız iletilmiştir.", ShadowToast.getTextOfLatestToast());
		assertTrue(kayitlar("DestekMesajYaz").contains("icerik=" + mesaj + ", adsoyad=Ayşe Yılmaz, gsmno=05321234567"));

		Activity liste = ac(shadowOf(form).getNextStartedActivity());
		assertEquals("mesajlar", liste.getClass().getSimpleName());
		ListView satirlar = (ListView) liste.findViewById(R.id.product_list);
		// The newest message is expected last: with three rows, that is index 2.
		View satir = satirlar.getAdapter().getView(satirlar.getAdapter().getCount() - 1, null, satirlar);
		assertEquals(mesaj, ((TextView) satir.findViewById(R.id.product_name)).getText().toString());
		satir.performClick();
		Activity detay = ac(shadowOf(liste).getNextStartedActivity());
		assertEquals("Ayşe Yılmaz", yazi(detay, R.id.textView1));
		assertEquals(mesaj, yazi(detay, R.id.txticerik));
	}

	@Test
	public void eksikTelefonVeyaMesajUyarirVeGondermez() throws Exception {
		// The record count must be the same before and after: neither invalid form reaches the
		// service.
		long once = kayitlar("DestekMesajYaz").lines().count();
		Activity form = ac(new Intent(P + "MESAJYAZ"));
		doldur(form, "Ali Veli", "", "Mesaj");
		assertEquals("Lütfen telefonunuzu yazınız", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		doldur(form, "Ali Veli", "05551112233", "");
		assertEquals("Lütfen şikayetinizi yazınız", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(once, kayitlar("DestekMesajYaz").lines().count());
	}

	/** A silent service holds up no screen; the lists show their progress dialog, a failed message stays. */
	@Test
	public void yavasServisEkraniBekletmez() throws Exception {
		for (String eylem : new String[] { "BASKANADAY", "HABERLER", "PROJELER", "NEREDE", "MESAJLAR" }) {
			boolean[] bekliyor = new boolean[1];
			// kur does not wait for loads, and the silent port accepts connections but never
			// answers. A request made on the main thread would hold it for HttpTransportSE's 20000
			// ms read timeout, well past the 10000 ms bound.
			long sure = servislerSessizken(() -> {
				kur(new Intent(P + eylem));
				// The home screen shows no progress dialog, so it counts as waiting; each list
				// must show its dialog while its request hangs.
				bekliyor[0] = eylem.equals("BASKANADAY") || ShadowDialog.getLatestDialog().isShowing();
			});
			assertTrue(eylem + " " + sure + " ms", sure < 10000);
			assertTrue(eylem, bekliyor[0]);
			// After the port closes and the failures have run, no list's dialog may still be
			// showing.
			assertFalse(eylem, !eylem.equals("BASKANADAY") && ShadowDialog.getLatestDialog().isShowing());
		}
		Activity form = ac(new Intent(P + "MESAJYAZ"));
		// The failed send must show the retry toast and leave the form open.
		long sure = servislerSessizken(() -> doldur(form, "Ali Veli", "05551112233", "Yol bozuk"));
		assertTrue(sure + " ms", sure < 10000);
		assertEquals("Mesajınız iletilemedi, lütfen tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void mesajFormuKapanincaKonumDinlemeyiBirakir() {
		ActivityController<mesajyaz> form = Robolectric.buildActivity(mesajyaz.class).setup();
		LocationManager konum = (LocationManager) form.get().getSystemService(Context.LOCATION_SERVICE);
		// setup runs create, start and resume, after which exactly one location listener is
		// registered.
		assertEquals(1, shadowOf(konum).getLocationUpdateListeners().size());
		form.destroy();
		assertTrue(shadowOf(konum).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void destekGonderSayiyiBirArtirir() {
		veritaban veritabani = new veritaban();
		// The count comes back as text; trim drops surrounding whitespace that parseInt would
		// reject.
		int once = Integer.parseInt(veritabani.DestekAdetGetir().trim());
		veritabani.DestekGonder();
		assertEquals(once + 1, Integer.parseInt(veritabani.DestekAdetGetir().trim()));
	}

	@Test
	public void baskanOlsamFormuKaydederErisilemezseSifirDoner() throws Exception {
		veritaban veritabani = new veritaban();
		String oneri = "Her mahalleye kütüphane " + System.nanoTime();
		assertEquals(1, veritabani.baskanolsam(oneri, "05330000000", "Mehmet Demir"));
		// The phone argument is stored as both telefon and gsmno.
		assertTrue(kayitlar("BaskanOlsamGonder").contains("adsoyad=Mehmet Demir, telefon=05330000000, gsmno=05330000000, icerik=" + oneri));
		// With the service unreachable, the call returns 0 rather than throwing.
		servislerKapaliyken(() -> assertEquals(0, veritabani.baskanolsam(oneri, "05330000000", "Mehmet Demir")));
	}
}
