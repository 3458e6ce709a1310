package com.welsatec.spaceracing2ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.bean.PayInfo;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.utils.files.SPUtil;
import com.welsatec.util.JniProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** In-game purchases: the engine's onStartIap through CKPay and QihooPay to the SIM's pay SDK or 360 pay. */
public class PayTest extends GameTestBase {

	// A China Mobile MM purchase, failed then paid.
	@Test
	public void buysWithMm() throws Exception {
		buy("46000", null, "mm.purchasesdk.Purchase", "payCode=30000987654304");
	}

	// A China Mobile AndGame purchase, failed then paid.
	@Test
	public void buysWithAndGame() throws Exception {
		buy("46000", "CMCC_ANDGAME", "cn.cmgame.billing.api.GameInterface", "billingIndex=004");
	}

	// A China Telecom EGame purchase, failed then paid.
	@Test
	public void buysWithEGame() throws Exception {
		buy("46003", null, "cn.egame.terminal.paysdk.EgamePay", "toolsAlias=TOOL4");
	}

	// A China Unicom Wo purchase, failed then paid.
	@Test
	public void buysWithWo() throws Exception {
		buy("46001", null, "com.unicom.dcLoader.Utils", "payCode=004");
	}

	// No known SIM -> 360 pay: a server order, then the Matrix pay page, failed then paid.
	@Test
	public void buysWith360() throws Exception {
		buy("31026", null, "com.qihoo.gamecenter.sdk.matrix.Matrix", "product_id=4");
		assertEquals(2, server.requests("/netpay/pay/qihoo/").size());
		assertEquals("4", server.requests("/netpay/pay/qihoo/").get(1).getString("productId"));
	}

	// The carrier pay way is listed until today's carrier payments reach totalMoney, or money is 0.
	@Test
	public void carrierPayWayFollowsTheDaysLimit() throws Exception {
		simCard("46000");
		CKSDK.getInstance().setCarriersSubfix("CMCC_ANDGAME");
		startGame();
		assertEquals("[1, 2]", payWays());
		billing("cn.cmgame.billing.api.GameInterface");
		JniProxy.onStartIap(4);
		waitToBeTold("f(4,7)");
		assertEquals("[2]", payWays());
		SPUtil.setString(app, "totalMoney", "0_0");
		SPUtil.setString(app, "jsonSdkResult", "{\"money\":\"0\",\"totalMoney\":\"3000\"}");
		assertEquals("[2]", payWays());
	}

	// A non-forced update lets payment go on; a forced one shows its dialog and holds payment back.
	@Test
	public void forcedUpdateHoldsPaymentBack() {
		simCard("46000");
		startGame();
		String update = "{\"versionCode\":2,\"versionName\":\"2.0\",\"url\":\"http://127.0.0.1/app.apk\",\"desc\":\"\",\"force\":";
		SPUtil.setString(app, "updateApkData", update + "0}");
		JniProxy.onStartIap(4);
		waitToBeTold("f(4,8)");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, sdkCalls("Purchase", "order"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		SPUtil.setString(app, "updateApkData", update + "1}");
		JniProxy.onStartIap(5);
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing() && !shadowOf(dialog).isCancelable());
		assertEquals(1, sdkCalls("Purchase", "order"));
	}

	// Offline MM: a product without a pay code, and a purchase within 20 s of a success, are refused.
	@Test
	public void refusesUnknownProductAndRepeatAfterSuccess() throws Exception {
		simCard("46000");
		startGame();
		CKPay.getInstance().pay(product("99"));
		assertTrue(failedWith("该商品没有计费点配置数据"));
		billing("mm.purchasesdk.Purchase");
		JniProxy.onStartIap(1);
		waitToBeTold("f(1,7)");
		JniProxy.onStartIap(2);
		assertTrue(engine().contains("f(2,8)"));
		assertEquals(app.getString(R.string.cksdk_pay_req_too_frequently), ShadowToast.getTextOfLatestToast());
		assertEquals(1, sdkCalls("Purchase", "order"));
	}

