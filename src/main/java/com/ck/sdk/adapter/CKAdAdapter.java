package com.ck.sdk.adapter;

import org.json.JSONObject;

/**
 * 广告插件的默认实现，广告插件只需重写支持的方法
 */
public abstract class CKAdAdapter {

	/** 后台广告配置更新 */
	public void asynAction(JSONObject data, int type) {
	}

	/** 显示广告 */
	public void loadAd(int type, int position) {
	}

	/** 关闭广告 */
	public void closeAA(int type, int position) {
	}
}
