/*
 * Calls two remote SOAP services and one HTTP page, all synchronously on the calling thread. Each
 * public method loosens that thread's StrictMode policy, then tags its request with the identifier
 * from get_mac_address and with values from a new bilgi instance. It sends the request and turns
 * the reply into a string, a 0/1 flag or a list of belediyeclass rows. The methods share no
 * fields, so each call starts fresh and blocks until the server answers or the call fails. Network
 * and parsing errors are printed and replaced by a default value instead of being thrown.
 */
package com.evnetra.kadirkara;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class veritaban extends Service {

		/**
		 * Returns the ADSOYAD values of every row joined with no separator, after a leading space;
		 * for rows "A" and "B" the result is " AB". An empty table or any failure leaves the
		 * single space.
		 */
		public String DestekAdetGetir() {
			String SOAP_ACTION = "http://www.townsupport.example/DestekToplam"; // soap_action
			String METHOD_NAME = "DestekToplam"; // method ismi
			String NAMESPACE = "http://www.townsupport.example/"; // namespace
			String URL = "http://www.townsupport.example/MobileWebService.asmx"; // wsdl
			// StrictMode'u reflection ile LAX yaparak ana thread'de ag erisimine izin ver
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				try {
					// Both classes are looked up by name at run time, so the code still loads
					// where StrictMode is absent; the version check above keeps older releases off
					// this path.
					Class strictModeClass = Class.forName("android.os.StrictMode",
							true, Thread.currentThread()
									.getContextClassLoader());
					Class strictModeThreadPolicyClass = Class
							.forName("android.os.StrictMode$ThreadPolicy", true,
									Thread.currentThread()
											.getContextClassLoader());
					
					Field laxField = strictModeThreadPolicyClass.getField("LAX");
					
					Method setThreadPolicyMethod = strictModeClass.getMethod(
							"setThreadPolicy", strictModeThreadPolicyClass);
					// setThreadPolicy is static, so the receiver argument is ignored and LAX is
					// read with get(null). The new policy stays on the calling thread after this
					// method returns. Any reflection failure is swallowed and leaves the previous
					// policy in force.
					setThreadPolicyMethod.invoke(strictModeClass,
							laxField.get(null));
				} catch (Exception nsme) {
				}
			}
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			String mac_adresi=get_mac_address();
			bilgi belediyebilgi = new bilgi();
			String belediyeid = belediyebilgi.BelediyeID();
			String cihaztur = belediyebilgi.CihazTur();
			request.addProperty("belediye", belediyeid);
			request.addProperty("Mac", mac_adresi);
			request.addProperty("Tur", cihaztur);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 write the parameters in the form an ASMX service expects; the
			// three properties above must keep these names to match the server's method signature.
			envelope.dotNet = true;
			envelope.encodingStyle = SoapEnvelope.XSD;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			androidHttpTransport.debug = true;	
			SoapObject nameResult = null;
			String icerik= " ";
				try {
				androidHttpTransport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse(); // datayı çekiyoruz-1
				// The first child of the response holds the result table; each of its children is
				// one row object.
				nameResult = (SoapObject) response.getProperty(0); // datayı çekiyoruz-2
				int satirSayisi = nameResult.getPropertyCount();
				for (int i = 0; i < satirSayisi; i++) {
	
						SoapObject item = (SoapObject) nameResult.getProperty(i);
						String	adsoyad = "" + item.getProperty("ADSOYAD");
						icerik=icerik+adsoyad;
						
				}
				} catch (Exception e) {			
				e.printStackTrace();
			}
			return icerik;
		}
	
	/**
	 * Registers the device with the server through a plain HTTP GET, without SOAP. The response
	 * body is fetched but not read, and nothing is reported back to the caller.
	 */
	public void DestekGonder() {
		// StrictMode'u reflection ile LAX yaparak ana thread'de ag erisimine izin ver
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Same StrictMode relaxation as in DestekAdetGetir, needed because execute below
			// blocks on the network.
			try {
				Class strictModeClass = Class.forName("android.os.StrictMode",
						true, Thread.currentThread()
								.getContextClassLoader());
				Class strictModeThreadPolicyClass = Class
						.forName("android.os.StrictMode$ThreadPolicy", true,
								Thread.currentThread()
										.getContextClassLoader());

				Field laxField = strictModeThreadPolicyClass.getField("LAX");
				
				Method setThreadPolicyMethod = strictModeClass.getMethod(
						"setThreadPolicy", strictModeThreadPolicyClass);
				setThreadPolicyMethod.invoke(strictModeClass,
						laxField.get(null));
	
			} catch (Exception nsme) {
			}
		}
		String mac_adresi=get_mac_address();
		bilgi belediyebilgi = new bilgi();
		String belediyeid = belediyebilgi.BelediyeID();
		try
		{	
			HttpClient client = new DefaultHttpClient();
			// The values are concatenated into the query string as they are, with no URL encoding.
			String getURL = "http://www.townsupport.example/itokendes.aspx?app=" + belediyeid + "&tokenId=" + mac_adresi + "";
			Log.i("veritaban", getURL);
			HttpGet get = new HttpGet(getURL);
			HttpResponse responseGet = client.execute(get);
			responseGet.getEntity();
			// This shutdown runs only when execute returns; if an exception is thrown, control
			// jumps straight to the catch.
			client.getConnectionManager().shutdown();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
/**
 * Returns the BASLIK of the last row only, because each pass of the loop overwrites the previous
 * value. With no rows or on any failure it returns "0".
 */
public String bildirim() {
	String SOAP_ACTION = "http://web.noticeboard.example/Bildirim";
	String METHOD_NAME = "Bildirim"; 
	String NAMESPACE = "http://web.noticeboard.example/"; 
	String URL = "http://web.noticeboard.example/webserviceaday.asmx";
	// StrictMode'u reflection ile LAX yaparak ana thread'de ag erisimine izin ver
	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
		try {
			Class strictModeClass = Class.forName("android.os.StrictMode",
					true, Thread.currentThread()
							.getContextClassLoader());
			Class strictModeThreadPolicyClass = Class
					.forName("android.os.StrictMode$ThreadPolicy", true,
							Thread.currentThread()
									.getContextClassLoader());
			
			Field laxField = strictModeThreadPolicyClass.getField("LAX");
			
			Method setThreadPolicyMethod = strictModeClass.getMethod(
					"setThreadPolicy", strictModeThreadPolicyClass);
			setThreadPolicyMethod.invoke(strictModeClass,
					laxField.get(null));
		} catch (Exception nsme) {
		}
	}
	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
	
	String mac_adresi=get_mac_address();
	bilgi belediyebilgi = new bilgi();
	String belediyeid = belediyebilgi.BelediyeID();
	String cihaztur = belediyebilgi.CihazTur();
	// The identifier from BelediyeID is sent under the property name "baskan" for this service,
	// not "belediye".
	request.addProperty("baskan", belediyeid);
	request.addProperty("Mac", mac_adresi);
	request.addProperty("Tur", cihaztur);
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.dotNet = true;
	envelope.encodingStyle = SoapEnvelope.XSD;
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	androidHttpTransport.debug = true;	
	SoapObject nameResult = null;
	String bildirimicerik = "0";
	try {
		androidHttpTransport.call(SOAP_ACTION, envelope);
		SoapObject response = (SoapObject) envelope.getResponse(); // datayı çekiyoruz-1
		nameResult = (SoapObject) response.getProperty(0); // datayı çekiyoruz-2
		int satirSayisi = nameResult.getPropertyCount();
		for (int i = 0; i < satirSayisi; i++) {			
			SoapObject item = (SoapObject) nameResult.getProperty(i);
					bildirimicerik = "" + item.getProperty("BASLIK");				
		}
	} catch (Exception e) {
		e.printStackTrace();
		}
		return bildirimicerik;
	}

