/*
 * Holds the SDK version string and a free-text description of the release.
 */
package com.ck.sdk;

public class Version {
	/**
	 * 注意！！，每次升级sdk，SDK_VERSION和SDK_DESC都要同步修改升级
	 */
	public static String SDK_VERSION = "3.4.5";
	public static String SDK_DESC = "CKSDK3.4.2,System event Version,at 2017-5-31";
}
