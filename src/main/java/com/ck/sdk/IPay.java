package com.ck.sdk;

/**
 * 支付插件接口
 */
public interface IPay {

	public void pay(PayParams data);
}
