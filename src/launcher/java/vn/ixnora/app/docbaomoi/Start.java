package vn.ixnora.app.docbaomoi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import vn.lormerel.app.docbao.R;

/**
 * The start of the app. Android is the app's host; here Robolectric is, and this class does the
 * host's part: it starts the stand-in server as the proxy, launches SplashScreen, runs the main
 * looper while the app's background tasks fetch, opens the home screen SplashScreen asks for and
 * prints what its sections show once all twelve are filled.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		StandInServer.startAsProxy();
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// SplashScreen starts the home screen only after its fetch, so the test polls for the
		// started intent instead of reading it at once.
		Intent home = waitFor(new Callable<Intent>() {
			public Intent call() {
				return shadowOf(splash).getNextStartedActivity();
			}
		});
		Robolectric.buildActivity(MainActivity.class, home).setup();
		// The nhadat section is the twelfth and last; the wait ends once its pager has an adapter.
		waitFor(new Callable<Object>() {
			public Object call() {
				return MainActivity.pager_nd.getAdapter();
			}
		});
		// A ScrollView has one child; here it holds the sections in layout order.
		ViewGroup sections = (ViewGroup) MainActivity.scrollView.getChildAt(0);
		for (int i = 0; i < sections.getChildCount(); i++) {
			View section = sections.getChildAt(i);
			System.out.println(text(section, R.id.section_title) + ": " + text(section, R.id.textView1_title_select)
					+ " (" + text(section, R.id.textView2_source_select) + ")");
		}
	}

	private static CharSequence text(View section, int id) {
		return ((TextView) section.findViewById(id)).getText();
	}

	/**
	 * Runs the main looper, its clock going with real time, until what is asked for is there, for a
	 * minute at most.
	 */
	public static <T> T waitFor(Callable<T> what) throws Exception {
		// 60000 ms is the one-minute limit.
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			// idleFor moves the looper clock 10 ms and runs what falls due; the sleep below gives
			// background threads the same 10 ms of real time, so both clocks keep pace.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			T result = what.call();
			// Null means "not there yet", so a callable whose answer is null would wait the full
			// minute and then fail.
			if (result != null) {
				return result;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("not there after a minute");
	}
}
