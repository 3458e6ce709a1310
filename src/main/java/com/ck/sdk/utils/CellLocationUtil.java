package com.ck.sdk.utils;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.ck.sdk.bean.CellInfo;

/** 获取当前基站信息 */
public class CellLocationUtil {

	private static final String TAG = "CellLocationUtil";

	public static CellInfo getCellInfo(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			CellLocation location = tm.getCellLocation();
			if (location instanceof GsmCellLocation) {
				GsmCellLocation gsm = (GsmCellLocation) location;
				if (gsm.getLac() != -1 && gsm.getCid() != -1) {
					return new CellInfo(gsm.getLac(), gsm.getCid());
				}
			}
		} catch (SecurityException e) {
			LogUtil.iT(TAG, "no permission to read the cell: " + e.getMessage());
		}
		return null;
	}
}
