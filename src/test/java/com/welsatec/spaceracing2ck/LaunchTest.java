package com.welsatec.spaceracing2ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ck.sdk.CKSDK;
import com.ck.sdk.SplashActivity;
import com.ck.sdk.qh360.wxapi.WXEntryActivity;
import com.ck.sdk.widget.UserAgreementDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's start: splash, carrier pick, crash log, user agreement, the WeChat entry. */
public class LaunchTest extends GameTestBase {

	private Intent launcher() {
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// The launcher starts SplashActivity, which starts GameActivity after its 2 s splash and finishes.
	@Test
	public void splashStartsTheGameAfterItsDelay() {
		simCard("46000");
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
		idle(1900);
		assertNull(shadowOf(app).getNextStartedActivity());
		idle(200);
		assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	// On AndGame the splash loads libmegjb (it moves on after that) and opens GameOpenActivity, whose
	// CHINAMOBILE_OMS_GAME intent resolves to GameActivity.
	@Test
	public void andGameSplashGoesThroughTheOpeningScreen() {
		simCard("46000");
		CKSDK.getInstance().setCarriersSubfix("CMCC_ANDGAME");
		Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
		waitFor("an activity to be started", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals("cn.cmgame.billing.api.GameOpenActivity", open.getComponent().getClassName());
		Robolectric.buildActivity(cn.cmgame.billing.api.GameOpenActivity.class, open).setup();
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals("CHINAMOBILE_OMS_GAME", game.getAction());
		assertEquals(GameActivity.class.getName(), app.getPackageManager().resolveActivity(game, 0).activityInfo.name);
	}

	// An uncaught exception is kept in prefs error_log, handed on to the phone's handler (also after a second
	// start), and read and removed at the next start.
	@Test
	public void crashIsLoggedAndClearedAtTheNextStart() {
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		simCard("46000");
		startGame();
		startGame();
		IllegalStateException boom = new IllegalStateException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		SharedPreferences log = app.getSharedPreferences("error_log", 0);
		assertTrue(log.getString("error_msg", ""), log.getString("error_msg", "").contains("IllegalStateException: boom"));
		assertEquals(Arrays.asList(boom), handedOn);
		startGame();
		assertFalse(log.contains("error_msg"));
	}

	// With show_agreement=show the user agreement shows at start and its agree button closes it.
	@Test
	public void userAgreementShowsAndAgreeClosesIt() {
		simCard("46000");
		startGame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof UserAgreementDialog);
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.cksdk_user_agreement_content), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertFalse(dialog.isShowing());
	}

	// A Unicom SIM starts WoProxyApplication on the app's create; a China Mobile SIM does not.
	@Test
	public void unicomSimStartsTheWoProxyApplication() {
		simCard("46000");
		CKSDK.getInstance().onAppCreate(app);
		assertTrue(ShadowLog.getLogsForTag("WoProxyApplication").isEmpty());
		simCard("46001");
		assertEquals("CUCC_WO", CKSDK.getInstance().getCarriersSubfix());
		CKSDK.getInstance().onAppCreate(app);
		assertEquals("WoProxyApplication oncreate begin", ShadowLog.getLogsForTag("WoProxyApplication").get(0).msg);
	}

	// WXEntryActivity hands its intent to Matrix.execute as function 2070 and finishes.
	@Test
	public void weChatEntryGoesToMatrix() {
		Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 1))
				.setup().get();
		assertEquals("execute function_code=2070 callback=null", ShadowLog.getLogsForTag("Matrix").get(0).msg);
		assertTrue(entry.isFinishing());
	}

	// An unknown SIM (none, or another operator's) is a carrier of its own: no carrier SDK starts, the server is told so.
	@Test
	public void unknownSimStartsNoCarrierSdk() throws Exception {
		simCard("310260");
		assertEquals("UNKNOWN", CKSDK.getInstance().getCarriersSubfix());
		simCard("");
		startGame();
		assertEquals("UNKNOWN", CKSDK.getInstance().getCarriersSubfix());
		assertNull(CKSDK.getInstance().getChannelNo());
		for (String tag : new String[] { "Purchase", "GameInterface", "EgamePay", "WoSDK" }) {
			assertTrue(tag, ShadowLog.getLogsForTag(tag).isEmpty());
		}
		JSONObject asked = server.requests("/ck/app/paymentway/payway").get(0);
		assertEquals("UNKNOWN", asked.getString("carrier"));
	}
}
