package com.welsatec.spaceracing2ck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ck.sdk.CKSDK;
import com.ck.server.CkServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the game as the phone does: the app from its manifest (CKApplication), GameActivity and the SDK from the
 * shipped configs, against the CK server stand-in. Robolectric keeps static singletons between tests, so each test
 * ends by clearing them: the next test's app starts the SDK afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	private static final String[] SINGLETONS = { "com.ck.sdk.CKSDK", "com.ck.sdk.PluginFactory", "com.ck.sdk.AAASDK",
			"com.ck.sdk.QihooSDK", "com.ck.sdk.CMSDK", "com.ck.sdk.AndGameSDK", "com.ck.sdk.EGameSDK", "com.ck.sdk.WoSDK",
			"com.ck.sdk.plugin.CKUser", "com.ck.sdk.plugin.CKPay", "com.ck.sdk.plugin.CKAd", "com.ck.sdk.plugin.CKAppEvents",
			"com.ck.sdk.plugin.CKCrash", "com.ck.sdk.plugin.CKPush", "com.ck.sdk.plugin.CKShare",
			"com.ck.sdk.aa.floatview.plugin.VAAImpl", "com.ck.sdk.aa.floatview.utils.PluginUtil",
			"com.ck.sdk.utils.MyHostObserverUtil", "com.ck.sdk.utils.CKCache", "com.ck.sdk.utils.GetCfgParamUtil",
			"mm.purchasesdk.Purchase", "com.morgoo.droidplugin.pm.PluginManager", "com.unicom.dcLoader.Utils" };
	private static final String[] BILLING = { "mm.purchasesdk.Purchase", "cn.cmgame.billing.api.GameInterface",
			"cn.egame.terminal.paysdk.EgamePay", "com.unicom.dcLoader.Utils", "com.qihoo.gamecenter.sdk.matrix.Matrix" };

	protected CkServer server;
	protected Application app;

	@Before
	public void startServer() {
		app = RuntimeEnvironment.getApplication();
		server = CkServer.start(CKSDK.getInstance().getSDKParams().getString("SdkSwichUrl"));
	}

	@After
	public void clearStatics() throws Exception {
		server.stop();
		for (String name : SINGLETONS) {
			java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
		for (String name : BILLING) {
			for (java.lang.reflect.Field field : Class.forName(name).getDeclaredFields()) {
				if (field.getType() == boolean.class && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, false);
				}
			}
		}
	}

	/** Puts a SIM of the given operator (e.g. "46000") in the phone and starts the app on it, as at boot. */
	protected void simCard(String operator) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		CKSDK.getInstance().onAppAttachBaseContext(app, app);
	}

	/** Starts GameActivity (which starts the SDK) and waits until the SDK has fetched and cached its config. */
	protected ActivityController<GameActivity> startGame() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		waitFor("the game's personal config", new Callable<Boolean>() {
			public Boolean call() {
				return CKSDK.getInstance().getGamePersonalCfg() != null;
			}
		});
		settle();
		return game;
	}

	/** Lets the main loop and background work run until the condition holds; fails, naming what, after 10 s. */
	protected void waitFor(String what, Callable<Boolean> condition) {
		try {
			for (int i = 0; i < 200; i++) {
				if (condition.call()) {
					return;
				}
				settle();
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("waited 10 s in vain for " + what);
	}

	/** Waits until the engine has been told that, e.g. "f(4,7)". */
	protected void waitToBeTold(final String what) {
		waitFor("the engine to be told " + what, new Callable<Boolean>() {
			public Boolean call() {
				return engine().contains(what);
			}
		});
	}

	/** Runs what is due on the main loop and gives background threads a moment. */
	protected void settle() {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** What the engine (com.welsatec.util.g) has been told so far. */
	protected static List<String> engine() {
		List<String> told = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("g")) {
			told.add(item.msg);
		}
		return told;
	}

	/** The pay results the engine has been told so far, f(iap,result) in order. */
	protected static List<String> answers() {
		List<String> answers = new ArrayList<String>();
		for (String told : engine()) {
			if (told.startsWith("f(")) {
				answers.add(told);
			}
		}
		return answers;
	}
}
