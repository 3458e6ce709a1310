package com.ck.sdk.utils.net;

import android.content.Context;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;

import org.json.JSONObject;

/** 上报游戏数据；type 0 且无数据时获取联网游戏个人配置 */
public class SubmitExtraDataUtil {

	private static final String TAG = "SubmitExtraDataUtil";

	public static void submitExtraData(UserExtraData data, final int type) {
		final Context context = CKSDK.getInstance().getContext();
		RequestBean bean = RequestParamUtil.getCommonRequestBean(CKSDK.getInstance().getOLHost() + Constants.getEventUlrSuffix());
		bean.addParam("type", String.valueOf(type));
		if (data != null) {
			bean.addParam("callType", String.valueOf(data.getCallType()));
		}
		final boolean askPersonal = type == 0 && data == null;
		new HttpAsyncTask<JSONObject>(context) {
			@Override
			protected void onPostExecute(JSONObject result) {
				super.onPostExecute(result);
				LogUtil.iT(TAG, "submitExtraData type " + type + " result: " + result);
				if (askPersonal && result != null && result.optInt("resultCode", -1) == 0) {
					JSONObject res = result.optJSONObject("result");
					JSONObject personal = res != null ? res.optJSONObject("personal") : null;
					if (personal != null) {
						SPUtil.setString(context, "personal_config", personal.toString());
					}
				}
			}
		}.execute(bean);
	}
}
