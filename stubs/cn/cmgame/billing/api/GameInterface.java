// Stand-in for the China Mobile AndGame billing SDK: billing fails (2) unless a test calls setPaid(true);
// the exit prompt answers "stay".
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static boolean paid;

	public interface ILoginCallback {
		void onResult(int resultCode, String msg, Object data);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object data);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** Test only: billing answers success. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity, String gameName, String provider, String serviceTel,
			String extra, ILoginCallback loginCallback) {
		Log.i(TAG, "initializeApp " + gameName + " / " + provider + " / " + serviceTel + " login=" + loginCallback);
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling billingIndex=" + billingIndex + " cpParam=" + cpParam);
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static void exit(Context context, GameExitCallback callback) {
		Log.i(TAG, "exit");
		callback.onCancelExit();
	}
}
