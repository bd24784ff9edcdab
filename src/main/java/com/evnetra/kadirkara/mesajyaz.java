/*
 * Shows a form that sends a message to a SOAP web service, along with the device's coordinates and
 * a device identifier. onCreate takes starting values for lat and lng from the best enabled
 * provider and registers a listener that keeps overwriting them, so a send picks up the newest
 * fix. The send handler checks the phone and message fields and builds the request on the main
 * thread. It then makes the call on a new thread and returns to the UI thread to close the
 * progress dialog and report the result. onDestroy unregisters the listener that onCreate
 * registered.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class mesajyaz extends Activity {
	ProgressDialog pg = null;
	private static final String SOAP_ACTION = "http://ws.example/DestekMesajYaz";
	private static final String METHOD_NAME = "DestekMesajYaz";
	private static final String NAMESPACE = "http://ws.example/";
	private static final String URL = "https://ws.example/webservice.asmx";
	private ImageButton butbaskanaday, butadayasor;
	private ImageButton butprojeler;
	private ImageButton butnerede;
	private ImageButton buthaberler;
	private Button btniptal, btngonder;
	private EditText txisim, txgsm, txmesaj;
	final bilgi belediyebilgi = new bilgi();

	/**
	 * Both values are read once, when the activity object is constructed, and go into every
	 * request as the baskan and Tur properties.
	 */
	final String belediyeid = belediyebilgi.BelediyeID();
	final String cihaztur = belediyebilgi.CihazTur();
	/**
	 * These stay 0.0 until a location is known, and 0.0 is what gets sent if none ever arrives.
	 */
	private Double lat, lng;

	protected boolean isRouteDisplayed() {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mesajyaz);// set the content of the layout.
		// They are set before the lookup so that a send always has non-null values to turn into
		// text, even when no provider is found.
		lat = 0.0;
		lng = 0.0;
		try {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAltitudeRequired(false);
			criteria.setBearingRequired(false);
			criteria.setCostAllowed(true);
			criteria.setPowerRequirement(Criteria.POWER_LOW);

			// Passing true limits the choice to enabled providers. A null result means none
			// matched, so no listener is registered and both coordinates stay 0.0.
			String provider = locationManager.getBestProvider(criteria, true);
			if (provider != null) {
				Location location = locationManager
						.getLastKnownLocation(provider);
				updateWithNewLocation(location);
				// Updates are requested at intervals of 2000 ms or 10 m of movement. The listener
				// writes each one into lat and lng.
				locationManager.requestLocationUpdates(provider, 2000, 10,
						locationListener);
				lat = location.getLatitude();
				lng = location.getLongitude();

			}

		} catch (Exception e) {
			// Any exception thrown in the block above lands here and resets both coordinates to
			// 0.0, even if updateWithNewLocation had already set them.
			lat = 0.0;
			lng = 0.0;
		}
		butprojeler = (ImageButton) findViewById(R.id.btnprojeler);
		butnerede = (ImageButton) findViewById(R.id.btnnerede);
		butbaskanaday = (ImageButton) findViewById(R.id.btnbaskanaday);
		buthaberler = (ImageButton) findViewById(R.id.btnhaber);
		butadayasor = (ImageButton) findViewById(R.id.btnadayasor);

		butprojeler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(
						"com.evnetra.kadirkara.PROJELER");
				startActivity(intent);
			}

		});
		butnerede.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("com.evnetra.kadirkara.NEREDE");
				startActivity(intent);
			}

		});
		butbaskanaday.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(
						"com.evnetra.kadirkara.BASKANADAY");
				startActivity(intent);
			}

		});
		buthaberler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("com.evnetra.kadirkara.HABERLER");
				startActivity(intent);
			}

		});
		butadayasor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(
						"com.evnetra.kadirkara.MESAJLAR");
				startActivity(intent);
			}

		});

		// Cancel returns to the messages screen through the same action as butadayasor.
		btniptal = (Button) findViewById(R.id.button2);
		btniptal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(
						"com.evnetra.kadirkara.MESAJLAR");
				startActivity(intent);
			}

		});
		txgsm = (EditText) findViewById(R.id.editTextgsm);
		txisim = (EditText) findViewById(R.id.EditTextisim);
		txmesaj = (EditText) findViewById(R.id.editTextmesaj);
		btngonder = (Button) findViewById(R.id.button1);
		btngonder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The identifier is looked up on every click, before any validation.
				String mac_adresi = get_mac_address();
				String gsmtxt = txgsm.getText().toString();
				String msjtxt = txmesaj.getText().toString();
				// The phone is checked before the message, so if both are empty only the phone
				// prompt appears. The name field is never checked and may be sent empty.
				if (gsmtxt.equals("")) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Lütfen telefonunuzu yazınız", Toast.LENGTH_LONG);
					// The toast sits at the top, centred horizontally, pushed 120 px down from the
					// top edge.
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
							120);

					toast.show();
				} else {
					if (msjtxt.equals("")) {
						Toast toast = Toast.makeText(getApplicationContext(),
								"Lütfen şikayetinizi yazınız", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
								120);

						toast.show();
					} else {
						// ProgressDialog.show already displays the dialog. It is kept in the field
						// so the UI-thread callback can dismiss it.
						pg = ProgressDialog.show(mesajyaz.this, null, "Bekleyiniz..");
						pg.show();
						SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
						request.addProperty("baskan", belediyeid);
						request.addProperty("Mac", mac_adresi);
						request.addProperty("Tur", cihaztur);
						request.addProperty("icerik", txmesaj.getText().toString());
						request.addProperty("adsoyad", txisim.getText().toString());
						request.addProperty("gsmno", txgsm.getText().toString());
						// The coordinates go out as Double.toString text, for example 41.0, or 0.0
						// when there is no fix.
						request.addProperty("enlem", lat.toString());
						request.addProperty("boylam", lng.toString());

						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
								SoapEnvelope.VER11);

						// The dotNet flag makes ksoap2 serialise the body the way an ASP.NET .asmx
						// service expects.
						envelope.dotNet = true;

						envelope.setOutputSoapObject(request);
						envelope.encodingStyle = SoapSerializationEnvelope.XSD;
						final HttpTransportSE androidHttpTransport = new HttpTransportSE(
								URL);
						androidHttpTransport.debug = true;

						// gönderim arka planda, sonucu ana thread'de gösteriyoruz
						new Thread() {
							public void run() {
								boolean iletildi = false;
								try {

									// This blocking HTTP call runs on the worker thread so the UI
									// stays responsive while it waits.
									androidHttpTransport.call(SOAP_ACTION, envelope);
									// Success means the call returned and the response could be
									// walked down two levels of property 0 as SoapObjects. Any
									// exception, including a cast failure or a missing property,
									// leaves iletildi false.
									SoapObject response = (SoapObject) envelope
											.getResponse();
									SoapObject nameResult = (SoapObject) response
											.getProperty(0);
									SoapObject product = (SoapObject) nameResult
											.getProperty(0);
									iletildi = true;

								} catch (Exception exception) {
									
									exception.printStackTrace();
								}
								// The flag is copied into a final local so the Runnable below can
								// read it.
								final boolean sonuc = iletildi;
								runOnUiThread(new Runnable() {
									public void run() {
										// pg is checked for null because the field starts out
										// null.
										if (pg != null) {

											pg.dismiss();
										}
										if (sonuc) {
											 Toast.makeText(getApplicationContext(), "Mesajınız iletilmiştir.", Toast.LENGTH_LONG).show();
											// After a successful send the user is taken to the
											// MESAJLAR screen.
											Intent intent = new Intent("com.evnetra.kadirkara.MESAJLAR");
											startActivity(intent);
										} else {
											// iletilemedi: yazılanlar formda kalır
											Toast.makeText(getApplicationContext(), "Mesajınız iletilemedi, lütfen tekrar deneyiniz.", Toast.LENGTH_LONG).show();
										}
									}
								});
							}
						}.start();
					}
				}
			}

		});

	}

	@Override
	protected void onDestroy() {
		// konum dinleyicisini bırakıyoruz
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		super.onDestroy();
	}

	/**
	 * A null location leaves the previous coordinates in place, so a disabled provider keeps the
	 * last fix instead of clearing it.
	 */
	private void updateWithNewLocation(Location location) {

		if (location != null) {
			lat = location.getLatitude();
			lng = location.getLongitude();
		}
	}

	/**
	 * onProviderEnabled and onStatusChanged do nothing, so only location changes and provider
	 * shutdowns reach updateWithNewLocation.
	 */
	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);

		}

		public void onProviderDisabled(String provider) {
			updateWithNewLocation(null);
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

	};

	/**
	 * Returns the first identifier it gets, trying Settings ANDROID_ID, then the SIM serial
	 * number, then the telephony device ID. Every lookup failure is swallowed, so the result can
	 * still end up null or bos.
	 */
	private String get_mac_address() {

		String deviceidsi = "bos";
		try {

			deviceidsi = Settings.System.getString(getApplicationContext()
					.getContentResolver(), Settings.System.ANDROID_ID);

		} catch (Exception e) {
		}
		// no identifier yet: the lookup threw or returned null
		if (deviceidsi == null || deviceidsi == "bos") {
			deviceidsi = "bos";
			try {
				TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				deviceidsi = telemamanger.getSimSerialNumber();

			} catch (Exception e) {
			}
		}

		if (deviceidsi == null || deviceidsi == "bos") {
			deviceidsi = "bos";
			try {
				TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				deviceidsi = telemamanger.getDeviceId();

			} catch (Exception e) {

			}
		}

		// This value is sent as the Mac property.
		return deviceidsi;

	}

}
