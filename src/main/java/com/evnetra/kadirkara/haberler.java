/*
 * Loads a news list from a SOAP web service and shows it in a ListView, with the same animated
 * header and navigation buttons as the detail screen. onCreate wires the header and buttons,
 * relaxes the StrictMode thread policy by reflection and calls yukle. yukle shows a progress
 * dialog and builds a request from the bilgi values, a device identifier from get_mac_address and
 * the device type. It calls the service on a new thread and turns each result row into a bilgiler
 * item. Back on the UI thread the list gets a ProductAdapter and the dialog is dismissed; tapping
 * a row or its button opens the HABERDETAY action with that row's title and body.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class haberler extends Activity {
	/**
	 * Created in yukle before the worker thread starts and dismissed in the runOnUiThread block,
	 * which runs after success and after a caught IO or parse error alike.
	 */
	ProgressDialog pg = null;
	private ImageButton butfacebook, buttwitter,butyoutube,butprojeler,
    butnerede,butbaskanaday,buthaberler,butadayasor,butgaleri1,butgaleri2,butgaleri3;
	private ImageView baskanfoto,logoorta;
	private Animation zoom;
	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so these
	 * two strings are fixed for the activity's lifetime and sent as the baskan and Tur parameters.
	 */
	final bilgi belediyebilgi = new bilgi();
	final String  belediyeid= belediyebilgi.BelediyeID();
	final String cihaztur= belediyebilgi.CihazTur();
	ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.haberler);
		butfacebook = (ImageButton) findViewById(R.id.btnfacebook);
		buttwitter= (ImageButton) findViewById(R.id.btntwitter);
		butyoutube= (ImageButton) findViewById(R.id.btnyoutube);
		butprojeler = (ImageButton) findViewById(R.id.btnprojeler);
		butnerede = (ImageButton) findViewById(R.id.btnnerede);
		butbaskanaday = (ImageButton) findViewById(R.id.btnbaskanaday);
		buthaberler = (ImageButton) findViewById(R.id.btnhaber);
		butadayasor= (ImageButton) findViewById(R.id.btnadayasor);
		butgaleri1= (ImageButton) findViewById(R.id.btngaleri1);
		butgaleri2= (ImageButton) findViewById(R.id.btngaleri2);
		butgaleri3= (ImageButton) findViewById(R.id.btngaleri3);
		baskanfoto= (ImageView) findViewById(R.id.imageView3);
		logoorta=(ImageView) findViewById(R.id.imageView4);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Screen width doubles as the slide distance; on a 720-pixel-wide screen each view moves
		// 720 pixels.
		final float genislik = displaymetrics.widthPixels;
		
	    //------------animasyon
		 ObjectAnimator  objanimBaskanfoto= ObjectAnimator.ofFloat (baskanfoto, "translationY", 0f,-genislik);
		 ObjectAnimator  objanimBelediyelogo= ObjectAnimator.ofFloat (logoorta, "translationX", 0f,-genislik);
		 ObjectAnimator  objanimFacebook= ObjectAnimator.ofFloat (butfacebook, "translationY", 0f,-genislik);
		 ObjectAnimator  objanimTwitter= ObjectAnimator.ofFloat (buttwitter, "translationY", 0f,-genislik);
		 ObjectAnimator  objanimYoutube= ObjectAnimator.ofFloat (butyoutube, "translationY", 0f,-genislik);
		 
		 // Fires when the instant hide set below ends and slides all five views back from
		 // -genislik to 0 over 3000 ms with new animator objects.
		 objanimFacebook.addListener(new Animator.AnimatorListener() { 
		  	    @Override

				public void onAnimationEnd(Animator animation) { 
		  	    	
		  	      	
		  	    	ObjectAnimator  objanimBaskanfoto= ObjectAnimator.ofFloat (baskanfoto, "translationY", -genislik, 0f);
		   		    ObjectAnimator  objanimBelediyelogo= ObjectAnimator.ofFloat (logoorta, "translationX", -genislik, 0f);
					ObjectAnimator  objanimFacebook= ObjectAnimator.ofFloat (butfacebook, "translationY", -genislik,0f);
				    ObjectAnimator  objanimTwitter= ObjectAnimator.ofFloat (buttwitter, "translationY", -genislik,0f);
				    ObjectAnimator  objanimYoutube= ObjectAnimator.ofFloat (butyoutube, "translationY", -genislik,0f);
				    AnimatorSet as2= new AnimatorSet();
		  			as2.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		  			as2.setDuration(3000);
		  			as2.start();
		   
		  	    	}
		 
		  	@Override
		  	public void onAnimationCancel(Animator animation) {
		 
		  	}
		 
		  	@Override
		  	public void onAnimationRepeat(Animator animation) {
		 
		  	}
		 
		  	@Override
		  	public void onAnimationStart(Animator animation) {
		 
		  	}

		 });
		 
		 
		AnimatorSet as= new AnimatorSet();
		as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		// Zero duration hides the five views immediately, so the 3000 ms slide-in starts from the
		// moved position.
		as.setDuration(0);
		as.start();
		
	//zoom işlemi	
	zoom = AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
	// One Animation object drives all three gallery buttons; its listener is attached afterwards
	// and does nothing.
	butgaleri1.startAnimation(zoom);
	butgaleri2.startAnimation(zoom);
	butgaleri3.startAnimation(zoom);
	zoom.setAnimationListener(new  Animation.AnimationListener() {
	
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
	
	
		    // Each button starts its screen by implicit action string; an action with no matching
		    // intent filter throws ActivityNotFoundException.
		    butfacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.SOSYALFACEBOOK");
					startActivity(intent);
				}

			});
		    buttwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.SOSYALTWITTER");
					startActivity(intent);
				}

			});
		    butyoutube.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.SOSYALYOUTUBE");
					startActivity(intent);
				}

			});
		    butprojeler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.PROJELER");
					startActivity(intent);
				}

			});
		    butnerede.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.NEREDE");
					startActivity(intent);
				}

			});
		    butbaskanaday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.BASKANADAY");
					startActivity(intent);
				}

			});
		    buthaberler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.HABERLER");
					startActivity(intent);
				}

			});
		    butadayasor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.MESAJLAR");
					startActivity(intent);
				}

			});
		    butgaleri1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
					startActivity(intent);
				}

			});
		    butgaleri2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
					startActivity(intent);
				}

			});
		    butgaleri3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
					startActivity(intent);
				}

			});
		
		
	  //webservice için izin alma işlemi
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			
			// StrictMode and its ThreadPolicy are looked up by name, and the LAX policy field is
			// read and installed through reflection, so the class holds no direct StrictMode
			// reference. LAX allows network calls on the main thread; any reflection failure is
			// swallowed and leaves the policy as it was.
			try {
				Class<?> strictMode = Class.forName("android.os.StrictMode",
						true, Thread.currentThread().getContextClassLoader());
				Class<?> threadPolicy = Class.forName(
						"android.os.StrictMode$ThreadPolicy", true, Thread
								.currentThread().getContextClassLoader());
				
				Field policy = threadPolicy.getField("LAX");
				Method setThreadPolicy = strictMode.getMethod(
						"setThreadPolicy", threadPolicy);
				setThreadPolicy.invoke(strictMode, policy.get(null));
			} catch (Exception e) {
			}
		}
		// Must run after setContentView, because the worker's UI step looks up R.id.product_list
		// in the inflated layout.
		yukle();
	}
	//cihaz kimliği: android_id, yoksa sim seri no, o da yoksa cihaz id
	private String get_mac_address() 
	{
	// Same three-source fallback as in haberdetay; "bos" marks that no source has answered yet.
	String deviceidsi="bos";
		try
		{	 
			deviceidsi = Settings.System.getString(getContentResolver(),Settings.Secure.ANDROID_ID);	
		}
		 catch(Exception e) {}
			 // Reference comparison: true when the lookup above threw and left the literal, or
			 // when it returned null.
			 if(deviceidsi==null || deviceidsi=="bos")
			  {
				  try
				  { 
					 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
					 deviceidsi = telemamanger.getSimSerialNumber();  			 
				  }
				  catch(Exception e){}
			  
			  }	   
		 if(deviceidsi==null || deviceidsi=="bos")
		 {
			 try
			  {
				 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				 // If this also fails, the caller gets null or the sentinel and sends it unchanged
				 // as the Mac parameter.
				 deviceidsi=telemamanger.getDeviceId();
			   }
			   catch(Exception e){}
		}
			 
	return deviceidsi;
	}
	
	
	private void yukle() {
		// The worker thread fills this local list, not the field of the same name, and the adapter
		// is given this list.
		ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();
		// The action is the namespace followed by the method name, the form ASMX services match
		// against the SOAPAction header.
		final String SOAP_ACTION = "http://web.haberservis.example/Haberler";
		final String METHOD_NAME = "Haberler";
		final String NAMESPACE = "http://web.haberservis.example/";
		final String URL = "http://web.haberservis.example/webservice.asmx";
		//webservice için izin alma işlemi
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Same reflective switch to the LAX thread policy as in onCreate; a failure is
			// ignored.
			try {
				Class<?> strictMode = Class.forName("android.os.StrictMode",
						true, Thread.currentThread().getContextClassLoader());
				Class<?> threadPolicy = Class.forName(
						"android.os.StrictMode$ThreadPolicy", true, Thread
								.currentThread().getContextClassLoader());

				Field policy = threadPolicy.getField("LAX");
				Method setThreadPolicy = strictMode.getMethod(
						"setThreadPolicy", threadPolicy);
				setThreadPolicy.invoke(strictMode, policy.get(null));
			} catch (Exception e) {
			}
		}
		
		// Shown on the UI thread before the worker starts; it stays up until the runOnUiThread
		// block dismisses it.
		pg= ProgressDialog.show(haberler.this, null,"Güncelleniyor..");
		pg.show();
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		// Runs on the UI thread; a null or sentinel result is still added as the Mac property.
		String mac_adresi= get_mac_address();
		
		//parametre gönderme başladı
		request.addProperty("baskan",belediyeid); 
		request.addProperty("Mac",mac_adresi);
		request.addProperty("Tur", cihaztur);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// dotNet makes ksoap2 write the parameters namespace-qualified, as .NET services parse
		// them; VER11 selects SOAP 1.1.
		envelope.dotNet = true;
		envelope.encodingStyle = SoapSerializationEnvelope.XSD;
		envelope.setOutputSoapObject(request);
		final HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// Keeps the raw request and response text on the transport object after each call.
		androidHttpTransport.debug = true;
		// servis arka planda çağrılır, liste ana thread'de kurulur
		new Thread() {
			// Network work runs here, off the UI thread; envelope and transport are captured from
			// the enclosing method.
			public void run() {
				try {
			
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// The response must be a SoapObject whose first property holds the rows; any
					// other shape throws ClassCastException, which is not caught, so the thread
					// ends before the list is built and the dialog is not dismissed.
					SoapObject response = (SoapObject) envelope.getResponse();
					SoapObject nameResult = (SoapObject) response.getProperty(0);
					int satirSayisi = nameResult.getPropertyCount();
					// Each child of nameResult is one row; with zero rows the list stays empty and
					// an empty ListView is shown.
					for (int i = 0; i < satirSayisi; i++) {
						SoapObject nameResult2 = (SoapObject) nameResult.getProperty(i);
						// Concatenating with "" turns a null property value into the text "null"
						// instead of a null reference.
						String baslik = ""+ nameResult2.getProperty("BASLIK");
						String icerik = "" + nameResult2.getProperty("ICERIK");
				
						// The row index becomes the item ID, so the third row gets "2"; every row
						// uses the same drawable and an empty last argument.
						bilgiler product = new bilgiler(i + "", baslik,icerik,
								R.drawable.tbl,"");
						productArray.add(product);
				
					}
			
				} catch (IOException e) {
					// IO and parse errors are only printed; control still reaches the UI step,
					// which shows the rows added before the failure and dismisses the dialog.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				// ListView and adapter changes must happen on the UI thread, so the finished list
				// is posted back here.
				runOnUiThread(new Runnable() {
					public void run() {
						ListView productList = (ListView) findViewById(R.id.product_list);
						ProductAdapter adapter = new ProductAdapter(haberler.this,R.layout.kurumsalliste, productArray);
						productList.setAdapter(adapter);
						if (pg != null) {pg.dismiss();}
					}
				});
			}
		}.start();
		
			
	}


	/**
	 * An inner class, so getSystemService, Toast and startActivity can use the enclosing activity
	 * through haberler.this.
	 */
	public class ProductAdapter extends ArrayAdapter<bilgiler> {
		ArrayList<bilgiler> items;

		public ProductAdapter(Context context, int textViewResourceId,
				ArrayList<bilgiler> objects) {
			super(context, textViewResourceId, objects);
			// The same list is passed to the superclass, so getCount and the positions given to
			// getView index this list.
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when the ListView offers no recycled view; on a recycled
			// view the text and both listeners are replaced, so nothing from its earlier position
			// remains.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.kurumsalliste, null);

			}
			
			TextView productName = (TextView) convertView.findViewById(R.id.product_name);
			Button productBtn = (Button) convertView.findViewById(R.id.product_add);
			
			// Title and body are copied into final locals per call, so the click handlers send
			// this row's values even after the view is recycled for another position.
			final String icerikdetay= ""+items.get(position).getProductDetail();
			final String icerikbaslik= ""+items.get(position).getProductName();
			
			// Tapping the row opens the detail screen; the two bundle keys must match the ones
			// haberdetay reads from its extras.
			convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	
                	Toast.makeText(haberler.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
                	Bundle bundle = new Bundle();
                	Intent intent = new Intent("com.evnetra.kadirkara.HABERDETAY");
    				
                	bundle.putString("icerikbaslik", icerikbaslik);
    				bundle.putString("icerikdetay",icerikdetay);
                    intent.putExtras(bundle);
                	startActivity(intent);
                }
            });
			
			productBtn.setTag(items.get(position).getProductId());
			
			// The row's button does the same as tapping the row and sends the same two extras.
			productBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(haberler.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
	                	Bundle bundle = new Bundle();
	                	Intent intent = new Intent("com.evnetra.kadirkara.HABERDETAY");

					
	                	bundle.putString("icerikbaslik", icerikbaslik);
	    				bundle.putString("icerikdetay",icerikdetay);
	                    intent.putExtras(bundle);
	                	startActivity(intent);
					
					
					
				}
			});
			
			
			
			
			// Only the title is shown in the list; the body travels to the detail screen through
			// the extras.
			productName.setText(items.get(position).getProductName());
			
			return convertView;
		}
	}
}
