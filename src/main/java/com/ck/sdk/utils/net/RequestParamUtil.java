package com.ck.sdk.utils.net;

import android.content.Context;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.PayParams;
import com.ck.sdk.Version;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.DeviceUtil;

import org.json.JSONObject;

/** 组装发往CK服务器的请求 */
public class RequestParamUtil {

	/** 每个请求都带的公共参数 */
	public static RequestBean getCommonRequestBean(String apiUrl) {
		CKSDK sdk = CKSDK.getInstance();
		Context context = sdk.getContext() != null ? sdk.getContext() : sdk.getApplication();
		RequestBean bean = new RequestBean();
		bean.setApiUrl(apiUrl);
		bean.addParam("appId", String.valueOf(sdk.getCKAppID()));
		bean.addParam("subAppId", String.valueOf(sdk.getSubCKAppId()));
		bean.addParam("channelId", String.valueOf(sdk.getCurrChannel()));
		bean.addParam("subChannelId", String.valueOf(sdk.getSubChannelID()));
		bean.addParam("appKey", sdk.getCKAppKey());
		bean.addParam("imei", DeviceUtil.getIMEI(context));
		bean.addParam("imsi", DeviceUtil.getIMSI(context));
		bean.addParam("androidId", DeviceUtil.getAndroidId(context));
		bean.addParam("sdkVersion", Version.SDK_VERSION);
		bean.addParam("carrier", sdk.getCarriersSubfix());
		bean.addParam("channelNo", sdk.getChannelNo());
		bean.addParam("userId", CKUser.getUserId());
		return bean;
	}

	/** 联网游戏登录验证 */
	public static RequestBean getLoginRequesBeanV1(JSONObject verifyInfo) {
		RequestBean bean = getCommonRequestBean(CKSDK.getInstance().getOLHost() + Constants.getloginAuthSuffix());
		addVerifyInfo(bean, verifyInfo);
		return bean;
	}

	/** 按渠道SDK名登录验证 */
	public static RequestBean getLoginRequestBean(String splitChannelId, JSONObject verifyInfo) {
		RequestBean bean = getCommonRequestBean(CKSDK.getInstance().getOLHost() + Constants.getloginAuthSuffixBySdkName());
		bean.addParam("splitChannelId", splitChannelId);
		addVerifyInfo(bean, verifyInfo);
		return bean;
	}

	/** 运营商计费下单（价格单位：分） */
	public static RequestBean getPayRequesBeanV1(JSONObject verifyInfo, String productId, int payType,
			String extension, int price) {
		RequestBean bean = getCommonRequestBean(CKSDK.getInstance().getOLHost() + Constants.getPayParamSuffix());
		bean.addParam("productId", productId);
		bean.addParam("price", String.valueOf(price));
		bean.addParam("payType", String.valueOf(payType));
		bean.addParam("extension", extension);
		addVerifyInfo(bean, verifyInfo);
		return bean;
	}

	/** 渠道计费下单 */
	public static RequestBean getPayRequesBeanBySdkName(String sdkName, int payType, PayParams params) {
		RequestBean bean = getCommonRequestBean(CKSDK.getInstance().getOLHost() + Constants.getPayParamSuffixBySdkName());
		bean.addParam("sdkName", sdkName);
		bean.addParam("productId", params.getProductId());
		bean.addParam("productName", params.getProductName());
		bean.addParam("price", String.valueOf(params.getPrice()));
		bean.addParam("payType", String.valueOf(payType));
		bean.addParam("extension", params.getExtension());
		return bean;
	}

	/** 后台配置请求，rqType为逗号分隔的配置名 */
	public static RequestBean getCfgRequestBean(String rqType) {
		RequestBean bean = getCommonRequestBean(CKSDK.getInstance().getSdkSwichUrl() + Constants.getPayWayUlrSuffix());
		bean.addParam("rqType", rqType);
		return bean;
	}

	private static void addVerifyInfo(RequestBean bean, JSONObject verifyInfo) {
		if (verifyInfo != null) {
			bean.addParam("verifyInfo", verifyInfo.toString());
		}
	}
}
