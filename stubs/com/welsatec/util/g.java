// Stand-in for the game's native engine (its JNI entry points): logs what the engine is told.
package com.welsatec.util;

import android.util.Log;

public class g {
	private static final String TAG = "g";

	public static void OnConsole(String key, String value) {
		Log.i(TAG, "OnConsole " + key + "=" + value);
	}

	public static void f(int iap, int result) {
		Log.i(TAG, "f(" + iap + "," + result + ")");
	}

	public static int i(int n) {
		return n;
	}

	public static void OnInputText(String text, int length) {
		Log.i(TAG, "OnInputText " + text + " (" + length + ")");
	}
}
