/*
 * Stand-in for the GCM client library's GCMRegistrar, which no registry serves. It keeps the
 * registration id and the registered-on-server flag in the device's preferences. Push is Google's
 * service: register answers as the push service would, with a REGISTRATION broadcast carrying an id
 * made for this device, app and sender.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class GCMRegistrar {
	private static final String PREFERENCES = "com.google.android.gcm";

	private GCMRegistrar() {
	}

	public static void register(Context context, String senderId) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String registrationId = UUID.nameUUIDFromBytes(
				(device + "/" + context.getPackageName() + "/" + senderId).getBytes()).toString();
		Intent intent = new Intent(GCMBaseIntentService.INTENT_REGISTRATION);
		intent.setPackage(context.getPackageName());
		intent.addCategory(context.getPackageName());
		intent.putExtra("registration_id", registrationId);
		context.sendBroadcast(intent);
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString("regId", regId).putBoolean("onServer", false).commit();
	}

	/**
	 * The flag never lapses here, unlike the GCM library, where it expires after a set lifespan.
	 */
	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean("onServer", flag).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
