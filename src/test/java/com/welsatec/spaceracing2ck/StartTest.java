package com.welsatec.spaceracing2ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.ck.sdk.CKSDK;
import com.welsatec.util.JniProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The SDK's start in the game. */
public class StartTest extends GameTestBase {

	@Test
	public void gameStartsTheSdkAndFetchesItsConfig() {
		simCard("46000");
		startGame();
		assertTrue(ShadowLog.getLogsForTag("SmsIAPListener").get(0).msg.startsWith("Init finish"));
		List<String> asked = new ArrayList<String>();
		for (JSONObject request : server.requests("/ck/app/paymentway/payway")) {
			asked.add(request.optString("rqType"));
		}
		assertTrue(asked.toString(), asked.contains("update") && asked.contains("ad,androidadv2,androidAdPlugin,personal"));
		assertFalse(server.requests("/event").isEmpty());
		assertEquals("CMCC_MM", CKSDK.getInstance().getCarriersSubfix());
	}

	// A rotation reaches the running GameActivity (configChanges): the SDK does not start again, and a purchase
	// answers the engine once, for its own product.
	@Test
	public void rotationKeepsTheRunningGame() {
		simCard("46000");
		ActivityController<GameActivity> game = startGame();
		int inits = ShadowLog.getLogsForTag("SmsIAPListener").size();
		Configuration landscape = new Configuration(app.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		game.configurationChange(landscape);
		settle();
		assertEquals(inits, ShadowLog.getLogsForTag("SmsIAPListener").size());
		JniProxy.onStartIap(2);
		waitToBeTold("f(2,8)");
		settle();
		assertEquals("[f(2,8)]", answers().toString());
	}
}
