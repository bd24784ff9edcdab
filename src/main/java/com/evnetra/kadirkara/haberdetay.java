/*
 * Shows one news item, whose title and body arrive as intent extras, inside a screen that also
 * carries the app's navigation buttons. onCreate fills the two text views from the extras and
 * hides the header photo, the logo and three social buttons with a zero-length animator set. A
 * listener on the Facebook animator then slides all five back over 3000 ms once that instant set
 * ends. The three gallery buttons share one loaded zoom animation, and each navigation button
 * starts an activity by a fixed intent action string. get_mac_address builds a device identifier
 * by falling back through three sources.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class haberdetay extends Activity {
	
   /**
    * Looked up once in onCreate; they are fields so the anonymous animator and click listeners can
    * reach them after onCreate returns.
    */
   private ImageButton butfacebook, buttwitter,butyoutube,butprojeler,
   butnerede,butbaskanaday,buthaberler,butadayasor,butgaleri1,butgaleri2,butgaleri3;
   private ImageView baskanfoto,logoorta;
   /**
    * One Animation instance is started on all three gallery buttons, so they share its timing and
    * its listener.
    */
   private Animation zoom;
   private TextView txtbaslik;
  
   
   



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android throws if a window feature is requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.haberdetay);
		TextView icerik = (TextView) findViewById(R.id.txticerik);
		txtbaslik = (TextView) findViewById(R.id.textView1);
		
	    // getExtras returns null when the launching intent carried no extras, and the next line
	    // would then throw; the list screen in haberler puts both keys before it starts this
	    // action.
	    Bundle veriler = getIntent().getExtras();
	    txtbaslik.setText(veriler.getString("icerikbaslik"));
	    icerik.setText(veriler.getString("icerikdetay"));
		
	  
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
		
		// Screen width in pixels is the slide distance on both axes, so on a 1080-pixel-wide
		// screen each view moves 1080 pixels up or to the left.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		final float genislik = displaymetrics.widthPixels;
		
        //------------animasyon kısmı
		 
		 ObjectAnimator  objanimBaskanfoto= ObjectAnimator.ofFloat (baskanfoto, "translationY", 0f,-genislik);
		 // Together with the photo animator above, these move their views from rest to -genislik:
		 // the logo goes left, the photo and the three social buttons go up.
		 ObjectAnimator  objanimBelediyelogo= ObjectAnimator.ofFloat (logoorta, "translationX", 0f,-genislik);
		 ObjectAnimator  objanimFacebook= ObjectAnimator.ofFloat (butfacebook, "translationY", 0f,-genislik);
		 ObjectAnimator  objanimTwitter= ObjectAnimator.ofFloat (buttwitter, "translationY", 0f,-genislik);
		 ObjectAnimator  objanimYoutube= ObjectAnimator.ofFloat (butyoutube, "translationY", 0f,-genislik);
		 
		 // Only the Facebook animator gets this listener; all five play together with one
		 // duration, so its end stands for the end of the hide step. The finished animators cannot
		 // be reversed in place, so onAnimationEnd builds new ones from -genislik back to 0 and
		 // plays them together over 3000 ms.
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
		 
		 
		// A zero duration applies the hide at once, so the views are already moved away when the
		// slide-in starts.
		AnimatorSet as= new AnimatorSet();
		as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		as.setDuration(0);
		as.start();
		
	//zoom işlemi	
	zoom = AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
	// The listener is attached only after the three starts, and each of its callbacks is empty.
	butgaleri1.startAnimation(zoom);
	butgaleri2.startAnimation(zoom);
	butgaleri3.startAnimation(zoom);
	zoom.setAnimationListener(new  Animation.AnimationListener() {
	
		@Override
		public void onAnimationEnd(Animation animation) {
				
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		@Override
		public void onAnimationStart(Animation animation) {
			
		}

	});
	    // Each button starts an activity by an implicit action string; which screen opens depends
	    // on the manifest's intent filters, and startActivity throws ActivityNotFoundException if
	    // nothing matches.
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
	    // All three gallery buttons open the same FOTOGRAFLAR action.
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
	  
	}
	//cihaz kimliği: android_id, yoksa sim seri no, o da yoksa cihaz id
		private String get_mac_address() 
		{
		// The sentinel "bos" stays in place while no source has produced a value; an exception
		// from any source is swallowed and leaves the previous value unchanged.
		String deviceidsi="bos";
			try
			{	 
				// A null result here lets the SIM serial step run.
				deviceidsi = Settings.System.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);	
			}
			 catch(Exception e) {}
				 // This is a reference comparison: it matches when the lookup above threw and left
				 // the literal untouched, and a null result also passes.
				 if(deviceidsi==null || deviceidsi=="bos")
				  {
					  try
					  { 
						 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
						 // getSimSerialNumber returns null when no SIM serial is available, which
						 // lets the third step run; a SecurityException from a missing phone-state
						 // permission is caught.
						 deviceidsi = telemamanger.getSimSerialNumber();  			 
					  }
					  catch(Exception e){}
				  
				  }	   
			 if(deviceidsi==null || deviceidsi=="bos")
			 {
				 try
				  {
					 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					 // Last source. If it also throws, the method returns whatever the earlier
					 // steps left, which is null or the sentinel.
					 deviceidsi=telemamanger.getDeviceId();
				   }
				   catch(Exception e){}
			}
				 
		return deviceidsi;
		}
	
	

}
