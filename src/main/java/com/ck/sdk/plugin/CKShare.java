package com.ck.sdk.plugin;

import com.ck.sdk.Constants;
import com.ck.sdk.PluginFactory;

/**
 * 分享插件
 */
public class CKShare {

	private static CKShare instance;
	private Object sharePlugin;

	private CKShare() {
	}

	public static CKShare getInstance() {
		if (instance == null) {
			instance = new CKShare();
		}
		return instance;
	}

	public void init() {
		sharePlugin = PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_SHARE);
	}
}
