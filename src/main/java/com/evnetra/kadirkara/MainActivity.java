/*
 * Shows the activity_main layout, makes sure the device has a GCM registration ID, and after three
 * seconds opens the screen bound to the BASKANADAY intent action. When the ID it finds is longer
 * than ten characters, gonder runs on its own thread. It reports the ID to the server in one HTTP
 * GET, together with the value from get_mac_address and bilgi.BelediyeID(). The registernumara
 * field carries the ID from onCreate into that thread.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.google.android.gcm.GCMRegistrar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends Activity {

	/**
	 * Empty until onCreate finds a registration ID; the sending thread reads it, so it must be set
	 * before that thread starts.
	 */
	private String registernumara;

	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// StrictMode Eklemesi yapıyoruz
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Done by reflection so no StrictMode class is referenced directly; any failure is
			// swallowed and the current thread policy stays unchanged.
			try {
				// StrictMode sınıfı ve alt sınıflarını yüklüyoruz.
				Class<?> strictModeClass = Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader());
				Class<?> threadPolicyClass = Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader());
				// StrictMode alanlarını ve metotlarını elde ediyoruz.
				Field laxField = threadPolicyClass.getField("LAX");
				// setThreadPolicy is static, so the receiver passed to invoke is ignored; LAX lets
				// this thread make network calls.
				Method setThreadPolicyMethod = strictModeClass.getMethod("setThreadPolicy", threadPolicyClass);
				// Gevşek koşulları uyguluyoruz.
				setThreadPolicyMethod.invoke(strictModeClass, laxField.get(null));

			} catch (Exception e) {
			}
		}
		// Token eklemesi yapılıyor
		registernumara = "";

		// Hazırlık
		GCMRegistrar.checkDevice(this);

		// uygulamaya ait manifest dosyasının kontrolü
		GCMRegistrar.checkManifest(this);

		// Each following step fills registernumara only while it is still empty, so the first
		// non-empty ID found wins.
		if (GCMRegistrar.isRegistered(this)) {
			registernumara = GCMRegistrar.getRegistrationId(this);
		}
		String regId = GCMRegistrar.getRegistrationId(this);
		if (registernumara.equals("")) {
			registernumara = regId;
		}

		if (regId.equals("")) {
			// register only starts the request; if no ID is stored yet, the read below returns
			// empty and nothing is sent on this launch.
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			if (registernumara.equals("")) {
				registernumara = GCMRegistrar.getRegistrationId(this);
			}
		} else {
			if (registernumara.equals("")) {
				registernumara = GCMRegistrar.getRegistrationId(this);
			}
		}
		// An ID of ten characters or fewer after trimming, the empty string included, is not sent.
		if (registernumara.trim().length() > 10) {
			// ağ isteği ana thread'i bekletmesin
			new Thread() {
				public void run() {
					gonder(registernumara);
				}
			}.start();
		}

		// Sleeps 3000 ms off the main thread, then starts the BASKANADAY action; an interrupt
		// prints the trace and opens nothing.
		Thread ekran = new Thread() {
			public void run() {
				try {
					sleep(3000);
					// API seviyesinden emin olalım
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						startActivity(new Intent("com.evnetra.kadirkara.BASKANADAY"));
					} else {
						startActivity(new Intent("com.evnetra.kadirkara.BASKANADAY"));
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		ekran.start();

	}
	
	/**
	 * Sends one GET carrying the token, the device ID and the BelediyeID value, and never reads
	 * the response body. A txtreg of length 0 or 1 is skipped, and any exception, including the
	 * NullPointerException from a null txtreg, is printed and dropped.
	 */
	public void gonder(String txtreg) {
		try {
			// register etmiş kişiye fonksiyonu çağıralım
			if (txtreg.length() > 1) {
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					try {
						// StrictMode sınıfı ve alt sınıflarını yüklüyoruz.
						Class<?> strictModeClass = Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader());
						Class<?> threadPolicyClass = Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader());
						// StrictMode alanlarını ve metotlarını elde ediyoruz.
						Field laxField = threadPolicyClass.getField("LAX");
						Method setThreadPolicyMethod = strictModeClass.getMethod("setThreadPolicy", threadPolicyClass);
						// Gevşek koşulları uyguluyoruz.
						setThreadPolicyMethod.invoke(strictModeClass, laxField.get(null));

					} catch (Exception e) {
					}
				}
				// HttpClient oluşturalım.
				HttpClient client = new DefaultHttpClient();

				String macno = get_mac_address();
				bilgi belediyebilgi = new bilgi();
				String belediyeid = belediyebilgi.BelediyeID();
				// For belediyeid 319, token T and device D the query ends
				// ?belediyeid=319&tokenno=T&macno=D.
				String getURL = "http://api.campaignhost.example/itokensa.aspx?belediyeid="+belediyeid+"&tokenno=" + txtreg + "&macno="+macno;

				HttpGet get = new HttpGet(getURL);
				HttpResponse responseGet = client.execute(get);
				responseGet.getEntity();
				client.getConnectionManager().shutdown();
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Returns the ANDROID_ID setting. If that is null or the lookup threw, it falls back to the
	 * SIM serial number and then to the telephony device ID. Each failed lookup is swallowed, so
	 * the result can be "bos" or null.
	 */
	private String get_mac_address() {
		String deviceidsi = "bos";
		try {
			deviceidsi = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		// True when the lookup returned null or threw and left the initial literal in place.
		if (deviceidsi == null || deviceidsi == "bos") {
			deviceidsi = "bos";

			try {
				TelephonyManager telemamanger = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
				deviceidsi = telemamanger.getSimSerialNumber();

			} catch (Exception e) {
			}
		}
		if (deviceidsi == null || deviceidsi == "bos") {
			deviceidsi = "bos";
			try {
				TelephonyManager telemamanger = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
				deviceidsi = telemamanger.getDeviceId();
			} catch (Exception e) {
			}
		}
		return deviceidsi;

	}
}
