package com.ck.sdk.plugin;

import com.ck.sdk.Constants;
import com.ck.sdk.PluginFactory;

/**
 * 推送插件（在Application创建时加载）
 */
public class CKPush {

	private static CKPush instance;
	private Object pushPlugin;

	private CKPush() {
	}

	public static CKPush getInstance() {
		if (instance == null) {
			instance = new CKPush();
		}
		return instance;
	}

	public void init() {
		pushPlugin = PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PUSH);
	}
}
