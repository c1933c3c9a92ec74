package vn.ixnora.lib.ads.util;

import android.content.Context;
import android.content.Intent;

/**
 * Receivers must register for exactly this action string; the text travels under the "message"
 * extra.
 */
public class DomPushCommonUtilities {
	/**
	 * Broadcasts a push message for any screen that shows it.
	 */
	public static void displayMessage(Context context, String message) {
		Intent intent = new Intent("vn.ixnora.lib.ads.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}
}
