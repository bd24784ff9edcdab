/*
 * Main menu screen: each image button starts another activity by intent action. The photo, the
 * logo and three social buttons are pushed off-screen by the screen width at once and then slide
 * back over three seconds, while the three gallery buttons run a zoom animation. Worker threads
 * fetch a notification text through veritaban.bildirim and call a SOAP service whose rows fill the
 * title and content views, each posting its view updates back with runOnUiThread. The
 * bildirimicerik field links the notification thread to the third gallery button's image and
 * click. GCM registration and the token upload through gonder follow the same steps MainActivity
 * uses.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class baskanaday extends Activity {

	private ImageButton butfacebook;
	private ImageButton buttwitter;
	private ImageButton butyoutube;
	private ImageButton butprojeler;
	private ImageButton butnerede;
	private ImageButton butbaskanaday;
	private ImageButton buthaberler;
	private ImageButton butadayasor;
	private ImageButton butdestekle;

	/**
	 * butgaleri3 also serves as the notification button: its image and its click change once a
	 * notification text has arrived.
	 */
	private ImageButton butgaleri1;
	private ImageButton butgaleri2;
	private ImageButton butgaleri3;

	/**
	 * Title view, written by each SOAP row and by the notification click; whichever write runs
	 * last stays.
	 */
	private TextView txtbaslik;
	private ImageView baskanfoto;
	private ImageView logoorta;

	private String registernumara;
	/**
	 * One Animation instance, started on all three gallery buttons.
	 */
	private Animation zoom;
	// bildirim gelene kadar "0": yok sayılır
	private String bildirimicerik = "0";

	/**
	 * The notification thread starts before the views are looked up. Its UI Runnable is queued on
	 * the main thread, which cannot run it until onCreate returns, so butgaleri3 is set by then.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baskanaday);
		
		
		final veritaban veritabani = new veritaban();
		// bildirimi arka planda çekip sonucu ana thread'de gösteriyoruz
		new Thread() {
			public void run() {
				// Replaces the initial "0"; both the Runnable below and the butgaleri3 click read
				// this value.
				bildirimicerik = veritabani.bildirim();
				runOnUiThread(new Runnable() {
					public void run() {
						//bildirim kontrolü yapıyoruz
						if(bildirimicerik!="0")
						{
							// Only a text longer than ten characters counts as a notification;
							// shorter ones leave the button as it is.
							if(bildirimicerik.length()>10)
							{
								butgaleri3.setImageResource(R.drawable.btnbildirim);
							}
						}
					}
				});
			}
		}.start();
		// içeriğimiz//
		final TextView icerik = (TextView) findViewById(R.id.txticerik);
		// These fields must hold views before the animators and listeners below use them.
		butfacebook = (ImageButton) findViewById(R.id.btnfacebook);
		buttwitter = (ImageButton) findViewById(R.id.btntwitter);
		butyoutube = (ImageButton) findViewById(R.id.btnyoutube);
		butprojeler = (ImageButton) findViewById(R.id.btnprojeler);
		butnerede = (ImageButton) findViewById(R.id.btnnerede);
		butbaskanaday = (ImageButton) findViewById(R.id.btnbaskanaday);
		buthaberler = (ImageButton) findViewById(R.id.btnhaber);
		butadayasor = (ImageButton) findViewById(R.id.btnadayasor);
		butdestekle = (ImageButton) findViewById(R.id.btndestekle);
		txtbaslik = (TextView) findViewById(R.id.textView1);
		
		butgaleri1 = (ImageButton) findViewById(R.id.btngaleri1);
		butgaleri2 = (ImageButton) findViewById(R.id.btngaleri2);
		butgaleri3 = (ImageButton) findViewById(R.id.btngaleri3);
		baskanfoto = (ImageView) findViewById(R.id.imageView3);
		logoorta = (ImageView) findViewById(R.id.imageView4);

		// Bileşenleri ekran genişliği kadar kaydırıp geri getiriyoruz
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen width in pixels is the slide distance on both axes: on a 1080-pixel screen the
		// photo and social buttons go to translationY -1080 and the logo to translationX -1080.
		final float genislik = dm.widthPixels;
		
		final ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY", 0,-genislik);
		final ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", 0,-genislik);
		final ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", 0,-genislik);
		final ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", 0,-genislik);
		final ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", 0,-genislik);
		

		// Only this animator gets a listener; the set gives all five the same duration and start,
		// so its end marks the end of all of them.
		objanimFacebook.addListener(new ObjectAnimator.AnimatorListener() {

		    @Override
		    public void onAnimationStart(Animator animation) {     
		    }

		    @Override
		    public void onAnimationRepeat(Animator animation) {   
		    }

		    @Override
		    public void onAnimationEnd(Animator animation) {
		        // New animators run the reverse path, -genislik to 0, over 3000 ms so the views
		        // slide back into place; these locals shadow the outer ones of the same names.
		        final ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY", -genislik,0);
				final ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", -genislik,0);
				final ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", -genislik,0);
				final ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", -genislik,0);
				final ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", -genislik,0);
				AnimatorSet as2 = new AnimatorSet();
				as2.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
				as2.setDuration(3000);
				as2.start();
		    }

		    @Override
		    public void onAnimationCancel(Animator animation) {
		    }
		});
		
		// Duration 0 puts the views off-screen at once, which fires the end listener above and
		// starts the slide back.
		AnimatorSet as = new AnimatorSet();
		as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		as.setDuration(0);
		as.start();
		
		// Animasyonlarımız
		zoom = AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
		butgaleri1.startAnimation(zoom);
		butgaleri2.startAnimation(zoom);
		butgaleri3.startAnimation(zoom);
		// Every callback is empty, so this listener has no effect.
		zoom.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});


		// Facebook çağrılması
		butfacebook.setOnClickListener(new OnClickListener() {
			// Each click handler starts an activity by action string; if no activity declares a
			// matching intent filter, startActivity throws ActivityNotFoundException.
			@Override
			public void onClick(View v) {
				
				// Facebook sayfamıza yönlendirelim
				startActivity(new Intent("com.evnetra.kadirkara.SOSYALFACEBOOK"));
			}
		});

		// Twitter çağrılması
		buttwitter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Twitter sayfamıza yönlendiriyoruz
				startActivity(new Intent("com.evnetra.kadirkara.SOSYALTWITTER"));

			}
		});

		// Youtube çağrılması
		butyoutube.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.evnetra.kadirkara.SOSYALYOUTUBE"));

			}
		});

		// Projeler çağrılması
		butprojeler.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.evnetra.kadirkara.PROJELER"));
			}
		});

		// Etkinlikler
		butnerede.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara.NEREDE"));
			}
		});

		// Başkanaday
		butbaskanaday.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The same action MainActivity uses to open this screen.
				startActivity(new Intent("com.evnetra.kadirkara.BASKANADAY"));
			}
		});

		// Haberler uygulamasına git
		buthaberler.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Haber sayfamıza yönlendiriyoruz
				startActivity(new Intent("com.evnetra.kadirkara.HABERLER"));

			}
		});

		// Seslen uygulamasına git
		butadayasor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.evnetra.kadirkara.MESAJLAR"));

			}
		});


		// Fotoğraflar uygulamasına git
		butdestekle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// butdestekle, butgaleri1 and butgaleri2 all open FOTOGRAFLAR, as butgaleri3 does
				// while no notification is set.
				startActivity(new Intent("com.evnetra.kadirkara.FOTOGRAFLAR"));
			}
		});

		// Fotoğraflar uygulamasına git
		butgaleri1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara.FOTOGRAFLAR"));
			}
		});
		// Galeri uygulamasına git
		butgaleri2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara.FOTOGRAFLAR"));
			}
		});
		
		//Bildirim alanı
		butgaleri3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Holds while the field still refers to the initial "0" literal; the click then
				// opens FOTOGRAFLAR as the other gallery buttons do.
				if(bildirimicerik=="0")
				{
					startActivity(new Intent("com.evnetra.kadirkara.FOTOGRAFLAR"));
				}
				else
				{
					// Texts of ten characters or fewer make the click do nothing. Longer ones
					// replace the content and set the title to Bildirim, until a later SOAP row
					// overwrites them.
					if(bildirimicerik.length()>10)
					{
						icerik.setText(bildirimicerik);
						txtbaslik.setText("Bildirim");
					}
				}
			}
		});

		// Bilgilerimizi internetten çekelim///
		String SOAP_ACTION = "http://api.campaignhost.example/BaskanAday";
		String METHOD_NAME = "BaskanAday";
		String NAMESPACE = "http://api.campaignhost.example/";
		String URL = "http://api.campaignhost.example/webserviceaday.asmx";
		// Same reflective LAX policy as in gonder; any failure is ignored.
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
		// Soap Object
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// The device ID is read here on the main thread, through the same fallback chain gonder
		// uses.
		String mac_adresi = get_mac_address();
		bilgi belediyebilgi = new bilgi();
		String belediyeid = belediyebilgi.BelediyeID();
		String cihaztur = belediyebilgi.CihazTur();

		// putting values to request object
		request.addProperty("baskan", belediyeid);
		request.addProperty("Mac", mac_adresi);
		request.addProperty("Tur", cihaztur);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// dotNet makes ksoap2 write parameters in the form .NET services expect, and the service
		// here is an .asmx endpoint.
		envelope.dotNet = true;
		envelope.encodingStyle = SoapEnvelope.XSD;

		envelope.setOutputSoapObject(request);

		final HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// debug keeps request and response dumps on the transport object.
		androidHttpTransport.debug = true;
		// servis arka planda çağrılır, yazılar ana thread'de yazılır
		new Thread() {
			public void run() {
				try {
					// Blocks this worker thread. Network errors, and a response that is not a
					// SoapObject whose property 0 holds SoapObject rows, end up in the catch below
					// and only print a trace.
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response = (SoapObject) envelope.getResponse();
					SoapObject nameResult = (SoapObject) response.getProperty(0);
					int satirSayisi = nameResult.getPropertyCount();

					// Each row posts its own update, so with three rows the title and content end
					// up showing the third row.
					for (int i = 0; i < satirSayisi; i++) {
						SoapObject nameResult2 = (SoapObject) nameResult.getProperty(i);
						final String str_baslik = "" + nameResult2.getProperty("BASLIK");
						final String str_icerik = "" + nameResult2.getProperty("ICERIK");

						// Views may only be changed on the main thread, so each row's values are
						// captured as final locals and posted there.
						runOnUiThread(new Runnable() {
							public void run() {
								txtbaslik.setText(str_baslik);
								icerik.setText(str_icerik);
							}
						});

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
		// Notification - Bildirim alanı için. Kimlik veriyoruz. Ve registerid
		// var mı bakıyoruz
		// Token eklemesi yapılıyor
		registernumara = "";

		// Hazırlık
		GCMRegistrar.checkDevice(this);

		// uygulamaya ait manifest dosyasının kontrolü
		GCMRegistrar.checkManifest(this);

		if (GCMRegistrar.isRegistered(this)) {
			registernumara = GCMRegistrar.getRegistrationId(this);
		}
		String regId = GCMRegistrar.getRegistrationId(this);
		if (registernumara.equals("")) {
			registernumara = regId;
		}

		if (regId.equals("")) {

			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			if (registernumara.equals("")) {
				registernumara = GCMRegistrar.getRegistrationId(this);
			}
		} else {
			if (registernumara.equals("")) {
				registernumara = GCMRegistrar.getRegistrationId(this);
			}

		}
		// Only IDs longer than ten characters after trimming are uploaded, on a separate thread
		// since gonder does network I/O.
		if (registernumara.trim().length() > 10) {
			// register edilmiş ise gönderelim, ağ isteği ana thread'i bekletmesin
			new Thread() {
				public void run() {
					gonder(registernumara);
				}
			}.start();
		}

	}

	/**
	 * Returns ANDROID_ID, else the SIM serial number, else the telephony device ID. It moves on
	 * only when the current value is null or the initial literal. Failures are swallowed, so "bos"
	 * or null can come back.
	 */
	private String get_mac_address() {
		String deviceidsi = "bos";
		try {
			deviceidsi = android.provider.Settings.System.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		} catch (Exception e) {
		}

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
	
	/**
	 * Same upload as MainActivity.gonder: one GET with the BelediyeID value, the token and the
	 * device ID, body unread, exceptions printed; inputs shorter than two characters are skipped.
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
                String getURL = "http://api.campaignhost.example/itokensa.aspx?belediyeid="+belediyeid+"&tokenno=" + txtreg + "&macno="+macno;

				HttpGet get = new HttpGet(getURL);
				HttpResponse responseGet = client.execute(get);
				responseGet.getEntity();
				// Releases this client's connections; each call builds a new client.
				client.getConnectionManager().shutdown();
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
