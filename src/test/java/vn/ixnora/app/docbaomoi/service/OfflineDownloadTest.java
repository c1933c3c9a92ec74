/*
 * Tests offline download. A connectivity broadcast starts DocbaoService, which waits 20 seconds
 * when nothing is stored yet. It then fetches every category into type "1" rows of DocbaoDB,
 * newest first, with the article HTML in the content. A second test takes the server down and
 * checks that failed fetches leave the store empty and the detail download null.
 */
package vn.ixnora.app.docbaomoi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class OfflineDownloadTest extends AppTest {

	@Test
	public void connectivityChangeDownloadsEveryCategoryWithContent() throws Exception {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DocbaoService.class.getName(), start.getComponent().getClassName());
		// The service intent is expected to carry net_state false for this broadcast.
		assertFalse(start.getBooleanExtra("net_state", true));

		// with nothing stored yet the download starts after 20 s
		Robolectric.buildService(DocbaoService.class, start).create().startCommand(0, 1);
		final DocbaoDB db = new DocbaoDB(app);
		// The main looper is advanced in virtual time: nothing may be stored after 19 seconds, and
		// downloading starts at the 20th.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(0, db.getTinForType("1").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The download is complete at 67 rows: 12 for category 0 plus 5 for each of the other
		// eleven categories.
		waitFor(() -> db.getTinForType("1").size() == 12 + 11 * 5 ? true : null);

		assertEquals(12, db.getTinForCatID(0, "1").size());
		List<DocbaoModel> science = db.getTinForCatID(5, "1");
		assertEquals(5, science.size());
		// The first row is the newest, so article 5005 is expected ahead of 5001.
		DocbaoModel newest = science.get(0);
		assertEquals("5005", newest.getId());
		assertEquals("Bài 5 của mục 5", newest.getTitle());
		assertTrue(newest.getContent().contains("<p style=\"color: black\">Nội dung của bài 5005.</p>"));
		db.close();
	}

	@Test
	public void failedFetchesStoreNothingUnderTheWrongCategory() throws Exception {
		// One fetch succeeds before the outage, so that earlier results cannot be mistaken for
		// data stored during the failure.
		new JsonParseinService().getTinForCat(2);
		serverDown(() -> {
			new JsonParseinService().getTinForCat(3);
			new exectoServer(app).saveToDb(3, app, 5);
			// Even saveToDb for category 3 must store no type "1" rows while the server is down.
			assertEquals(0, new DocbaoDB(app).getTinForType("1").size());
			assertNull(new JsonParseinService().downloadChitietTin("3001"));
			return null;
		});
	}
}
