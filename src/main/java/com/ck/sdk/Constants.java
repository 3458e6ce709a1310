/*
 * Holds shared integer codes and server URL suffixes for the SDK: game mode, plugin type codes 1
 * to 8, pay channel codes in the 100s and path fragments appended to a server base URL. The
 * BySdkName builders read CHANNEL_SDKNAME from CKSDK's SDKParams on every call, so CKSDK must have
 * its params loaded before they are used.
 */
package com.ck.sdk;

import com.ck.sdk.utils.LogUtil;

public class Constants {
	/**
	 * GAME_OFFLINE equals the default value of an unset int field, so adapters that never read
	 * GameType behave as offline.
	 */
	public static final int GAME_ONLINE = 1;
	public static final int GAME_OFFLINE = 0;
	public static final int PLUGIN_TYPE_USER = 1;
	public static final int PLUGIN_TYPE_PAY = 2;
	public static final int PLUGIN_TYPE_PUSH = 3;
	public static final int PLUGIN_TYPE_SHARE = 4;
	public static final int PLUGIN_TYPE_UPDATE = 5;
	public static final int PLUGIN_TYPE_AD = 6;
	public static final int PLUGIN_TYPE_STAT = 7;
	public static final int PLUGIN_TYPE_CRASH = 8;

	/**
	 * Pay type codes are sent to the server in order requests and recorded with setPaySdk and
	 * CkEventTool, e.g. PAYTYPE_MM is 103.
	 */
	public static final int PAYTYPE_UNKNOWN = 100;
	public static final int PAYTYPE_EGAME = 101;
	public static final int PAYTYPE_CTE = 102;
	public static final int PAYTYPE_MM = 103;
	public static final int PAYTYPE_ANDGAME = 104;
	public static final int PAYTYPE_UNIPAY = 105;
	public static final int PAYTYPE_BOSS = 106;
	public static final int PAYTYPE_CHANNEL = 141;// 渠道计费类型

	public static final int PAYTYPE_WX = 121;
	public static final int PAYTYPE_ALIPAY = 122;
	public static final int PAYTYPE_MIDAS = 123;
	public static final int PAYTYPE_YINLIAN= 124;
	public static final int PAYTYPE_WFT_PAY = 125;
	public static final int PAYTYPE_IAPPAY = 126;
	public static final int PAYTYPE_EASY_PAY = 127;
	public static final int PAYTYPE_ZX_WFT_PAY = 128;
	public static final int PAYTYPE_EASYPAY_ALIPAY = 129;
	public static final int PAYTYPE_EASYPAY_WEIXIN = 130;
	public static final int PAYTYPE_HAILAN_H5 = 131;
	
	public static String getEventUlrSuffix(){
		return "/event";
	}
	
	public static String getPayWayUlrSuffix(){
		return "/ck/app/paymentway/payway";
	}
	
	/***在线游戏获取授权的url后缀*/
	public static String getloginAuthSuffix(){
		return "/ck/online/app/login";
	}
	
	/***在线游戏获取支付参数的url后缀*/
	public static String getPayParamSuffix(){
		return "/ck/online/app/pay";
	}
	
	public static String getPayParamSuffixBySdkName(){
		// With CHANNEL_SDKNAME set to "abc" this yields "/netpay/pay/abc/".
		return "/netpay/pay/" + getChannelSDKName()+ "/";
	}
	/***在线游戏获取授权的url后缀*/
	public static String getloginAuthSuffixBySdkName(){
		return "/netpay/login/" + getChannelSDKName()+ "/";
	}
	/**获取渠道标记名 */
	private static String getChannelSDKName(){
		// The logged value and the returned value come from two separate lookups.
		String channelSDKName = CKSDK.getInstance().getSDKParams().getString("CHANNEL_SDKNAME");
		LogUtil.iT("", "channelSDKName == " + channelSDKName);
		return CKSDK.getInstance().getSDKParams().getString("CHANNEL_SDKNAME");
	}
	
}
