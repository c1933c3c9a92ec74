package vn.ixnora.lib.ads.util;

import android.util.Log;

/**
 * The ad library's log.
 */
public class MyLog {
	/**
	 * All logging in this library goes through here at info level.
	 */
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
