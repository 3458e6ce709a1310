// Stand-in for the China Mobile MM billing SDK: init succeeds, orders fail ("1090001")
// unless a test calls setPaid(true) ("1030000").
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	private static final String TAG = "Purchase";
	private static Purchase instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** Test only: orders answer success. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setAppInfo(String appId, String appKey, int skinType) {
		Log.i(TAG, "setAppInfo appId=" + appId + " skin=" + skinType);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + context);
		listener.onInitFinish("1010000");
	}

	public void order(Context context, String payCode, int orderCount, String customData,
			boolean nextCycle, OnPurchaseListener listener) {
		Log.i(TAG, "order payCode=" + payCode + " count=" + orderCount + " customData=" + customData);
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("Paycode", payCode);
		listener.onBillingFinish(paid ? "1030000" : "1090001", info);
	}

	public static String getReason(String code) {
		if ("1010000".equals(code)) {
			return "初始化成功";
		} else if ("1030000".equals(code)) {
			return "订购成功";
		} else if ("1090005".equals(code)) {
			return "用户取消";
		} else if ("1090001".equals(code)) {
			return "订购失败";
		}
		return "未知错误 " + code;
	}
}
