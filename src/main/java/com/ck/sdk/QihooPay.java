package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.utils.LogUtil;

/**
 * 360渠道支付插件：有运营商SIM卡时用对应的运营商计费，否则用360支付
 */
public class QihooPay implements IPay {

	private static final String TAG = "QihooPay";
	private Activity context;
	private String carriersSubfix;

	public QihooPay(Activity context) {
		this.context = context;
		carriersSubfix = CKSDK.getInstance().getCarriersSubfix();
		SDKParams params = CKSDK.getInstance().getSDKParams();
		LogUtil.iT(TAG, "carriersSubfix=" + carriersSubfix);
		// 初始化运营商计费SDK（360支付已由QihooUser初始化）
		if ("CMCC_MM".equals(carriersSubfix)) {
			CMSDK.getInstance().initSDK(context, params);
		} else if ("CMCC_ANDGAME".equals(carriersSubfix)) {
			AndGameSDK.getInstance().initSDK(context, params);
		} else if ("CTCC_EGAME".equals(carriersSubfix)) {
			EGameSDK.getInstance().initSDK(context);
		} else if ("CUCC_WO".equals(carriersSubfix)) {
			WoSDK.getInstance().initSDK(context, params);
		}
	}

	@Override
	public void pay(PayParams params) {
		LogUtil.iT(TAG, "pay carriersSubfix=" + carriersSubfix + ", productId=" + params.getProductId());
		if ("CMCC_MM".equals(carriersSubfix)) {
			CMSDK.getInstance().pay(context, params);
		} else if ("CMCC_ANDGAME".equals(carriersSubfix)) {
			AndGameSDK.getInstance().pay(params);
		} else if ("CTCC_EGAME".equals(carriersSubfix)) {
			EGameSDK.getInstance().pay(params);
		} else if ("CUCC_WO".equals(carriersSubfix)) {
			WoSDK.getInstance().pay(params);
		} else {
			QihooSDK.getInstance().pay(context, params);
		}
	}
}
