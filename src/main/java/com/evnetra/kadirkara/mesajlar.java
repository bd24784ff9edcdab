/*
 * Shows a list of messages fetched from a SOAP web service, under a header whose photo, logo and
 * social buttons slide in on start, plus buttons that open other screens by intent action string.
 * onCreate binds the views, starts the animations, wires each button and calls yukle last. yukle
 * builds the request from values held by bilgi and a device identifier from get_mac_address, then
 * calls the service on a worker thread and turns each returned row into a bilgiler item. It then
 * switches to the UI thread to attach a ProductAdapter and dismiss the progress dialog; tapping a
 * row or its button opens a detail screen with the row's text.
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

public class mesajlar extends Activity {
	/**
	 * Set by yukle and dismissed inside its UI-thread runnable, so the field is the link between
	 * the two.
	 */
	ProgressDialog pg=null;
	private Animation zoom;
	private ImageButton butgaleri1,butgaleri2,butgaleri3,butfacebook,buttwitter,butyoutube,butprojeler
	,butmesajyaz,butnerede,butbaskanaday,buthaberler,butadayasor;
	private ImageView baskanfoto;
	private ImageView logoorta;
	/**
	 * These are read once when the activity object is constructed, before onCreate, and reused for
	 * every request.
	 */
	final bilgi belediyebilgi=new bilgi();
    final String belediyeid=belediyebilgi.BelediyeID();
    final String cihaztur=belediyebilgi.CihazTur();
	 ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.mesajlar);
	
	butfacebook=(ImageButton)findViewById(R.id.btnfacebook);
	buttwitter=(ImageButton)findViewById(R.id.btntwitter);
	butyoutube=(ImageButton)findViewById(R.id.btnyoutube);
	butprojeler=(ImageButton)findViewById(R.id.btnprojeler);
	butnerede=(ImageButton)findViewById(R.id.btnnerede);
	butbaskanaday=(ImageButton)findViewById(R.id.btnbaskanaday);
	buthaberler=(ImageButton)findViewById(R.id.btnhaber);
	butadayasor=(ImageButton)findViewById(R.id.btnadayasor);
	
	butgaleri1=(ImageButton)findViewById(R.id.btngaleri1);
	butgaleri2=(ImageButton)findViewById(R.id.btngaleri2);
	butgaleri3=(ImageButton)findViewById(R.id.btngaleri3);
	
	baskanfoto=(ImageView) findViewById(R.id.imageView3);
	logoorta=(ImageView) findViewById(R.id.imageView4);
	 DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // The screen width in pixels is the slide distance on both axes; on a 1080-pixel-wide
	    // screen the views start 1080 pixels up (or left) of their layout spot.
	    final float  genislik = metrics.widthPixels;
	
	    ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY", 0,-genislik);
	    ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", 0,-genislik);
	    ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", 0,-genislik);
	    ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", 0,-genislik);
	    ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", 0,-genislik);
	    
	    // once the views are moved off screen, slide them back in
	    objanimFacebook.addListener(new Animator.AnimatorListener() {
	        @Override
	        public void onAnimationStart(Animator animation) {

	        }
	        @Override
	        public void onAnimationEnd(Animator animation) {
	        	// These local animators shadow the outer ones and run from -genislik back to 0, so
	        	// each view returns to its layout position over 3000 ms.
	        	ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY", -genislik,0);
	    	    ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", -genislik,0);
	    	    ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", -genislik,0);
	    	    ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", -genislik,0);
	    	    ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", -genislik,0);

	        	AnimatorSet as2 = new AnimatorSet();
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
	    });
	    
	    // With duration 0 the set jumps every view to -genislik at once; when objanimFacebook ends
	    // it fires the listener above, which starts the slide-in. The listener is added before
	    // start() so that end is not missed.
	    AnimatorSet as = new AnimatorSet();
	    as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
	    as.setDuration(0);
	    as.start();
	    
	// One Animation instance drives all three gallery buttons, so they scale in step.
	zoom = AnimationUtils.loadAnimation(this,R.anim.scalegaleri1);
	butgaleri1.startAnimation(zoom);
	butgaleri2.startAnimation(zoom);
	butgaleri3.startAnimation(zoom);

	zoom.setAnimationListener(new Animation.AnimationListener() {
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
	
	butmesajyaz=(ImageButton) findViewById(R.id.btnmesajyazgit);
	// Each click builds an implicit intent from an action string; if no installed activity
	// declares that action, startActivity throws ActivityNotFoundException.
	butmesajyaz.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
		    	Intent intent = new Intent("com.evnetra.kadirkara.MESAJYAZ");
				startActivity(intent);
	    	
	    } 
	});	
	
	butfacebook.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.SOSYALFACEBOOK");
			startActivity(intent);
	        
	    } 
	});
	
	buttwitter.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.SOSYALTWITTER");
			startActivity(intent);

	    } 
	});
	
	butyoutube.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    
	            Intent intent = new Intent("com.evnetra.kadirkara.SOSYALYOUTUBE");
	 			startActivity(intent);
	        
	    } 
	});
	
	butprojeler.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.PROJELER");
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
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.BASKANADAY");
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
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.MESAJLAR");
			startActivity(intent);
	        
	    } 
	});
	
	// All three gallery buttons open the same action.
	butgaleri1.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			startActivity(intent);
	        
	    } 
	});
	
	butgaleri2.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			startActivity(intent);
        
	    } 
	});

	butgaleri3.setOnClickListener(new View.OnClickListener() {      
	    public void onClick(View v) { 
	    	
	    	Intent intent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			startActivity(intent);
	        
	    } 
	});
	