/**
 * Returns 1 if the SOAP call completes without an exception and 0 otherwise; the reply content is
 * not examined. The three arguments are dereferenced by toString before the try, so a null
 * argument throws NullPointerException to the caller.
 */
public int baskanolsam(String icerik, String gsmno,String adsoyad) {
	
			bilgi belediyebilgi = new bilgi();
			String belediyeid = belediyebilgi.BelediyeID();
			String cihaztur = belediyebilgi.CihazTur();
			String mac_adresi=get_mac_address();
				final String SOAP_ACTION = "http://www.townsupport.example/BaskanOlsamGonder";
					final String OPERATION_NAME = "BaskanOlsamGonder";
					final String WSDL_TARGET_NAMESPACE = "http://www.townsupport.example/";
					// This endpoint uses https, unlike the http address used by the other SOAP
					// calls in this class.
					final String SOAP_ADDRESS = "https://www.townsupport.example/MobileWebService.asmx";
					int durum = 0;
					SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
						request.addProperty("adsoyad", adsoyad.toString());
						// The same number is sent as both telefon and gsmno, and adres is always a
						// single space.
						request.addProperty("telefon",gsmno.toString());
						request.addProperty("gsmno", gsmno.toString());
						request.addProperty("icerik", icerik.toString());
						request.addProperty("adres", " ");
						request.addProperty("belediye", belediyeid);
						request.addProperty("Mac", mac_adresi);
						request.addProperty("Tur", cihaztur);

						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

						envelope.dotNet = true;
						envelope.encodingStyle = SoapEnvelope.XSD;
						envelope.setOutputSoapObject(request);
						HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
						androidHttpTransport.debug = true;
						try {
												
							androidHttpTransport.call(SOAP_ACTION, envelope);
							durum = 1;
						}
						catch (Exception e)
						{
								durum = 0;
								e.printStackTrace();
						}
				return durum;
	}
	
