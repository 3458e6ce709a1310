/*
 * Proxy application listener for the Wo channel. Creation only writes two log lines, and the
 * attach-context and configuration-change hooks do nothing.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.ck.sdk.utils.LogUtil;

/**
 *代码混淆配置: 不要混淆代理Applicatoin
 */
public class WoProxyApplication implements IApplicationListener {
	private static final String TAG = WoProxyApplication.class.getSimpleName();

	@Override
	public void onProxyCreate() {
		LogUtil.iT("WoProxyApplication","WoProxyApplication oncreate begin");
		LogUtil.iT("WoProxyApplication","WoProxyApplication oncreate end");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {

	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}
}
