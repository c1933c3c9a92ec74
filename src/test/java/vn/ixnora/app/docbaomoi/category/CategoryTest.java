package vn.ixnora.app.docbaomoi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class CategoryTest extends AppTest {

	Category open(int catid) {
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
		assertEquals(22, adapter.getCount());

		View header = adapter.getView(0, null, list);
		assertEquals("Bài 1 của mục 2", text(header, R.id.textView1_title_select));
		header.findViewById(R.id.textView1_title_select).performClick();
		assertDetail(nextStarted(), "2001", 0);
		// after a tap on the header its thumbnails choose the featured item
		list.performItemClick(header, 0, 0);
		header.findViewById(R.id.imageView3).performClick();
		assertEquals("Bài 3 của mục 2", text(header, R.id.textView1_title_select));
		header.findViewById(R.id.imageView1_select).performClick();
		assertDetail(nextStarted(), "2003", 2);

		// row p shows item p + 3
		View row = adapter.getView(1, null, list);
		assertEquals("Bài 5 của mục 2", text(row, R.id.textView1_title_));
		row.performClick();
		assertDetail(nextStarted(), "2005", 4);
		list.performItemClick(adapter.getView(2, null, list), 2, 2);
		assertDetail(nextStarted(), "2006", 5);

		bar.findViewById(R.id.imageButton_home).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(category.isFinishing());
	}

	@Test
	public void bannerSlotGetsTheAdViewWithItsUnitId() {
		RelativeLayout slot = (RelativeLayout) open(5).findViewById(R.id.frame_container_con);
		assertEquals(1, slot.getChildCount());
		assertEquals("ca-app-pub-0000000000000000/0000000000", ((AdView) slot.getChildAt(0)).getAdUnitId());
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