/**
 * Builds one belediyeclass per row, with the row's position as its id; for the third row that is
 * "2". kurumtur is sent as the "proje" filter.
 */
public ArrayList<belediyeclass> belediyeprojeler(int kurumtur) {
	ArrayList<belediyeclass> productArray = new ArrayList<belediyeclass>();
	String SOAP_ACTION = "http://www.townsupport.example/Projects"; // soap_action
	String METHOD_NAME = "Projects"; // method ismi
	String NAMESPACE = "http://www.townsupport.example/"; // namespace
	String URL = "http://www.townsupport.example/MobileWebService.asmx"; // wsdl
	
	// StrictMode'u reflection ile LAX yaparak ana thread'de ag erisimine izin ver
	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
		try {
			Class strictModeClass = Class.forName("android.os.StrictMode",
					true, Thread.currentThread()
							.getContextClassLoader());
			Class strictModeThreadPolicyClass = Class
					.forName("android.os.StrictMode$ThreadPolicy", true,
							Thread.currentThread()
									.getContextClassLoader());

			Field laxField = strictModeThreadPolicyClass.getField("LAX");
			
			Method setThreadPolicyMethod = strictModeClass.getMethod(
					"setThreadPolicy", strictModeThreadPolicyClass);
			setThreadPolicyMethod.invoke(strictModeClass,
					laxField.get(null));
		} catch (Exception nsme) {
		}
	}
	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
	
	bilgi belediyebilgi = new bilgi();
	String belediyeid = belediyebilgi.BelediyeID();
	String cihaztur = belediyebilgi.CihazTur();
	String mac_adresi=get_mac_address();
	request.addProperty("belediye", belediyeid);
	request.addProperty("Mac", mac_adresi);
	request.addProperty("Tur", cihaztur);
	request.addProperty("proje",kurumtur);

	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
			SoapEnvelope.VER11);
	envelope.dotNet = true;
	envelope.encodingStyle = SoapEnvelope.XSD;
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	androidHttpTransport.debug = true;	
	SoapObject nameResult = null;
	try {
		androidHttpTransport.call(SOAP_ACTION, envelope);
		SoapObject response = (SoapObject) envelope.getResponse(); // datayı çekiyoruz-1
		nameResult = (SoapObject) response.getProperty(0); // datayı çekiyoruz-2
		int satirSayisi = nameResult.getPropertyCount();
		for (int i = 0; i < satirSayisi; i++) {

			SoapObject item = (SoapObject) nameResult.getProperty(i);
					String adsoyad = "" + item.getProperty("ADSOYAD");
					String icerik = "" + item.getProperty("ICERIK");
					String foto = "" + item.getProperty("FOTOGRAF");
					belediyeclass product = new belediyeclass(
							String.valueOf(i),
							adsoyad, icerik, foto);

					productArray.add(product);
		}
		
	} catch (IOException e) {
		e.printStackTrace();
	} catch (XmlPullParserException e) {
		e.printStackTrace();
	} catch (RuntimeException e) {
		// boş ya da düz metin yanıt: liste boş döner
		e.printStackTrace();
	}
	
	return productArray;
}

/**
 * Finds an identifier in three stages: the settings value stored under the ANDROID_ID key, then
 * the SIM serial, then the telephony device id. Each lookup is tried only while the previous ones
 * produced nothing, and "bos" is returned if all three fail.
 */
private String get_mac_address()
{
				String deviceidsi="bos";
				try
				{
					// Needs the service to be attached to a context; without one this throws, the
					// exception is swallowed, and the value stays "bos".
					deviceidsi = Settings.System.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);				
				}
				catch (Exception e)
				{
				}
				// The comparison is by reference. It matches the placeholder because every "bos"
				// literal is the same interned string, while a value read from settings never
				// matches it.
				if (deviceidsi == null || deviceidsi == "bos")
				{
					deviceidsi="bos";
					try
					{
								TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
								deviceidsi  = telemamanger.getSimSerialNumber();
					}
					catch (Exception e)
					{
					}				
				}
				if (deviceidsi == null || deviceidsi == "bos")
				{
					deviceidsi="bos";
					try
					{
							TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
							deviceidsi  = telemamanger.getDeviceId();
					}
					catch (Exception e)
					{		
					}
				}	
				return deviceidsi;	
}	

	/**
	 * Binding is not supported; bindService callers receive no binder.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
}
