/*
 * Checks what launching MainActivity sets up: the Unity view under a loading view, the create
 * message to Unity, the storage permission request, DoodleAds lifecycle calls, the server-time
 * fetch and the device facts read from Unity. The server-time fetch runs on its own thread, so
 * those tests poll the log with awaitLog instead of idling the looper. serverTimeReachesUnity
 * serves that fetch from a local HttpServer on the port of server_time_url.
 */
package com.misarex.explorationcraft;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTest {

  @Test
  public void launchShowsUnityUnderLoadingScreenAndAsksForStorage() {
    // The controller is kept so the same activity can be paused, stopped and destroyed below.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    View loading = activity.findViewById(R.id.fake_loading);
    // The loading view is the second child, so it is drawn over the Unity view.
    assertSame(loading, content.getChildAt(1));
    assertEquals(View.VISIBLE, loading.getVisibility());
    assertTrue(logs("Unity").contains("Platform.OnAndroidCreate()"));
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Code 1 is the request code whose answer onRequestPermissionsResult stores.
    assertEquals(1, request.requestCode);
    assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

    controller.pause().stop().destroy();
    // Stop forwards nothing; only resume, pause and destroy reach DoodleAds, in that order.
    assertEquals(Arrays.asList("onResume", "onPause", "onDestroy"), logs("DoodleAds"));
  }

  @Test
  public void grantedStorageIsNotAskedFor() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    assertNull(shadowOf(launch()).getLastRequestedPermission());
  }

  @Test
  public void serverTimeReachesUnity() throws Exception {
    String url = RuntimeEnvironment.getApplication().getString(R.string.server_time_url);
    // Listens on the port of the configured URL; a 204 with length -1 sends headers only, so the
    // time can come only from the reply's Date header.
    HttpServer server = HttpServer.create(new InetSocketAddress(Uri.parse(url).getPort()), 0);
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    });
    server.start();
    try {
      launch();
      String message = awaitLog("Unity", "Platform.OnServerTime(");
      // Strips everything but digits from the logged call, leaving the seconds since 1970 sent to
      // Unity, which must be within five seconds of now.
      long seconds = Long.parseLong(message.replaceAll("\\D", ""));
      assertTrue(message, Math.abs(Instant.now().getEpochSecond() - seconds) < 5);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void unreachableServerLeavesLaunchGoing() throws Exception {
    MainActivity activity = launch();
    // Nothing listens on the configured port here, so the fetch fails; an empty prefix waits for
    // any ServerTime warning.
    awaitLog("ServerTime", "");
    assertFalse(logs("Unity").stream().anyMatch(m -> m.startsWith("Platform.OnServerTime")));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void deviceFacts() throws Exception {
    MainActivity activity = launch();
    // The SDK level is expected to be 35 in this test environment, and the data path is the app's
    // internal files directory.
    assertEquals(35, call(activity, "getSDK"));
    assertEquals(activity.getFilesDir().getAbsolutePath(), call(activity, "getInternalDataPath"));
  }
}
