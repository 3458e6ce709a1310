package com.ck.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ck.sdk.AbstractSDKType;

/** 根据SIM卡判断运营商 */
public class CarriersUtil {

	private static final String TAG = "CarriersUtil";

	public static String getCarriersType(Context context, AbstractSDKType sdkType) {
		String operator = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			operator = tm.getSimOperator();
			if (TextUtils.isEmpty(operator)) {
				String imsi = tm.getSubscriberId();
				if (imsi != null && imsi.length() >= 5) {
					operator = imsi.substring(0, 5);
				}
			}
		} catch (SecurityException e) {
			LogUtil.iT(TAG, "no permission to read the SIM: " + e.getMessage());
			operator = null;
		}
		LogUtil.iT(TAG, "operator == " + operator);

		String type;
		if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator)
				|| "46007".equals(operator) || "46008".equals(operator)) {
			// 移动：MM或和游戏由SDKType决定
			type = sdkType != null ? sdkType.getSubfix("CMCC_MM") : "CMCC_MM";
		} else if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
			type = "CUCC_WO";
		} else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
			type = "CTCC_EGAME";
		} else {
			type = "UNKNOWN";
		}
		LogUtil.iT(TAG, "carriersType == " + type);
		return type;
	}
}