// relax StrictMode via reflection so network calls can run on the main thread
if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
{            
						// Any failure in the reflective lookup or call is swallowed, leaving the
						// thread policy as it was.
						try
{

Class<?> strictModeClass=Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader());
Class<?> threadPolicyClass=Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader());
Field laxField = threadPolicyClass.getField("LAX");
Method setThreadPolicyMethod=strictModeClass.getMethod("setThreadPolicy", threadPolicyClass);
setThreadPolicyMethod.invoke(strictModeClass, laxField.get(null));
} catch (Exception e) {
}
}		

// Called last because its UI-thread step looks up R.id.product_list in the layout set above.
yukle();

}

/**
 * Returns the first usable identifier in order: ANDROID_ID, then the SIM serial, then the
 * telephony device id, with "bos" as the not-found marker. The == checks compare references; they
 * match when the variable still holds the interned "bos" literal, e.g. after getString throws. The
 * result can be null if the last lookup returns null.
 */
private String get_mac_address()
  {
        String deviceidsi = "bos";

        try {
            deviceidsi = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
           
        }

        if (deviceidsi == null || deviceidsi == "bos") {
            deviceidsi = "bos";
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Exceptions such as a SecurityException when the phone-state permission is absent
                // are caught, leaving "bos" for the next check.
                deviceidsi = TelephonyMgr.getSimSerialNumber();
            } catch (Exception e) {
              
            }
        }
        if (deviceidsi == null || deviceidsi == "bos") {
            deviceidsi = "bos";
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceidsi = TelephonyMgr.getDeviceId();
            } catch (Exception e) {
                
            }
        }

        return deviceidsi;
    }

private void yukle()
{

	 // This local list, not the field, is filled by the worker thread and handed to the adapter.
	 ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();
	 
	 String SOAP_ACTION = "http://service.example/DestekMesajlar";
		String METHOD_NAME = "DestekMesajlar";
        String NAMESPACE = "http://service.example/";
        String URL = "http://service.example/webservice.asmx";
		
    	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
	    {            
							try
	{
	
	Class<?> strictModeClass=Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader());
	 
	Class<?> threadPolicyClass=Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader());
	 
	Field laxField = threadPolicyClass.getField("LAX");
	Method setThreadPolicyMethod=strictModeClass.getMethod("setThreadPolicy", threadPolicyClass);
	 
	setThreadPolicyMethod.invoke(strictModeClass, laxField.get(null));  
	} catch (Exception e) {
	}
	}
	 	
				// Kept in pg so the runnable posted from the worker thread can dismiss it.
				pg = ProgressDialog.show(mesajlar.this, null, "Güncelleniyor..");
       	    pg.show();
		
		SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);
String	mac_adresi=this.get_mac_address();


