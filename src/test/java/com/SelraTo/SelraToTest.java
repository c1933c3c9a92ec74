/*
 * Tests the cross-promotion screens against the server that AppTest starts. The entry screen's
 * first button leads to the one-app list, whose row buttons open the app's link and the full list.
 * Its second button leads to a twenty-row list. With the server unreachable, opening the one-app
 * list ends in a dialog.
 */
package com.SelraTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.ixnora.app.docbaomoi.AppTest;

public class SelraToTest extends AppTest {

	private Intent tap(int button) throws Exception {
		// Each call builds a fresh SelraToActivity, taps the button, then runs the looper for up
		// to a minute until the screen starts something, because the fetch happens before the
		// start.
		Robolectric.buildActivity(SelraToActivity.class).setup().get().findViewById(button).performClick();
		return waitFor(this::nextStarted);
	}

	@Test
	public void entryScreenFetchesThenShowsOneAppAndTheListOpensTheTappedRow() throws Exception {
		Intent screen = tap(R.id.button1);
		assertEquals(ActivityForOneAds.class.getName(), screen.getComponent().getClassName());
		ListView list = Robolectric.buildActivity(ActivityForOneAds.class, screen).setup().get().getListView();
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getChildAt(0);
		assertEquals("Ứng dụng 1", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		row.findViewById(R.id.button1).performClick();
		assertEquals("http://play.crossads.example/apps/1?from=vn.ixnora.app.docbaomoi",
				waitFor(this::nextStarted).getDataString());
		row.findViewById(R.id.button2).performClick();
		assertEquals(ActivityForList.class.getName(), waitFor(this::nextStarted).getComponent().getClassName());

		screen = tap(R.id.button2);
		list = Robolectric.buildActivity(ActivityForList.class, screen).setup().get().getListView();
		assertEquals(20, list.getAdapter().getCount());
		// Positions count from zero while app numbers start at 1, so position 2 opens apps/3.
		shadowOf(list).performItemClick(2);
		assertEquals("http://play.crossads.example/apps/3?from=vn.ixnora.app.docbaomoi", nextStarted().getDataString());
	}

	@Test
	public void failedFetchShowsNoInternetConnection() throws Exception {
		serverDown(() -> {
			Robolectric.buildActivity(ActivityForOneAds.class, tap(R.id.button1)).setup();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("No internet connection.", shadowOf(dialog).getMessage().toString());
			return null;
		});
	}
}
