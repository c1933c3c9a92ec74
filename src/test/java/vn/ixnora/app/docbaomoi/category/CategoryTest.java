/*
 * Tests the Category screen for one category. It covers the action-bar title and a header row
 * featuring the first three items, followed by one row per later item. It also checks the
 * Chitiettin intents that taps send, the banner slot, the dark theme, and a fragment rebuilt from
 * saved state. Every detail check expects catid 2.
 */
package vn.ixnora.app.docbaomoi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class CategoryTest extends AppTest {

	Category open(int catid) {
		// The category's data is loaded before the activity is built, and the catid extra carries
		// the same number.
		Asset.loadDataTest(app, catid);
		return Robolectric.buildActivity(Category.class,
				new Intent(app, Category.class).putExtra("catid", catid)).setup().get();
	}

	@Test
	public void categoryShowsHeaderAndRowsAndOpensTheirDetails() {
		Category category = open(2);
		View bar = category.getActionBar().getCustomView();
		assertEquals("Tin xã hội", ((TextView) bar.findViewById(R.id.title_text)).getText().toString());
		ListView list = (ListView) category.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		// Twenty-five items give 23 rows: the header carries items 1 to 3, and rows 1 to 22 carry
		// items 4 to 25.
		assertEquals(23, adapter.getCount());

		View header = adapter.getView(0, null, list);
		assertEquals("Bài 1 của mục 2", text(header, R.id.textView1_title_select));
		header.findViewById(R.id.textView1_title_select).performClick();
		assertDetail(nextStarted(), "2001", 0);
		// after a tap on the header its thumbnails choose the featured item
		list.performItemClick(header, 0, 0);
		// Tapping imageView3 makes the third item the featured one, so the header's title and
		// image now lead to 2003 at poslist 2.
		header.findViewById(R.id.imageView3).performClick();
		assertEquals("Bài 3 của mục 2", text(header, R.id.textView1_title_select));
		header.findViewById(R.id.imageView1_select).performClick();
		assertDetail(nextStarted(), "2003", 2);

		// row p shows item p + 2, so every item after the header's three has its row
		View row = adapter.getView(1, null, list);
		assertEquals("Bài 4 của mục 2", text(row, R.id.textView1_title_));
		row.performClick();
		assertDetail(nextStarted(), "2004", 3);
		// A list item click at position 2 reaches the same item a tap on that row would: item 5,
		// with poslist 4.
		list.performItemClick(adapter.getView(2, null, list), 2, 2);
		assertDetail(nextStarted(), "2005", 4);
		assertEquals("Bài 25 của mục 2", text(adapter.getView(22, null, list), R.id.textView1_title_));

		bar.findViewById(R.id.imageButton_home).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The home button starts MainActivity and finishes the category screen.
		assertTrue(category.isFinishing());
	}

	@Test
	public void bannerSlotGetsTheAdViewWithItsUnitId() {
		RelativeLayout slot = (RelativeLayout) open(5).findViewById(R.id.frame_container_con);
		assertEquals(1, slot.getChildCount());
		// The banner is the slot's only child and carries the configured unit id.
		assertEquals("ca-app-pub-0000000000000000/0000000000", ((AdView) slot.getChildAt(0)).getAdUnitId());
	}

	@Test
	public void darkThemeStylesTheScreensViews() {
		MenuSetting.savingData("txt_chontheme", 2);
		ListView list = (ListView) open(2).findViewById(R.id.listView1);
		// A ListView built in a themeToi wrapper gives the expected edge color, so a match shows
		// that the dark style reached the list.
		assertEquals(new ListView(new ContextThemeWrapper(app, R.style.themeToi)).getTopEdgeEffectColor(),
				list.getTopEdgeEffectColor());
	}

	@Test
	public void fragmentRestoredBySystemKeepsItsCategory() {
		Asset.loadDataTest(app, 2);
		ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
		first.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new CategoryViewFragment(first.get(), 2)).commit();
		first.get().getSupportFragmentManager().executePendingTransactions();
		Bundle state = new Bundle();
		// State saved from one activity is given to a second one, so the fragment manager
		// recreates the fragment instead of the two-argument constructor. Row 1 still opening 2004
		// shows that catid 2 survived.
		first.saveInstanceState(state);
		ListView list = (ListView) Robolectric.buildActivity(FragmentActivity.class).setup(state).get()
				.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertDetail(nextStarted(), "2004", 3);
	}

	private void assertDetail(Intent intent, String tinid, int poslist) {
		assertEquals(Chitiettin.class.getName(), intent.getComponent().getClassName());
		assertEquals(tinid, intent.getStringExtra("tinid"));
		assertEquals(poslist, intent.getIntExtra("poslist", -1));
		assertEquals(2, intent.getIntExtra("catid", -1));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
