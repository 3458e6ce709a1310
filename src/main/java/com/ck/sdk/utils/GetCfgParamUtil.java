package com.ck.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ck.sdk.CKSDK;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.plugin.CKAd;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpAsyncTask;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/** 一次请求获取各模块登记的后台配置，并缓存 */
public class GetCfgParamUtil {

	private static final String TAG = "GetCfgParamUtil";
	private static GetCfgParamUtil instance;
	private List<String> rqTypes = new ArrayList<String>();

	private GetCfgParamUtil() {
	}

	public static GetCfgParamUtil getInstance() {
		if (instance == null) {
			instance = new GetCfgParamUtil();
		}
		return instance;
	}

	/** 登记要获取的配置名 */
	public void addRqTypeAdd(String rqType) {
		if (!rqTypes.contains(rqType)) {
			rqTypes.add(rqType);
		}
	}

	public void getCfgparam() {
		List<String> types = new ArrayList<String>(rqTypes);
		if (!types.contains("personal")) {
			types.add("personal");
		}
		String rqType = TextUtils.join(",", types);
		LogUtil.iT(TAG, "getCfgparam rqType == " + rqType);
		final Context context = CKSDK.getInstance().getContext();
		RequestBean bean = RequestParamUtil.getCfgRequestBean(rqType);
		new HttpAsyncTask<JSONObject>(context) {
			@Override
			protected void onPostExecute(JSONObject json) {
				super.onPostExecute(json);
				if (json == null || json.optInt("resultCode", -1) != 0) {
					LogUtil.iT(TAG, "getCfgparam failed: " + json);
					return;
				}
				JSONObject result = json.optJSONObject("result");
				if (result == null) {
					result = new JSONObject();
				}
				Iterator<String> keys = result.keys();
				while (keys.hasNext()) {
					String part = keys.next();
					SPUtil.setString(context, getCacheKey(part), String.valueOf(result.opt(part)));
				}
				CKAd.getInstance().asynAction(result, 0);
			}
		}.execute(bean);
	}

	/** 配置名对应的缓存key */
	private static String getCacheKey(String part) {
		if ("ad".equals(part)) {
			return "ad_config";
		} else if ("sdk".equals(part)) {
			return "jsonSdkResult";
		} else if ("update".equals(part)) {
			return "updateApkData";
		}
		return part + "_config";
	}
}
