package com.ck.sdk.bean;

/**
 * 广告配置 rate 列表中的一项
 */
public class ADRateBean {

	private String name;
	private int rate;
}
