package com.ck.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpAsyncTask;
import com.ck.sdk.utils.net.RequestParamUtil;

import org.json.JSONObject;

/** 检查应用更新 */
public class UpdateAppUtil {

	private static final String TAG = "UpdateAppUtil";

	public static void checkUpdateApp(final Context context) {
		new HttpAsyncTask<JSONObject>(context) {
			@Override
			protected void onPostExecute(JSONObject json) {
				super.onPostExecute(json);
				if (json == null || json.optInt("resultCode", -1) != 0) {
					LogUtil.iT(TAG, "checkUpdateApp failed: " + json);
					return;
				}
				JSONObject result = json.optJSONObject("result");
				JSONObject update = result != null ? result.optJSONObject("update") : null;
				// 没有更新信息时清掉旧的缓存
				SPUtil.setString(context, "updateApkData", update != null ? update.toString() : "");
				if (update != null) {
					analysData(update, context);
				}
			}
		}.execute(RequestParamUtil.getCfgRequestBean("update"));
	}

	/**
	 * 有新版本时弹出更新对话框
	 * @return 该更新为强制更新时返回true
	 */
	public static boolean analysData(JSONObject data, final Context context) {
		int versionCode = data.optInt("versionCode");
		int appVersionCode = 0;
		try {
			appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		LogUtil.iT(TAG, "versionCode " + versionCode + ", app " + appVersionCode);
		if (versionCode <= appVersionCode) {
			return false;
		}
		boolean force = data.optInt("force") == 1;
		final String url = data.optString("url");
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + data.optString("versionName"))
				.setMessage(data.optString("desc"))
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
		if (force) {
			builder.setCancelable(false);
		} else {
			builder.setNegativeButton("取消", null);
		}
		builder.show();
		return force;
	}
}
