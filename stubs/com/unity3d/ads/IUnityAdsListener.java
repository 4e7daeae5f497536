// Stand-in for the Unity Ads SDK's listener (the SDK is not served): the callbacks it makes.
package com.unity3d.ads;

public interface IUnityAdsListener {

  void onUnityAdsReady(String placementId);

  void onUnityAdsStart(String placementId);

  void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

  void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
