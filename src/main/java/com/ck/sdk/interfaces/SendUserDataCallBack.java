package com.ck.sdk.interfaces;

/**
 * 发送cp用户信息到CK服务器的回调
 */
public interface SendUserDataCallBack {

	public void sendUserDataSuccess();

	public void sendUserDataFail(String msg);
}
