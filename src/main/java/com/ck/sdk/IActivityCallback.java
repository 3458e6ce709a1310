package com.ck.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏Activity的生命周期回调
 */
public interface IActivityCallback {

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onBackPressed();

	public void onCreate();

	public void onStart();

	public void onPause();

	public void onResume();

	public void onNewIntent(Intent newIntent);

	public void onStop();

	public void onDestroy();

	public void onRestart();

	public void onConfigurationChanged(Configuration newConfig);
}
