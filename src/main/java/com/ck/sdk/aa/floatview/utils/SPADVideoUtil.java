package com.ck.sdk.aa.floatview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 激励视频每天播放次数的缓存（单独的SP文件，key为 年_月_日）
 */
public class SPADVideoUtil {
	private static final String FILE_NAME = "ck_ad_video";

	private static SharedPreferences getSP(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return getSP(context).getInt(key, defValue);
	}

	public static void setInt(Context context, String key, int value) {
		getSP(context).edit().putInt(key, value).commit();
	}
}
