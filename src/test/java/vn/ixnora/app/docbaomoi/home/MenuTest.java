/*
 * Exercises the home screen's action-bar menus. The category button opens Menuleft, and a tapped
 * row closes it and starts Category with that row's position as catid. The settings button opens
 * MenuSetting, whose rows cycle stored values and labels. The version and more-apps rows start the
 * store page and DomAdsExchangeActivity. Menuleft.isshow and MenuSetting.isshow are static flags
 * that record which menu is open, and MenuSetting.getDataStatic reads back what each row saved.
 */
package vn.ixnora.app.docbaomoi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.category.Category;
import vn.ixnora.app.docbaomoi.favorites.Activity_trunggian;
import vn.ixnora.lib.ads.exchange.DomAdsExchangeActivity;
import vn.lormerel.app.docbao.R;

public class MenuTest extends AppTest {

	@Test
	public void categoryMenuListsTwelveCategoriesAndOpensTheTappedOne() {
		MainActivity main = home();
		View bar = main.getActionBar().getCustomView();
		TextView title = (TextView) bar.findViewById(R.id.title_text);
		bar.findViewById(R.id.imageView1_chondanhmuc).performClick();
		// The title bar's text switches to the menu's heading while the menu is open.
		assertTrue(Menuleft.isshow);
		assertEquals("Cho\u0323n danh mu\u0323c", title.getText().toString());

		ListView list = (ListView) main.findViewById(R.id.listview_menu);
		assertEquals(12, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Văn hóa", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		// Row 3 is expected to start Category with catid 3, so the row position serves directly as
		// the category id.
		list.performItemClick(row, 3, 3);
		assertFalse(Menuleft.isshow);
		assertEquals("Tin tức", title.getText().toString());
		Intent category = nextStarted();
		assertEquals(Category.class.getName(), category.getComponent().getClassName());
		assertEquals(3, category.getIntExtra("catid", -1));
	}

	@Test
	public void settingsRowsCycleAndSaveTheirValuesAndLabels() {
		MainActivity main = home();
		View bar = main.getActionBar().getCustomView();
		bar.findViewById(R.id.imageButton_setting).performClick();
		assertTrue(MenuSetting.isshow);
		assertEquals("Ca\u0300i \u0111\u0103\u0323t va\u0300 l\u01b0u tr\u01b0\u0303",
				((TextView) bar.findViewById(R.id.title_text)).getText().toString());

		// Count cycles through three values: 50tin (2), then 75tin (3), then 25tin (1), so three
		// taps bring it back to the start.
		String[] counts = { "50tin", "75tin", "25tin" };
		int[] values = { 2, 3, 1 };
		for (int i = 0; i < 3; i++) {
			main.findViewById(R.id.li_soluongtin).performClick();
			assertEquals(counts[i], text(main, R.id.textView1_soluongtin));
			assertEquals(values[i], MenuSetting.getDataStatic("txt_soluongtin"));
		}
		// The rows checked by assertToggles are two-valued and start at value 1.
		assertToggles(main, R.id.li_nhanpush, R.id.textView1_nhanpush, "txt_nhanpush", "có", "không");
		assertToggles(main, R.id.li_chatluonganh, R.id.textView1_chatluonganh, "txt_chatluonganh",
				"t\u00f4\u0301t", "t.bi\u0300nh");
		assertToggles(main, R.id.li_doctinoffline, R.id.textView1_doctinoffline, "txt_doctinoffline",
				"b\u00e2\u0323t ", "t\u0103\u0301t");
		assertToggles(main, R.id.li_soluongtinoffline, R.id.textView1_soluongtinoffline,
				"txt_soluongtinoffline", "5tin", "10tin");

		// theme: value 2 is dark; the screens are reopened through Activity_trunggian
		assertEquals("sa\u0301ng", text(main, R.id.textView1_chontheme));
		// Changing the theme restarts the screens through Activity_trunggian, which is expected as
		// the next started activity.
		main.findViewById(R.id.li_theme).performClick();
		assertEquals("t\u00f4\u0301i", text(main, R.id.textView1_chontheme));
		assertEquals(2, MenuSetting.getDataStatic("txt_chontheme"));
		assertEquals(Activity_trunggian.class.getName(), nextStarted().getComponent().getClassName());

		// A second tap on the same button closes MenuSetting and restores the normal title.
		bar.findViewById(R.id.imageButton_setting).performClick();
		assertFalse(MenuSetting.isshow);
		assertEquals("Tin tức", ((TextView) bar.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void versionRowOpensTheStorePageAndMoreAppsTheAppList() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.li_phieban).performClick();
		// Pending main-thread work is run first, since the store intent is only expected after it.
		idle();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=vn.lormerel.app.docbao", store.getDataString());

		main.findViewById(R.id.li_moreapp).performClick();
		// The more-apps intent arrives later, so the test waits until nextStarted gives one.
		Intent apps = waitFor(this::nextStarted);
		assertEquals(DomAdsExchangeActivity.class.getName(), apps.getComponent().getClassName());
		assertEquals(1, apps.getIntExtra("TYPE", -1));
	}

	/**
	 * Expects the row to show one at value 1, switch to two and value 2 on a tap, and return on a
	 * second tap.
	 */
	private void assertToggles(MainActivity main, int row, int label, String key, String one, String two) {
		assertEquals(one, text(main, label));
		main.findViewById(row).performClick();
		assertEquals(two, text(main, label));
		assertEquals(2, MenuSetting.getDataStatic(key));
		main.findViewById(row).performClick();
		assertEquals(one, text(main, label));
		assertEquals(1, MenuSetting.getDataStatic(key));
	}

	/**
	 * Reads the current label of a settings row as plain text.
	 */
	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
