/*
 * Central singleton that both the host Application and the game Activity call into. The
 * Application proxy hooks run first: onAppAttachBaseContext loads plugin configuration and creates
 * up to three IApplicationListener delegates by reflection, and onAppCreate then runs them.
 * init(Activity) starts the plugin singletons and event tracking, then registers a host-check
 * observer; when the check finishes, work is posted to the main thread to start event upload,
 * check for updates, and fetch either online-game personal data or config params. Config getters
 * read developInfo and return fixed defaults when it is null or lacks the key. Results fan out to
 * every ICKSDKListener, and Activity lifecycle calls fan out to every IActivityCallback.
 */
package com.ck.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.database.UploadEventRunable;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.plugin.CKAd;
import com.ck.sdk.plugin.CKAppEvents;
import com.ck.sdk.plugin.CKCrash;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKPush;
import com.ck.sdk.plugin.CKShare;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.CKCache;
import com.ck.sdk.utils.CarriersUtil;
import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.GetCfgParamUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.MyHostObserver;
import com.ck.sdk.utils.MyHostObserverUtil;
import com.ck.sdk.utils.MyHostOvservalble;
import com.ck.sdk.utils.UpdateAppUtil;
import com.ck.sdk.utils.files.CacheDataUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.SubmitExtraDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CKSDK {

	private static final String APP_CHANNEL_NAME = "CK_Channel_Application";// 渠道配置中的Application名称
	private static final String APP_GAME_NAME = "CK_Game_Application";// 游戏中自己的Application名称
	/**
	 * Combined with "_" and the carrier subfix to form the meta-data key, e.g. a subfix of CMCC_MM
	 * looks up CK_APPLICATION_PROXY_NAME_CMCC_MM.
	 */
	private static final String APP_PROXY_NAME = "CK_APPLICATION_PROXY_NAME";// meta-data
	// SDK代理Application名称
	private static final String DEFAULT_PKG_NAME = "com.ck.sdk";// 默认包名

	/**
	 * Passed to SDKTools.getLogicChannel, whose string result getLogicChannel parses as an
	 * integer.
	 */
	private static final String LOGIC_CHANNEL_PREFIX = "ckchannel_";// 逻辑渠道前缀

	private static String TAG = CKSDK.class.getSimpleName();
	/**
	 * Created lazily on the first getInstance call; this class never resets it.
	 */
	private static CKSDK instance;

	/**
	 * Set only by init, so it stays null until then, and getters that read it (getSDKParams
	 * fallback, getGamePersonalCfg, the URL lookups) depend on init having run.
	 */
	private Activity context;
	private Handler handler;
	private Application application;

	/**
	 * Filled in onAppAttachBaseContext or lazily by getSDKParams; most getters read this field
	 * directly and fall back to defaults while it is null.
	 */
	private SDKParams developInfo;// SDK配置参数
	private Bundle metaData;// 代理信息

	/**
	 * Cached logic channel; 0 means unresolved, so getLogicChannel repeats the lookup on every
	 * call while it stays 0.
	 */
	private int channel;
	private String channelNo;// 运行商支付渠道号
	private int count;
	private int sec;
	/**
	 * release records an exit event through CkEventTool.setExit(0) only while this is false; it is
	 * public so other code can set it.
	 */
	public boolean haveExit = false;//是否第一次退出游戏
	/**
	 * Bound to the main looper in the constructor and never reassigned here, so runOnMainThread
	 * posts through it rather than falling back to the Activity.
	 */
	private Handler mainThreadHandler;

	private JSONArray result;

	/**
	 * Kept free of duplicates and nulls by setSDKListener; every result method iterates it in
	 * insertion order.
	 */
	private List<ICKSDKListener> listeners;
	private List<IActivityCallback> activityCallbacks;
	/**
	 * Cleared and rebuilt on each onAppAttachBaseContext, in the order proxy, game, channel, which
	 * fixes the order of every later Application callback.
	 */
	private List<IApplicationListener> applicationListeners;
	private String sdkUserID = null;
	/**
	 * Chosen by CarriersUtil during attach or replaced by setCarriersSubfix; getCarriersSubfix
	 * substitutes CMCC_MM while it is null.
	 */
	private String carriersSubfix;// 运行商的子渠道号（CMCC_MM-移动）
	private String AID;

	private CKSDK() {
		count = 10;
		sec = 60;
		// Created here so runOnMainThread works from any thread even before init supplies an
		// Activity.
		mainThreadHandler = new Handler(Looper.getMainLooper());

		listeners = new ArrayList<ICKSDKListener>();
		activityCallbacks = new ArrayList<IActivityCallback>(1);
		applicationListeners = new ArrayList<IApplicationListener>(2);
	}

	public static CKSDK getInstance() {
		if (instance == null) {
			instance = new CKSDK();
		}
		return instance;
	}

	/** 获取在代理工程配置的参数 */
	public SDKParams getSDKParams() {
		// Lazy fallback for when attach did not load the params: PluginFactory is asked using the
		// Activity context, and an empty SDKParams replaces null so this method never returns
		// null.
		if (developInfo == null) {
			developInfo = PluginFactory.getInstance().getSDKParams(context);
			if (developInfo == null) {
				developInfo = new SDKParams();
			}
		}

		return developInfo;
	}

	/** 获取meta */
	public Bundle getMetaData() {
		return metaData;
	}

	/** 获取逻辑渠道ID */
	public int getLogicChannel() {
		// Only a positive cached value short-circuits the lookup.
		if (channel > 0) {
			return channel;
		}
		// Uses the Application stored by onAppCreate, so calling this before then passes null.
		String chStr = SDKTools.getLogicChannel(application,
				LOGIC_CHANNEL_PREFIX);
		if (!TextUtils.isEmpty(chStr)) {
			// A non-numeric string makes Integer.valueOf throw NumberFormatException, which is not
			// caught here.
			channel = Integer.valueOf(chStr);
		} else {
			channel = 0;
		}
		return channel;
	}

	/** 获取当前渠道ID */
	public int getCurrChannel() {
		// Reads developInfo directly rather than through getSDKParams, so before the params are
		// loaded this returns 0.
		if (developInfo != null && developInfo.contains("CK_CHANNELID"))
			return developInfo.getInt("CK_CHANNELID");
		return 0;
	}

	// 从代理工程配置获取小渠道ID
	public int getSubChannelID() {
		if (developInfo != null && developInfo.contains("CK_SUB_CHANNELID"))
			return developInfo.getInt("CK_SUB_CHANNELID");
		return 1;
	}

	/** 获取当前渠道名称 */
	public String getCKChannelName() {
		// Without CK_CHANNELNAME the numeric channel ID is returned as text, e.g. CK_CHANNELID 12
		// gives "12", and with neither key it gives "0".
		if (developInfo != null && developInfo.contains("CK_CHANNELNAME")) {
			return developInfo.getString("CK_CHANNELNAME");
		}

		return String.valueOf(getCurrChannel());
	}

	/** 获取游戏的AppID */
	public int getCKAppID() {
		if (developInfo != null && developInfo.contains("CK_APPID")) {
			return developInfo.getInt("CK_APPID");
		}
		return 0;
	}

	// 小游戏的AppID
	public int getSubCKAppId() {
		if (developInfo != null && developInfo.contains("CK_SUB_APPID"))
			return developInfo.getInt("CK_SUB_APPID");
		return 1;
	}

	public long getMmAppID() {
		// Read as a long from key AppID; 0 when absent or params are not loaded.
		if (developInfo != null && developInfo.contains("AppID")) {
			return developInfo.getLong("AppID");
		}

		return 0;
	}

	/** 获取事件上传间隔 */
	public int getEventUploadInterval() {
		// Defaults to 10 when EVENT_INTERVAL is missing or params are not loaded.
		if (developInfo != null && developInfo.contains("EVENT_INTERVAL")) {
			return developInfo.getInt("EVENT_INTERVAL");
		}
		return 10;
	}

	/** 获取当前游戏的AppKey */
	public String getCKAppKey() {
		if (developInfo != null && developInfo.contains("CK_APPKEY")) {
			return developInfo.getString("CK_APPKEY");
		}
		return "";
	}

	/** 获取联网游戏个人信息(提供给游戏开发者) */
	public JSONObject getGamePersonalCfg() {
		return CommonUtil.getGamePersonal(context);
	}

	/** 添加SDK自定义交互消息监听器 */
	public void setSDKListener(ICKSDKListener listener) {
		// A listener already present or null is ignored, so registering twice still yields one
		// callback per event.
		if (!listeners.contains(listener) && listener != null) {
			listeners.add(listener);
		}
	}

	/** 添加Activity生命周期监听 */
	public void setActivityCallback(IActivityCallback callback) {
		if (!activityCallbacks.contains(callback) && callback != null) {
			activityCallbacks.add(callback);
		}
	}

	/** 获取Application */
	public Application getApplication() {
		return application;
	}

	public boolean isEgamePlatform() {
		boolean isEgame = false;
		// Goes through getSDKParams, which never returns null, so this outer check always passes
		// and the result depends only on the CK_CHANNELID string matching the constant below.
		if (getInstance().getSDKParams() != null) {
			if ("104".equals(getInstance().getSDKParams()
					.getString("CK_CHANNELID"))) {
				isEgame = true;
				LogUtil.iT("isEgamePlatform", isEgame);
			} else {
				isEgame = false;
				LogUtil.iT("isEgamePlatform", isEgame);
			}
		}
		return isEgame;
	}

	/** 获取SDKuserID */
	public String getSDKUserID() {
		return sdkUserID;
	}

	/** 获取运营商子渠道 */
	public String getCarriersSubfix() {
		return (carriersSubfix != null) ? carriersSubfix : "CMCC_MM";
	}

	/** 设置运营商子渠道 */
	public void setCarriersSubfix(String carriersSubfix) {
		this.carriersSubfix = carriersSubfix;
		// Re-derives channelNo from key "CHANNEL_" plus the new subfix, e.g. CMCC_MM reads
		// CHANNEL_CMCC_MM; developInfo must already be loaded.
		this.channelNo = developInfo.getString("CHANNEL_" + carriersSubfix);
	}

	/** 获取运营商支付渠道 */
	public String getChannelNo() {
		return channelNo;
	}

	/** 获取大区ID */
	public String getAID() {
		return AID;
	}

	public void setAID(String aID) {
		AID = aID;
	}

	/** 获取配置文件中的SdkSwichUrl字段 */
	public String getSdkSwichUrl() {
		// Lookup priority is the META-INF config first, then developInfo, then a built-in default;
		// a developInfo key whose value is null also falls through to the default.
		String sdkSwichUrl = SDKTools.get_META_INF_Configs(context,
				"SdkSwichUrl");
		if (sdkSwichUrl == null) {
			if (developInfo != null && developInfo.contains("SdkSwichUrl")) {
				if (developInfo.getString("SdkSwichUrl") == null)
					sdkSwichUrl = "http://open.sdkvendor.example";
				else
					sdkSwichUrl = developInfo.getString("SdkSwichUrl");
			} else {
				sdkSwichUrl = "http://open.sdkvendor.example";
			}
		}
		return sdkSwichUrl;
	}

	/** 从配置文件中获取OL_HOST字段（描述:联网游戏接口调用地址） */
	public String getOLHost() {
		// Same three-step priority as getSdkSwichUrl: META-INF config, then developInfo, then a
		// built-in default.
		String OLHost = SDKTools.get_META_INF_Configs(context, "OL_HOST");
		if (OLHost == null) {
			if (developInfo != null && developInfo.contains("OL_HOST")) {
				if (developInfo.getString("OL_HOST") == null)
					OLHost = "http://ol.sdkvendor.example";
				else
					OLHost = developInfo.getString("OL_HOST");
			} else {
				OLHost = "http://ol.sdkvendor.example";
			}
		}
		return OLHost;
	}

	/** 联网游戏标识 */
	public boolean isOnlineGame() {
		// The game_type preference is read through the Activity context, so this needs init to
		// have run; a missing value reads as 0.
		int isOnline = SPUtil.getInt(CKSDK.getInstance().getContext(),
				"game_type", 0);
		if (Constants.GAME_ONLINE == isOnline)
			return true;
		return false;
	}

	/** 1.Application在AndroidManifest中的声明周期函数调用 */
	/** onAppCreate */
	public void onAppCreate(Application application) {
		// Stored before anything else because getLogicChannel and getApplication rely on it.
		this.application = application;

		LogUtil.i(TAG,
				"onAppCreate applicationListeners.size="
						+ applicationListeners.size());
		CKPush.getInstance().init();
		// Runs the listeners that onAppAttachBaseContext built, timing each onProxyCreate and
		// logging the elapsed milliseconds under the mytime tag.
		for (IApplicationListener lis : applicationListeners) {
			LogUtil.i("mytime", "onAppCreate IApplicationListener=" + lis);
			long firstTime = System.currentTimeMillis();
			lis.onProxyCreate();
			LogUtil.i("mytime", lis.getClass().getName() + "时间="
					+ (System.currentTimeMillis() - firstTime));
		}
	}

	/** 2.初始化Application（通过反射初始化实体类，需要在AndroidManifest.xml中配置meta-data） */
	public void onAppAttachBaseContext(Application application, Context context) {
		LogUtil.i(TAG, "CKSDK.onAppAttachBaseContext()");
		// Clearing first keeps a repeated attach from registering the same delegates twice.
		applicationListeners.clear();
		PluginFactory.getInstance().loadPluginInfo(context);
		developInfo = PluginFactory.getInstance().getSDKParams(context);
		LogUtil.i(TAG, "developInfo==" + developInfo.toString());
		metaData = PluginFactory.getInstance().getMetaData(context);

		// 根据类型获取运营商子渠道
		String SDKTypeClass = developInfo.getString("SDKType");
		// Stays null when SDKType is absent or reflection fails, and CarriersUtil then receives
		// null.
		AbstractSDKType SDKType = null;
		if (SDKTypeClass != null) {
			try {
				SDKType = (AbstractSDKType) Class.forName(SDKTypeClass)
						.newInstance();
			} catch (Exception e) {
				Log.e(TAG, "SDKTypeClass error,Use default.", e);
			}
		}
		carriersSubfix = CarriersUtil.getCarriersType(context, SDKType);
		// 获取运营商支付渠道号
		channelNo = developInfo.getString("CHANNEL_" + carriersSubfix);
		/** begin:添加代理时需要添加--CK_APPLICATION_PROXY_NAME */
		// 取得META信息，MM是通过META信息配置子渠道
		IApplicationListener proxyListener = newApplicationInstance(application,
				APP_PROXY_NAME + "_" + carriersSubfix);

		// 取得游戏的Application名称
		IApplicationListener gameListener = newApplicationInstance(application,
				APP_GAME_NAME);

		// 取得渠道配置的Application名称
		IApplicationListener channelListener = newApplicationInstance(
				application, APP_CHANNEL_NAME);

		// The add order here, proxy then game then channel, is the order in which all later
		// Application callbacks are delivered.
		if (proxyListener != null) {
			applicationListeners.add(proxyListener);
		}
		if (gameListener != null) {
			applicationListeners.add(gameListener);
		}
		if (channelListener != null) {
			applicationListeners.add(channelListener);
		}
		// Delegates receive attachBaseContext immediately; their onProxyCreate comes later from
		// onAppCreate.
		for (IApplicationListener lis : applicationListeners) {
			lis.onProxyAttachBaseContext(context);
		}
	}

	/** 3.传入Application实例，初始化IApplicationListener */
	private IApplicationListener newApplicationInstance(Application application,
			String metaName) {
		IApplicationListener listener = null;
		String proxyAppName = SDKTools.getMetaData(application, metaName);
		LogUtil.i(TAG, "newApplicationInstance getMetaData" + proxyAppName);
		// A missing or empty meta-data value yields a null listener, which the caller simply
		// skips.
		if (proxyAppName != null && !SDKTools.isNullOrEmpty(proxyAppName)) {
			// A leading dot is resolved against DEFAULT_PKG_NAME, e.g. ".GameApp" becomes
			// "com.ck.sdk.GameApp".
			if (proxyAppName.startsWith(".")) {
				proxyAppName = DEFAULT_PKG_NAME + proxyAppName;
			}
			// Lookup and construction failures are printed and return null; a class that does not
			// implement IApplicationListener throws ClassCastException, which is not caught.
			try {
				Class<?> clazz = Class.forName(proxyAppName);
				listener = (IApplicationListener) clazz.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return listener;
	}

	/** 4.onAppConfigurationChanged */
	public void onAppConfigurationChanged(Application application,
			Configuration newConfig) {
		// Forwards to the same delegates, in the same order, built during attach.
		for (IApplicationListener lis : applicationListeners) {
			lis.onProxyConfigurationChanged(newConfig);
		}
	}

	/**
	 * 游戏中初始化SDK（其它方法都需要在完成初始化后再调用）
	 */

	/** {1.Activity的生命周期调用} */

	public void init(final Activity context) {
		// Stored first so the observer callback below can reach the Activity through getContext.
		this.context = context;

		CKUser.getInstance().init();
		CKPay.getInstance().init();
		CKShare.getInstance().init();
		CKAd.getInstance().init();
		CKAppEvents.getInstance().init();
		CKCrash.getInstance().init();
		// Marks the event tool as initialised before the upload task is started by initTask.
		initEvent();

		//注册域名检查观察者
		LogUtil.iT(TAG, "注册域名检查观察者");
		// Registered before checkHostEffective is called at the end, so the observer is in place
		// when the check reports back.
		MyHostObserverUtil
				.getInstance()
				.getMyHostOvservalble()
				.register(
						new MyHostObserver<String>() {

							@Override
							public void onUpdateCheckFinish(
									MyHostOvservalble<String> observable,
									String data) {
								// Posted to the main looper so the follow-up steps run on the UI
								// thread whichever thread delivers the callback.
								runOnMainThread(new Runnable() {

									@Override
									public void run() {
										initTask();
										UpdateAppUtil.checkUpdateApp(context);

										int isOnline = SPUtil.getInt(
												CKSDK.getInstance()
														.getContext(),
												"game_type", 0);
										// The game type stored in preferences decides the branch:
										// online games submit extra data, all others fetch config
										// params.
										if (Constants.GAME_ONLINE == isOnline) {
											// 获取联网游戏游戏个人信息
											SubmitExtraDataUtil
													.submitExtraData(null, 0);
										} else {
											// 初始化SDK,获取配置文件
											GetCfgParamUtil.getInstance()
													.getCfgparam();
										}
									}
								});
							}
						});
		MyHostObserverUtil.getInstance().checkHostEffective(context);
	}

	private void initEvent() {
		CkEventTool.setInit();
	}

	private void initTask() {
		// Each call creates a new handler on the Activity's main looper and a new upload runnable,
		// replacing the references held before.
		handler = new Handler(context.getMainLooper());
		uploadEventRunable = new UploadEventRunable(handler, context);
		handler.post(uploadEventRunable);
	}

	/**
	 * Null until initTask runs after the host check completes.
	 */
	UploadEventRunable uploadEventRunable;

	/**
	 * 游戏中显示退出游戏窗口（需要在init后调用）
	 */
	public void exitGame(final ExitIAPListener exitIAPListener) {
		// Delegates to CKUser, so init must have run first.
		CKUser.getInstance().exit(exitIAPListener);
	}

	/**
	 * Showing the more game. 游戏中显示更多游戏（需要在init后调用）
	 */
	public void moreGame() {
		CKUser.getInstance().moreGame();
	}

	/**
	 * 获取游戏当前背景音乐的开关状态<br/>
	 * 返回值true为打开，返回值false为关闭。
	 */
	public boolean isMusicEnabled() {
		return CKUser.getInstance().isMusicEnabled();
	}

	/**
	 * 在主线程执行runnable
	 */
	public void runOnMainThread(Runnable runnable) {
		// Posts rather than running inline, so the runnable runs on a later loop pass even when
		// already on the main thread.
		if (mainThreadHandler != null) {
			mainThreadHandler.post(runnable);
		} else if (context != null) {
			context.runOnUiThread(runnable);
		}
	}

	/**
	 * 返回当前传入SDK的activity
	 */
	public Activity getContext() {
		return context;
	}

	/** {2.SDK向游戏发送结果}} */
	/**
	 * 3 发送回调结果到游戏<br/>
	 * 3.1 返回信息参考ICKSDKListener中的定义<br/>
	 * 3.2 如初始化回调参考ICKSDKListener.onInitResult<br/>
	 */

	/** 2.2 执行初始化失败等 */
	public void onResult(int code, String msg) {
		// Result code 11 additionally dismisses the cached dialog; every code resets the pay call
		// time and calls loadAd(2, 3) before listeners are notified.
		if (code == 11) {
			CKCache.getInstance().removeInternatDialog();
		}
		CKPay.getInstance().setCallPayTime(0L);
		CKAd.getInstance().loadAd(2, 3);
		for (ICKSDKListener listener : listeners) {
			listener.onResult(code, msg);
		}

	}

	/** 2.3 初始化结果 */
	public void onInitResult(InitResult result) {
		LogUtil.i(TAG, "listeners.size()=" + listeners.size());
		for (ICKSDKListener listener : listeners) {
			LogUtil.i(TAG, "listener=" + listener);
			listener.onInitResult(result);
		}
	}

	/** 2.3.1 完成登录 */
	public void onLoginResult(LoginResult result) {
		for (ICKSDKListener listener : listeners) {
			listener.onLoginResult(result);
		}
	}

	/** 2.3.2 点击切换账号 */
	public void onSwitchAccount() {
		for (ICKSDKListener listener : listeners) {
			listener.onSwitchAccount();
		}
	}

	/**
	 * This overload ignores its argument and notifies no listeners.
	 */
	public void onSwitchAccount(LoginResult loginResult) {

	}

	/** 2.4 注销 */
	public void onLogout() {
		for (ICKSDKListener listener : listeners) {
			LogUtil.iT(TAG, "onLogout");
			listener.onLogout();
		}
	}

	/** 2.4.1 支付结果 */
	public void onPayResult(PayResult result) {
		// Dialog cleanup and pay timing updates happen once, before any listener is called.
		CKCache.getInstance().removeInternatDialog();
		CKPay.getInstance().setCallPayTime(0L);
		CKPay.getInstance().setPaySuccessTime(System.currentTimeMillis());
		LogUtil.iT("CKSDK onPayResult listeners'size == ", listeners.size());
		for (ICKSDKListener listener : listeners) {
			// SetTotalMoney runs only when the pay SDK type lies above PAYTYPE_UNKNOWN and at most
			// PAYTYPE_BOSS, while setUserTotalMoney runs for any type.
			if (result.getPaySdkType() > Constants.PAYTYPE_UNKNOWN && result.getPaySdkType() <= Constants.PAYTYPE_BOSS)
				CommonUtil.SetTotalMoney(context, result.getPrice());
			CacheDataUtil.setUserTotalMoney(context, result.getPrice());
			listener.onPayResult(result);

		}
	}

	/**
	 * {4.1生命函数回调：onActivityResult} 4.触发后续生命周期回调（回调处理接口类） 包括：onCreate,
	 * onStart, onRestart, onResume, onPause, onStop, onDestroy,
	 * onActivityResult, onBackPressed 等
	 */

	/** 4.1.1回调：onActivityResult */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.iT("CKSDK onActivityResult == ", requestCode + "  "
				+ resultCode + "  " + data);
		// Each callback receives the same request code, result code and Intent, in registration
		// order.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				LogUtil.iT("callback onActivityResult == ",
						callback.getClass());
				LogUtil.iT("callback onActivityResult == ", requestCode + "  "
						+ resultCode + "  " + data);
				callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/** 4.1.2回调:onBackPressed */
	public void onBackPressed() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				LogUtil.iT("onBackPressed callback == ", callback);
				// setActivityCallback never adds null, so this check matters only if the list is
				// filled some other way.
				if (callback != null) {
					callback.onBackPressed();
				}
			}
		}
	}

	/** 4.1.3回调：onCreate */
	public void onCreate() {
		// Lifecycle forwarding only reaches callbacks registered before the call; later
		// registrations miss earlier events.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onCreate();
			}
		}
	}

	/** 4.1.4回调：onStart */
	public void onStart() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onStart();
			}
		}
	}

	/** 4.1.5回调：onPause */
	public void onPause() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onPause();
			}
		}
	}

	/** 4.1.6回调：onResume */
	public void onResume() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onResume();
			}
		}
	}

	/** 4.1.7回调：onNewIntent */
	public void onNewIntent(Intent newIntent) {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onNewIntent(newIntent);
			}
		}
	}

	/** 4.1.8回调：onStop */
	public void onStop() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onStop();
			}
		}
	}

	/** 4.1.9回调：onDestroy */
	public void onDestroy() {

	}

	/** 4.1.10回调：onDestroy */
	public void release() {
		LogUtil.iT(TAG, "release call");
		// The exit event is recorded before callbacks are destroyed, and skipped once haveExit has
		// been set to true.
		if (!haveExit)
			CkEventTool.setExit(0);
		
		// Callbacks receive onDestroy here, from release, rather than from the onDestroy method
		// above.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onDestroy();
			}
		}
	}

	/** 4.11回调：onRestart */
	public void onRestart() {
		// Forwards onRestart to each registered callback in registration order.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onRestart();
			}
		}
	}

	/** 4.12回调：onConfigurationChanged */
	public void onConfigurationChanged(Configuration newConfig) {
		// Forwards the new Configuration unchanged to each registered callback.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onConfigurationChanged(newConfig);
			}
		}
	}

}
