/*
 * Tests push handling. A RECEIVE broadcast starts GCMIntentService, which posts a notification and
 * rebroadcasts the message as DISPLAY_MESSAGE, but only while txt_nhanpush is 1. Opening Category
 * registers the device, and the id must reach the test server. DomService.init sends an id again
 * whenever the stored flag says the server has not taken it.
 */
package vn.lormerel.app.docbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.category.Category;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.lib.ads.DomService;

public class PushTest extends AppTest {

	/** Runs the GCM service the push broadcast started, as Android would. */
	private void runStartedService() {
		// Queued broadcasts are delivered first, so the service they start is recorded before it
		// is read.
		idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
	}

	private void push(String message) {
		// Package and category are both the app's own, which the GCM receiver needs to accept the
		// broadcast.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.addCategory(app.getPackageName()).putExtra("message", message));
		runStartedService();
	}

	@Test
	public void messageNotifiesOnlyWhilePushIsOn() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		push("Tin mới");
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Tin mới", notification.tickerText.toString());
		assertEquals("Tin hot", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Broadcast 0 is the push itself, so the rebroadcast message is expected at index 1.
		Intent shown = shadowOf(app).getBroadcastIntents().get(1);
		assertEquals("vn.ixnora.lib.ads.DISPLAY_MESSAGE", shown.getAction());
		assertEquals("Tin mới", shown.getStringExtra("message"));

		manager.cancelAll();
		// Value 2 turns push off, so the next message must post no notification.
		MenuSetting.savingData("txt_nhanpush", 2);
		push("Tin khác");
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void categoryRegistersTheDeviceWithThePushServer() throws Exception {
		Asset.loadDataTest(app, 1);
		Category category = Robolectric.buildActivity(Category.class,
				new Intent(app, Category.class).putExtra("catid", 1)).setup().get();
		runStartedService();
		final String regId = GCMRegistrar.getRegistrationId(app);
		assertTrue(server.registeredIds.contains(regId));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));

		// an id the push server has not taken yet is sent again
		server.registeredIds.remove(regId);
		// Clearing both the server's record and the local flag makes DomService.init register the
		// same id again.
		GCMRegistrar.setRegisteredOnServer(app, false);
		new DomService().init(category, "1", "1");
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(app) ? true : null);
		assertTrue(server.registeredIds.contains(regId));
	}
}
