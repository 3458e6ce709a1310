package com.ck.sdk.bean;

/**
 * 一种支付方式（personalpay.json 的一项，id 1 为运营商计费）
 */
public class PayInfo {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return "PayInfo{id=" + id + ", name=" + name + "}";
	}
}
