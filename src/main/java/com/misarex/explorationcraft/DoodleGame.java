package com.misarex.explorationcraft;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Puts the Unity player on screen, registers the activity for cross-promotion and starts Flurry.
 */
public class DoodleGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));
		Platform.onCreate(this);
		new FlurryAgent.Builder().build(this, "FLURRY_API_KEY");
	}

	/**
	 * On a thread of its own, reads the Date header of the server in server_time_url and sends
	 * Unity its seconds since 1970. When the server can't be reached, the game goes on without it.
	 */
	protected void getServerTime() {
		final String url = getString(R.string.server_time_url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.connect();
					long date = connection.getDate();
					connection.disconnect();
					if (date == 0)
						throw new IOException("no Date header from " + url);
					UnityPlayer.UnitySendMessage("Platform", "OnServerTime", String.valueOf(date / 1000));
				} catch (IOException e) {
					Log.w("ServerTime", "server time not read", e);
				}
			}
		}).start();
	}
}
