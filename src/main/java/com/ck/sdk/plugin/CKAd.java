package com.ck.sdk.plugin;

import com.ck.sdk.Constants;
import com.ck.sdk.PluginFactory;
import com.ck.sdk.adapter.CKAdAdapter;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONObject;

public class CKAd {

	private static final String TAG = "CKAd";
	private static CKAd instance;
	private CKAdAdapter adPlugin;

	private CKAd() {
	}

	public static CKAd getInstance() {
		if (instance == null) {
			instance = new CKAd();
		}
		return instance;
	}

	public void init() {
		adPlugin = (CKAdAdapter) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_AD);
		LogUtil.iT(TAG, "init adPlugin=" + adPlugin);
	}

	/**
	 * 显示广告
	 * @param type 1:banner 2:插屏 3:激励视频
	 * @param position 广告位置
	 */
	public void loadAd(int type, int position) {
		LogUtil.iT(TAG, "loadAd type=" + type + ", position=" + position);
		if (adPlugin != null) {
			adPlugin.loadAd(type, position);
		}
	}

	/** 关闭广告 */
	public void closeAA(int type, int position) {
		LogUtil.iT(TAG, "closeAA type=" + type + ", position=" + position);
		if (adPlugin != null) {
			adPlugin.closeAA(type, position);
		}
	}

	/** 把后台的广告配置交给广告插件 */
	public void asynAction(JSONObject data, int type) {
		if (adPlugin != null) {
			adPlugin.asynAction(data, type);
		}
	}
}
