/*
 * Shows a list of rows fetched from a SOAP web service below a header of navigation buttons, each
 * of which starts another screen by intent action. onCreate binds the views, runs a slide-in
 * animation on the header, wires the buttons, relaxes StrictMode's thread policy and then calls
 * yukle. yukle shows a progress dialog and builds a request from belediyebilgi's IDs and a device
 * identifier from get_mac_address. It makes the call on a background thread that turns each
 * returned row into a bilgiler entry. The list is then handed to ProductAdapter on the UI thread,
 * which dismisses the dialog; ProductAdapter opens a detail screen with the row's BASLIK and
 * ICERIK values when a row or its button is tapped.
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

public class projeler extends Activity {
	/**
	 * Shown by yukle and dismissed by the UI-thread callback once the adapter is set; null until
	 * the first load.
	 */
	ProgressDialog pg = null;
	private ImageButton butfacebook;
	 private ImageButton buttwitter;
	 private ImageButton butyoutube;
	 private ImageButton butprojeler;
	 private ImageButton butnerede;
	 private ImageButton butbaskanaday;
	 private ImageButton buthaberler;
	 private ImageButton butadayasor;
	/**
	 * One Animation instance, loaded in onCreate and shared by all three gallery buttons.
	 */
	private Animation zoom;
	private ImageButton butgaleri1;
	private ImageButton butgaleri2;
	private ImageButton butgaleri3;
	
	private ImageView logoorta;
	private ImageView baskanfoto;
	
	final bilgi belediyebilgi = new bilgi();
    /**
     * Read once when the activity object is built and sent with every request, as the baskan and
     * Tur properties.
     */
    final String belediyeid=belediyebilgi.BelediyeID();
    final String cihaztur=belediyebilgi.CihazTur();
	
	ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.projeler);
		 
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
		baskanfoto=(ImageView)findViewById(R.id.imageView3);
		logoorta=(ImageView)findViewById(R.id.imageView4);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen width in pixels, used as the offset that moves the header views fully out of
		// view; on a 1080-pixel-wide screen, for example, each view is moved to -1080.
		final float genislik=metrics.widthPixels;
		 
		//animasyon için değişkenler tanımladık
		    ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto,"translationY", 0,-genislik);
    		// These animators go from the layout position (0) to -genislik: up for the photo and
    		// social buttons, left for the logo.
    		ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta,"translationX", 0,-genislik);
			ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook,"translationY", 0,-genislik);
		 	ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter,"translationY", 0,-genislik);
		 	ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube,"translationY", 0,-genislik);
		   
		 
			//animasyonlar bittikten sonra burasi calisiyor
			objanimFacebook.addListener(new Animator.AnimatorListener() {
			    @Override public void onAnimationStart(Animator animation) {}
			    public void onAnimationRepeat(Animator animation) {}
			    public void onAnimationCancel(Animator animation) {}
			    // When the instant hide ends, fresh animators move the same five views from
			    // -genislik back to 0 over three seconds, so they slide into place. The listener
			    // sits only on the Facebook animator, which is in the same zero-length set as the
			    // rest.
			    public void onAnimationEnd(Animator animation) {
			    	ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto,"translationY", -genislik,0);
		    		ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta,"translationX", -genislik,0);
		        			ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook,"translationY", -genislik,0);
		        		 	ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter,"translationY", -genislik,0);
		        		 	ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube,"translationY", -genislik,0);
		        		 	
			// animasyon setine animasyonlarımızı atadık

		    AnimatorSet as2 = new AnimatorSet();
		    as2.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		    as2.setDuration(3000);
		    as2.start();
			    }
			});
			 
			 
			// animasyon setine animasyonlarımızı atadık

		    AnimatorSet as = new AnimatorSet();
		    as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		    // A zero duration makes the set jump straight to its end values, which fires the
		    // listener above and starts the three-second slide back.
		    as.setDuration(0);
		    as.start();
		    
		    
		    //animasyon için değişkenler tanımladık
		    zoom = AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
		    // The same Animation object is started on three views, so they share one timing.
		    butgaleri1.startAnimation(zoom);
		    butgaleri2.startAnimation(zoom);
		    butgaleri3.startAnimation(zoom);
		    
		    
		 
		   //animasyonlar bittikten sonra burasi calisiyor
		    zoom.setAnimationListener(new Animation.AnimationListener() {
		       public void onAnimationEnd(Animation animation) {
		       }       
		       public void onAnimationRepeat(Animation animation) {
		       }
		       public void onAnimationStart(Animation animation) {
		       }
		   });
		  //sosyal facebook sayfasını aç.
				butfacebook.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 // Each button starts an activity by a custom action string; a matching intent
					 // filter must be declared, or startActivity throws ActivityNotFoundException.
					 Intent myIntent = new Intent("com.evnetra.kadirkara.SOSYALFACEBOOK");
			         startActivity(myIntent);
					}
				});
				
				  //twitter sayfasını aç.
				buttwitter.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.SOSYALTWITTER");
			         startActivity(myIntent);
					}
				});
				
				  //youtube sayfasını aç.
				butyoutube.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.SOSYALYOUTUBE");
			         startActivity(myIntent);
					}
				});
				
				
				  //projeler sayfasını aç.
				butprojeler.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.PROJELER");
			         startActivity(myIntent);
					}
				});
				
				
				  //nerede kaldırım taşı nerede sayfasını aç.
				butnerede.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.NEREDE");
			         startActivity(myIntent);
					}
				});
				
				
				  //başkana sor sayfasını aç.
				butbaskanaday.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.BASKANADAY");
			         startActivity(myIntent);
					}
				});
				
				
				  //habrler sayfasını aç.
				buthaberler.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.HABERLER");
			         startActivity(myIntent);
					}
				});
				
				
				  //mesajlar aday asor sayfasını aç.
				butadayasor.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.MESAJLAR");
			         startActivity(myIntent);
					}
				});
				
				
				  //fotograflar galeri aç.
				butgaleri1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 // All three gallery buttons open the same action.
					 Intent myIntent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			         startActivity(myIntent);
					}
				});
				
				 //fotograflar galeri aç.
				butgaleri2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			         startActivity(myIntent);
					}
				});
				
				 //fotograflar galeri aç.
				butgaleri3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					 Intent myIntent = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
			         startActivity(myIntent);
					}
				});
		    
				// On API 9 and later, this looks up StrictMode and its LAX thread policy by
				// reflection and installs it, so network calls on the main thread are not
				// rejected. Reflection keeps the class loadable on platforms without StrictMode,
				// and any exception is swallowed, leaving the policy as it was.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){  
					try{  
					   Class strictModeClass=Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader()); 
					   Class strictModeThreadPolicyClass=Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader()); 
					   Field laxPolicyField = strictModeThreadPolicyClass.getField("LAX"); 
					   Method method_setThreadPolicy = strictModeClass.getMethod("setThreadPolicy", strictModeThreadPolicyClass); 
					   method_setThreadPolicy.invoke(strictModeClass, laxPolicyField.get(null)); 
					}catch(Exception ex){} 	 
				   }
		   // Starts the load; the progress dialog it shows stays up until the background call has
		   // finished.
		   yukle();
		    
	}
	 /**
	  * Returns a device identifier: the ANDROID_ID setting first, then the SIM serial number, then
	  * the telephony device ID. Each later step runs only while the value is still null or the
	  * "bos" placeholder, and an exception, such as a SecurityException from missing phone-state
	  * permission, leaves the placeholder. If every step fails, "bos" itself is returned and sent
	  * as the Mac property.
	  */
	 private String get_mac_address(){
			String deviceidsi = "bos";
			try{
				deviceidsi=Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			}catch (Exception e){	
			}
			if(deviceidsi==null || deviceidsi=="bos"){
				deviceidsi = "bos";
			try{
				TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			     deviceidsi = telemamanger.getSimSerialNumber();
			}catch (Exception e){	
			}
			}
			if(deviceidsi==null || deviceidsi=="bos"){
				deviceidsi = "bos";
				try{
					TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				     deviceidsi = telemamanger.getDeviceId();
				}catch (Exception e){	
				}
				}
			return deviceidsi;
		}
	 
