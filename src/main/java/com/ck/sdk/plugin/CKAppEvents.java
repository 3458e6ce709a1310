package com.ck.sdk.plugin;

import com.ck.sdk.PayParams;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用事件统计：每个事件存入事件库，由UploadEventRunable上传
 */
public class CKAppEvents {

	private static final String TAG = "CKAppEvents";
	private static CKAppEvents instance;

	private CKAppEvents() {
	}

	public static CKAppEvents getInstance() {
		if (instance == null) {
			instance = new CKAppEvents();
		}
		return instance;
	}

	public void init() {
		LogUtil.iT(TAG, "init");
	}

	/** 游戏上报的数据 */
	public void setEvent(UserExtraData extraData) {
		JSONObject data = new JSONObject();
		try {
			data.put("callType", extraData.getCallType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CkEventTool.saveEvent("extraData", data);
	}

	/** 进入网游商城 */
	public void toOLStore() {
		CkEventTool.saveEvent("toOLStore", new JSONObject());
	}

	/** 支付结果已由 CkEventTool 存入事件库，这里不再重复保存 */
	public void paySucess(PayParams params) {
		LogUtil.iT(TAG, "paySucess " + params.getProductId());
	}

	/** @param params 可能为null */
	public void payFail(PayParams params) {
		LogUtil.iT(TAG, "payFail " + (params == null ? null : params.getProductId()));
	}
}
