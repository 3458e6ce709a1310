package com.ck.sdk.bean;

/**
 * 当前基站信息
 */
public class CellInfo {

	private int lac;
	private int cid;

	public CellInfo(int lac, int cid) {
		this.lac = lac;
		this.cid = cid;
	}

	public int getLocationAreaCode() {
		return lac;
	}

	public int getCellId() {
		return cid;
	}
}
