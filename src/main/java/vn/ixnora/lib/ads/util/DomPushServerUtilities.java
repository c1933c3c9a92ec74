package vn.ixnora.lib.ads.util;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the push server which registration id this device has, and keeps GCMRegistrar's
 * registered-on-server flag in step with its answer. Blocks, so it must run off the UI thread.
 */
public class DomPushServerUtilities {
	static final String SERVER_URL = "http://play.crossads.example/mtools/service/Push/";
	private static final String TAG = "DomPushServerUtilities";

	public static void register(Context context, String regId) {
		// The registered-on-server flag changes only on HTTP 200. Any other status or exception
		// leaves it as it was, so DomService sends the id again on its next init.
		if (send(context, "register", regId)) {
			GCMRegistrar.setRegisteredOnServer(context, true);
		}
	}

	public static void unregister(Context context, String regId) {
		if (send(context, "unregister", regId)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
		}
	}

	private static boolean send(Context context, String action, String regId) {
		try {
			URL url = new URL(SERVER_URL + action + "?regId=" + regId + "&package="
					+ context.getPackageName());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// getResponseCode sends the request, a GET by default, and blocks until the status
			// arrives.
			int status = con.getResponseCode();
			con.disconnect();
			MyLog.i(TAG, action + " " + regId + ": " + status);
			return status == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			MyLog.i(TAG, action + " failed: " + e);
			return false;
		}
	}
}
