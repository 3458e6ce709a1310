// Stand-in for the Qihoo 360 game SDK entry point: logs what it is asked and answers its pages
// (pay 1025: unpaid unless setPaid(true); quit 0x802: stay unless setExitConfirmed(true)) on the main thread.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
	private static final String TAG = "Matrix";
	private static final int FUNC_PAY = 1025;
	private static final int FUNC_QUIT = 0x802;

	private static boolean paid;
	private static boolean exitConfirmed;

	/** Test only: the pay page answers success. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Test only: the quit page answers "exit". */
	public static void setExitConfirmed(boolean confirmed) {
		exitConfirmed = confirmed;
	}

	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
		Log.i(TAG, "init " + activity + " callBack=" + callBack);
	}

	public static void silentLogin(Activity activity) {
		Log.i(TAG, "silentLogin " + activity);
	}

	public static void destroy(Context context) {
		Log.i(TAG, "destroy " + context);
	}

	public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
		int functionCode = intent.getIntExtra("function_code", -1);
		Log.i(TAG, "invokeActivity function_code=" + functionCode + " extras=" + intent.getExtras());
		final String answer;
		if (functionCode == FUNC_PAY) {
			answer = paid ? "{\"error_code\":0}" : "{\"error_code\":1,\"error_msg\":\"pay failed\"}";
		} else if (functionCode == FUNC_QUIT) {
			answer = exitConfirmed ? "{\"which\":2}" : "{\"which\":0}";
		} else {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFinished(answer);
			}
		});
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		Log.i(TAG, "execute function_code=" + intent.getIntExtra("function_code", -1) + " callback=" + callback);
	}
}
