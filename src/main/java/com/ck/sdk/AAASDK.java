package com.ck.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ck.sdk.aa.floatview.plugin.VAAImpl;
import com.ck.sdk.aa.floatview.receiver.MyBroadcastReceiver;
import com.ck.sdk.aa.floatview.utils.ADCacheDataUtil;
import com.ck.sdk.aa.floatview.utils.PluginUtil;
import com.ck.sdk.aa.floatview.utils.SPADVideoUtil;
import com.ck.sdk.adapter.CKAdAdapter;
import com.ck.sdk.bean.ADRateBean;
import com.ck.sdk.bean.CellInfo;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.utils.CellLocationUtil;
import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.GetCfgParamUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.ObjectTranslatorUtils;
import com.ck.sdk.utils.files.CacheDataUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.morgoo.droidplugin.pm.PluginManager;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AAASDK extends CKAdAdapter implements ServiceConnection {
	private Activity mContext;
	private JSONObject androidsad;
	private boolean isDependOnPay;
	private static final String TAG = "AAASDK";
	// 广告是否显示
	private boolean isShowAD;
	private long startTimeMillis;
	// 保存当前banner位置
	private int position;

	// 激励广告
	// 插屏广告中插激励广告
	private int instHaveShowTime = 0;// 插屏广告已显示的次数
	private int instTime = 10000;// 插屏间插激励广告次数
	// 激励广告中的奖励数量
	private int rewardNumber = 0;
	public static final String VIDEOSHOWTIMES = "videoShowTimes";
	// 激励广告播放最大次数
	private int videoShowMaxTime = 1000;
	private int videoShowMaxTimeOneDay = 20;// 激励视频每天播放最大次数
	// 用户支付金额

	private int money = 100;

	// 付费金额上限
	private int maxMoney;
	// 保存总时长
	private static final String USERTOTALTIME = "userTotalTime";
	// 使用总时长下限（分钟）
	private int keepTotalTime;
	// 当次使用时长下限（分钟）
	private int keepOnceTime;
	// 是否显示浮标
	private int isShowFloatView;

	private Handler handler;

	public boolean isOnStop = false;

	private boolean isEnableSignAd = false;
	// 是否已启动过广告插件
	private boolean haveLaunchAdPlugin = false;

	// 插件管理器是否初始化
	private boolean isPluginInit = false;
	// 是否已初始化
	private boolean initSuc;

	private MyBroadcastReceiver mBroadcastReceiver;
	// 本类对象的实例
	private static AAASDK instance;

	// 获取单例
	public static AAASDK getInstance(Activity context) {
		if (instance == null) {
			instance = new AAASDK(context);
		}
		return instance;
	}

	public AAASDK(Activity context) {
		mContext = context;
		initSDK();
		// 先读一次缓存文件
		if (CacheDataUtil.isMETA_INFFileExist("ad")) {
			// 读取广告的后台配置
			initConfigAndPlugin();
		}
		instance = this;
	}

	// SDK 初始化 每次进入需要初始化一次
	private void initSDK() {
		if (!initSuc) {
			LogUtil.iT("AAASDK 广告初始化", "initSDK");
			GetCfgParamUtil.getInstance().addRqTypeAdd("ad");
			GetCfgParamUtil.getInstance().addRqTypeAdd("androidadv2");
			// 插件加载
			GetCfgParamUtil.getInstance().addRqTypeAdd("androidAdPlugin");

			// 记录进入时间
			startTimeMillis = System.currentTimeMillis();
			setActivityCallBack();
			// 注册插件管理器的回调
			PluginManager.getInstance().addServiceConnection(this);
			// 注册广播
			registerReceiver();
			initSuc = true;
		}
	}

	/**
	 * 从服务器获取到广告的配置 签名开启广告时isEnableSignAd=true;然后解析配置
	 */
	@Override
	public void asynAction(JSONObject data, int type) {
		LogUtil.iT(TAG, "asynAction");
		if (CacheDataUtil.isEnableSignAd(mContext)) {
			isEnableSignAd = true;
		}
		// 解析广告的后台配置
		initConfigAndPlugin();

	}

	/**
	 * 页面调用广告方法
	 */
	@Override
	public void loadAd(int type, int position) {
		// 如果签名后台有一个判断为true就可以进入
		if (isEnableSignAd) {
			showAdCheck(type, position);
		} else if (isShowAD) {
			if (CacheDataUtil.getUserTotalMoney(mContext) > maxMoney / 100) {
				LogUtil.iT("maxMoney", maxMoney);
				LogUtil.iT("AAASDK", "付费金额已满足");
				return;
			}
			if (getTotalTime() < keepTotalTime) {
				LogUtil.iT("keepTotalTime", keepTotalTime);
				LogUtil.iT("AAASDK", "使用总时长未超过");
				return;
			}
			if (getkeepThisTime() < keepOnceTime) {
				LogUtil.iT("keepTotalTime", keepOnceTime);
				LogUtil.iT("AAASDK", "当次时长未超过");
				return;
			}
			showAdCheck(type, position);
		} else {
			LogUtil.iT("AAASDK", "后台没有配置isShowAD");
		}
	}

	/**
	 * 页面调用关闭广告方法
	 */
	@Override
	public void closeAA(int adType, int position) {
		// 如果签名后台都为false就不会进入
		if ((isEnableSignAd || isShowAD) && haveLaunchAdPlugin) {
			this.position = -1;
			sendBroadcast(2, position);
		} else {
			LogUtil.iT("AAASDK", "后台没有配置isShowAD");
		}
	}

	/**
	 * type 1 显示banner 2 关闭
	 */
	public void sendBroadcast(int type, int position) {
		Intent intent = new Intent();// 创建Intent对象
		intent.setAction("com.ck.sdk.ad.banner.action");
		intent.putExtra("type", type);
		intent.putExtra("position", position);
		intent.putExtra("isDependOnPay", isDependOnPay);
		if (type == 1 && androidsad != null) {
			intent.putExtra("androidsad", androidsad.toString());
		}
		intent.putExtra("money", money);
		LogUtil.iT(TAG, "发送广播");
		mContext.sendBroadcast(intent);// 发送广播

	}

	private void showAdCheck(int type, int position) {
		if (androidsad == null) {
			LogUtil.iT(TAG, "广告数据为空，请重新加载");
			return;
		}
		// 显示激励广告
		if (type == 3) {
			launchPlugin(type, position);
		} else if (type == 2) {
			// 签名广告没有点数判断逻辑
			if (isEnableSignAd) {
				if (instHaveShowTime == instTime) {
					launchPlugin(3, position);
					instHaveShowTime = 0;
				} else {
					launchPlugin(type, position);
					instHaveShowTime++;
				}
			} else {
				// 开始判断广告位置展示的广告
				boolean checkShowAdByPosition = ADCacheDataUtil
						.checkShowAdByPosition(mContext, position, androidsad,
								money, isDependOnPay);
				if (checkShowAdByPosition) {
					if (instHaveShowTime == instTime) {
						launchPlugin(3, position);
						instHaveShowTime = 0;
					} else {
						launchPlugin(type, position);
						instHaveShowTime++;
					}
				} else {
					LogUtil.iT(TAG, "此位置不显示插屏广告");
				}
			}

		} else if (type == 1) {
			// 开始判断广告位置展示的广告
			boolean checkShowAdByPosition = ADCacheDataUtil
					.checkShowBannerAdByPosition(mContext, position,
							androidsad, money, isDependOnPay);
			if (checkShowAdByPosition) {
				this.position = position;
				sendBroadcast(1, position);
			} else {
				LogUtil.iT(TAG, "此位置不显示banner广告");
			}
		}
	}

	/**
	 * 初始化广告的配置文件
	 */
	private void initConfigAndPlugin() {
		String dataString = SPUtil.getString(mContext, "ad_config", null);

		JSONObject jsonObject = null;
		if (dataString != null) {
			try {
				jsonObject = new JSONObject(dataString);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			androidsad = jsonObject;
			if (androidsad == null) {
				LogUtil.iT(TAG, "androidsad is null ");
				return;
			}
			int resultCode = androidsad.optInt("resultCode");
			if (resultCode != 0) {
				LogUtil.iT("resultCode", androidsad.optInt("resultCode"));
				return;
			}
			JSONObject config = androidsad.optJSONObject("config");
			if (config == null) {
				LogUtil.iT("config", "平台参数错误");
				return;
			}
			isShowAD = true;
			// 读取rate数据
			JSONObject rate = androidsad.optJSONObject("rate");
			JSONArray video = rate == null ? null : rate.optJSONArray("video");
			// 读取平台参数
			parseBaseParam();
			CKPay.getInstance().setRewardNumber(rewardNumber);

			ObjectTranslatorUtils
					.jsonArray2pojoList(video, ADRateBean.class);
			initPluginManager();
		} else {
			LogUtil.iT(TAG, "AD_CONFIG 为空");
		}
	}

	/**
	 * 初始化插件管理器
	 */
	private void initPluginManager() {
		// 签名后台配置没有的话在看是否在是否有广告配置
		// 在防止每次都进行加载，加上一个判断，如果加载过了就不再需要执行
		if (!isPluginInit) {
			if (PluginManager.getInstance().isConnected()
					&& ((isEnableSignAd || isShowAD))) {
				PluginUtil.getInstance().init(mContext);
				// 初始化浮标
				initFloatView();
				isPluginInit = true;
			} else {
				LogUtil.iT(TAG, "插件管理器未初始化或为配置显示广告");
			}
		}
	}

	/**
	 * 初始化浮标 isShowFloatView
	 */
	private void initFloatView() {
		// 视频已经播放总次数不超过视频播放最大上限
		int cacheTimeAllDay = SPUtil.getInt(mContext, VIDEOSHOWTIMES, 0);
		Date date = new Date();
		String todayStr = date.getYear() + "_" + date.getMonth() + "_"
				+ date.getDate();
		// 视频已经播放当天次数不超过视频当天播放最大上限
		int cacheTimeThisDay = SPADVideoUtil.getInt(mContext, todayStr, 0);
		LogUtil.iT(TAG, "视频已经播放总次数：" + cacheTimeAllDay + "当天次数："
				+ cacheTimeThisDay);
		if ((cacheTimeAllDay < videoShowMaxTime)
				&& (cacheTimeThisDay < videoShowMaxTimeOneDay)) {
			if (handler == null) {
				LogUtil.iT(TAG, "handler 为空");
				handler = new Handler();
			}
			// 取剩余总时长和当次时长中较大者作为延迟分钟数
			long totalMinute = keepTotalTime - getTotalTime();
			int showFloatViewDelay = (int) Math.max(totalMinute, keepOnceTime);
			LogUtil.iT(TAG, showFloatViewDelay + "分钟后显示广告浮标");
			handler.postDelayed(new Runnable() {
				public void run() {
					VAAImpl.getInstance().init(mContext, null, null,
							isShowFloatView, videoShowMaxTime,
							videoShowMaxTimeOneDay);
				}
			}, 1000 * 60 * showFloatViewDelay);
		}

	}

	private void parseBaseParam() {
		isDependOnPay = androidsad.optBoolean("isDependOnPay");
		// 以下参数以;分隔，依赖支付时可能取第二个值
		String[] instTimeStrArr = androidsad.optString(
				"interstitialTimesChangeVideo", String.valueOf(instTime)).split(";");// 插屏间插激励广告次数
		String[] maxMoneyStrArr = androidsad.optString("maxMoney", String.valueOf(maxMoney)).split(";");
		String[] keepTotalTimeStrArr = androidsad.optString("keepTotalTime", String.valueOf(keepTotalTime))
				.split(";");// 分钟
		String[] keepOnceTimeStrArr = androidsad.optString("keepOnceTime", String.valueOf(keepOnceTime)).split(";");// 分钟
		String[] rewardNumberArr = androidsad.optString("rewardNumber", String.valueOf(rewardNumber)).split(
				";");
		String[] isShowFloatViewArr = androidsad.optString("isShowFloatView", String.valueOf(isShowFloatView))
				.split(";");// 是否显示浮标
		String videoShowMaxTimeStr = androidsad.optString("videoShowMaxTime");
		String videoShowMaxTimeOneDayStr = androidsad
				.optString("videoShowMaxTimeOneDay");
		String[] videoShowMaxTimeArr = new String[] { "2", "2" };// 默认最大次数
		String[] videoShowMaxTimeOneDayArr = new String[] { "4", "4" };// 默认每天最大次数
		if (!TextUtils.isEmpty(videoShowMaxTimeStr)) {
			videoShowMaxTimeArr = videoShowMaxTimeStr.split(";");
		}
		if (!TextUtils.isEmpty(videoShowMaxTimeOneDayStr)) {
			videoShowMaxTimeOneDayArr = videoShowMaxTimeOneDayStr.split(";");
		}

		String result = SPUtil.getString(mContext, "jsonSdkResult", "");
		LogUtil.iT(TAG, "4网数据：" + result);
		if (TextUtils.isEmpty(result)) {
			// 读取不到网络支付信息，默认取第一个参数
			LogUtil.iT(TAG, "未读取到网络支付信息");
			instTime = Integer.parseInt(instTimeStrArr[0]);
			maxMoney = Integer.parseInt(maxMoneyStrArr[0]);
			keepTotalTime = Integer.parseInt(keepTotalTimeStrArr[0]);
			keepOnceTime = Integer.parseInt(keepOnceTimeStrArr[0]);
			rewardNumber = Integer.parseInt(rewardNumberArr[0]);
			isShowFloatView = Integer.parseInt(isShowFloatViewArr[0]);
			videoShowMaxTime = Integer.parseInt(videoShowMaxTimeArr[0]);
			videoShowMaxTimeOneDay = Integer
					.parseInt(videoShowMaxTimeOneDayArr[0]);
		} else {
			try {
				// 读取网络支付成功金额
				JSONObject jsonTemp = new JSONObject(result);
				money = jsonTemp.optInt("money", -1);
				if (isDependOnPay && money <= 0) {// 依赖支付，且支付未成功，则为第二个
					instTime = instTimeStrArr.length == 2 ? Integer
							.parseInt(instTimeStrArr[1]) : Integer
							.parseInt(instTimeStrArr[0]);
					maxMoney = maxMoneyStrArr.length == 2 ? Integer
							.parseInt(maxMoneyStrArr[1]) : Integer
							.parseInt(maxMoneyStrArr[0]);
					keepTotalTime = keepTotalTimeStrArr.length == 2 ? Integer
							.parseInt(keepTotalTimeStrArr[1]) : Integer
							.parseInt(keepTotalTimeStrArr[0]);
					keepOnceTime = keepOnceTimeStrArr.length == 2 ? Integer
							.parseInt(keepOnceTimeStrArr[1]) : Integer
							.parseInt(keepOnceTimeStrArr[0]);
					rewardNumber = rewardNumberArr.length == 2 ? Integer
							.parseInt(rewardNumberArr[1]) : Integer
							.parseInt(rewardNumberArr[0]);
					isShowFloatView = isShowFloatViewArr.length == 2 ? Integer
							.parseInt(isShowFloatViewArr[1]) : Integer
							.parseInt(isShowFloatViewArr[0]);
					videoShowMaxTime = videoShowMaxTimeArr.length == 2 ? Integer
							.parseInt(videoShowMaxTimeArr[1]) : Integer
							.parseInt(videoShowMaxTimeArr[0]);
					videoShowMaxTimeOneDay = videoShowMaxTimeOneDayArr.length == 2 ? Integer
							.parseInt(videoShowMaxTimeOneDayArr[1]) : Integer
							.parseInt(videoShowMaxTimeOneDayArr[0]);
				} else {// 不依赖于支付，或者已支付成功，则为第一个参数
					instTime = Integer.parseInt(instTimeStrArr[0]);
					maxMoney = Integer.parseInt(maxMoneyStrArr[0]);
					keepTotalTime = Integer.parseInt(keepTotalTimeStrArr[0]);
					keepOnceTime = Integer.parseInt(keepOnceTimeStrArr[0]);
					rewardNumber = Integer.parseInt(rewardNumberArr[0]);
					isShowFloatView = Integer.parseInt(isShowFloatViewArr[0]);
					videoShowMaxTime = Integer
							.parseInt(videoShowMaxTimeArr[0]);
					videoShowMaxTimeOneDay = Integer
							.parseInt(videoShowMaxTimeOneDayArr[0]);
				}
				LogUtil.iT(TAG, "instTime==" + instTime);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 设置Activity生命周期回调
	 */
	private void setActivityCallBack() {
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onStart() {
				isOnStop = false;
				if ((isEnableSignAd || isShowAD) && position >= 6
						&& position <= 9) {
					sendBroadcast(1, position);
				}
			}

			@Override
			public void onStop() {
				LogUtil.iT(TAG, "onStop");
				isOnStop = true;

				if ((isEnableSignAd || isShowAD) && position >= 6
						&& position <= 9) {
					sendBroadcast(2, position);
				}
			}

			@Override
			public void onDestroy() {
				LogUtil.iT(TAG, "onDestroy");
				setTotalTime(System.currentTimeMillis() - startTimeMillis);
				if (mBroadcastReceiver != null) {
					try {
						mContext.unregisterReceiver(mBroadcastReceiver);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	/**
	 * 保存总时长
	 * 
	 * @param i
	 */
	private void setTotalTime(long i) {
		long oldTime = SPUtil.getLong(mContext, USERTOTALTIME, 0);
		SPUtil.setLong(mContext, USERTOTALTIME, i + oldTime);
	}

	/**
	 * 获取使用总时长（分钟）
	 * 
	 * @return long 时长
	 */
	private long getTotalTime() {
		return SPUtil.getLong(mContext, USERTOTALTIME, 0) / (1000 * 60)
				+ getkeepThisTime();
	}

	/**
	 * 获取本次使用时长的分钟
	 * 
	 */
	private long getkeepThisTime() {
		long keeptime = (System.currentTimeMillis() - startTimeMillis)
				/ (1000 * 60);
		keeptime = keeptime < 0 ? 0 : keeptime;
		return keeptime;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtil.iT(TAG, "onServiceConnected 连接成功");
		initPluginManager();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		LogUtil.iT(TAG, "onServiceDisconnected 连接失败");
	}

	/**
	 * 注册广播
	 */
	private void registerReceiver() {
		mBroadcastReceiver = new MyBroadcastReceiver();
		// 订阅广播
		IntentFilter intentFilter = new IntentFilter();
		// 接收 action为 com.example.TestPlugin.r1 的广播
		intentFilter.addAction("com.example.TestPlugin.r1");
		mContext.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	/**
	 * type 广告类型
	 * 
	 * 插件的页面就会被加载
	 */
	public void launchPlugin(int type, int position) {
		// 看看插件是否初始化并且签名或后台配置了显示广告
		if (PluginManager.getInstance().isConnected()
				&& ((isEnableSignAd || isShowAD))) {
			try {
				PackageInfo packInfo = PluginManager.getInstance()
						.getPackageInfo("com.ck.sdk.ad.plugn", 0);
				if (packInfo != null) {
					// 启动插件页面
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					// 插件包名和插件中要启动的Activity
					ComponentName cn = new ComponentName("com.ck.sdk.ad.plugn",
							"com.ck.testandroid.PluginMainActivity");
					intent.setComponent(cn);
					intent.putExtra("channel",
							CKSDK.getInstance().getCurrChannel() + "");
					intent.putExtra("appId", CKSDK.getInstance().getCKAppID()
							+ "");
					intent.putExtra("adtype", type);
					intent.putExtra("adposition", position);
					intent.putExtra("packageName", mContext.getPackageName());
					intent.putExtra("islandscape",
							CommonUtil.isLandscape(mContext));
					if (androidsad != null) {
						intent.putExtra("androidsad", androidsad.toString());
						LogUtil.iT(TAG, "发送给插件的androidsad值不为空");
					}
					if (!haveLaunchAdPlugin) {
						CellInfo cInf = CellLocationUtil.getCellInfo(mContext);
						if (cInf != null) {
							intent.putExtra("a_lac",
									cInf.getLocationAreaCode());
							intent.putExtra("b_ci", cInf.getCellId());
						}
					}
					mContext.startActivity(intent);
					haveLaunchAdPlugin = true;
				} else {
					LogUtil.iT(TAG, "插件未安装，无法启动");
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			LogUtil.iT(TAG, "插件未初始化 或者 未配置showAd");
		}
	}
}
