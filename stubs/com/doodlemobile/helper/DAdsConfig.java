// Stand-in for the ad helper's ad configuration (the helper is not served): only the network
// is kept, the ids are placeholders no service reads.
package com.doodlemobile.helper;

public class DAdsConfig {

  public final AdsType type;

  public DAdsConfig(AdsType type, String id) {
    this.type = type;
  }

  public DAdsConfig(AdsType type, String id, String placement) {
    this(type, id);
  }
}
