// Stand-in for the cross-promotion service (not served, an ad service is not rebuilt): its
// handler logs each message and keeps whether the small full-screen ad shows.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class Platform {

  private static Activity activity;
  private static Handler handler;
  private static boolean fullScreenSmallShowing;

  public static void onCreate(Activity gameActivity) {
    activity = gameActivity;
  }

  public static Activity getActivity() {
    return activity;
  }

  public static Handler getHandler(Context context) {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          Log.d("Platform", msg.what + " " + msg.arg1 + " " + msg.arg2 + " " + msg.obj);
          if (msg.what == 9 || msg.what == 17) {
            fullScreenSmallShowing = true;
          } else if (msg.what == 16) {
            fullScreenSmallShowing = false;
          }
        }
      };
    }
    return handler;
  }

  public static boolean isFullScreenSmallIsReady() {
    return activity != null;
  }

  public static boolean isFullScreenSmallShowing() {
    return fullScreenSmallShowing;
  }
}
