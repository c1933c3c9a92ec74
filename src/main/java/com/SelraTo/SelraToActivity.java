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
		// handler and context are static, so each new instance of this activity replaces them.
		handler=new Handler();
		context=this;
	}

	/**
	 * Posts the start through handler, so it runs after the current click event has been handled;
	 * handler must already be set by onCreate.
	 */
	public void clickforOneAds(View v ){

		try {
			handler.post(new Runnable() {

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
	 * Opens ActivityForList the same way, by posting through handler.
	 */
	public void clickforList(View v){
		try {
			handler.post(new Runnable() {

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
}
