/*
 * Shows a detail screen whose title and body text come from the launching Intent's extras, plays
 * an entry animation, and wires the navigation buttons. onCreate inflates the layout and binds the
 * views. It then runs a zero-length AnimatorSet that shifts the photo, the logo and three social
 * buttons one screen width up or left. The end of the Facebook animator starts a second set that
 * brings all five back over three seconds. The three gallery buttons share one loaded zoom
 * animation, and every button opens another screen by an action string built on the package
 * prefix. get_mac_address tries three device identifier sources in turn.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

 public class nerededetay  extends Activity {
	private ImageButton butfacebook;
	private ImageButton buttwitter;
	private ImageButton butyoutube;
	private ImageButton butprojeler;
	private ImageButton butnerede;
	private ImageButton butbaskanaday;
	private ImageButton buthaberler;
	private ImageButton butadayasor;
	private ImageButton butgaleri1;
	private ImageButton butgaleri2;
	private ImageButton butgaleri3;
	private TextView txtbaslik;
	private Animation zoom;
	private ImageView baskanfoto;
	private ImageView logoorta;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.nerededetay);
		final TextView icerik=(TextView) findViewById(R.id.txticerik);
		txtbaslik=(TextView) findViewById(R.id.textView1);
		
    	// The caller must attach extras carrying "icerikbaslik" and "icerikdetay". Without any
    	// extras, getExtras returns null and the next line fails.
    	Bundle veriler = this.getIntent().getExtras();
    	txtbaslik.setText(veriler.getString("icerikbaslik"));
    	icerik.setText(veriler.getString("icerikdetay"));
    	
		butfacebook = (ImageButton)findViewById( R.id.btnfacebook);
		buttwitter= (ImageButton)findViewById( R.id.btntwitter);
		butyoutube= (ImageButton)findViewById( R.id.btnyoutube);
		butprojeler= (ImageButton)findViewById( R.id.btnprojeler);
		butnerede= (ImageButton)findViewById( R.id.btnnerede);
		butbaskanaday= (ImageButton)findViewById( R.id.btnbaskanaday);
		buthaberler= (ImageButton)findViewById( R.id.btnhaber);
		butadayasor= (ImageButton)findViewById( R.id.btnadayasor);
		butgaleri1= (ImageButton)findViewById( R.id.btngaleri1);
		butgaleri2= (ImageButton)findViewById( R.id.btngaleri2);
		butgaleri3= (ImageButton)findViewById( R.id.btngaleri3);
		baskanfoto= (ImageView)findViewById( R.id.imageView3);
		logoorta= (ImageView)findViewById( R.id.imageView4);
		
		// The width in pixels is used as the travel distance on both axes. On a 720 px wide
		// screen, each view starts at an offset of -720: above its place for translationY, left of
		// it for translationX.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final float width = metrics.widthPixels;

		final ObjectAnimator objanimBaskanfoto=ObjectAnimator.ofFloat(baskanfoto, "translationY", 0,-width);
		final ObjectAnimator objanimBelediyelogo=ObjectAnimator.ofFloat(logoorta, "translationX", 0,-width);
		ObjectAnimator objanimFacebook=ObjectAnimator.ofFloat(butfacebook, "translationY", 0,-width);
		ObjectAnimator objanimTwitter=ObjectAnimator.ofFloat(buttwitter, "translationY", 0,-width);
		ObjectAnimator objanimYoutube=ObjectAnimator.ofFloat(butyoutube, "translationY", 0,-width);
	    
		
		// Only the Facebook animator has a listener. All five animators run in one set with the
		// same duration, so its end also marks where the other four have landed.
		objanimFacebook.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// These are new animators running from -width to 0, and they shadow the outer
				// ones. Reusing the outer objanimFacebook would carry this listener along, fire
				// onAnimationEnd again at the end and restart the slide-in.
				ObjectAnimator objanimBaskanfoto=ObjectAnimator.ofFloat(baskanfoto, "translationY", -width,0);
				ObjectAnimator objanimBelediyelogo=ObjectAnimator.ofFloat(logoorta, "translationX", -width,0);
				ObjectAnimator objanimFacebook=ObjectAnimator.ofFloat(butfacebook, "translationY", -width,0);
				ObjectAnimator objanimTwitter=ObjectAnimator.ofFloat(buttwitter, "translationY", -width,0);
				ObjectAnimator objanimYoutube=ObjectAnimator.ofFloat(butyoutube, "translationY", -width,0);
			    

			    AnimatorSet as = new AnimatorSet();
			        as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo );
			        // 3000 ms applies to all five children, so they arrive together.
			        as.setDuration(3000);
			        as.start();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
				
			}
		});
	    
		// moves the views off screen at once; the listener above slides them back in
	    AnimatorSet as = new AnimatorSet();
	        as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo );
	        as.setDuration(0);
	        as.start();
	    
		
		
		
		// A single Animation instance drives all three gallery buttons, so they scale in step. The
		// listener is attached after the starts and has empty bodies.
		zoom=AnimationUtils.loadAnimation(this, R.anim.scalegaleri1);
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
    	// Each button starts an activity by implicit action name. If no installed activity
    	// declares a matching intent filter, startActivity throws ActivityNotFoundException.
    	butfacebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara." + "SOSYALFACEBOOK"));
				
			}

					
		});
    	buttwitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.evnetra.kadirkara." + "SOSYALTWITTER"));
			}
		});
    	butyoutube.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara." + "SOSYALYOUTUBE"));
			}
		});
		 
		butprojeler.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara." + "PROJELER"));
				
			}
		});
	butnerede.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.evnetra.kadirkara." + "NEREDE"));
				
			}
		});
	butbaskanaday.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			startActivity(new Intent("com.evnetra.kadirkara." + "BASKANADAY"));
			
		}
	});
	buthaberler.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			startActivity(new Intent("com.evnetra.kadirkara." + "HABERLER"));
			
		}
	});
	butadayasor.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
		startActivity(new Intent("com.evnetra.kadirkara." + "MESAJLAR"));
		
	}
});
	// The three gallery buttons all open the same FOTOGRAFLAR action.
	butgaleri1.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
		startActivity(new Intent("com.evnetra.kadirkara." + "FOTOGRAFLAR"));
		
	}
});
	butgaleri2.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			startActivity(new Intent("com.evnetra.kadirkara." + "FOTOGRAFLAR"));
			
		}
	});
	butgaleri3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			startActivity(new Intent("com.evnetra.kadirkara." + "FOTOGRAFLAR"));
			
		}
	});
	
	}
	
	/**
	 * Returns the first identifier found, in this order: ANDROID_ID (read through Settings.System
	 * with the Settings.Secure key), the SIM serial, then the telephony device id. Each lookup's
	 * exceptions are caught and discarded. If every lookup throws, the result is "bos"; if the
	 * last one returns null, the result is null.
	 */
	private String get_mac_address() {
		String deviceidsi="bos";
		try
		{
		deviceidsi = android.provider.Settings.System.getString(
				 getApplicationContext().getContentResolver(),android.provider.Settings.Secure.ANDROID_ID); 
		}
		catch(Exception Ex)
		{
			
		}
		// A fallback runs while there is no identifier yet: the previous lookup threw (the "bos"
		// literal is still held) or returned null. Any returned string stops the chain.
		if(deviceidsi==null || deviceidsi=="bos")
		{
			// Resetting to the literal means a throw in the lookup below leaves "bos" rather than
			// null.
			deviceidsi="bos";
			try
			{
			TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Telephony lookups can throw a SecurityException when the phone-state permission is
			// not granted; the catch below absorbs it and leaves "bos".
			deviceidsi = telemamanger.getSimSerialNumber();
			}
			catch(Exception Ex)
			{
			
			}
		}
		if(deviceidsi==null || deviceidsi=="bos")
		{
			// Because of this reset, a throwing getDeviceId makes the method return "bos" instead
			// of null.
			deviceidsi="bos";
			try
			{
			TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			deviceidsi = telemamanger.getDeviceId();
			}
			catch(Exception Ex)
			{
			
			}
		}
		// This may be null when getDeviceId itself returns null.
		return deviceidsi;
	}

}
