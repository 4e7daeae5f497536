// Stand-in for the ad helper's listener (the helper is not served): what the game supplies and
// the callbacks it gets.
package com.doodlemobile.helper;

import android.app.Activity;

public interface DoodleAdsListener {

  DAdsConfig[] getInterstitialConfigs();

  BannerConfig[] getAdmobBannerConfigs();

  DAdsConfig[] getVideoAdsConfigs();

  void onInterstitialAdLoaded();

  void onInterstitialAdClosed();

  void onVideoAdsReady(AdsType adsType);

  void onVideoShowStart(AdsType adsType);

  void onVideoAdsClosed(AdsType adsType);

  void onVideoAdsSkipped(AdsType adsType);

  Activity getActivity();
}
