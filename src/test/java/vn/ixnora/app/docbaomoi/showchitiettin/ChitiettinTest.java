/*
 * Tests Chitiettin, the article detail screen. It pages over the loaded category list with a
 * ViewPager and loads each article's URL into a WebView. When offline it shows stored content
 * recoloured for the theme. Its action bar shares the app link and adds or removes the article
 * from the type "0" favourites.
 */
package vn.ixnora.app.docbaomoi.showchitiettin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.lormerel.app.docbao.R;

public class ChitiettinTest extends AppTest {

	Chitiettin open(String tinid, int poslist, int catid) {
		// Starts the detail screen with the article id, its list position and its category, the
		// same extras FavoritesTest expects.
		return Robolectric.buildActivity(Chitiettin.class, new Intent(app, Chitiettin.class)
				.putExtra("tinid", tinid).putExtra("poslist", poslist).putExtra("catid", catid)).setup().get();
	}

	/** The page of the pager that shows the list item at position. */
	static View page(Chitiettin detail, int position) {
		// Also asserts that the pager really sits on the given position.
		ViewPager pager = (ViewPager) detail.findViewById(R.id.ViewPager_chitiettin);
		assertEquals(position, pager.getCurrentItem());
		// A lone child is the current page; otherwise the current page is taken to be the middle
		// child, with a neighbour loaded on each side.
		return pager.getChildAt(pager.getChildCount() == 1 ? 0 : 1);
	}

	@Test
	public void detailPagesOverTheListAndLoadsTheTappedArticle() {
		Asset.loadDataTest(app, 3);
		Chitiettin detail = open("3005", 4, 3);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.ViewPager_chitiettin);
		// The 25 pages match the list loaded for category 3.
		assertEquals(25, pager.getAdapter().getCount());
		View page = page(detail, 4);
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		assertEquals("http://api.newsreader.example/appapi/api/get_noi_dung_tin?arcid=3005",
				shadowOf(webView).getLastLoadedUrl());
		// the loading bar folds away once the page is loaded
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		// A layout height of 0 is how the folded loading bar shows.
		assertEquals(0, page.findViewById(R.id.re____loading).getLayoutParams().height);
		assertEquals("Theo : Nguồn 3", ((TextView) page.findViewById(R.id.textView2_s_chitiettin)).getText().toString());

		detail.getActionBar().getCustomView().findViewById(R.id.imageButton_share).performClick();
		idle();
		Intent share = nextStarted();
		// Sharing goes through a chooser, and the wrapped intent carries the store link as both
		// subject and text.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent sent = (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=vn.lormerel.app.docbao", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(sent.getStringExtra(Intent.EXTRA_SUBJECT), sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void darkThemeAsksForWhiteTextOnlineAndRecoloursStoredContentOffline() {
		// Value 2 of txt_chontheme is the dark theme, which adds color=white to the online content
		// URL.
		MenuSetting.savingData("txt_chontheme", 2);
		Asset.loadDataTest(app, 0);
		assertEquals("http://api.newsreader.example/appapi/api/get_noi_dung_tin?arcid=2&color=white",
				shadowOf((WebView) page(open("2", 1, 0), 1).findViewById(R.id.webView1)).getLastLoadedUrl());

		store(0, 12, "1");
		Asset.loadToDb(app);
		offline();
		View offlinePage = page(open("11", 1, 0), 1);
		WebView offlineView = (WebView) offlinePage.findViewById(R.id.webView1);
		// Offline, the stored HTML is loaded directly, with its paragraph recoloured to white.
		assertEquals("<p style=\"color: white\">Content 11</p>", shadowOf(offlineView).getLastLoadDataWithBaseURL().data);
		// A null URL must still fold the loading bar, as loadDataWithBaseURL content may report no
		// URL.
		shadowOf(offlineView).getWebViewClient().onPageFinished(offlineView, null);
		assertEquals(0, offlinePage.findViewById(R.id.re____loading).getLayoutParams().height);
	}

	@Test
	public void favouriteButtonAddsThenOffersToRemove() {
		Asset.loadDataTest(app, 7);
		Chitiettin detail = open("7003", 2, 7);
		View favourite = detail.getActionBar().getCustomView().findViewById(R.id.imageButton_favorites);
		DocbaoDB db = new DocbaoDB(app);
		favourite.performClick();
		// The first tap stores the article under type "0" with its title.
		assertEquals(1, db.checkTinExist("7003", "0"));
		assertEquals("Bài 3 của mục 7", db.getTinForType("0").get(0).getTitle());
		favourite.performClick();
		// The second tap does not delete at once; it asks for confirmation, and the deletion
		// happens only after the positive button.
		AlertDialog remove = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(remove).getMessage().toString().endsWith("mu\u00f4\u0301n xo\u0301a no\u0301 ?"));
		remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, db.checkTinExist("7003", "0"));
		db.close();
	}
}