	// 360 pay: a second request while an order runs, the server's order error, the server down.
	@Test
	public void refusesFrequentRequestsAndFailsOnOrderErrors() throws Exception {
		simCard("31026");
		startGame();
		JniProxy.onStartIap(1);
		JniProxy.onStartIap(2);
		assertTrue(engine().contains("f(2,8)"));
		assertEquals(app.getString(R.string.cksdk_pay_req_too_frequently), ShadowToast.getTextOfLatestToast());
		waitFor("the 360 pay page", new Callable<Boolean>() {
			public Boolean call() {
				return sdkCalls("Matrix", "function_code=1025") == 1;
			}
		});
		settle();
		CKPay.getInstance().pay(product("99"));
		waitFor("the order error", new Callable<Boolean>() {
			public Boolean call() {
				return failedWith("获取订单失败");
			}
		});
		assertEquals("unknown product 99", ShadowToast.getTextOfLatestToast());
		server.stop();
		JniProxy.onStartIap(3);
		waitToBeTold("f(3,8)");
		assertTrue(failedWith("网络异常"));
		assertEquals(1, sdkCalls("Matrix", "function_code=1025"));
	}

	/** Buys product 4 (30 yuan) twice on the given SIM: unpaid, then paid; checks the SDK got it and each event went up once. */
	private void buy(String sim, String carrier, String billing, String order) throws Exception {
		simCard(sim);
		if (carrier != null) {
			CKSDK.getInstance().setCarriersSubfix(carrier);
		}
		startGame();
		JniProxy.onStartIap(4);
		waitToBeTold("f(4,8)");
		billing(billing);
		JniProxy.onStartIap(4);
		waitToBeTold("f(4,7)");
		assertEquals("[f(4,8), f(4,7)]", answers().toString());
		assertEquals(2, sdkCalls(billing.substring(billing.lastIndexOf('.') + 1), order));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		waitFor("paySuccess to be uploaded", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return uploadedEvents().contains("paySuccess");
			}
		});
		// each pay result is stored once; 360 pay's failure goes to onPayFail, which CkEventTool does not record
		List<String> events = uploadedEvents();
		assertEquals(2, Collections.frequency(events, "payStart"));
		assertEquals(billing.endsWith("Matrix") ? 0 : 1, Collections.frequency(events, "payFail"));
		assertEquals(1, Collections.frequency(events, "paySuccess"));
	}

	/** Makes the billing stand-in of that class answer paid. */
	private static void billing(String billing) throws Exception {
		Class.forName(billing).getMethod("setPaid", boolean.class).invoke(null, true);
	}

	private static PayParams product(String id) {
		PayParams params = new PayParams();
		params.setProductId(id);
		params.setPrice(100);
		params.setBuyNum(1);
		params.setProductName("?");
		return params;
	}

	private static String payWays() {
		List<Integer> ids = new ArrayList<Integer>();
		for (PayInfo way : CKPay.getInstance().getPayList()) {
			ids.add(way.getId());
		}
		return ids.toString();
	}

	/** How many of the SDK's log lines contain the text. */
	private static int sdkCalls(String tag, String text) {
		int calls = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			calls += item.msg.contains(text) ? 1 : 0;
		}
		return calls;
	}

	/** The game was told a pay failure with that reason (SmsIAPListener logs it). */
	private static boolean failedWith(String reason) {
		return sdkCalls("SmsIAPListener", "code  11msg " + reason) > 0;
	}

	private List<String> uploadedEvents() throws Exception {
		List<String> names = new ArrayList<String>();
		for (JSONObject upload : server.requests("/event")) {
			JSONArray events = upload.optJSONArray("events");
			for (int i = 0; events != null && i < events.length(); i++) {
				names.add(events.getJSONObject(i).getString("name"));
			}
		}
		return names;
	}
}
