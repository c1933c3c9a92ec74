/*
 * Background task that refreshes the local news store. It fetches the popular list and then each
 * category list in turn through `JsonParseinService`. For every saved item it downloads the full
 * article body and stores it with type "1". The list reaches `saveToDb` through the static
 * `JsonParseinService.listTin`, so each fetch must be followed directly by its save.
 */
package vn.ixnora.app.docbaomoi.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class exectoServer extends AsyncTask<String, Void, Void> {
	Context context;

	public exectoServer(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			// Index 0 is the popular list, which requests 13 and stores up to 12. Indexes 1 to 11
			// are category ids, each requesting 6 and storing up to 5.
			for (int i = 0; i < 12; i++) {
				Log.i("bat dau download service", "" + i);
				if (i == 0) {
					new JsonParseinService().getTinNong();
					saveToDb(i, context, 12);
				} else {
					new JsonParseinService().getTinForCat(i);
					saveToDb(i, context, 5);
				}
			}
			// Clearing the shared list afterwards stops later readers from seeing data from the
			// last category.
			JsonParseinService.listTin = null;
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	void test(int catid) {
		DocbaoDB db = new DocbaoDB(context);
		List<DocbaoModel> list = db.getTinForCatID(catid, "1");
		for (int i = 0; i < list.size(); i++) {
			Log.i("lay du lieu tu data" + i, list.get(i).getContent());
		}
		db.close();
	}

	void saveToDb(int catid, Context context, int limit) {
		// A null or empty list, whether from a failed fetch or an empty response, saves nothing
		// for that category.
		if (JsonParseinService.listTin != null
				&& JsonParseinService.listTin.size() > 0) {
			DocbaoDB db = new DocbaoDB(context);
			// the server may return fewer items than requested
			for (int i = 0; i < limit && i < JsonParseinService.listTin.size(); i++) {
				DocbaoModel tm = new DocbaoModel();
				DocbaoModel model = JsonParseinService.listTin.get(i);
				tm.setCatid("" + catid);
				// One extra request per stored item. A failed detail download stores null as the
				// content.
				tm.setContent(new JsonParseinService()
						.downloadChitietTin(model.getId()));
				tm.setId(model.getId());
				tm.setSource(model.getSource());
				tm.setSummary(model.getSummary());
				tm.setTitle(model.getTitle());
				// The loop index is stored as the category id, so popular items are saved under
				// catid "0".
				db.addTin(tm, "1");
			}
			db.close();
		}
	}

}
