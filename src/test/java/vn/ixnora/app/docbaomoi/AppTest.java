package vn.ixnora.app.docbaomoi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

/** Runs each test as a new start of the app, online through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StandInServer server;
	protected Application app;

	@Before
	public void newStart() throws Exception {
		// The server is static and started once; every later test reuses it and its proxy
		// settings.
		if (server == null) {
			server = StandInServer.startAsProxy();
		}
		app = RuntimeEnvironment.getApplication();
		new MenuSetting(app);
	}

	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	protected void offline() {
		// With no active network, the app sees itself as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	protected static void idle() {
		// idle runs only what is due now; it does not move the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T> T waitFor(Callable<T> what) throws Exception {
		return Start.waitFor(what);
	}

	/** Runs what with the stand-in server out of reach: both proxies point at a closed port. */
	protected static void serverDown(Callable<?> what) throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Port 0 picks a free port. Closing the socket leaves a port nothing listens on, so
		// connections through the proxy are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			what.call();
		} finally {
			// Both ports go back to the http one even if what throws. http.proxyPort must already
			// be set, because System.setProperty throws on a null value.
			System.setProperty("http.proxyPort", port);
			System.setProperty("https.proxyPort", port);
		}
	}

	/** The home screen, filled from lists fetched beforehand. */
	protected MainActivity home() {
		Asset.loadData(app);
		// false makes MainActivity fill from the lists Asset.loadData just loaded.
		SplashScreen.stateNetWork = false;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Stores count items of a category under a type, item n with id catid * 1000 + n. */
	protected void store(int catid, int count, String type) {
		DocbaoDB db = new DocbaoDB(app);
		for (int n = 1; n <= count; n++) {
			DocbaoModel model = new DocbaoModel();
			// For example, catid 3 and n 1 give id "3001", the same form as the fetched ids
			// HomeTest expects.
			model.setId(String.valueOf(catid * 1000 + n));
			model.setCatid(String.valueOf(catid));
			model.setTitle("Stored " + n + " of " + catid);
			model.setSource("Source " + n);
			model.setContent("<p style=\"color: black\">Content " + n + "</p>");
			db.addTin(model, type);
		}
		db.close();
	}
}
