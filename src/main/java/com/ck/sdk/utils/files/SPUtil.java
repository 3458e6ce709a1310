package com.ck.sdk.utils.files;

import android.content.Context;
import android.content.SharedPreferences;

/** SDK的SharedPreferences存取（同一个文件） */
public class SPUtil {

	private static final String SP_NAME = "ck_sdk_sp";

	private static SharedPreferences getSP(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return getSP(context).getInt(key, defValue);
	}

	public static void setInt(Context context, String key, int value) {
		getSP(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return getSP(context).getLong(key, defValue);
	}

	public static void setLong(Context context, String key, long value) {
		getSP(context).edit().putLong(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return getSP(context).getString(key, defValue);
	}

	public static void setString(Context context, String key, String value) {
		getSP(context).edit().putString(key, value).commit();
	}
}
