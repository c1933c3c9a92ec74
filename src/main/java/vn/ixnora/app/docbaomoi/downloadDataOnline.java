/*
 * Background task that the splash screen starts when online. doInBackground refreshes only
 * category 0 through Asset.loadDataTest. onPostExecute then runs on the UI thread, starts
 * MainActivity and finishes the caller. The context must be an Activity because it is cast so
 * finish can be called.
 */
package vn.ixnora.app.docbaomoi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.server.JsonParse;

class downloadDataOnline extends AsyncTask<String, Void, Void> {
	Context context;
	ProgressDialog dialog;

	public downloadDataOnline(Context context) {
		this.context = context;

	}

	@Override
	protected Void doInBackground(String... params) {
		Asset.loadDataTest(context, 0);
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		Intent i = new Intent(context, MainActivity.class);
		context.startActivity(i);
		((Activity) context).finish();
	}

	/**
	 * Clears the stored rows flagged "0" for the category, then adds items from JsonParse one by
	 * one. Deleting first keeps repeated saves from stacking duplicate rows.
	 */
	void saveToDb(int catid, Context context) {
		DocbaoDB db = new DocbaoDB(context);
		db.deleteTinForCatId(catid,"0");
		for (int i = 0; i < JsonParse.list.size(); i++) {
			DocbaoModel model = JsonParse.listTin.get(i);

			db.addTin(model,"0");
		}
		db.close();
	}

	/**
	 * Reads the stored rows flagged "0" for a category and logs each title, with the row index in
	 * the log tag.
	 */
	void test(int catid) {
		DocbaoDB db = new DocbaoDB(context);
		List<DocbaoModel> list = db.getTinForCatID(catid,"0");
		for (int i = 0; i < list.size(); i++) {

			Log.i("lay du lieu tu data" + i, list.get(i).getTitle());
		}

		db.close();
	}

}
