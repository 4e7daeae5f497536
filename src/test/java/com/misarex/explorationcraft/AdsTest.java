/*
 * Drives MainActivity's rewarded-video, Unity Ads, Google rewarded and cross-promotion entry
 * points under Robolectric, and checks what reaches Unity, Flurry and the Platform handler by
 * reading back the log tags those libraries write. Each test launches through GameTest.launch and
 * clears ShadowLog before the step under test, so logs compares only what that step produced.
 * Static FlurryAgent mocks sit in try-with-resources blocks, so each verification covers only the
 * calls made inside its block.
 */
package com.misarex.explorationcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends GameTest {

  /**
   * Unity log expected for a rewarded video: VideoAd.Completed, then the object and method that
   * showVideoAd remembered, in UnitySendMessage's obj.method(arg) form with no argument text.
   */
  private static final List<String> REWARD = Arrays.asList("VideoAd.Completed()", "Player.Reward()");

  /**
   * DoodleAds.showVideoAds starts and closes the video at once, so this call already rewards;
   * clearing the log then leaves Player.Reward remembered with an empty Unity log.
   */
  private static MainActivity launchAndWatchVideo() {
    MainActivity activity = launch();
    activity.showVideoAd("Player", "Reward");
    ShadowLog.clear();
    return activity;
  }

  /**
   * A close right after start gives the reward, and a later skip callback rewards the same
   * remembered target again.
   */
  @Test
  public void rewardedVideoRewardsOnCloseAndSkip() throws Exception {
    MainActivity activity = launch();
    assertEquals(true, call(activity, "isVideoReady"));
    ShadowLog.clear();
    activity.showVideoAd("Player", "Reward");
    assertEquals(REWARD, logs("Unity"));
    ShadowLog.clear();
    activity.onVideoAdsSkipped(AdsType.UnityAds);
    assertEquals(REWARD, logs("Unity"));
  }

  @Test
  public void videoNotReadyShowsNothingAndKeepsTheOldTarget() throws Exception {
    MainActivity activity = launchAndWatchVideo();
    // Registering a bare Mockito mock makes getVideoAdsConfigs return null, so isVideoAdsReady
    // turns false.
    DoodleAds.onCreate(activity, mock(DoodleAdsListener.class));
    assertEquals(false, call(activity, "isVideoReady"));
    // A rejected show must log nothing and leave the target alone: the close callback below still
    // rewards Player.Reward, not Other.Method.
    activity.showVideoAd("Other", "Method");
    assertTrue(logs("Unity").isEmpty());
    activity.onVideoAdsClosed(AdsType.Facebook);
    assertEquals(REWARD, logs("Unity"));
    // With test set, isVideoReady is expected to answer true even though no video is configured.
    activity.test = true;
    assertEquals(true, call(activity, "isVideoReady"));
  }

  @Test
  public void unityAdsReadyFinishAndError() throws Exception {
    MainActivity activity = launchAndWatchVideo();
    // initUnityAd hands the Unity Ads SDK its game id, which is logged as the first UnityAds
    // entry.
    call(activity, "initUnityAd");
    assertEquals(Arrays.asList("initialize UNITY_GAME_ID for MainActivity"), logs("UnityAds"));
    // A ready placement sets isLoad and logs VideoAd.Ready ahead of the reward pair checked below.
    activity.onUnityAdsReady("rewardedVideo");
    assertTrue(activity.isLoad);
    try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
      activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
      flurry.verify(() -> FlurryAgent.logEvent("video_ad", Map.of("video_ad", "UnityAdsFinish")));
    }
    assertEquals(Arrays.asList("VideoAd.Ready()", REWARD.get(0), REWARD.get(1)), logs("Unity"));
    // The error text is logged under UnityAds right after the initialize line, so it is entry 1.
    activity.onUnityAdsError(null, "no fill");
    assertEquals("no fill", logs("UnityAds").get(1));
  }

  @Test
  public void skippedOrFailedUnityAdRewardsNothing() {
    MainActivity activity = launchAndWatchVideo();
    try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
      // Neither SKIPPED nor ERROR may reward or log a Flurry event.
      activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
      activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
      flurry.verifyNoInteractions();
    }
    assertTrue(logs("Unity").isEmpty());
  }

  @Test
  public void googleRewardedCallbacks() {
    MainActivity activity = launchAndWatchVideo();
    try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
      // The reward callback works with a null reward item and logs the GoogleAdsFinish event.
      activity.onRewarded(null);
      flurry.verify(() -> FlurryAgent.logEvent("video_ad", Map.of("video_ad", "GoogleAdsFinish")));
    }
    assertEquals(REWARD, logs("Unity"));
    activity.isLoad = true;
    // Any load failure, here code 3, clears isLoad.
    activity.onRewardedVideoAdFailedToLoad(3);
    assertFalse(activity.isLoad);
  }

  @Test
  public void crossPromotionReachesPlatform() throws Exception {
    MainActivity activity = launch();
    assertEquals(true, call(activity, "isFullScreenSmallReady"));
    call(activity, "showMoreGames");
    call(activity, "showFullScreenSmall");
    // Platform's handler runs on the main looper, so its log lines and the showing flag change
    // only after idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, call(activity, "isFullScreenShowing"));
    call(activity, "closeFullScreenSmall");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(false, call(activity, "isFullScreenShowing"));
    call(activity, "showFullScreenSmallExit");
    call(activity, "showFeatureView", 0);
    call(activity, "showFeatureView", 1);
    call(activity, "closeFeatureView");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, call(activity, "isFullScreenShowing"));
    // Bounds both showFeatureView calls send as the message object.
    String rect = "Rect(150, 400 - 650, 480)";
    // One entry per message, as what, arg1, arg2 and obj; Platform sets the showing flag on 9 or
    // 17 and clears it on 16, so the state after closeFeatureView is showing.
    assertEquals(Arrays.asList("2 0 0 null", "9 0 0 false", "16 0 0 null", "17 0 0 true",
        "5 14 12 " + rect, "5 14 12 " + rect, "6 0 0 null"), logs("Platform"));

    // Without an activity registered, showMoreGames must post nothing, so the count stays at
    // seven.
    Platform.onCreate(null);
    call(activity, "showMoreGames");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(7, logs("Platform").size());
  }
}
