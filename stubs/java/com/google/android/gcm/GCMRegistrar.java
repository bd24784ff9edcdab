/*
 * Stand-in for Google's GCM client (stubs/): the push service can't be had here. The
 * registration id is kept on the device, empty until set; register() reaches no service.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** Every device here can take part: nothing to check. */
	public static void checkDevice(Context context) {
	}

	/** The stand-in needs no receiver in the manifest: nothing to check. */
	public static void checkManifest(Context context) {
	}

	/** Asks no service: the id stays as it is. */
	public static void register(Context context, String... senderIds) {
	}

	public static boolean isRegistered(Context context) {
		return getRegistrationId(context).length() > 0;
	}

	public static String getRegistrationId(Context context) {
		// Unlike GCM's client, the id is kept when the app version changes instead of being
		// cleared.
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	/** Keeps the id that a registration hands back; only a test's own call gives one here. */
	public static void setRegistrationId(Context context, String regId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