//yükle product
	 private void yukle(){
		// This local list is the one the worker thread fills and the adapter shows; the adapter is
		// created only after the loop ends, so it never sees a half-filled list.
		ArrayList<bilgiler> productArray = new ArrayList<bilgiler>();
			 final String SOAP_ACTION = "http://service.example/Projeler";
		        final String METHOD_NAME ="Projeler";
		        final String NAMESPACE = "http://service.example/";
		        final String URL = "http://service.example/webservice.asmx";
		        
		        // Same relaxed-policy setup as in onCreate, applied again before the dialog
		        // appears.
		        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){  
					try{  
					   Class strictModeClass=Class.forName("android.os.StrictMode", true, Thread.currentThread().getContextClassLoader()); 
					   Class strictModeThreadPolicyClass=Class.forName("android.os.StrictMode$ThreadPolicy", true, Thread.currentThread().getContextClassLoader()); 
					   Field laxPolicyField = strictModeThreadPolicyClass.getField("LAX"); 
					   Method method_setThreadPolicy = strictModeClass.getMethod("setThreadPolicy", strictModeThreadPolicyClass); 
					   method_setThreadPolicy.invoke(strictModeClass, laxPolicyField.get(null)); 
					}catch(Exception ex){} 	 
				   }
		    		
		    	// The dialog stays up whether the call succeeds or throws one of the caught
		    	// exceptions, because the UI step below runs in both cases.
		    	pg = ProgressDialog.show(this, null,"Güncelleniyor..");

		 	    pg.show(); 
		    	
		        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			 	String mac_adresi =get_mac_address();
		        // The property names baskan, Mac and Tur must match the parameters of the
		        // service's Projeler method.
		        request.addProperty("baskan",belediyeid);
		        request.addProperty("Mac",mac_adresi);
		        request.addProperty("Tur",cihaztur);
		        
		        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11);
		        // With dotNet set, ksoap2 qualifies the parameters the way an ASP.NET .asmx
		        // service expects for SOAP 1.1.
		        envelope.dotNet = true;
		        envelope.encodingStyle = SoapEnvelope.XSD;
		        envelope.setOutputSoapObject(request);
		        final HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        // Debug mode makes the transport keep its request and response dumps.
		        androidHttpTransport.debug = true;
		       
		       
		        // servis arka planda çağrılır, liste ana thread'de kurulur
		        new Thread() {
		        	// Only the network call and parsing run here; the view work is posted back
		        	// with runOnUiThread because views may be touched only on the main thread.
		        	public void run() {
				        try {
				            androidHttpTransport.call(SOAP_ACTION, envelope);
				            SoapObject response = (SoapObject)envelope.getResponse();
				            // The rows come from the first property of the response, with one
				            // child SoapObject per row.
				            SoapObject nameResult = (SoapObject)response.getProperty(0);
		 
				            int satirSayisi = nameResult.getPropertyCount();
				            for(int i=0;i<satirSayisi;i++)
				            {
				                SoapObject nameResult2 = (SoapObject)nameResult.getProperty(i);
		                
				                // Concatenating onto an empty string turns a null value into the
				                // text "null" rather than a null reference.
				                String baslik=""+nameResult2.getProperty("BASLIK");
			            		String  icerik=""+nameResult2.getProperty("ICERIK");
		                
				                // The row index becomes the id, so the third row gets "2".
				                bilgiler product = new bilgiler(i+"",baslik,icerik,R.drawable.tbl,"");
				                productArray.add(product);
		                 
				         }
				        } catch (IOException e) {
				            // On an IO or parse failure, the rows read so far stay in the list and
				            // the UI step still runs, so the dialog closes over a partial or empty
				            // list.
				            e.printStackTrace();
				        } catch (XmlPullParserException e) {
				            e.printStackTrace();
				        }
		        		runOnUiThread(new Runnable() {
		        			public void run() {
					        ListView productList = (ListView) findViewById(R.id.product_list);
					        // The adapter is built here, after parsing, and is given the same list
					        // object the loop filled.
					        ProductAdapter adapter = new ProductAdapter(projeler.this, R.layout.kurumsalliste, productArray);
					        productList.setAdapter(adapter);
	        
					        if( pg!=null) {
								pg.dismiss();
							}
		        			}
		        		});
		        	}
		        }.start();
	}
	 
		 
	 
	 
	/**
	 * An inner class, so it can use the activity's getSystemService and startActivity; items
	 * refers to the list passed to the superclass, and getView reads it by position.
	 */
	public class ProductAdapter extends ArrayAdapter<bilgiler> {
		ArrayList<bilgiler> items;
 
		public ProductAdapter(Context context, int textViewResourceId,ArrayList<bilgiler> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}
 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row view passed back for reuse keeps its layout; a new one is inflated only when
			// none is given.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.kurumsalliste, null);
			}
 
			TextView productName = (TextView) convertView.findViewById(R.id.product_name);
			Button productBtn = (Button) convertView.findViewById(R.id.product_add);
			
			// These values are captured as finals so the listeners below send this row's values;
			// since every getView call sets new listeners, a reused row never opens the previous
			// row's detail.
			final String icerikdetay=""+items.get(position).getProductDetail();
			final String icerikbaslik=""+items.get(position).getProductName();
			
			 
			
			// Tapping the whole row and tapping its button do the same thing: show a toast, then
			// start the detail action with the icerikbaslik and icerikdetay extras.
			convertView.setOnClickListener (new View.OnClickListener() {
			    public void onClick(View v) {
			    
			   	 Toast.makeText(projeler.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
			   	 Bundle bundle = new Bundle();
			   	 Intent myIntent = new Intent("com.evnetra.kadirkara.PROJEDETAY");
			   	 bundle.putString("icerikbaslik",icerikbaslik);
			   	 bundle.putString("icerikdetay",icerikdetay);
			   	 myIntent.putExtras(bundle);
			   	 startActivity(myIntent);
			    }
			});
			
			
			// The tag holds the row id, the row index as a string set in yukle; the handler below
			// doesn't read it.
			productBtn.setTag(items.get(position).getProductId());
			
			productBtn.setOnClickListener (new View.OnClickListener() {
			    public void onClick(View v) {
			    
			   	 Toast.makeText(projeler.this, "Bilgiler Görüntüleniyor....", Toast.LENGTH_SHORT).show();
			   	 Bundle bundle = new Bundle();
			   	 Intent myIntent = new Intent("com.evnetra.kadirkara.PROJEDETAY");
			   	 bundle.putString("icerikbaslik",icerikbaslik);
			   	 bundle.putString("icerikdetay",icerikdetay);
			   	 myIntent.putExtras(bundle);
			   	 startActivity(myIntent);
			    }
			});
			
			// Only the name is put on screen; the detail text reaches the next screen solely
			// through the intent extras.
			productName.setText(items.get(position).getProductName());
			return convertView;
		}
 
	}
}
