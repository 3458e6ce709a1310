/*
 * Initialises the Qihoo SDK with the activity and the CKSDK parameters when constructed, then
 * forwards exit requests to that SDK using the same activity.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.interfaces.ExitIAPListener;

public class QihooUser extends CKUserAdapter {

	private Activity context;
	
	public QihooUser(Activity context){
		this.context=context;
		//初始化
		QihooSDK.getInstance().initSDK(this.context,CKSDK.getInstance().getSDKParams());
	}
	
	@Override
	public void exit(ExitIAPListener exitIAPListener) {
		QihooSDK.getInstance().exit(this.context,exitIAPListener);
	}
}
