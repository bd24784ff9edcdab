/*
 * Opens a full-screen WebView on one of three social page addresses from bilgi, chosen by the
 * starting intent's action. The Twitter and YouTube actions pick their own addresses, and any
 * other action, including none, falls back to the Facebook address.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class sosyal extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sosyal);

		// sosyal sayfanın adresini çağrının eyleminden seçiyoruz
		bilgi belediyebilgi = new bilgi();
		String eylem = getIntent().getAction();
		String adres = belediyebilgi.FacebookUrl();
		if ("com.evnetra.kadirkara.SOSYALTWITTER".equals(eylem)) {
			adres = belediyebilgi.TwitterUrl();
		} else if ("com.evnetra.kadirkara.SOSYALYOUTUBE".equals(eylem)) {
			adres = belediyebilgi.YoutubeUrl();
		}
		WebView sayfa = (WebView) findViewById(R.id.webView1);
		sayfa.loadUrl(adres);
	}
}
