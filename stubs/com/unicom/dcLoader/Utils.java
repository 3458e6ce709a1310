// Stand-in for the China Unicom Wo billing SDK: payments fail (flag 2) unless a test calls setPaid(true) (flag 1).
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static Utils instance;
	private static boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** Test only: payments answer success. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay payCode=" + payCode);
		answer(payCode, listener);
	}

	public void payOnline(Context context, String payCode, String type, String orderId,
			UnipayPayResultListener listener) {
		Log.i(TAG, "payOnline payCode=" + payCode + " type=" + type + " orderId=" + orderId);
		answer(payCode, listener);
	}

	private void answer(String payCode, UnipayPayResultListener listener) {
		if (paid) {
			listener.PayResult(payCode, 1, 0, "");
		} else {
			listener.PayResult(payCode, 2, 0, "支付失败");
		}
	}
}
