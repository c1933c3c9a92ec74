package com.SelraTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * Entry screen whose buttons open the single-item or list view.
 */
public class SelraToActivity extends Activity {
	public static String emptyText = "";
	public static Handler handler;
	public static Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// handler and context are static, so each new instance of this activity replaces them;
		// context holds the application, not this activity, so a finished screen is not kept.
		handler=new Handler();
		context=getApplicationContext();
	}

	/**
	 * Fetches the apps, then posts the start through handler; handler must already be set by
	 * onCreate.
	 */
	public void clickforOneAds(View v ){

		try {
			fetchThenPost(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(SelraToActivity.this, ActivityForOneAds.class);
					startActivity(intent);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		} 

	}
	/**
	 * Opens ActivityForList the same way, after the fetch.
	 */
	public void clickforList(View v){
		try {
			fetchThenPost(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(SelraToActivity.this, ActivityForList.class);
					startActivity(intent);
				}
			});
		} catch (Exception e) {
			Log.i("list data null", "null");
		}
	}

	/**
	 * Fills DomServer's lists off the UI thread, with the package and limit DomAdsExchangeTask
	 * uses, then posts start through handler.
	 */
	void fetchThenPost(final Runnable start) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new DomServer(context).execGetData("vn.ixnora.app.docbaomoi", 20);
				handler.post(start);
			}
		}).start();
	}
}
