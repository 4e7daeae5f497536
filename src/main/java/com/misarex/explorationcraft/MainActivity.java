/*
 * Hosts the game's Unity player on Android and bridges its scripts to Java services: DoodleAds,
 * Unity Ads and AdMob rewarded video, Flurry analytics, a Play Store link and messages to the
 * Doodle Platform handler. onCreate must run first, because it loads the native library, requests
 * storage permission, lays a loading overlay over the content and creates mHandler, which the
 * internal* methods post to. showVideoAd records which Unity object and method should get the
 * reward. The ad callbacks then send "Completed" to "VideoAd", followed by that stored message.
 * The flurry* helpers turn integer ids into Flurry event parameters, using the label arrays where
 * one exists.
 */
package com.misarex.explorationcraft;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends DoodleGame implements
		IUnityAdsListener, RewardedVideoAdListener, ActivityCompat.OnRequestPermissionsResultCallback, DoodleAdsListener {

	/**
	 * Runs the two UI actions on the thread that created it, the main thread in onCreate. The weak
	 * reference means a queued message does not keep the activity from being collected.
	 */
	static class MyHandler extends Handler {
		WeakReference<MainActivity> mActivity;

		MyHandler(MainActivity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Only the two codes below are acted on; any other what value is ignored.
			switch (msg.what) {
			case HANDLE_HIDE_FAKE_LOADING:
				mActivity.get().hideFakeLoading();
				break;
			case HANDLE_RATING:
				mActivity.get().directToMarket();
				break;
			}
		}
	}

	/**
	 * These codes are private to MyHandler and separate from the numeric codes sent to Platform's
	 * handler further down.
	 */
	private static final int HANDLE_HIDE_FAKE_LOADING = 0;
	private static final int HANDLE_RATING = 1;

	/**
	 * Both rectangles span (150,400) to (650,480), 500 wide by 80 tall, and are passed as the
	 * message object in showFeatureView.
	 */
	private final Rect FEATURE_VIEW_RECT0 = new Rect(150, 400, 650, 480);
	private final Rect FEATURE_VIEW_RECT1 = new Rect(150, 400, 650, 480);

	/* ----variables---- */

	private View fakeLoadingLayout;
	private RelativeLayout fakeLoading;
	private MyHandler mHandler;

	/**
	 * When true, isVideoReady reports a video as ready before any SDK check.
	 */
	boolean test = false;

	private boolean mIsRewardedVideoLoading;
	/**
	 * Name of the Unity GameObject and method that receive the reward. They are set only when
	 * showVideoAd finds an ad ready, and stay null until then.
	 */
	private String videoRewardObj = null;
	private String videoRewardMethod = null;

	/**
	 * Set true when Unity Ads reports ready, and false when an AdMob rewarded video fails to load.
	 */
	boolean isLoad;

	boolean isUnityAd = false;

	/**
	 * Of these request codes, only the write-storage one is used in a request and handled in
	 * onRequestPermissionsResult.
	 */
	private final int MY_PREMISSIONS_REQUEST_READ_PHONE_STATE_WRITE_EXTERNAL_STORAGE = 0;
	private final int MY_PREMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
	private final int MY_PREMISSIONS_REQUEST_READ_PHONE_STATE = 2;
	private final Object mLock = new Object();
	private String AdUnitID = "ADMOB_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Loaded before super.onCreate so the native library is in place before the superclass
		// setup runs; a missing library throws UnsatisfiedLinkError here.
		System.loadLibrary("module");

		super.onCreate(savedInstanceState);

		// The request is asynchronous; the answer arrives in onRequestPermissionsResult with
		// request code 1.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			Log.e("permission :: ", "ActivityCompat.requestPermissions");
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					MY_PREMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		}

		// The inflated overlay fills the screen and is added on top of the existing content, so it
		// covers the game until hideFakeLoading hides its inner view.
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		fakeLoadingLayout = getLayoutInflater().inflate(R.layout.fake_loading,
				null);
		this.addContentView(fakeLoadingLayout, p);
		fakeLoading = findViewById(R.id.fake_loading);


		// Tells the Unity GameObject "Platform" to run OnAndroidCreate, with an empty argument.
		UnityPlayer.UnitySendMessage("Platform", "OnAndroidCreate", "");

		getServerTime();

		// Created on the UI thread, so messages posted from other threads, such as Unity's, are
		// handled on the UI thread.
		mHandler = new MyHandler(this);
		// Registers this activity as both host and listener; the later lifecycle methods forward
		// onResume, onPause and onDestroy to DoodleAds in step.
		DoodleAds.onCreate(this, this);
	}

	@SuppressLint("Override")
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Only the write-storage request code is handled; results for any other code are dropped.
		switch (requestCode) {
			case MY_PREMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					// The grant or refusal is stored through DGlobalPrefences so other code can
					// read it later.
					DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(true);

				} else {

					DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(false);
				}
				return;
			}

		}
	}

	/**
	 * Touches a view, so it must run on the UI thread; MyHandler calls it there.
	 */
	private void hideFakeLoading() {
		fakeLoading.setVisibility(View.GONE);
	}

	/**
	 * Lets callers on any thread hide the overlay by queueing HANDLE_HIDE_FAKE_LOADING instead of
	 * touching the view directly.
	 */
	private void internalHideFakeLoading() {
		mHandler.sendEmptyMessage(HANDLE_HIDE_FAKE_LOADING);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	void initUnityAd() {
		// Passes this activity as the listener, so onUnityAdsReady, onUnityAdsError and
		// onUnityAdsFinish receive the SDK's events.
		UnityAds.initialize(this, "UNITY_GAME_ID", this);
	}

	@Override
	public void onUnityAdsStart(String placementId) {

	}

	/**
	 * Stores the reward target and shows the video only if DoodleAds reports one ready. Otherwise
	 * nothing is shown and no reward message follows. Any exception is printed and swallowed.
	 */
	public void showVideoAd(final String name, final String method) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (DoodleAds.isVideoAdsReady()) {
						videoRewardObj = name;
						videoRewardMethod = method;
						DoodleAds.showVideoAds();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}




	public int getSDK() {
		return Build.VERSION.SDK_INT;
	}

	@Override
	public void onResume() {
		super.onResume();
		DoodleAds.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		DoodleAds.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DoodleAds.onDestroy();
	}

	@Override
	public void onUnityAdsReady(String zoneId) {
		// Besides setting isLoad, tells the Unity "VideoAd" object that a video can be shown.
		isLoad = true;
		UnityPlayer.UnitySendMessage("VideoAd", "Ready", "");
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		Log.w("UnityAds", message);
	}

	/**
	 * Checks in order: the test flag, then API level below Gingerbread gives false, then
	 * DoodleAds. An exception from DoodleAds also yields false.
	 */
	public boolean isVideoReady() {
		if (test)
			return true;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			return false;
		try {
			return DoodleAds.isVideoAdsReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
		// Only a completed Unity ad logs the event and rewards on the UI thread; a skipped or failed
		// one gives no reward.
		if (result == UnityAds.FinishState.COMPLETED) {


			Map<String, String> param = new HashMap<String, String>();
			param.put("video_ad", "UnityAdsFinish");
			FlurryAgent.logEvent("video_ad", param);

			Log.w("VideoAd", videoRewardMethod);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UnityPlayer.UnitySendMessage("VideoAd", "Completed", "");
					UnityPlayer.UnitySendMessage(videoRewardObj, videoRewardMethod, "");
				}
			});

		}
	}

	/**
	 * Logs the AdMob reward to Flurry, then sends the same "Completed" and reward messages as a
	 * finished Unity ad, posted to the UI thread.
	 */
	@Override
	public void onRewarded(RewardItem reward) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("video_ad", "GoogleAdsFinish");
		FlurryAgent.logEvent("video_ad", param);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("VideoAd", "Completed", "");
				UnityPlayer.UnitySendMessage(videoRewardObj, videoRewardMethod, "");
			}
		});
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// Clears the readiness flag that onUnityAdsReady sets.
		isLoad = false;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

	private void loadRewardedVideoAd() {
	}

	/**
	 * Sends message code 2 to Platform's handler, but only when Platform holds an activity;
	 * otherwise the call does nothing.
	 */
	private void showMoreGames() {
		if (Platform.getActivity() != null) {
			Platform.getHandler(this).sendEmptyMessage(2);
		}
	}

	private void directToMarket() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("market://details?id=" + getPackageName()));

		try {
			startActivity(myIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Queues HANDLE_RATING so MyHandler calls directToMarket on the UI thread.
	 */
	private void internalDirectToMarket() {
		mHandler.sendEmptyMessage(HANDLE_RATING);
	}

	private boolean isFullScreenSmallReady() {
		return Platform.isFullScreenSmallIsReady();
	}

	private boolean isFullScreenShowing() {
		return Platform.isFullScreenSmallShowing();
	}

	/**
	 * The message carries what 9 and the Boolean false as its object, and is sent to the same
	 * handler that built it.
	 */
	private void showFullScreenSmall() {
		if (Platform.getActivity() != null) {
			Message msg = Platform
					.getHandler(this)
					.obtainMessage(9,
							false);
			Platform.getHandler(this).sendMessage(msg);
		}
	}

	/**
	 * Sends code 16 to Platform's handler, only when Platform holds an activity.
	 */
	private void closeFullScreenSmall() {
		if (Platform.getActivity() != null) {
			Platform.getHandler(this).sendEmptyMessage(
					16);
		}
	}

	/**
	 * Same pattern as showFullScreenSmall, but with what 17 and the object true.
	 */
	private void showFullScreenSmallExit() {
		if (Platform.getActivity() != null) {
			Message msg = Platform.getHandler(this).obtainMessage(
					17, true);
			Platform.getHandler(this).sendMessage(msg);
		}
	}

	/**
	 * Index 0 selects FEATURE_VIEW_RECT0 and any other index selects FEATURE_VIEW_RECT1. The
	 * message has what 5, arg1 14, arg2 12 and the rectangle as its object.
	 */
	private void showFeatureView(int index) {
		if (Platform.getActivity() != null) {
			if (index == 0)
				Message.obtain(Platform.getHandler(this),
						5,
						14,
						12, FEATURE_VIEW_RECT0)
						.sendToTarget();
			else
				Message.obtain(Platform.getHandler(this),
						5,
						14,
						12, FEATURE_VIEW_RECT1)
						.sendToTarget();
		}
	}

	/**
	 * Sends code 6 to Platform's handler, only when Platform holds an activity.
	 */
	private void closeFeatureView() {
		if (Platform.getActivity() != null) {
			Platform.getHandler(this).sendEmptyMessage(
					6);
		}
	}

	/**
	 * Absolute path of the app-private files directory.
	 */
	private String getInternalDataPath() {
		return getFilesDir().getAbsolutePath();
	}

	/****************************************************************************************************/
	//Flurry custom event log
	String[] jumpType = {"coin_direct","diamond_direct","furnance","shop_sales","shop_refresh","save_slot","inventory","mount","revive","recipe","skill_reset"};
	/**
	 * Index tables for the flurry helpers. A helper that uses one returns without logging when the
	 * id is outside the array. For example, flurryDeath(1) logs "Fall", while flurryDeath(5) logs
	 * nothing.
	 */
	String[] LTOType = {"show","buy","success"};
	String[] leftTime = {"12-0","24-12","36-24","48-36","60-48","72-60"};
	String[] rateType = {"show","rate"};
	String[] settingType = {"Auto Jump","Music","Sound","Reverse","Sensitivity","Landmark","Credit","Notifiaction"};
	String[] deathType = {"Enemy","Fall","Hunger","Drown","Cactus"};
	String[] reviveType = {"near","home"};
	String[] mountName = {"Alpaca", "Cock", "Pig", "Cow", "Horse", "Wolf", "Tiger", "Unicorn"};

	/**
	 * The four tutorial helpers all log the "Tutorial" event and differ only in the parameter key.
	 * The id is sent as its decimal string, so 3 becomes "3".
	 */
	private void flurryTutorialEnter(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tutorial_enter", String.valueOf(id));
		FlurryAgent.logEvent("Tutorial", param);
	}

	private void flurryTutorialQuit(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tutorial_quit", String.valueOf(id));
		FlurryAgent.logEvent("Tutorial", param);
	}

	private void flurryTutorialStay(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tutorial_stay", String.valueOf(id));
		FlurryAgent.logEvent("Tutorial", param);
	}

	private void flurryTutorialNext(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tutorial_next", String.valueOf(id));
		FlurryAgent.logEvent("Tutorial", param);
	}

	/**
	 * Joins name and level with an underscore, so name "A" at level 3 gives "A_3".
	 */
	private void flurryCombatSkill(String name, int level) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("combat_skill", name+"_"+String.valueOf(level));
		FlurryAgent.logEvent("Skill", param);
	}
	private void flurryPassiveSkill(String name, int level) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("passive_skill", name+"_"+String.valueOf(level));
		FlurryAgent.logEvent("Skill", param);
	}
	/**
	 * Both skill-reset helpers log under "Skill" with the count as a string.
	 */
	private void flurrySkillResetLevel(int total) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("skill_reset_level", String.valueOf(total));
		FlurryAgent.logEvent("Skill", param);
	}

	private void flurrySkillResetTimes(int times) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("skill_reset_freq", String.valueOf(times));
		FlurryAgent.logEvent("Skill", param);
	}

	/**
	 * The four purchase helpers log under "Money", keyed by currency and by whether the purchase
	 * was entered or succeeded.
	 */
	private void flurryPurchaseCoinEnter(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("coin", String.valueOf(id));
		FlurryAgent.logEvent("Money", param);
	}

	private void flurryPurchaseGemEnter(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("diamond", String.valueOf(id));
		FlurryAgent.logEvent("Money", param);
	}

	private void flurryPurchaseCoinSuccess(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("coin_success", String.valueOf(id));
		FlurryAgent.logEvent("Money", param);
	}

	private void flurryPurchaseGemSuccess(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("diamond_success", String.valueOf(id));
		FlurryAgent.logEvent("Money", param);
	}

	/**
	 * Maps the id through jumpType, so 2 logs "furnance"; an id below 0 or at least 11 is dropped.
	 */
	private void flurryPurchaseJumpType(int id) {
		if(id<0 || id>=jumpType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("jump", jumpType[id]);
		FlurryAgent.logEvent("Money", param);
	}

	private void flurryLimitedSales(int id) {
		if(id<0 || id>=LTOType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("LTO", LTOType[id]);
		FlurryAgent.logEvent("Pack", param);
	}

	/**
	 * Index 0 logs "12-0" and index 5 logs "60-48"; ids outside 0..5 are dropped.
	 */
	private void flurryLimitedSalesTime(int id) {
		if(id<0 || id>=leftTime.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("LTO_left_time", leftTime[id]);
		FlurryAgent.logEvent("Pack", param);
	}

	private void flurryLevelUp(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("level", String.valueOf(id));
		FlurryAgent.logEvent("Other", param);
	}

	private void flurryRate(int id) {
		if(id<0 || id>=rateType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("rate", rateType[id]);
		FlurryAgent.logEvent("Other", param);
	}

	private void flurrySetting(int id) {
		if(id<0 || id>=settingType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("setting", settingType[id]);
		FlurryAgent.logEvent("Other", param);
	}

	/**
	 * Joins catalog and id, so catalog 2 and id 7 log "2_7" under the key "archievement".
	 */
	private void flurryAchievement(int catalog, int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("archievement", String.valueOf(catalog) +"_"+ String.valueOf(id));
		FlurryAgent.logEvent("Other", param);
	}

	private void flurryDeath(int id) {
		if(id<0 || id>=deathType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("death", deathType[id]);
		FlurryAgent.logEvent("Other", param);
	}
	private void flurryRevive(int id) {
		if(id<0 || id>=reviveType.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("revive", reviveType[id]);
		FlurryAgent.logEvent("Other", param);
	}

	/**
	 * The three slot helpers log the raw id under "Slot", each with its own key.
	 */
	private void flurryWorldSlot(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("world_slot", String.valueOf(id));
		FlurryAgent.logEvent("Slot", param);
	}
	private void flurryFurnaceSlot(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("furnace_slot", String.valueOf(id));
		FlurryAgent.logEvent("Slot", param);
	}
	private void flurryInventorySlot(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("inventory_slot", String.valueOf(id));
		FlurryAgent.logEvent("Slot", param);
	}

	/**
	 * Maps the id through mountName, so 0 logs "Alpaca" and 7 logs "Unicorn"; flurryMountBuy uses
	 * the same table and bounds.
	 */
	private void flurryMountTame(int id) {
		if(id<0 || id>=mountName.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("mount_tame", mountName[id]);
		FlurryAgent.logEvent("Mount", param);
	}

	private void flurryMountBuy(int id) {
		if(id<0 || id>=mountName.length)
			return;
		Map<String, String> param = new HashMap<String, String>();
		param.put("mount_buy", mountName[id]);
		FlurryAgent.logEvent("Mount", param);
	}

	/**
	 * Always logs the fixed value "create"; it takes no id.
	 */
	private void flurryPortalCreate() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("portal_count", "create");
		FlurryAgent.logEvent("Portal", param);
	}
	private void flurryDungeonEnter(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("dungeon_enter", String.valueOf(id));
		FlurryAgent.logEvent("Portal", param);
	}

	private void flurryDungeonSuccess(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("dungeon_success", String.valueOf(id));
		FlurryAgent.logEvent("Portal", param);
	}

	/**
	 * Logs under "View", as do flurryDailyBonus and flurryAdShow.
	 */
	private void flurryMoreGames() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("ad", "more_games");
		FlurryAgent.logEvent("View", param);
	}
	private void flurryDailyBonus(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("daily_bonus", String.valueOf(id));
		FlurryAgent.logEvent("View", param);
	}
	private void flurryAdShow() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("ad", "show");
		FlurryAgent.logEvent("View", param);
	}


	private void flurryCraft(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("craft", String.valueOf(id));
		FlurryAgent.logEvent("Other", param);
	}

	private void flurryMission(int id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("mission", String.valueOf(id));
		FlurryAgent.logEvent("Other", param);
	}

	/**
	 * Returns null for the interstitial configs, and getAdmobBannerConfigs does the same for
	 * banners.
	 */
	@Override
	public DAdsConfig[] getInterstitialConfigs() {
		return null;
	}

	@Override
	public BannerConfig[] getAdmobBannerConfigs() {
		return null;
	}

	/**
	 * Supplies the two video sources DoodleAds uses: a Facebook placement, and Unity Ads with the
	 * "rewardedVideo" placement.
	 */
	@Override
	public DAdsConfig[] getVideoAdsConfigs() {
		return new DAdsConfig[]{
				new DAdsConfig(AdsType.Facebook, "FACEBOOK_PLACEMENT_ID"),
				new DAdsConfig(AdsType.UnityAds, "UNITY_GAME_ID", "rewardedVideo")
		};
	}

	@Override
	public void onInterstitialAdLoaded() {

	}

	@Override
	public void onInterstitialAdClosed() {

	}

	@Override
	public void onVideoAdsReady(final AdsType adsType) {
		Log.d("DoodleAds", " onVideoAdsReady:" + adsType);
	}

	@Override
	public void onVideoShowStart(AdsType adsType) {
	}

	/**
	 * Sends the same two messages as a completed Unity ad, without posting to the UI thread.
	 */
	@Override
	public void onVideoAdsClosed(final AdsType adsType) {
		Log.d("DoodleAds", " onVideoAdsClosed:" + adsType);
		UnityPlayer.UnitySendMessage("VideoAd", "Completed", "");
		UnityPlayer.UnitySendMessage(videoRewardObj, videoRewardMethod, "");

	}

	/**
	 * A skipped DoodleAds video sends the same messages as a closed one, so the reward method is
	 * called either way.
	 */
	@Override
	public void onVideoAdsSkipped(AdsType adsType) {
		Log.d("DoodleAds", " onVideoAdsSkiped:" + adsType);
		UnityPlayer.UnitySendMessage("VideoAd", "Completed", "");
		UnityPlayer.UnitySendMessage(videoRewardObj, videoRewardMethod, "");

	}

	/**
	 * Gives DoodleAds the host activity, which is this instance.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}
}
