package com.welsatec.spaceracing2ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.ck.sdk.AAASDK;
import com.ck.sdk.CKSDK;
import com.ck.sdk.CMSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.interfaces.RewardListener;
import com.ck.sdk.interfaces.SendUserDataCallBack;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.HttpPostUtil;
import com.morgoo.droidplugin.pm.PluginManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welsatec.util.JniProxy;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;
import org.junit.Test;

/** The SDK's services: login and data to the CK server, ads, HTTP posts and device info. */
public class ServiceTest extends GameTestBase {
	private final List<String> answers = new ArrayList<String>();

	private void sendUser(String userId) {
		final int asked = answers.size();
		CKUser.getInstance().sendUserDataToCkServer(app, userId, "Tom", new SendUserDataCallBack() {
			public void sendUserDataSuccess() {
				answers.add("ok");
			}

			public void sendUserDataFail(String msg) {
				answers.add(msg);
			}
		});
		waitFor("the user data's answer", new Callable<Boolean>() {
			public Boolean call() {
				return answers.size() > asked;
			}
		});
	}

	// Login through the user plugin -> the server's uid in USER_ID; extra data posted and recorded as an event.
	@Test
	public void userLoginsAtTheCkServerAndReportsExtraData() throws Exception {
		simCard("46000");
		startGame();
		sendUser("u1001");
		assertEquals("[ok]", answers.toString());
		JSONObject login = server.requests("/netpay/login/qihoo/").get(0);
		JSONObject verifyInfo = new JSONObject(login.getString("verifyInfo"));
		assertEquals("u1001", verifyInfo.getString("userId"));
		assertEquals("Tom", verifyInfo.getString("userName"));
		assertEquals("cku1001", CKUser.getUserId());

		UserExtraData data = new UserExtraData();
		data.setCallType(0);
		CKUser.getInstance().submitExtraData(data);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("ck_event.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "ck_event", "name='extraData'"));
		db.close();
		waitFor("the extra data to be posted", new Callable<Boolean>() {
			public Boolean call() {
				return server.requests("/event").toString().contains("\"type\":\"2\"");
			}
		});
		JSONObject posted = null;
		for (JSONObject event : server.requests("/event")) {
			posted = "2".equals(event.optString("type")) ? event : posted;
		}
		assertEquals("0", posted.getString("callType"));
		assertEquals("cku1001", posted.getString("userId"));
	}

	// Ads from the server's config -- banner at the store, the plugin's interstitial after a level, video reward.
	@Test
	public void adsShowAtTheGamesPlacesAndRewardThePlayer() throws Exception {
		simCard("46000");
		startGame();
		waitFor("the ad plugin to be installed", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return PluginManager.getInstance().getPackageInfo("com.ck.sdk.ad.plugn", 0) != null;
			}
		});
		JniProxy.onEventRecord("entershop");
		settle();
		Intent banner = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			banner = "com.ck.sdk.ad.banner.action".equals(intent.getAction()) ? intent : banner;
		}
		assertEquals(1, banner.getIntExtra("type", 0));
		assertEquals(6, banner.getIntExtra("position", 0));

		JniProxy.onEventRecord("failLevel", "3");
		settle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals("com.ck.sdk.ad.plugn/com.ck.testandroid.PluginMainActivity", started.getComponent().flattenToString());
		assertEquals(2, started.getIntExtra("adtype", 0));
		assertEquals(2, started.getIntExtra("adposition", 0));

		final List<Integer> rewards = new ArrayList<Integer>();
		CKPay.getInstance().setRewardListener(new RewardListener() {
			public void onReward(int number) {
				rewards.add(number);
			}
		});
		app.sendBroadcast(new Intent("com.example.TestPlugin.r1"));
		settle();
		assertEquals("[2]", rewards.toString());
		assertEquals(1, SPUtil.getInt(app, "videoShowTimes", 0));

		// A config without the rate, the reward number or a place's rate starts no crash and no ad at that place.
		JSONObject config = new JSONObject(SPUtil.getString(app, "ad_config", null));
		config.remove("rate");
		config.remove("rewardNumber");
		config.remove("exitStoreShowAd");
		SPUtil.setString(app, "ad_config", config.toString());
		AAASDK.getInstance(null).asynAction(null, 0);
		JniProxy.onEventRecord("leaveshop");
		settle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	// HttpPostUtil's form and JSON posts against the CK server, status 0 / -1; DeviceUtil's phone info.
	@Test
	public void postsReachTheServerAndDeviceInfoIsRead() throws Exception {
		String host = CKSDK.getInstance().getOLHost();
		HashMap<String, String> form = new HashMap<String, String>();
		form.put("productId", "3");
		JSONObject order = HttpPostUtil.doHttpPostReturnJsonObject(app, host + Constants.getPayParamSuffix(), form);
		assertTrue(order.getJSONObject("result").getString("orderId").length() > 0);
		assertEquals("30000000000103", order.getJSONObject("result").getString("payCode"));
		JSONObject login = HttpPostUtil.doHttpPostReturnJsonObjects(app, host + Constants.getloginAuthSuffix(),
				"{\"verifyInfo\":{\"userId\":\"u7\"}}");
		assertEquals("cku7", login.getJSONObject("result").getString("uid"));
		RequestBean bean = new RequestBean();
		bean.setApiUrl(host + Constants.getPayParamSuffix());
		bean.addParam("productId", "99");
		assertEquals(-1, HttpPostUtil.doHttpPostReturnJsonObject(app, bean).getInt("resultCode"));
		assertEquals(0, HttpPostUtil.doHttpPostReturnStatus(app, host + "/", form));
		assertEquals(0, HttpPostUtil.doHttpPostReturnStatus(app, host + "/", "{}"));
		assertEquals(0, HttpPostUtil.doHttpPostReturnStatus(app, host + "/", "a=1", "application/x-www-form-urlencoded"));
		assertEquals(-1, HttpPostUtil.doHttpPostReturnStatus(app, host.replace("http", "ftp"), "{}"));
		assertEquals(-1, HttpPostUtil.doHttpPostReturnStatus(app, host + "/ck/pay/notify", "{}"));
		assertEquals(-1, HttpPostUtil.doHttpPostReturnStatus(app, host + "/ck/pay/notify", form));
		server.stop();
		assertEquals(-1, HttpPostUtil.doHttpPostReturnStatus(app, host + "/", "{}"));
		assertEquals(-1, HttpPostUtil.doHttpPostReturnStatus(app, host + "/", form));
		assertNull(HttpPostUtil.doHttpPostReturnJsonObject(app, bean));

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		assertEquals("unknown", DeviceUtil.getIMEI(app));
		assertEquals("unknown", DeviceUtil.getIMSI(app));
		shadowOf(phone).setDeviceId("860000000000001");
		shadowOf(phone).setSubscriberId("460001234567890");
		assertEquals("860000000000001", DeviceUtil.getIMEI(app));
		assertEquals("460001234567890", DeviceUtil.getIMSI(app));
		shadowOf(phone).setSimOperator("46000");
		assertEquals("unknown", DeviceUtil.getProvinceId(app));
		ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(net).setActiveNetworkInfo(null);
		assertEquals("unknown", DeviceUtil.getNetType(app));
		assertEquals("1.0", DeviceUtil.getVersionName(app));
	}

	// Empty user id (no request), the server's error answer, the server down -> the game's callback fails.
	@Test
	public void userDataFaultsReachTheGame() throws Exception {
		simCard("46000");
		startGame();
		sendUser("");
		assertEquals("处理失败,传入的数据为空!", answers.get(0));
		assertTrue(server.requests("/netpay/login/").isEmpty());

		server.stop();
		URI base = URI.create(CKSDK.getInstance().getOLHost());
		HttpServer refusing = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		refusing.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] body = "{\"resultCode\":2,\"errMsg\":\"用户校验失败\"}".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		refusing.start();
		try {
			sendUser("u1001");
		} finally {
			refusing.stop(0);
		}
		sendUser("u1001");
		assertEquals("[处理失败,传入的数据为空!, 用户校验失败, 网络异常]", answers.toString());
		assertEquals("unknow", CKUser.getUserId());
	}

	// A carrier folder without paygoods.xml gives no pay goods, so buying fails even when billing would pay.
	@Test
	public void carrierWithoutPayGoodsCannotPay() throws Exception {
		simCard("46000");
		startGame();
		assertTrue(XMLParserUtil.loadCKPayGoods("UNKNOWN").isEmpty());
		java.lang.reflect.Field goods = CMSDK.class.getDeclaredField("goodsHashMap");
		goods.setAccessible(true);
		goods.set(CMSDK.getInstance(), XMLParserUtil.loadCKPayGoods("UNKNOWN"));
		Purchase.setPaid(true);
		JniProxy.onStartIap(3);
		settle();
		assertTrue(engine().toString(), engine().contains("f(3,8)"));
	}
}
