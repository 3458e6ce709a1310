package com.ck.sdk.utils.files;

import android.content.Context;
import android.text.TextUtils;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** 缓存的配置与用户数据 */
public class CacheDataUtil {

	private static final String TAG = "CacheDataUtil";
	private static final String USER_TOTAL_MONEY = "userTotalMoney";

	/** 累计用户支付金额（分） */
	public static void setUserTotalMoney(Context context, int price) {
		int total = SPUtil.getInt(context, USER_TOTAL_MONEY, 0);
		SPUtil.setInt(context, USER_TOTAL_MONEY, total + price);
	}

	/** 用户累计支付金额（元） */
	public static int getUserTotalMoney(Context context) {
		return SPUtil.getInt(context, USER_TOTAL_MONEY, 0) / 100;
	}

	/** 后台androidadv2配置是否开启广告 */
	public static boolean isEnableSignAd(Context context) {
		String data = SPUtil.getString(context, "androidadv2_config", null);
		if (TextUtils.isEmpty(data)) {
			return false;
		}
		try {
			return new JSONObject(data).optInt("enable") == 1;
		} catch (JSONException e) {
			LogUtil.iT(TAG, "androidadv2_config error: " + e.getMessage());
			return false;
		}
	}

	/** 是否已缓存该名称的配置 */
	public static boolean isMETA_INFFileExist(String name) {
		Context context = CKSDK.getInstance().getContext();
		if (context == null) {
			context = CKSDK.getInstance().getApplication();
		}
		if (context == null) {
			return false;
		}
		String key = "ad".equals(name) ? "ad_config" : name + "_config";
		return !TextUtils.isEmpty(SPUtil.getString(context, key, null));
	}
}
