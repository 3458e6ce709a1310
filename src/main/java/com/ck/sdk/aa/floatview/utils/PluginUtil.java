package com.ck.sdk.aa.floatview.utils;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.morgoo.droidplugin.pm.PluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告插件安装：插件未安装时，按后台配置 androidAdPlugin 下载插件APK并装入插件管理器
 */
public class PluginUtil {
	private static final String TAG = "PluginUtil";
	private static final String PLUGIN_PACKAGE = "com.ck.sdk.ad.plugn";
	private static PluginUtil instance;

	public static PluginUtil getInstance() {
		if (instance == null) {
			instance = new PluginUtil();
		}
		return instance;
	}

	private PluginUtil() {
	}

	public void init(Activity context) {
		try {
			if (PluginManager.getInstance().getPackageInfo(PLUGIN_PACKAGE, 0) != null) {
				LogUtil.iT(TAG, "广告插件已安装");
				return;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return;
		}
		String config = SPUtil.getString(context, "androidAdPlugin_config", null);
		if (config == null) {
			LogUtil.iT(TAG, "androidAdPlugin_config 为空");
			return;
		}
		String url = null;
		try {
			url = new JSONObject(config).optString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(url)) {
			LogUtil.iT(TAG, "插件下载地址为空");
			return;
		}
		final String apkUrl = url;
		final File apkFile = new File(context.getCacheDir(), "adplugin.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (download(apkUrl, apkFile)) {
					installPlugin(apkFile.getAbsolutePath());
				}
			}
		}).start();
	}

	private boolean download(String apkUrl, File apkFile) {
		LogUtil.iT(TAG, "下载广告插件：" + apkUrl);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(apkUrl).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.iT(TAG, "插件下载失败 code=" + conn.getResponseCode());
				return false;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(apkFile);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void installPlugin(String apkPath) {
		try {
			int result = PluginManager.getInstance().installPackage(apkPath, 0);
			LogUtil.iT(TAG, "安装广告插件 result=" + result);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
