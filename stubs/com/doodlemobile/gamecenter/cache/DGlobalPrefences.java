// Stand-in for the cross-promotion service's settings (not served): keeps the storage flag.
package com.doodlemobile.gamecenter.cache;

public class DGlobalPrefences {

  private static boolean permissionWriteExternalStorage;

  public static void setPermission_WRITE_EXTERNAL_STORAGE(boolean granted) {
    permissionWriteExternalStorage = granted;
  }

  public static boolean getPermission_WRITE_EXTERNAL_STORAGE() {
    return permissionWriteExternalStorage;
  }
}
