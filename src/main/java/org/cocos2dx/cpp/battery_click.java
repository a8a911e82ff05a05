/*
 * Turns the reminder alarm into a notification. It ignores any intent whose action is not
 * un_Praise plus "_NOTIFICATION_MESSAGE", then posts a notification, titled with the app name,
 * that opens Game when tapped.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import belnevel.pyramid.tripeaks.solitaire.klondike.free.R;

/** Receives the reminder alarm that Game.onCreate sets and posts a notification that opens Game. */
public class battery_click extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!(AdConfig.un_Praise + "_NOTIFICATION_MESSAGE").equals(intent.getAction())) {
			return;
		}
		// The channel that Game.createNotificationChannel makes: its id is the app name.
		String name = context.getString(R.string.app_name);
		// Builders before Android O take no channel, so the constructor that takes a channel id is
		// used only from O up.
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(context, name) : new Notification.Builder(context);
		builder.setContentTitle(name)
				.setContentText(context.getString(R.string.reminder))
				.setSmallIcon(R.drawable.icon)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0,
						new Intent(context, Game.class), PendingIntent.FLAG_IMMUTABLE));
		// The fixed id 1 makes a later reminder replace the earlier notification instead of adding
		// a second one.
		context.getSystemService(NotificationManager.class).notify(1, builder.build());
	}
}
