package com.ck.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 代理Application的生命周期监听（在meta-data中配置类名）
 */
public interface IApplicationListener {

	public void onProxyCreate();

	public void onProxyAttachBaseContext(Context base);

	public void onProxyConfigurationChanged(Configuration config);
}
