/*
 * Handles a broadcast by posting a notification that shows its "message" extra and opens
 * MainActivity when tapped, keyed by its "id" extra.
 */
package com.misarex.explorationcraft;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {

  public AlarmReceiver() {
    super();

  }

  @Override
  public void onReceive(Context context, Intent receivedIntent) {
    Log.d("AlarmReceiver", "AlarmReceiver!!!");
    String message = receivedIntent.getStringExtra("message");
    // A missing id falls back to 0; posting under an id already shown replaces that notification
    // rather than adding another.
    int id = receivedIntent.getIntExtra("id", 0);

    Intent intent = new Intent(context, MainActivity.class);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = new Notification(R.drawable.ic_launcher, "Exploration Craft", System.currentTimeMillis());
    notification.setLatestEventInfo(context, "Exploration Craft", message, pendingIntent);
    notification.defaults |= Notification.DEFAULT_SOUND;
    // Plain assignment makes auto-cancel the only flag, so tapping the notification dismisses it.
    notification.flags = Notification.FLAG_AUTO_CANCEL;
    notificationManager.notify(id, notification);
  }
}
