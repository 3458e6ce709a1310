package com.ck.sdk.interfaces;

import android.app.Activity;

import com.ck.sdk.PayParams;
import com.ck.sdk.SDKParams;
import com.ck.sdk.bean.UserExtraData;

import org.json.JSONObject;

/**
 * 渠道/运营商SDK适配接口
 */
public interface ICKSDK {

	public void initSDK(Activity context, SDKParams params, JSONObject orderInfo);

	public void login();

	public void exit(ExitIAPListener exitIAPListener);

	public void moreGame();

	public void submitExtraData(UserExtraData data);

	public void pay(PayParams data);
}
