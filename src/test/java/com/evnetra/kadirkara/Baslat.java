package com.evnetra.kadirkara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): does the host's part. With the services' stand-in running, it launches the
 * manifest's launcher activity, lets the splash hand over to the home screen and prints what it shows.
 */
public class Baslat extends Yardimci {

	@Test
	public void baslat() throws Exception {
		// The launcher is resolved from the manifest instead of being named, so this run follows
		// whatever the manifest marks.
		Intent baslangic = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(baslangic, 0);
		Activity acilis = Robolectric.buildActivity(Class.forName(ri.activityInfo.name).asSubclass(Activity.class),
				baslangic).setup().get();
		Intent sonraki = null;
		// Polls up to 100 times at 100 ms, about 10 s, for the splash to start the next screen. If
		// nothing starts, sonraki stays null.
		for (int i = 0; i < 100 && sonraki == null; i++) {
			Thread.sleep(100);
			sonraki = shadowOf(acilis).getNextStartedActivity();
		}
		Activity ev = ac(sonraki);
		System.out.println("== " + ev.getClass().getSimpleName());
		System.out.println(yazi(ev, R.id.textView1));
		System.out.println(yazi(ev, R.id.txticerik));
	}
}
