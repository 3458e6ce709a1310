package com.welsatec.spaceracing2ck;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

import com.ck.sdk.CKSDK;
import com.welsatec.game.WelsatecGame;
import com.welsatec.util.JniProxy;

public class GameActivity extends Activity {
	private SurfaceView mSurfaceView;
	private WelsatecGame mGame;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSurfaceView = new SurfaceView(this);
		setContentView(mSurfaceView);
		mGame = new WelsatecGame(this);
		mGame.SetVibrator((Vibrator) getSystemService(VIBRATOR_SERVICE));
		JniProxy.init(this, mGame);
		mGame.OnCreate(savedInstanceState);
		CKSDK.getInstance().onCreate();
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/** 按屏幕尺寸的 num/den 渲染 */
	public void SetGraphics(final int num, final int den) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DisplayMetrics dm = getResources().getDisplayMetrics();
				mSurfaceView.getHolder().setFixedSize(dm.widthPixels * num / den,
						dm.heightPixels * num / den);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		CKSDK.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CKSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CKSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CKSDK.getInstance().onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CKSDK.getInstance().onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CKSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CKSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CKSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		CKSDK.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		CKSDK.getInstance().onConfigurationChanged(newConfig);
	}
}
