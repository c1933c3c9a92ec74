/*
 * Runs the ad fetch off the main thread, then opens DomAdsExchangeActivity with the requested list
 * type. The Context passed in must be an Activity, because the connectivity check casts it to one.
 */
package vn.ixnora.lib.ads.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

public class DomAdsExchangeTask extends AsyncTask<String,Void,Void> {
	Context context;
	int type=0;
	public DomAdsExchangeTask(Context context, int type) {
		this.context=context;
		this.type=type;
	}
	@Override
	protected Void doInBackground(String... params) {

		// When offline, no fetch happens. The activity still opens and reads whatever DomServer's
		// static lists hold from earlier, which is null if nothing was ever fetched.
		if(checkconection(context)){
			new DomServer(context).execGetData("vn.ixnora.app.docbaomoi",20);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// onPostExecute runs on the main thread after doInBackground, so the lists are already
		// filled when the activity reads them.
		Intent intent = new Intent(context,  DomAdsExchangeActivity.class);
		intent.putExtra("TYPE", type);
		context.startActivity(intent);	

	}
	public static boolean checkconection(Context context){
		// Only an available and connected active network counts as online. A non-Activity context
		// throws ClassCastException here.
		ConnectivityManager conMgr = (ConnectivityManager)((Activity) context).getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {       
			return true;
		} else {
			return false;
		}
	}
}
