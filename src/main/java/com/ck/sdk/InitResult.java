package com.ck.sdk;

/**
 * 初始化结果
 */
public class InitResult {

	private boolean supportSwitchAccount;// 是否支持切换账号

	public InitResult() {
	}

	public InitResult(boolean supportSwitchAccount) {
		this.supportSwitchAccount = supportSwitchAccount;
	}
}
