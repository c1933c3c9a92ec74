/*
 * Hosts two click handlers that each start DomAdsExchangeTask, one asking for the single-ad view
 * (type 0) and one for the list view (type 1). onCreate must have run before a click, because it
 * creates the static handler the click methods post to.
 */
package vn.ixnora.lib.ads.exchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import vn.ixnora.lib.ads.R;

public class SelraToActivity extends Activity {
	public static String text="";
	public static Context context;
	public static Handler handler;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		context = getApplicationContext();
	}
	public void clickforOneAds(View v){
		try {
			// Posting runs the task start on the main thread, which AsyncTask.execute requires.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The activity itself is passed rather than the application context, because
					// the connectivity check and the dialog cast it to Activity.
					DomAdsExchangeTask callLibQc = new DomAdsExchangeTask(SelraToActivity.this, 0);
					callLibQc.execute("");
				}
			});	
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void clickforList(View v){
		try {
			handler.post(new Runnable() {
				@Override
				public void run() {
					DomAdsExchangeTask callLibQc = new DomAdsExchangeTask(SelraToActivity.this, 1);
					callLibQc.execute("");
				}
			});	
		} catch (Exception e) {
			Log.i("list data null","null");
		}

	}

}
