package com.ck.sdk.utils.files;

import android.content.Context;
import android.content.SharedPreferences;

/** 指定文件名的SharedPreferences存取 */
public class PreferencesHelper {

	private SharedPreferences sp;

	public PreferencesHelper(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void setString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void removeKey(String key) {
		sp.edit().remove(key).commit();
	}
}
