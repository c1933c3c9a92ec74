/*
 * Tests the home screen's ways in. An online start goes through SplashScreen and fills every
 * section from the server. An offline start reads what store put in the database. Other offline
 * starts end in a network dialog or a closing toast. Taps on images and pager rows are checked
 * through the tinid, poslist and catid extras they put on the Chitiettin intent.
 */
package vn.ixnora.app.docbaomoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.server.JsonParse;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class HomeTest extends AppTest {

	@Test
	public void onlineStartFetchesHotNewsAndHomeLoadsEveryCategory() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The splash screen starts home only after its fetch, so the looper is run until an
		// activity start appears.
		Intent home = waitFor(this::nextStarted);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(SplashScreen.stateNetWork);

		Robolectric.buildActivity(MainActivity.class, home).setup();
		// pager_nd belongs to the twelfth section. Once it has an adapter, the assertions below
		// read the filled sections.
		waitFor(() -> MainActivity.pager_nd.getAdapter());
		assertEquals("Bài 1 của mục 0", MainActivity._title_home_nong.getText().toString());
		assertEquals("Bài 1 của mục 6", MainActivity._title_home_thethao.getText().toString());
		assertEquals("Bài 1 của mục 11", MainActivity._list_tin_ndat.getText().toString());
		assertEquals("Nguồn 2", MainActivity._nguon_gd.getText().toString());

		MainActivity._imgv_vanhoa.performClick();
		Intent detail = nextStarted();
		assertEquals(Chitiettin.class.getName(), detail.getComponent().getClassName());
		// The vanhoa section is index 3, and its first item's id is catid * 1000 + 1, which gives
		// 3001 at poslist 0.
		assertEquals("3001", detail.getStringExtra("tinid"));
		assertEquals(0, detail.getIntExtra("poslist", -1));
		assertEquals(3, detail.getIntExtra("catid", -1));

		// page 0 of a category pager holds items 1 and 2
		((ViewGroup) MainActivity.pager_tg.getChildAt(0)).findViewById(R.id.li2).performClick();
		detail = nextStarted();
		assertEquals("1003", detail.getStringExtra("tinid"));
		// li2 on the first page opens the item at zero-based position 2, the third of category 1,
		// so its id is 1003.
		assertEquals(2, detail.getIntExtra("poslist", -1));
		assertEquals(1, detail.getIntExtra("catid", -1));
	}

	@Test
	public void newsCountSettingSetsTheFetchLimit() {
		for (int setting = 1; setting <= 3; setting++) {
			MenuSetting.savingData("txt_soluongtin", setting);
			Asset.loadDataTest(app, 4);
			// Each setting step adds 25 items: settings 1, 2 and 3 give 25, 50 and 75.
			assertEquals(25 * setting, LocalVariableHome.home_kinhte.size());
		}
	}

	@Test
	public void unreachableNewsServerIsToldAndLeavesNoBrokenOrOldResult() throws Exception {
		JsonParse parse = new JsonParse();
		assertTrue(parse.downloadChitietTin("41").contains("Bài 41"));
		// Clearing the parser's static list first means a list seen later could not be left over
		// from the fetch above.
		JsonParse.list = null;
		serverDown(() -> {
			Robolectric.buildActivity(SplashScreen.class).setup();
			assertEquals(MainActivity.class.getName(), waitFor(this::nextStarted).getComponent().getClassName());
			assertEquals("ki\u00ea\u0309m tra k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng", ShadowToast.getTextOfLatestToast());
			Asset.loadDataTest(app, 9);
			// The failure leaves the category list null rather than empty, and a detail fetch
			// returns null instead of earlier content.
			assertNull(LocalVariableHome.home_giaoduc);
			assertNull(parse.downloadChitietTin("42"));
			return null;
		});
	}

	@Test
	public void offlineStartWithStoredNewsOpensHomeFromTheDatabase() {
		for (int catid = 0; catid < 12; catid++) {
			// Category 0 gets 12 stored items and the rest get 5 each, so the newest are "Stored
			// 12 of 0" and "Stored 5 of" each other catid.
			store(catid, catid == 0 ? 12 : 5, "1");
		}
		offline();
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertNull(nextStarted());
		// Nothing starts straight away; after one second of looper time the home intent appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent home = nextStarted();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
		assertEquals("b\u00e2\u0323t ch\u01b0\u0301c ch\u00ea\u0301 \u0111\u00f4\u0323 \u0111o\u0323c ba\u0301o offline",
				ShadowToast.getTextOfLatestToast());
		assertFalse(SplashScreen.stateNetWork);

		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		assertFalse(main.isFinishing());
		// newest stored first
		assertEquals("Stored 12 of 0", MainActivity._title_home_nong.getText().toString());
		assertEquals("Stored 5 of 11", MainActivity._list_tin_ndat.getText().toString());
		assertEquals("Source 5", MainActivity._nguon_sk.getText().toString());
	}

	@Test
	public void offlineStartWithNothingStoredAsksForANetworkAfterFiveSeconds() {
		offline();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// After 4900 ms there is no dialog yet; the next 100 ms reaches five seconds, when the
		// dialog shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(splash.isFinishing());
		// The positive button closes the splash screen without starting any other activity.
		assertNull(nextStarted());
	}

	@Test
	public void offlineHomeWithAMissingCategoryClosesWithAToast() {
		Asset.loadData(app);
		// An empty list for a single category is enough to make the offline home screen finish.
		LocalVariableHome.home_giaitri = new java.util.ArrayList<>();
		SplashScreen.stateNetWork = false;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.isFinishing());
		assertEquals("vui lòng kết nối mạng", ShadowToast.getTextOfLatestToast());
	}
}
