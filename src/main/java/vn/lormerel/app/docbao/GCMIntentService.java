/*
 * Handles Google Cloud Messaging callbacks for the app: each lifecycle event is logged and
 * reported through DomPushCommonUtilities.displayMessage. Registration and unregistration are
 * forwarded to DomPushServerUtilities, so the push server learns the device's registration ID.
 * Incoming messages and deleted-message notices become a status-bar notification that opens
 * SplashScreen.
 */
package vn.lormerel.app.docbao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import vn.ixnora.app.docbaomoi.SplashScreen;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.lib.ads.DomService;
import vn.ixnora.lib.ads.util.DomPushCommonUtilities;
import vn.ixnora.lib.ads.util.DomPushServerUtilities;
import vn.ixnora.lib.ads.util.MyLog;

public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// The base service is bound to the sender ID from DomService, so callbacks come for that
		// sender.
		super(DomService.SENDER_ID);
	}

	private static final String TAG = "GCMIntentService";

	@Override
	protected void onRegistered(Context context, String registrationId) {
		MyLog.i(TAG, "Device registered: regId = " + registrationId);
		DomPushCommonUtilities.displayMessage(context, "gcm_registered");
		DomPushServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		MyLog.i(TAG, "Device unregistered");
		DomPushCommonUtilities.displayMessage(context, "gcm_unregistered");
		// The server is told to drop the ID only if GCMRegistrar records it as registered there;
		// otherwise the callback is just logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			DomPushServerUtilities.unregister(context, registrationId);
		} else {
			Log.i(TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		MyLog.i(TAG, "Received message");
		String message = intent.getExtras().getString("message");
		DomPushCommonUtilities.displayMessage(context, message);
		generateNotification(context, message);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		MyLog.i(TAG, "Received deleted messages notification");
		DomPushCommonUtilities.displayMessage(context, "gcm_deleted");
		// A deleted-messages notice shows the literal text "onDeletedMessages" as its body.
		generateNotification(context, "onDeletedMessages");
	}

	@Override
	public void onError(Context context, String errorId) {
		MyLog.i(TAG, "Received error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		MyLog.i(TAG, "Received recoverable error: " + errorId);
		DomPushCommonUtilities.displayMessage(context,	"gcm_recoverable_error");
		// Keeps the base class's result, which decides whether GCM retries the failed operation.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Nothing is shown unless the "txt_nhanpush" setting reads exactly 1.
	 */
	private static void generateNotification(Context context, String message) {
		// Only notify when push notifications are enabled in the settings
		if (MenuSetting.getDataStatic("txt_nhanpush") == 1) {

			int icon = R.drawable.ic_launcher;
			long when = System.currentTimeMillis();
			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Notification notification = new Notification(icon, message, when);
			String title = "Tin hot";
			Intent notificationIntent = new Intent(context, SplashScreen.class);
			// These flags bring an existing SplashScreen to the top instead of stacking a new
			// copy.
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			notification.tickerText = message;
			notification.setLatestEventInfo(context, title, message, intent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// The fixed ID 0 makes each new notification replace the previous one, so at most one
			// is visible.
			manager.notify(0, notification);
		}
	}
}