// The property names baskan, Mac and Tur must match the service method's parameter names.
soapReq.addProperty("baskan",
		belediyeid);

	soapReq.addProperty("Mac",
	mac_adresi);

	soapReq.addProperty("Tur",
			cihaztur);


	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	// dotNet makes ksoap2 write the request in the form ASP.NET (.asmx) services expect; VER11
	// selects SOAP 1.1.
	envelope.dotNet=true;
	envelope.encodingStyle = SoapEnvelope.XSD;
	envelope.setOutputSoapObject(soapReq);
		
		final HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// With debug on, ksoap2 keeps the raw request and response text in the transport's
		// requestDump and responseDump fields.
		androidHttpTransport.debug = true;
		// servis arka planda çağrılır, liste ana thread'de kurulur
		new Thread() {
			public void run() {
				try {
		            androidHttpTransport.call(SOAP_ACTION, envelope);
              
		              // The reply is expected to nest as response, then property 0 holding the
		              // rows, then per row the named ISIM and ICERIK fields. A different shape
		              // raises ClassCastException, which these catch blocks do not cover, so it
		              // ends the thread before the list step.
		              SoapObject response = (SoapObject) envelope.getResponse(); 
		              SoapObject nameResult = (SoapObject) response.getProperty(0);  
		              int satirSayisi=nameResult.getPropertyCount();
            
		              for (int i = 0; i < satirSayisi; i++) 
		              {
            
		              	SoapObject nameResult2=(SoapObject) nameResult.getProperty(i);
            	  
		                  // Prefixing "" turns a missing property into the text "null" rather than
		                  // a null reference.
		                  String adsoyad = "" + nameResult2.getProperty("ISIM");
		                  String icerik = "" + nameResult2.getProperty("ICERIK");
          
		              // The first argument is the zero-based row index as text; the third row gets
		              // "2".
		              bilgiler product = new bilgiler(""+i,adsoyad,icerik,R.drawable.tbl,"");
             
		          		productArray.add(product);
		              }
          	
		            }
            
					catch (IOException e)
		
					{
		                e.printStackTrace();
		            }
			
					 catch (XmlPullParserException e) {
         
		          e.printStackTrace();
		     }
				// Runs after the loop, so the adapter always sees the finished list. After an
				// IOException or XmlPullParserException it still runs with whatever rows were
				// added first, possibly none, and the dialog is still dismissed.
				runOnUiThread(new Runnable() {
					public void run() {
							ListView productList = (ListView) findViewById(R.id.product_list);
							ProductAdapter adapter = new ProductAdapter(
									mesajlar.this,
									R.layout.kurumsalliste, productArray);
							productList.setAdapter(adapter);
							 if(pg!= null)
					            {
					                pg.dismiss();
	               
					            }
					}
				});
			}
		}.start();
	
}
	/**
	 * Keeps the same list reference given to the superclass in items and reads each row's values
	 * from it.
	 */
	public class ProductAdapter extends ArrayAdapter<bilgiler> {
		ArrayList<bilgiler> items;

		public ProductAdapter(Context context, int textViewResourceId,
				ArrayList<bilgiler> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		 @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
				
			// A recycled row view is reused as is; only a missing one is inflated, with no parent.
			if (convertView == null) {
				convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.kurumsalliste,
						null);
			}
			final TextView productName = (TextView) convertView.findViewById(R.id.product_name);
			Button productBtn = (Button) convertView
					.findViewById(R.id.product_add);

			// Captured per bind, so a recycled view gets listeners carrying its current row's
			// values, not those of the row it showed before.
			final String icerikdetay=""+items.get(position).getProductDetail();
			final String icerikbaslik=""+items.get(position).getProductName();
			
					// Tapping the row and tapping its button do the same thing: open the
					// MESAJDETAY action with both strings in the extras bundle.
					convertView.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
												
							Toast.makeText(mesajlar.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
				
							Bundle bundle=new Bundle();
								
							Intent intent = new Intent("com.evnetra.kadirkara.MESAJDETAY");
											
							bundle.putString("icerikbaslik", icerikbaslik);
                             bundle.putString("icerikdetay", icerikdetay);
                            
                             intent.putExtras(bundle);
									
							startActivity(intent);
						
					}
					});
					
			productBtn.setTag(items.get(position).getProductId());
			productBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					Toast.makeText(mesajlar.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
					
					Bundle bundle=new Bundle();
					Intent intent = new Intent("com.evnetra.kadirkara.MESAJDETAY");		
					bundle.putString("icerikbaslik", icerikbaslik);
                   bundle.putString("icerikdetay", icerikdetay);
                  
                   intent.putExtras(bundle);
							
					startActivity(intent);
					
				}
			});

			// The visible row text is getProductDetail(), the same value passed as icerikdetay.
			productName.setText(items.get(position).getProductDetail());
			
			return convertView;
		}
		
	}

}
