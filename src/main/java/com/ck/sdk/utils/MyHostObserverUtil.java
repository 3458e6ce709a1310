package com.ck.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.net.HttpPostUtil;

/** 检查SDK域名是否可用，完成后通知观察者 */
public class MyHostObserverUtil {

	private static final String TAG = "MyHostObserverUtil";
	private static MyHostObserverUtil instance;
	private MyHostOvservalble<String> myHostOvservalble = new MyHostOvservalble<String>();

	private MyHostObserverUtil() {
	}

	public static MyHostObserverUtil getInstance() {
		if (instance == null) {
			instance = new MyHostObserverUtil();
		}
		return instance;
	}

	public MyHostOvservalble<String> getMyHostOvservalble() {
		return myHostOvservalble;
	}

	public void checkHostEffective(final Context context) {
		final String url = CKSDK.getInstance().getSdkSwichUrl();
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = HttpPostUtil.doHttpPostReturnStatus(context, url, "{}");
				final String host = status == 0 ? "ok" : "fail";
				LogUtil.iT(TAG, "host " + url + " : " + host);
				// 无论域名是否可用都通知，初始化继续
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						myHostOvservalble.notifyObservers(host);
					}
				});
			}
		}).start();
	}
}
