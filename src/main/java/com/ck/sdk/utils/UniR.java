package com.ck.sdk.utils;

import android.content.Context;

import com.ck.sdk.CKSDK;

/** 按名称获取应用包中的资源id */
public class UniR {

	public static int getStringId(String name) {
		Context context = CKSDK.getInstance().getContext();
		if (context == null) {
			context = CKSDK.getInstance().getApplication();
		}
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
