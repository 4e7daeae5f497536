// Stand-in for the ad helper (not served, an ad service is not rebuilt): a video is ready when
// the listener configures one, and showing it starts and closes it at once.
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

public class DoodleAds {

  private static DoodleAdsListener listener;

  public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
    listener = adsListener;
  }

  public static boolean isVideoAdsReady() {
    DAdsConfig[] configs = listener == null ? null : listener.getVideoAdsConfigs();
    return configs != null && configs.length > 0;
  }

  public static void showVideoAds() {
    AdsType type = listener.getVideoAdsConfigs()[0].type;
    listener.onVideoShowStart(type);
    listener.onVideoAdsClosed(type);
  }

  public static void onResume() {
    Log.d("DoodleAds", "onResume");
  }

  public static void onPause() {
    Log.d("DoodleAds", "onPause");
  }

  public static void onDestroy() {
    Log.d("DoodleAds", "onDestroy");
  }
}
