/*
 * Runs on the UI thread as the Android side of a native game. onCreate hands a Handler to
 * JniHelper, and handleMessage reads a DialogMessage from each message it receives. The message's
 * what code selects a dialog, a toast, a delayed or cancelled notification, a single location fix,
 * or a view intent. Dialog answers, the location fix and any activity result go back to the game
 * through static JniHelper calls.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

public class AppActivity extends Activity implements Handler.Callback, LocationListener {
	public static AppActivity instance;
	private final Handler handler = new Handler(this);
	/**
	 * Runnables scheduled by code 3 are kept here so that codes 4 and 5 can remove them from the
	 * handler before they run.
	 */
	private final ArrayList<MyNRunnable> pending = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		JniHelper.init(handler);
		try {
			JniHelper.setVersionName(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean handleMessage(Message msg) {
		DialogMessage dm = (DialogMessage) msg.obj;
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		switch (msg.what) {
		case 1:
			new AlertDialog.Builder(this).setTitle(dm.title).setMessage(dm.msg)
					.setPositiveButton(dm.positive, (d, w) -> JniHelper.OnPositive())
					.setNegativeButton(dm.negative, (d, w) -> JniHelper.OnNegative()).show();
			break;
		case 2:
			Toast.makeText(this, dm.msg, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			MyNRunnable r = new MyNRunnable();
			r.gameActivity = this;
			r.dmsg = dm;
			r.mid = dm.id;
			pending.add(r);
			// dm.time is in seconds, so a time of 5 delays the runnable by 5000 ms.
			handler.postDelayed(r, dm.time * 1000L);
			break;
		case 4:
			for (MyNRunnable p : pending)
				if (p.mid == dm.id) handler.removeCallbacks(p);
			nm.cancel(dm.id);
			break;
		case 5:
			for (MyNRunnable p : pending) handler.removeCallbacks(p);
			pending.clear();
			nm.cancelAll();
			break;
		// Codes 6 and 7 both ask for one network-provider fix. The looper argument is null, so the
		// result arrives in onLocationChanged on the calling thread's looper.
		case 6:
		case 7:
			((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);
			break;
		case 8:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dm.msg)));
			break;
		case 9:
			startActivityForResult(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(dm.msg), "video/*"), 9);
		}
		return true;
	}

	/**
	 * Any result from any request code calls playFinish, including a cancelled video.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		JniHelper.playFinish();
	}

	public void onLocationChanged(Location location) {
		JniHelper.UpdateBaiDu(location.getLongitude(), location.getLatitude());
	}
}
