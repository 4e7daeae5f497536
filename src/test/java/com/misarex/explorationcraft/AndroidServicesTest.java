/*
 * Covers MainActivity's Android-side services: keeping the storage permission answer, hiding the
 * loading view and opening the store on the main thread, and scheduling reminder alarms and
 * notifications through GameAlarm. Work the activity posts is run by idling the main looper before
 * asserting. The alarms helper keys each scheduled alarm by its PendingIntent request code, so
 * tests compare ids rather than scheduling order.
 */
package com.misarex.explorationcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest extends GameTest {

  /**
   * One day in milliseconds, held as a long so that multiples such as 7 * DAY are computed in
   * long.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  @Test
  public void permissionAnswerIsKept() {
    MainActivity activity = launch();
    String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Only answers to request code 1 update the stored flag: the denial under code 2 leaves it
    // true.
    activity.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(DGlobalPrefences.getPermission_WRITE_EXTERNAL_STORAGE());
    activity.onRequestPermissionsResult(2, storage, new int[] {PackageManager.PERMISSION_DENIED});
    assertTrue(DGlobalPrefences.getPermission_WRITE_EXTERNAL_STORAGE());
    activity.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
    assertFalse(DGlobalPrefences.getPermission_WRITE_EXTERNAL_STORAGE());
    DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(true);
    // An empty answer counts as not granted, so a flag set to true is cleared.
    activity.onRequestPermissionsResult(1, new String[0], new int[0]);
    assertFalse(DGlobalPrefences.getPermission_WRITE_EXTERNAL_STORAGE());
  }

  @Test
  public void hidingTheLoadingScreenRunsThroughTheMainLooper() throws Exception {
    MainActivity activity = launch();
    // The hide is posted to the main looper, so the view stays visible until the looper idles.
    call(activity, "internalHideFakeLoading");
    View loading = activity.findViewById(R.id.fake_loading);
    assertEquals(View.VISIBLE, loading.getVisibility());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, loading.getVisibility());
  }

  @Test
  public void ratingOpensTheMarket() throws Exception {
    MainActivity activity = launch();
    call(activity, "internalDirectToMarket");
    shadowOf(Looper.getMainLooper()).idle();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=com.misarex.explorationcraft", market.getDataString());
  }

  @Test
  public void ratingWithoutMarketShowsToast() throws Exception {
    MainActivity activity = launch();
    // With checkActivities on, Robolectric throws when no activity resolves the market intent; the
    // activity is expected to catch this and show the toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    call(activity, "internalDirectToMarket");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void remindersAreScheduledAndNotify() throws Exception {
    MainActivity activity = launch();
    // With 3600 seconds, ids 0, 1 and 2 are scheduled; id 0 falls 3 days minus 3600 s after id 2,
    // which is 259,200,000 − 3,600,000 = 255,600,000 ms.
    new GameAlarm(activity).setAlarms(3600);
    Map<Integer, ScheduledAlarm> alarms = alarms(activity);
    assertEquals("[0, 1, 2]", alarms.keySet().toString());
    long daily = alarms.get(2).getTriggerAtMs();
    assertEquals(3 * DAY - 3600 * 1000, alarms.get(0).getTriggerAtMs() - daily);
    assertEquals(7 * DAY - 3600 * 1000, alarms.get(1).getTriggerAtMs() - daily);

    // Firing the daily alarm's PendingIntent and idling delivers it, which must post notification
    // 2 with auto-cancel as its only flag and a tap that opens MainActivity.
    alarms.get(2).operation.send();
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(notifications).getNotification(2);
    assertEquals("Daily bonus is ready!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(R.drawable.ic_launcher, notification.icon);
    assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

    // Clearing must remove every scheduled alarm and every posted notification.
    new GameAlarm(activity).clearAlarms();
    assertTrue(alarms(activity).isEmpty());
    assertEquals(0, shadowOf(notifications).size());
  }

  @Test
  public void noDailyBonusForZeroAndSettingAnIdAgainReplacesIt() {
    MainActivity activity = launch();
    GameAlarm gameAlarm = new GameAlarm(activity);
    // A zero delay schedules no daily alarm, so only ids 0 and 1 exist, and setting them again
    // replaces rather than duplicates them.
    gameAlarm.setAlarms(0);
    gameAlarm.setLongTimeNotLoginAlarms();
    assertEquals("[0, 1]", alarms(activity).keySet().toString());
  }

  /**
   * Each alarm's request code must equal the id extra of its intent, and no two alarms may share a
   * code, because put returns null only for a new key; the TreeMap keeps ids ascending for
   * toString.
   */
  private static Map<Integer, ScheduledAlarm> alarms(Context context) {
    Map<Integer, ScheduledAlarm> byId = new TreeMap<>();
    for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
      PendingIntent operation = alarm.operation;
      assertEquals(shadowOf(operation).getRequestCode(), shadowOf(operation).getSavedIntent().getIntExtra("id", -1));
      assertTrue(byId.put(shadowOf(operation).getRequestCode(), alarm) == null);
    }
    return byId;
  }
}
