package com.ck.sdk;

/**
 * 登录结果
 */
public class LoginResult {

	private String uid;
	private String channelId;
	private String token;
	private String appId;

	public LoginResult(String uid, String channelId, String token, String appId) {
		this.uid = uid;
		this.channelId = channelId;
		this.token = token;
		this.appId = appId;
	}
}
