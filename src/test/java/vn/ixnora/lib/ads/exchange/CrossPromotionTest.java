/*
 * Tests the cross-promotion screens. SelraToActivity's buttons start DomAdsExchangeActivity with
 * TYPE 0 for a single app or TYPE 1 for the full list of 20. App rows open a store URL tagged with
 * the calling package. Without a server the list shows a dialog whose OK button finishes the
 * screen.
 */
package vn.ixnora.lib.ads.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.lib.ads.R;

public class CrossPromotionTest extends AppTest {

	/** Taps a button of the entry screen and opens the screen its task asks for. */
	private DomAdsExchangeActivity tap(int button, int type) throws Exception {
		// The entry screen starts its target from background work, so the test waits for the
		// intent.
		Robolectric.buildActivity(SelraToActivity.class).setup().get().findViewById(button).performClick();
		Intent screen = waitFor(this::nextStarted);
		assertEquals(type, screen.getIntExtra("TYPE", -1));
		return Robolectric.buildActivity(DomAdsExchangeActivity.class, screen).setup().get();
	}

	@Test
	public void entryScreenShowsOneAppWithItsButtonsThenTheList() throws Exception {
		DomAdsExchangeActivity one = tap(R.id.button1, 0);
		ListView list = one.getListView();
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ứng dụng 1", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		// The first button opens the app's page; the second starts the list (TYPE 1); the third
		// finishes the single-app screen.
		row.findViewById(R.id.button1).performClick();
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://play.crossads.example/apps/1?from=vn.ixnora.app.docbaomoi", open.getDataString());
		row.findViewById(R.id.button2).performClick();
		assertEquals(1, nextStarted().getIntExtra("TYPE", -1));
		row.findViewById(R.id.button3).performClick();
		assertTrue(one.isFinishing());

		list = tap(R.id.button2, 1).getListView();
		assertEquals(20, list.getAdapter().getCount());
		// Position 2 is the third app, so its URL names app 3.
		shadowOf(list).performItemClick(2);
		assertEquals("http://play.crossads.example/apps/3?from=vn.ixnora.app.docbaomoi", nextStarted().getDataString());
	}

	@Test
	public void failedFetchShowsNoInternetConnection() throws Exception {
		serverDown(() -> {
			DomAdsExchangeActivity list = tap(R.id.button2, 1);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("No internet connection.", shadowOf(dialog).getMessage().toString());
			// Confirming the no-connection dialog finishes the list screen.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertTrue(list.isFinishing());
			return null;
		});
	}
}
