// Stand-in for the ad helper's network names (the helper is not served).
package com.doodlemobile.helper;

public enum AdsType { Facebook, UnityAds }
