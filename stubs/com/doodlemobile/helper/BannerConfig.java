// Stand-in for the ad helper's banner configuration (the helper is not served); no banner shows.
package com.doodlemobile.helper;

public class BannerConfig {
}
