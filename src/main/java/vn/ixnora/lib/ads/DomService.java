package vn.ixnora.lib.ads;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

import vn.ixnora.lib.ads.util.DomPushServerUtilities;

/**
 * Push set-up: registers the device with the push service for SENDER_ID (GCMIntentService then
 * tells the push server), or sends an id already had that the push server does not know yet.
 */
public class DomService {
	/** The push project number this app registers with. */
	public static final String SENDER_ID = "100000000000";

	/** appId and type are taken as the callers give them; the registration needs neither. */
	public void init(final Activity activity, String appId, String type) {
		// An empty id means the device has no registration yet.
		final String regId = GCMRegistrar.getRegistrationId(activity);
		if (regId.equals("")) {
			// Registration is asynchronous; GCMIntentService gets the id later.
			GCMRegistrar.register(activity, SENDER_ID);
		} else if (!GCMRegistrar.isRegisteredOnServer(activity)) {
			// Sending the id blocks on the network, so it runs off the UI thread. If the server
			// already has the id, nothing is done.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					DomPushServerUtilities.register(activity, regId);
					return null;
				}
			}.execute();
		}
	}
}
