// Stand-in for the China Telecom EGame billing SDK: pay fails (-1) unless a test calls setPaid(true);
// the exit prompt answers "stay".
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static boolean paid;

	/** Test only: payments answer success. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		Log.i(TAG, "exit");
		listener.cancel();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame " + activity);
	}
}
