// Stand-in for the Qihoo 360 SDK's callback holder (only its MatrixCallBack is used).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String functionParam);
	}
}
