// Stand-in for the Unity engine's player view (Unity is not rebuilt here): an empty view, and
// UnitySendMessage writes "obj.method(arg)" to the log under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

  public UnityPlayer(Context context) {
    super(context);
  }

  public static void UnitySendMessage(String obj, String method, String arg) {
    Log.i("Unity", obj + "." + method + "(" + arg + ")");
  }
}
