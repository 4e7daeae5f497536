/*
 * Schedules wake-up alarms that broadcast a message and an id, and cancels them together with
 * posted notifications. The id doubles as the PendingIntent request code: 0 and 1 are the return
 * reminders and 2 is the daily bonus, which is why clearAlarms loops over 0 to 2.
 */
package com.misarex.explorationcraft;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GameAlarm {

  Activity gameActivity;
  public GameAlarm(Activity activity) {
    gameActivity = activity;
  }

  private void setAlarm(String message, int id, int delay) {
    // Integer division logs whole minutes, e.g. 90000 ms logs 1.
    Log.d("AlarmSet", "Alarm set: " + delay / 1000 / 60);
    AlarmManager am = (AlarmManager) gameActivity.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent("com.misarex.explorationcraft.GameAlarm");
    i.putExtra("message", message);
    i.putExtra("id", id);
    // Reusing an id replaces that alarm and its extras instead of adding another.
    PendingIntent pi = PendingIntent.getBroadcast(gameActivity, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);
  }

  public void clearAlarms() {
    AlarmManager am = (AlarmManager) gameActivity.getSystemService(Context.ALARM_SERVICE);
    for(int i = 0; i < 3; i++) {
      Intent intent = new Intent("com.misarex.explorationcraft.GameAlarm");
      // Matching ignores extras, so a bare intent with the same action and request code cancels
      // the scheduled alarm.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(gameActivity, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      am.cancel(pendingIntent);
    }

    NotificationManager notificationManager = (NotificationManager) gameActivity.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancelAll();
  }

  public void setAlarms(int dailyBonus) {
    // Seconds become ms; zero or below skips the bonus alarm.
    if(dailyBonus > 0)
      setAlarm("Daily bonus is ready!", 2, dailyBonus * 1000);

    setLongTimeNotLoginAlarms();
  }

  public void setLongTimeNotLoginAlarms() {

    //Unit is in MS

    //Long time not log in
    setAlarm("Come home! Your world needs you!", 0, 1000 * 60 * 60 * 24 * 3);
    setAlarm("Come home! Your world needs you!", 1, 1000 * 60 * 60 * 24 * 7);
  }
}
