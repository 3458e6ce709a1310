package com.welsatec.spaceracing2ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.ck.sdk.CKSDK;
import com.ck.server.CkServer;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.welsatec.util.JniProxy;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

/** The engine's requests and events (JniProxy -> WelsatecGame) on the Qihoo channel. */
@Config(shadows = GameRequestTest.SizedSurfaceView.class)
public class GameRequestTest extends GameTestBase {

	/** Robolectric's surface holder drops setFixedSize: this one keeps the last size. */
	@Implements(SurfaceView.class)
	public static class SizedSurfaceView extends ShadowSurfaceView {
		static int width, height;
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public void setFixedSize(int w, int h) {
				width = w;
				height = h;
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	// Exit -- Qihoo's quit page "stay" keeps the game; "exit" releases the SDK (exit event), finishes and exits.
	@Test
	public void exitEndsTheGameOnlyWhenQihooConfirms() {
		GameActivity game = startGame().get();
		final List<Integer> exits = new ArrayList<Integer>();
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			JniProxy.onGameRequest(0);
			settle();
			assertFalse(game.isFinishing());
			assertTrue(exits.isEmpty());
			Matrix.setExitConfirmed(true);
			JniProxy.onGameRequest(0);
			settle();
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(game.isFinishing());
		assertEquals(Arrays.asList(0), exits);
		assertEquals(Arrays.asList("{\"exit_type\":0}"), uploaded("exit"));
	}

	// Rate opens the market page, vibrate runs 200 ms, the network query answers the connection, graphics levels scale.
	@Test
	public void deviceRequests() {
		GameActivity game = startGame().get();
		JniProxy.onGameRequest(1);
		Intent rate = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.welsatec.spaceracing2ck", rate.getDataString());
		shadowOf(app).checkActivities(true);
		JniProxy.onGameRequest(1); // No app store -> the game goes on
		shadowOf(app).checkActivities(false);

		JniProxy.onGameRequest(5);
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());

		ConnectivityManager net = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(JniProxy.onGameRequest(7));
		shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(JniProxy.onGameRequest(7));

		DisplayMetrics dm = game.getResources().getDisplayMetrics();
		int[] levels = { 51, 8, 52, 6, 50, 10 };
		for (int i = 0; i < levels.length; i += 2) {
			JniProxy.onGameRequest(levels[i]);
			settle();
			assertEquals(dm.widthPixels * levels[i + 1] / 10, SizedSurfaceView.width);
			assertEquals(dm.heightPixels * levels[i + 1] / 10, SizedSurfaceView.height);
		}
	}

	// Gift code / rename -- the typed text goes to the engine on "confirm"; empty text goes nowhere.
	@Test
	public void inputDialogsHandTheTextToTheEngine() {
		startGame();
		assertEquals("礼包码", confirmInput(3, "abc"));
		assertEquals(Arrays.asList("OnInputText abc (3)"), engine());
		assertEquals("修改名字", confirmInput(4, ""));
		assertEquals(Arrays.asList("OnInputText abc (3)"), engine());
	}

	// Game start -- the engine gets the server's 12 personal values; none while no config could be fetched.
	@Test
	public void gameStartHandsThePersonalConfig() {
		server.stop();
		Robolectric.buildActivity(GameActivity.class).setup();
		settle();
		JniProxy.onGameRequest(10);
		assertEquals(new ArrayList<String>(), engine());
		server = CkServer.start(CKSDK.getInstance().getSdkSwichUrl());
		startGame();
		JniProxy.onGameRequest(10);
		assertEquals(Arrays.asList("OnConsole duandai=1", "OnConsole bigbtn=0", "OnConsole bcanpop=1",
				"OnConsole smallfont=0", "OnConsole b_hand_freeget=0", "OnConsole buy2sure2rush=1",
				"OnConsole level_order=0", "OnConsole ship_3=1", "OnConsole ship_4=1", "OnConsole ship_5=1",
				"OnConsole ship_6=1", "OnConsole hidespin=0"), engine());
	}

	// Screen events drive CKUser's ad calls; any other event goes to Umeng.
	@Test
	public void screenAndOtherEvents() {
		startGame();
		int before = logs("CKAd").size();
		for (String event : new String[] { "entershop", "leaveshop", "toMainView", "exitMainView", "toSettlement",
				"exitSettlement" }) {
			JniProxy.onEventRecord(event);
		}
		assertEquals(Arrays.asList("loadAd type=1, position=6", "loadAd type=2, position=1", "closeAA type=1, position=1",
				"loadAd type=1, position=8", "closeAA type=1, position=10", "loadAd type=1, position=9",
				"closeAA type=1, position=5"), logs("CKAd").subList(before, logs("CKAd").size()));
		JniProxy.onEventRecord("buyShip");
		JniProxy.onEventRecord("buyShip", "5");
		JniProxy.onEventRecordBegin("race");
		JniProxy.onEventRecordEnd("race");
		assertEquals(Arrays.asList("onEvent buyShip", "onEvent buyShip 5", "onEventBegin race", "onEventEnd race"),
				logs("MobclickAgent"));
	}

	// Level events -- Umeng is told, the level events are stored and uploaded to the server.
	@Test
	public void levelEventsAreReportedAndUploaded() {
		startGame();
		JniProxy.onEventRecord("startLevel", "3");
		JniProxy.onEventRecord("finishLevel", "3");
		JniProxy.onEventRecord("failLevel", "4");
		assertEquals(Arrays.asList("startLevel 3", "finishLevel 3", "failLevel 4"), logs("UMGameAgent"));
		assertEquals(Arrays.asList("{\"level_id\":\"3\"}"), uploaded("startLevel"));
		List<String> exits = uploaded("exitLevel");
		assertEquals(2, exits.size());
		assertTrue(exits.get(0), exits.get(0).startsWith("{\"level_id\":\"3\",\"is_success\":true,"));
		assertTrue(exits.get(1), exits.get(1).startsWith("{\"level_id\":\"4\",\"is_success\":false,"));
	}

	/** Asks the engine's input dialog, types the text and confirms; returns the dialog's title. */
	private String confirmInput(int request, String text) {
		JniProxy.onGameRequest(request);
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.editText_prompt)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		return shadowOf(dialog).getTitle().toString();
	}

	private static List<String> logs(String tag) {
		List<String> told = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			told.add(item.msg);
		}
		return told;
	}

	/** Lets the event upload run (every 10 s) until an event of that name reached /event; returns their data. */
	private List<String> uploaded(final String name) {
		final List<String> found = new ArrayList<String>();
		waitFor("an event " + name + " to be uploaded", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				found.clear();
				for (JSONObject request : server.requests("/event")) {
					JSONArray events = request.optJSONArray("events");
					for (int i = 0; events != null && i < events.length(); i++) {
						if (name.equals(events.getJSONObject(i).getString("name"))) {
							found.add(events.getJSONObject(i).getJSONObject("data").toString());
						}
					}
				}
				return !found.isEmpty();
			}
		});
		return found;
	}
}
