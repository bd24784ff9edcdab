/*
 * Shows a project detail screen: the title and body text are taken from the Intent extras and
 * shown in the projedetay layout. After the views are bound, a zero-duration AnimatorSet moves the
 * photo, the logo and the three social buttons one screen width away. The Facebook animator's end
 * callback then brings them back over three seconds. One zoom animation is shared by the three
 * gallery buttons. Every button launches another screen through an action string with the package
 * prefix, and get_mac_address falls back across three identifier sources.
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

public class projedetay  extends Activity {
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
		setContentView(R.layout.projedetay);
		final TextView icerik=(TextView) findViewById(R.id.txticerik);
		txtbaslik=(TextView) findViewById(R.id.textView1);
		
    	// The launching Intent must carry extras; getExtras returns null otherwise, and getString
    	// on it fails.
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
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen width in pixels serves as the offset for both the vertical and the horizontal
		// moves. For example, at 1080 px the photo starts 1080 px above its layout position and
		// the logo 1080 px to its left.
		final float width = metrics.widthPixels;

		final ObjectAnimator objanimBaskanfoto=ObjectAnimator.ofFloat(baskanfoto, "translationY", 0,-width);
		final ObjectAnimator objanimBelediyelogo=ObjectAnimator.ofFloat(logoorta, "translationX", 0,-width);
		ObjectAnimator objanimFacebook=ObjectAnimator.ofFloat(butfacebook, "translationY", 0,-width);
		ObjectAnimator objanimTwitter=ObjectAnimator.ofFloat(buttwitter, "translationY", 0,-width);
		ObjectAnimator objanimYoutube=ObjectAnimator.ofFloat(butyoutube, "translationY", 0,-width);
	    
		
		// The return trip hangs on this one animator ending. Its siblings share the set and its
		// duration, so they finish at the same time.
		objanimFacebook.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
			
				// Fresh reverse animators are built here instead of reusing the outer ones. The
				// outer Facebook animator holds this listener, so reusing it would fire the
				// callback again and loop the slide-in.
				ObjectAnimator objanimBaskanfoto=ObjectAnimator.ofFloat(baskanfoto, "translationY", -width,0);
				ObjectAnimator objanimBelediyelogo=ObjectAnimator.ofFloat(logoorta, "translationX", -width,0);
				ObjectAnimator objanimFacebook=ObjectAnimator.ofFloat(butfacebook, "translationY", -width,0);
				ObjectAnimator objanimTwitter=ObjectAnimator.ofFloat(buttwitter, "translationY", -width,0);
				ObjectAnimator objanimYoutube=ObjectAnimator.ofFloat(butyoutube, "translationY", -width,0);
			    

			    AnimatorSet as = new AnimatorSet();
			        as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo );
			        // All five children take 3000 ms, so the views land together.
			        as.setDuration(3000);
			        as.start();
  
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
				
			}
		});
	    
		// moves the views off screen at once; the listener above slides them back in
	    AnimatorSet as = new AnimatorSet();
	        // The duration is zero, so the views jump to their end values straight away.
	        as.playTogether(objanimFacebook,objanimTwitter,objanimYoutube,objanimBaskanfoto,objanimBelediyelogo );
	        as.setDuration(0);
	        as.start();
	    
		
		
		
		// The same Animation object is started on all three gallery buttons. The listener attached
		// afterwards does nothing.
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
    	// Implicit intents resolve only through manifest intent filters. An action with no match
    	// makes startActivity throw ActivityNotFoundException.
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
	// Gallery buttons 1 to 3 all lead to the FOTOGRAFLAR action.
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
	 * Checks ANDROID_ID, then the SIM serial, then the device id, and keeps the first one that
	 * neither throws nor comes back null. Lookup exceptions are caught and dropped. If all three
	 * throw, the result is "bos".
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
		// True while there is no identifier yet: the "bos" literal is still held (the previous
		// call threw) or the call returned null. Any real value skips the remaining sources.
		if(deviceidsi==null || deviceidsi=="bos")
		{
			// The literal is restored so that a throwing lookup below still leaves "bos" instead
			// of a null carried over from above.
			deviceidsi="bos";
			try
			{
			TelephonyManager telemamanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Reading the SIM serial or the device id can raise a SecurityException when the
			// phone-state permission is missing; the catch keeps "bos".
			deviceidsi = telemamanger.getSimSerialNumber();
			}
			catch(Exception Ex)
			{
			
			}
		}
		if(deviceidsi==null || deviceidsi=="bos")
		{
			// Because of this reset, a failing last lookup yields "bos" instead of null.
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
		// The result is null when getDeviceId returns null.
		return deviceidsi;
	}

}
