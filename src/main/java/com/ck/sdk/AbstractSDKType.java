package com.ck.sdk;

/**
 * 运营商子渠道选择（参数 SDKType 配置实现类名）
 */
public abstract class AbstractSDKType {

	/**
	 * 中国移动SIM卡使用的子渠道
	 * @param mobileDefault 默认子渠道（CMCC_MM）
	 * @return "CMCC_MM" 或 "CMCC_ANDGAME"
	 */
	public abstract String getSubfix(String mobileDefault);
}
