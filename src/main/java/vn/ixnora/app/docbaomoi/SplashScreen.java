/*
 * Decides at launch whether to fetch news online or fall back to stored articles. onCreate checks
 * connectivity and reads category 11 rows flagged "1" from DocbaoDB to see whether offline data
 * exists. When connected, it sets stateNetWork true and hands off to downloadDataOnline, which
 * opens MainActivity when it finishes. When offline with stored rows, it waits one second, fills
 * the shared category lists through Asset.loadToDb, and starts MainActivity in a fresh task with a
 * toast. When offline with no rows, it waits five seconds and shows a dialog whose button closes
 * the splash.
 */
package vn.ixnora.app.docbaomoi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.lormerel.app.docbao.R;

public class SplashScreen extends Activity {
	/**
	 * Launch time in milliseconds, recorded at the start of onCreate.
	 */
	public static long curtime = 0;
	 boolean loadcomplete;
	/**
	 * Set true on the online path and false on the offline-with-data path; it is not touched when
	 * no stored data exists.
	 */
	public static boolean stateNetWork;
   
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setBackgroundDrawable(null);
		super.onCreate(savedInstanceState);
		curtime = System.currentTimeMillis();

		setContentView(R.layout.plash_screen);

		boolean isConnect = Asset.checkconection(this);
		DocbaoDB db = new DocbaoDB(this);
		// Category 11 with flag "1" is read only to tell whether an offline copy exists, and the
		// database is closed right after.
		List<DocbaoModel> testList = db.getTinForCatID(11, "1");
		db.close();
		
		if (isConnect) {
			stateNetWork = true;
			new downloadDataOnline(this).execute("");
		} else {
			if (testList.size() > 0 && testList != null) {
				stateNetWork = false;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Asset.loadToDb(SplashScreen.this);
					Intent	i = new Intent(SplashScreen.this, MainActivity.class);
						// NEW_TASK together with CLEAR_TASK removes the splash from the back
						// stack, so Back from MainActivity does not return here.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);

						Toast.makeText(SplashScreen.this,
								"b\u00e2\u0323t ch\u01b0\u0301c ch\u00ea\u0301 \u0111\u00f4\u0323 \u0111o\u0323c ba\u0301o offline", Toast.LENGTH_LONG)
								.show();

					}
				}, 1000);
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showDialog(SplashScreen.this);
					}
				}, 5000);

			}
		}
	}

	/**
	 * Builds the no-network alert. The OK handler casts the context to SplashScreen, so callers
	 * must pass this activity.
	 */
	void showDialog(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
				.setTitle("")
				.setMessage(
						"kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng . vui l\u00f2ng b\u1eadt k\u1ebft n\u1ed1i m\u1ea1ng")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						((SplashScreen) context).finish();
					}
				});

		dialog.show();
	}
	
}
