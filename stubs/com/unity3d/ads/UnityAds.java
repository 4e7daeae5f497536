// Stand-in for the Unity Ads SDK (not served, an ad service is not rebuilt): initialize only
// logs the game id; no ad is ever loaded.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

  public enum FinishState { ERROR, SKIPPED, COMPLETED }

  public enum UnityAdsError {}

  public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    Log.i("UnityAds", "initialize " + gameId + " for " + activity.getClass().getSimpleName());
  }
}
