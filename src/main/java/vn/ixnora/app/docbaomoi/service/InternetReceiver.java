/*
 * Reacts to connectivity broadcasts by checking the active network. It records whether the device
 * is offline and then starts `DocbaoService` with that state in the "net_state" extra. The service
 * is started for every broadcast that carries extras, connected or not.
 */
package vn.ixnora.app.docbaomoi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Handles network connectivity changes via system broadcasting
 * 
 */
public class InternetReceiver extends BroadcastReceiver {

	/**
	 * If neither branch below matches, the field keeps the value it already had.
	 */
	private boolean internetOff;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("System", "Network connectivity change");
		// Broadcasts without extras are ignored entirely, and no service start is issued for them.
		if (intent.getExtras() != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
			if (ni != null && ni.isConnectedOrConnecting()) {
				Log.i("System", "Network " + ni.getTypeName() + " connected");
				internetOff = false;
			} else if (intent.getBooleanExtra(
					ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
				Log.d("System", "There's no network connectivity");
				internetOff = true;
			}
			// Starting the service again makes it reschedule its refresh through `onStartCommand`.
			Intent i = new Intent(context, DocbaoService.class);
			i.putExtra("net_state", internetOff);
			context.startService(i);
		}
	}

}
