package com.ck.sdk.utils;

import android.app.Dialog;

/** 缓存支付等待对话框 */
public class CKCache {

	private static CKCache instance;
	private Dialog internatDialog;

	private CKCache() {
	}

	public static CKCache getInstance() {
		if (instance == null) {
			instance = new CKCache();
		}
		return instance;
	}

	public void setInternatDialog(Dialog dialog) {
		internatDialog = dialog;
	}

	public void removeInternatDialog() {
		if (internatDialog != null && internatDialog.isShowing()) {
			internatDialog.dismiss();
		}
		internatDialog = null;
	}
}
