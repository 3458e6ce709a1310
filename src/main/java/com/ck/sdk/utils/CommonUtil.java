package com.ck.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.ck.sdk.utils.files.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

	private static final String TAG = "CommonUtil";

	/** 累计当天运营商计费金额（分），格式：金额_当天零点时间 */
	public static void SetTotalMoney(Context context, int price) {
		long zeroTime = TimeUtils.getZeroTime();
		int total = 0;
		String[] saved = SPUtil.getString(context, "totalMoney", "0_" + zeroTime).split("_");
		if (saved.length == 2 && String.valueOf(zeroTime).equals(saved[1])) {
			total = Integer.parseInt(saved[0]);
		}
		SPUtil.setString(context, "totalMoney", (total + price) + "_" + zeroTime);
	}

	/** 先读APK的META-INF/file，没有再读assets/file */
	public static JSONArray getDefaultMetaInfoOrAssetsJsonArray(Context context, String file) {
		String data = null;
		ZipFile zip = null;
		try {
			zip = new ZipFile(context.getApplicationInfo().sourceDir);
			ZipEntry entry = zip.getEntry("META-INF/" + file);
			if (entry != null) {
				data = readString(zip.getInputStream(entry));
			}
		} catch (Exception e) {
			// APK不可读时使用assets
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (data == null) {
			try {
				data = readString(context.getAssets().open(file));
			} catch (IOException e) {
				LogUtil.iT(TAG, file + " not in META-INF nor assets");
				return null;
			}
		}
		try {
			return new JSONArray(data);
		} catch (JSONException e) {
			LogUtil.e(TAG, file + " parse error: " + e.getMessage());
			return null;
		}
	}

	private static String readString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/** 缓存的联网游戏个人配置 */
	public static JSONObject getGamePersonal(Context context) {
		String data = SPUtil.getString(context, "personal_config", null);
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		try {
			return new JSONObject(data);
		} catch (JSONException e) {
			LogUtil.e(TAG, "personal_config error: " + e.getMessage());
			return null;
		}
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static HashMap<String, String> parseJSON2Map(JSONObject json, HashMap<String, String> map) {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.optString(key));
		}
		return map;
	}
}
