package com.ck.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SDKTools {

	private static final String TAG = "SDKTools";
	// APK中META-INF下的配置文件
	private static final String META_INF_CONFIG = "META-INF/ckconfig.properties";

	/** 获取Application的meta-data值，没有时返回null */
	public static String getMetaData(Context context, String key) {
		if (context == null) {
			return null;
		}
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (Exception e) {
			Log.e(TAG, "getMetaData failed, key=" + key, e);
		}
		return null;
	}

	/** 获取APK中 META-INF/<prefix>xxx 文件名的后缀xxx，没有时返回null */
	public static String getLogicChannel(Context context, String prefix) {
		ZipFile zip = openApk(context);
		if (zip == null) {
			return null;
		}
		String start = "META-INF/" + prefix;
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith(start) && name.length() > start.length()) {
					return name.substring(start.length());
				}
			}
		} finally {
			close(zip);
		}
		return null;
	}

	/** 读取APK中 META-INF/ckconfig.properties 的配置值，没有时返回null */
	public static String get_META_INF_Configs(Context context, String key) {
		ZipFile zip = openApk(context);
		if (zip == null) {
			return null;
		}
		try {
			ZipEntry entry = zip.getEntry(META_INF_CONFIG);
			if (entry == null) {
				return null;
			}
			Properties prop = new Properties();
			prop.load(new InputStreamReader(zip.getInputStream(entry), "UTF-8"));
			return prop.getProperty(key);
		} catch (Exception e) {
			Log.e(TAG, "read " + META_INF_CONFIG + " failed", e);
		} finally {
			close(zip);
		}
		return null;
	}

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 打开当前APK文件，不可读时返回null */
	private static ZipFile openApk(Context context) {
		if (context == null) {
			return null;
		}
		ApplicationInfo appInfo = context.getApplicationInfo();
		if (appInfo == null || appInfo.sourceDir == null || !new File(appInfo.sourceDir).isFile()) {
			return null;
		}
		try {
			return new ZipFile(appInfo.sourceDir);
		} catch (Exception e) {
			Log.e(TAG, "open apk failed: " + appInfo.sourceDir + ", " + e);
		}
		return null;
	}

	private static void close(ZipFile zip) {
		try {
			zip.close();
		} catch (Exception e) {
		}
	}
}
