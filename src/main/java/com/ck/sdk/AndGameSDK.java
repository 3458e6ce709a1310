/*
 * Connects the CKSDK adapter contract to the GameInterface carrier billing library. initSDK reads
 * the game settings, loads a local goods table for single-player games, initializes GameInterface,
 * hooks activity teardown and reports init. pay either asks the server for an order (online games)
 * or looks up a pay code locally; both paths end in payAndgame, whose shared billingCallback
 * reports the outcome. context is set in initSDK and mParams in pay, and later steps read both, so
 * initSDK must run before login, pay or exit.
 */
package com.ck.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.cmgame.billing.api.GameInterface;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.GetCfgParamUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AndGameSDK extends CKSDKAdapter {
	protected static final String TAG = "AndGameSDK";
	/**
	 * Created on the first getInstance call, with no synchronization around the null check.
	 */
	private static AndGameSDK instance;
	private Activity context;
	private int ackType;

	private RelativeLayout mFrameView;
	/**
	 * Keyed by product id; each value holds billing attributes such as "billingIndex" or the
	 * XMLParserUtil.PAYCODE entry. It is replaced as a whole by loadCKPayGoods and stays empty for
	 * online games.
	 */
	private HashMap<String, HashMap<String, String>> goodsHashMap = new HashMap<String, HashMap<String, String>>();
	private String mUserId;
	private String payCode;
	private PayParams mParams;
	private String gameName;
	private String providerName;
	private String serviceTel;
	private JSONObject andextend;
	/**
	 * Preference key under which setTime adds up the count of successful payments.
	 */
	String ONEACKTIMES = "andOneAckTimes";
	private int gameType;
	
	/**
	 * Only TYPE_ONLINE is ever tested, so any other "GameType" value takes the single-player path.
	 */
	private static final int TYPE_SINGLE = 0;
	private static final int TYPE_ONLINE = 1;

	private int ackTimesFromServer;

	private AndGameSDK() {
	}

	public static AndGameSDK getInstance() {
		if (instance == null) {
			instance = new AndGameSDK();
		}
		return instance;
	}

	/**
	 * 解析SDK参数
	 */
	private void parseSDKParams(SDKParams params) {
		gameName = params.getString("AndGame_GameName");
		providerName = params.getString("AndGame_Provider");
		serviceTel = params.getString("AndGame_ServiceTel");
		gameType = params.getInt("GameType");
	}

	/**
	 * Registers "andextend" and "sdk" as config request types first. Online games pass a login
	 * callback that only logs its result. Any exception is reported as code 2 through
	 * CKSDK.onResult instead of being thrown.
	 */
	private void initAndGameSDK(Activity context) {
		// 获取后台配置内容
		GetCfgParamUtil.getInstance().addRqTypeAdd("andextend");
		GetCfgParamUtil.getInstance().addRqTypeAdd("sdk");
		LogUtil.i("CKSDK", "AndGame init...");
		try {
			if(gameType==TYPE_ONLINE){
				GameInterface.initializeApp(CKSDK.getInstance().getContext(),
						gameName, providerName, serviceTel, null, new GameInterface.ILoginCallback(){
							@Override
							public void onResult(int resultCode, String msg, Object arg2) {
								LogUtil.d("CKSDK", "login result:" + resultCode);
							}
				});
			} else {
				GameInterface.initializeApp(CKSDK.getInstance().getContext(),
						gameName, providerName, serviceTel, null, null);
				LogUtil.i("CKSDK", "GameInterface.initializeApp.....called");
			}
		} catch (Exception e) {
			CKSDK.getInstance().onResult(2, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Parameters are parsed first because gameType decides both whether goods load and which init
	 * variant runs.
	 */
	public void initSDK(Activity context, SDKParams params) {
		this.context = context;
		// 解析参数
		parseSDKParams(params);
		// 计费云端线上游戏后台获取计费点
		if (gameType != TYPE_ONLINE) {
			loadCKPayGoods();
		}
		// 初始化SDK
		initAndGameSDK(context);
		// 退出游戏时调用，停止后台服务
		setActivityCallBack();
		CKSDK.getInstance().onInitResult(new InitResult());
	}

	/**
	 * With no user id, GameInterface is initialized again and code 5 is reported. Otherwise the id
	 * is wrapped in a JSON object and posted for verification.
	 */
	public void login() {
		LogUtil.iT("mUserId", mUserId);
		if (mUserId == null) {
			initAndGameSDK(context);
			CKSDK.getInstance().onResult(5, "登录失败");
		} else {
			JSONObject verifyInfo = new JSONObject();
			try {
				verifyInfo.put("userId", mUserId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			RequestBean requestBean = RequestParamUtil
					.getLoginRequesBeanV1(verifyInfo);
			new LoginHttpAsyncTask(context).execute(requestBean);
		}
	}


	public void pay(PayParams params) {
		// Stored before branching because payAndgame and billingCallback read mParams later.
		this.mParams = params;
		LogUtil.iT("productId", params.getProductId());
		LogUtil.iT("getPrice", params.getPrice());
		if (gameType == TYPE_ONLINE) {
			RequestBean requestBean = RequestParamUtil
					.getPayRequesBeanV1(null, params.getProductId(),
							Constants.PAYTYPE_ANDGAME,
							params.getExtension(), params.getPrice());
			new GetOrderHttpAsyncTask(context, requestBean)
					.execute(requestBean);

		} else {
			payOffline();
		}

	}

	/**
	 * 单机游戏支付专用
	 */
	private void payOffline() {
		// 单机游戏支付
		HashMap<String, String> good = getGoodInfo(mParams.getProductId());
		// A product missing from the goods table reports code 11, and no billing is started.
		if (good == null) {
			CKSDK.getInstance().onResult(11, "该商品没有计费点配置数据");
		} else {

			// "billingIndex" takes priority; the PAYCODE entry is used only when it is absent.
			payCode = good.get("billingIndex");
			if(payCode==null){
				payCode = good.get(XMLParserUtil.PAYCODE);
			}
			LogUtil.iT("payCode", payCode);
			payAndgame(payCode, null);
		}

	}

	/**
	 * Takes the order id and pay code from the server's response map and starts billing with them.
	 */
	public void parseOrderInfo(RequestBean chargeChannel, HashMap<String, String> result) {
		String orderId = result.get("orderId");
		String payCode = result.get("payCode");
		payAndgame(payCode, orderId);
	}

	private void payAndgame(final String payCode, String orderId) {
		// Long.parseLong means a non-numeric product id throws before doBilling is reached.
		mParams.setPaySdk(Integer.toString(Constants.PAYTYPE_ANDGAME));
		CkEventTool.setPayStart(Integer
				.toString(Constants.PAYTYPE_ANDGAME),Long.parseLong(mParams.getProductId()), 1);
		// 无订单号时用 "a" + IMSI 作为订单号
		if (orderId == null) {
			// Only a 15-character IMSI becomes an order id, giving 16 characters after the "a"
			// prefix. Both "unknown" and any other length leave the order id null.
			orderId = DeviceUtil.getIMSI(context);
			if ("unknown".equals(orderId)) {
				orderId = null;
			} else if (orderId.length() == 15) {
				orderId = "a" + orderId;
			} else {
				orderId = null;
			}
		}
		GameInterface.doBilling(context, true, true, payCode, orderId,
				billingCallback);
	}

	/**
	 * Code 1 counts as success, and code 2 as failure reported with code "2". Any other code is
	 * treated as a cancel and reported as "-100000". Each branch ends with dealPayResult.
	 */
	GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			switch (resultCode) {
			case 1:
				// 计费成功，记录确认次数
				if (1 == ackType) {
					setTime(1, ONEACKTIMES);
				}
				onPaySuccess(mParams);
				dealPayResult();
				LogUtil.iT("", "支付成功");
				break;
			case 2:
				LogUtil.iT(TAG, "resultCode="+resultCode);
				// 计费失败
				onCKPayFail(mParams, resultCode+"", "pay Fail");
				dealPayResult();
				break;
			default:
				LogUtil.iT(TAG, "resultCode = "+resultCode);
				onCKPayFail(mParams, "-100000", "pay cancel");
				dealPayResult();
				break;
			}
		}
	};

	private void dealPayResult() {
	}

	public void exit(final ExitIAPListener exitIAPListener) {
		LogUtil.iT(TAG, "exit method");
		// Confirming maps to onFinish and cancelling to onCancle; exitIAPListener is dereferenced
		// in both callbacks.
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				LogUtil.iT(TAG, "onConfirmExit");
				exitIAPListener.onFinish();
			}

			@Override
			public void onCancelExit() {
				LogUtil.iT(TAG, "onCancelExit");
				exitIAPListener.onCancle();
			}
		});
	}

	/**
	 * 设置生命周期回调
	 */
	private void setActivityCallBack() {
		// On destroy, the billing service class is looked up by name and stopped through the
		// stored context. If the class is absent, ClassNotFoundException is printed and nothing is
		// stopped.
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				LogUtil.iT(TAG, "onResume");
			}

			@Override
			public void onPause() {
				LogUtil.iT(TAG, "onPause");
			}

			@Override
			public void onDestroy() {
				LogUtil.iT(TAG, "onDestroy");
				Class<?> serviceclass;
				try {
					serviceclass = Class.forName("cn.cmgame.billing.service.GameService");
					if (serviceclass != null) {
						LogUtil.iT(TAG, "serviceclass=" + serviceclass);
						Intent serviceintent = new Intent(context,
								serviceclass);
						LogUtil.iT(TAG, "停止cn.cmgame.billing.service.GameService");
						context.stopService(serviceintent);
					} else {
						LogUtil.iT(TAG, "serviceclass=空");
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}
		});
	}

	private void setTime(int times, String timesKey) {
		// Adds to the stored count, which defaults to 0: a stored 3 plus times 1 saves 4.
		int totalStr = SPUtil.getInt(context, timesKey, 0);
		SPUtil.setInt(context, timesKey, times + totalStr);
	}

	private int getTimes(String timesKey) {
		return SPUtil.getInt(context, timesKey, 0);
	}

	private HashMap<String, String> getGoodInfo(String productID) {
		// Returns null for an unknown product id.
		if (goodsHashMap.containsKey(productID)) {
			return goodsHashMap.get(productID);
		} else {
			return null;
		}
	}

	private void loadCKPayGoods() {
		// Replaces the whole goods map with entries parsed for the "CMCC_ANDGAME" channel.
		goodsHashMap = XMLParserUtil.loadCKPayGoods("CMCC_ANDGAME");
	}

	public JSONObject getAndextend() {
		return andextend;
	}

	/**
	 * Scans up to 100 running services and returns an Intent targeting the first whose class name
	 * matches exactly. An empty list or no match returns null.
	 */
	public static Intent isServiceRunning(Context mContext, String className) {
		Intent serviceIntent = null;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(100);
		if (!(serviceList.size() > 0)) {
			return null;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className)) {
				serviceIntent = new Intent();
				serviceIntent.setComponent(serviceList.get(i).service);

				break;
			}
		}

		return serviceIntent;
	}
}
