/*
 * Shows one message's title and body from the starting intent, then plays entry animations and
 * wires up a set of navigation buttons. onCreate reads the two extras into the text views and
 * finds every button and image. It plays a zero-length set that snaps five views off-screen, and
 * the end of that set starts a three-second set that brings them back. The three gallery buttons
 * share one scale animation. Each button opens another screen by an action string, and a private
 * helper looks up a device identifier through a chain of fallbacks.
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

public class mesajdetay extends Activity {
	
	/**
	 * These views are kept in fields so that the animation and click callbacks, which run after
	 * onCreate returns, can reach them.
	 */
	private TextView txtbaslik;
	private ImageButton butfacebook,buttwitter,butyoutube,butprojeler,butnerede,butbaskanaday,buthaberler,butadayasor;
	private ImageButton butgaleri1, butgaleri2,butgaleri3;
	private Animation zoom;
	private ImageView baskanfoto,logoorta;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mesajdetay);
		
		TextView icerik=(TextView) findViewById(R.id.txticerik);
		txtbaslik=(TextView) findViewById(R.id.textView1);
		// Callers must start this screen with extras under the keys "icerikbaslik" and
		// "icerikdetay". Without any extras, getExtras returns null and the next line throws.
		Bundle veriler=this.getIntent().getExtras();
		txtbaslik.setText(veriler.getString("icerikbaslik"));
		icerik.setText(veriler.getString("icerikdetay"));
		
		 butfacebook=(ImageButton) findViewById(R.id.btnfacebook); 
		 buttwitter=(ImageButton) findViewById(R.id.btntwitter);
		 butyoutube=(ImageButton) findViewById(R.id.btnyoutube);
		 butprojeler=(ImageButton) findViewById(R.id.btnprojeler);
		 butnerede=(ImageButton) findViewById(R.id.btnnerede);
		 butbaskanaday=(ImageButton) findViewById(R.id.btnbaskanaday);
		 buthaberler=(ImageButton) findViewById(R.id.btnhaber);
		 butadayasor=(ImageButton) findViewById(R.id.btnadayasor);
		 butgaleri1=(ImageButton) findViewById(R.id.btngaleri1);
		 butgaleri2=(ImageButton) findViewById(R.id.btngaleri2);
		 butgaleri3=(ImageButton) findViewById(R.id.btngaleri3);
		 baskanfoto= (ImageView) findViewById(R.id.imageView3);
		 logoorta = (ImageView) findViewById(R.id.imageView4);
		 
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen width in pixels is the slide distance for every view, including the vertical
		// ones. On a 1080-pixel-wide screen, for example, each view starts 1080 pixels above or to
		// the left of its place.
		final float genislik = metrics.widthPixels;
		// Move the views off-screen instantly; when that ends, slide them back in over 3 seconds
		ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY", 0f ,-genislik );
		ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", 0f ,-genislik );
		ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", 0f ,-genislik );
		ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", 0f ,-genislik);
		ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", 0f ,-genislik );

		// Only the Facebook animator has this listener. All five play together with zero duration,
		// so its end is the moment every view is off-screen, and that is when the return slide
		// starts.
		objanimFacebook.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {}
			@Override
			public void onAnimationRepeat(Animator animation) {}
			@Override
			public void onAnimationEnd(Animator animation) {
				// New animators are built here, running from -genislik back to 0, because the
				// earlier ones run the other way and would repeat the outward move.
				ObjectAnimator objanimBaskanfoto = ObjectAnimator.ofFloat(baskanfoto, "translationY",-genislik ,0f);
				ObjectAnimator objanimBelediyelogo = ObjectAnimator.ofFloat(logoorta, "translationX", -genislik ,0f);
				ObjectAnimator objanimFacebook = ObjectAnimator.ofFloat(butfacebook, "translationY", -genislik ,0f);
				ObjectAnimator objanimTwitter = ObjectAnimator.ofFloat(buttwitter, "translationY", -genislik,0f);
				ObjectAnimator objanimYoutube = ObjectAnimator.ofFloat(butyoutube, "translationY", -genislik,0f);
				AnimatorSet as2 = new AnimatorSet();				
				as2.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
				// A set's duration overrides each child's own duration, so all five views take
				// 3000 ms and arrive together.
				as2.setDuration(3000);
			 	as2.start();
			}
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}

		});	
		AnimatorSet as = new AnimatorSet();				
		as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo);
		// With zero duration the outward move is a jump, so the views are never seen leaving; they
		// only glide in.
		as.setDuration(0);
	 	as.start();
	

		
		// One Animation object drives all three gallery buttons, so they scale in step.
		zoom = AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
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
	    
	    // Each button starts an implicit intent with a custom action. startActivity throws
	    // ActivityNotFoundException if no activity declares that action, and none of these
	    // listeners catch it.
	    butfacebook.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {
				 
				 Intent i = new Intent("com.evnetra.kadirkara.SOSYALFACEBOOK");
	    		 startActivity(i);
			 }
		 });
	    
	    buttwitter.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.SOSYALTWITTER");
	    		 startActivity(i);
			 }
		 });
	    
	    butyoutube.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.SOSYALYOUTUBE");
	    		 startActivity(i);
			 }
		 });
	    
	    butprojeler.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.PROJELER");
				 startActivity(i);
			 }
		 });

	    butnerede.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.NEREDE");
				 startActivity(i);
			 }
		 });
	    
	    butbaskanaday.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.BASKANADAY");
				 startActivity(i);
			 }
		 });
	    
	    buthaberler.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.HABERLER");
				 startActivity(i);
			 }
		 });		
	    
	    butadayasor.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.MESAJLAR");
				 startActivity(i);
			 }
		 });	    
	    
	    // All three gallery buttons open the same screen with the same action.
	    butgaleri1.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
				 startActivity(i);
				 
			 }
		 });

	      
	    butgaleri2.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
				 startActivity(i);
				 
			 }
		 });
	    
	    butgaleri3.setOnClickListener(new View.OnClickListener() {  
			 @Override
			 public void onClick(View v) {

				 Intent i = new Intent("com.evnetra.kadirkara.FOTOGRAFLAR");
				 startActivity(i);
				 
			 }
		 });
	}
	
	// Returns a device identifier: the Android ID, falling back to the SIM serial and then the device ID
	private String get_mac_address() {
		 
        // The value "bos" marks that no identifier has been found yet. If every lookup throws, the
        // method returns this marker.
        String t_id = "bos";
		 
        try {
            t_id = android.provider.Settings.System.getString(this.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {}
 
        // The block runs while there is no identifier yet: the lookup above threw before
        // assigning, or returned null.
        if (t_id == null || t_id == "bos"){
              
             t_id = "bos";
 
            try{
                
                 // Any exception here, such as a SecurityException when the permission is missing,
                 // is swallowed, and t_id keeps the marker.
                 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                
                 // This may return null; the next check then tries the device ID.
                 t_id = telemamanger.getSimSerialNumber();
                
            }  catch (Exception e) {}
        }
 
        // Reached only if neither earlier lookup gave an identifier.
        if (t_id == null || t_id == "bos"){
              
             t_id = "bos";
 
            try{
                
                 TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                
                 // If this call returns null, the method returns null rather than the marker, so a
                 // caller could receive either one.
                 t_id = telemamanger.getDeviceId();
                
            }  catch (Exception e) {}
        }
      
       return t_id;   
    }

}
