package com.ck.sdk.aa.floatview.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ck.sdk.AAASDK;
import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

/**
 * 悬浮窗服务：显示/隐藏一个浮动按钮，点击播放激励视频
 */
public class FloatViewService extends Service {
	private static final String TAG = "FloatViewService";
	private final FloatViewServiceBinder binder = new FloatViewServiceBinder();
	private WindowManager windowManager;
	private Button floatButton;

	public class FloatViewServiceBinder extends Binder {
		public FloatViewService getService() {
			return FloatViewService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/** 显示浮标 */
	public void showFloat() {
		if (floatButton != null) {
			return;
		}
		LogUtil.iT(TAG, "showFloat");
		windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		floatButton = new Button(this);
		floatButton.setText("视频");
		floatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.iT(TAG, "点击浮标，播放激励视频");
				AAASDK.getInstance(CKSDK.getInstance().getContext()).launchPlugin(3, 4);
			}
		});
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = 0;
		params.y = 200;
		windowManager.addView(floatButton, params);
	}

	/** 隐藏浮标 */
	public void hideFloat() {
		if (floatButton != null) {
			LogUtil.iT(TAG, "hideFloat");
			windowManager.removeView(floatButton);
			floatButton = null;
		}
	}

	@Override
	public void onDestroy() {
		hideFloat();
		super.onDestroy();
	}
}
