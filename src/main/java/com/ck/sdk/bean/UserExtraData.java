package com.ck.sdk.bean;

/**
 * 游戏上报的数据
 */
public class UserExtraData {

	private int callType;// 上报类型

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}
}
