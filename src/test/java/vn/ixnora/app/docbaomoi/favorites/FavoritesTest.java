/*
 * Drives the favourites flow through Robolectric. The home screen's saved row opens
 * List_tin_favorites only once a type "0" row exists. Each row opens Chitiettin with its id and
 * position. Deleting a row finishes the list and goes through Activity_trunggian, which reopens
 * the list while favourites remain and returns to MainActivity with a toast once none are left.
 */
package vn.ixnora.app.docbaomoi.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class FavoritesTest extends AppTest {

	@Test
	public void savedRowOpensTheListOnlyWhenThereAreFavourites() {
		MainActivity main = home();
		main.findViewById(R.id.li_tindaluu).performClick();
		// With no favourites stored the tap starts no activity and only shows a toast.
		assertNull(nextStarted());
		assertEquals("ba\u0323n ch\u01b0a co\u0301 tin na\u0300o trong danh sa\u0301ch tin y\u00eau thi\u0301ch.",
				ShadowToast.getTextOfLatestToast());
		store(4, 2, "0");
		main.findViewById(R.id.li_tindaluu).performClick();
		assertEquals(List_tin_favorites.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void favouritesOpenTheirDetailAndDeletingTheLastGoesHome() {
		store(4, 2, "0");
		List_tin_favorites favourites = reload();
		ListView list = (ListView) favourites.findViewById(R.id.listView1);
		// The two rows stored under type "0" give two list entries.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Stored 2 of 4", ((TextView) row.findViewById(R.id.textView1_title_)).getText().toString());
		// Row 1 is expected to open article 4002 and carry its position 1 and catid 12 as extras.
		list.performItemClick(row, 1, 0);
		Intent detail = nextStarted();
		assertEquals(Chitiettin.class.getName(), detail.getComponent().getClassName());
		assertEquals("4002", detail.getStringExtra("tinid"));
		assertEquals(1, detail.getIntExtra("poslist", -1));
		assertEquals(12, detail.getIntExtra("catid", -1));

		// delete works on a row that was never tapped
		list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
		assertTrue(favourites.isFinishing());
		assertEquals(Activity_trunggian.class.getName(), nextStarted().getComponent().getClassName());
		favourites = reload();
		list = (ListView) favourites.findViewById(R.id.listView1);
		assertEquals(1, list.getAdapter().getCount());
		row = list.getAdapter().getView(0, null, list);
		assertEquals("Stored 2 of 4", ((TextView) row.findViewById(R.id.textView1_title_)).getText().toString());
		row.findViewById(R.id.delete).performClick();
		nextStarted();

		// Activity_trunggian is run again after the last delete; with nothing saved it now sends
		// the user home.
		Robolectric.buildActivity(Activity_trunggian.class).setup();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("ba\u0323n \u0111a\u0303 xo\u0301a h\u00ea\u0301t tin y\u00eau thi\u0301ch.", ShadowToast.getTextOfLatestToast());
		// A fresh DocbaoDB confirms that both favourites were removed from storage, not only from
		// the list.
		assertEquals(0, new DocbaoDB(app).getTinForType("0").size());
	}

	/** Activity_trunggian reloads the favourites and opens their list. */
	private List_tin_favorites reload() {
		Robolectric.buildActivity(Activity_trunggian.class).setup();
		Intent list = nextStarted();
		assertEquals(List_tin_favorites.class.getName(), list.getComponent().getClassName());
		// The intent Activity_trunggian started is passed on unchanged, so the list gets the same
		// extras a real launch would.
		return Robolectric.buildActivity(List_tin_favorites.class, list).setup().get();
	}
}
