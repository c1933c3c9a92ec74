/*
 * Service that schedules one background refresh of stored news each time it receives a start
 * command. Each start first cancels any pending run. It then checks the local database for rows of
 * type "1" and chooses the delay before the `exectoServer` task runs. When it is destroyed, any
 * run still pending is cancelled.
 */
package vn.ixnora.app.docbaomoi.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class DocbaoService extends Service {


	Handler handler = new Handler();
	BroadcastReceiver mReceiver;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removing the pending run first means repeated starts replace the schedule instead of
		// queueing extra downloads.
		handler.removeCallbacks(downloadtinService);
		DocbaoDB db = new DocbaoDB(this);
		List<DocbaoModel> list = db.getTinForType("1");
		db.close();
		if (list.size() > 0 && list != null) {
			// With stored items the delay is 1000·60·10 = 600000 ms (10 minutes). With none it is
			// 2000·10 = 20000 ms (20 seconds).
			handler.postDelayed(downloadtinService, 1000 * 60 * 10);
		} else {
			handler.postDelayed(downloadtinService, 2000 * 10);
		}
		Log.i("docbao service onstart Screen On", "");
		// `START_NOT_STICKY` tells the system not to recreate the service after it is killed, so
		// the next refresh waits for another start command.
		return START_NOT_STICKY;
	}

	private Runnable downloadtinService = new Runnable() {
		@Override
		public void run() {
			Log.i("dowload service running....", "");
			new exectoServer(DocbaoService.this).execute("");
		}
	};

	@Override
	public void onDestroy() {
		handler.removeCallbacks(downloadtinService);
		super.onDestroy();
		Log.i("docbao service destroy", "");
	}
}
