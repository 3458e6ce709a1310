package com.ck.sdk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ck.sdk.utils.UniR;

/**
 * 用户协议对话框：显示协议内容，只有“同意”按钮，不可取消
 */
public class UserAgreementDialog extends AlertDialog {

	public UserAgreementDialog(Context context) {
		super(context);
		setTitle(context.getString(UniR.getStringId("cksdk_user_agreement_title")));
		setMessage(context.getString(UniR.getStringId("cksdk_user_agreement_content")));
		setButton(BUTTON_POSITIVE, context.getString(UniR.getStringId("cksdk_user_agreement_agree")),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		setCancelable(false);
	}
}
