/*
 * Posts a system notification built from fields that must be set before run. gameActivity supplies
 * the context, and dmsg supplies the title, text and id.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dallaria.fdsg.uc.R;

public class MyNRunnable implements Runnable {
	public AppActivity gameActivity = null;
	public DialogMessage dmsg = null;
	public int mid = 0;
	@Override
	public void run() {
		Intent intent = new Intent(gameActivity, AppActivity.class);
		// Request code 0 and the same Intent mean every notification shares one PendingIntent,
		// which reopens AppActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(gameActivity, 0, intent, 0);
		Notification notify = new Notification.Builder(gameActivity).setSmallIcon(R.drawable.icon).setTicker(dmsg.title)
				.setContentTitle(dmsg.title).setContentText(dmsg.msg).setContentIntent(pendingIntent).build();
		notify.defaults=Notification.DEFAULT_SOUND;
		notify.defaults=Notification.DEFAULT_ALL;

		NotificationManager manager = (NotificationManager) gameActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same id replaces the earlier notification instead of adding
		// another.
		manager.notify(dmsg.id, notify);

	}

}
