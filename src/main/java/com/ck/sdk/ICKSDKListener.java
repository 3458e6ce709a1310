package com.ck.sdk;

/**
 * SDK向游戏发送结果的监听器
 */
public interface ICKSDKListener {

	/** 通用结果（如 2:初始化失败, 5:登录失败, 11:支付失败） */
	public void onResult(int code, String msg);

	public void onInitResult(InitResult result);

	public void onLoginResult(LoginResult result);

	public void onSwitchAccount();

	public void onSwitchAccount(LoginResult result);

	public void onLogout();

	public void onPayResult(PayResult result);

	public void onAuthResult(boolean socialPlatform, int errorCode, String msg, String param);
}
