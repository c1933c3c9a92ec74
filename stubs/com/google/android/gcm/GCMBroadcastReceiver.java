/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver, which no registry serves: hands the
 * push service's broadcasts to the app's GCMIntentService (package name + ".GCMIntentService").
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(intent);
		service.setClassName(context, context.getPackageName() + ".GCMIntentService");
		// No wake lock is held, unlike the library.
		context.startService(service);
	}
}
