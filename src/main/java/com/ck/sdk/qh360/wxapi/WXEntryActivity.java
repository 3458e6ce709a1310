/*
 * Hands its launching intent, tagged with function code 2070, to Matrix.execute and then finishes,
 * so it shows no screen of its own.
 */
package com.ck.sdk.qh360.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class WXEntryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 启用进度条
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		Intent it = getIntent();
		// 读取 extras 失败时直接关闭
		try {
			// Reading any extra unparcels the whole bundle, so an intent whose extras cannot be
			// read fails here rather than inside Matrix.
			it.getStringExtra("try");
		} catch (Throwable t) {
			this.finish();
			return;
		}
		it.putExtra("function_code",  2070);
		Matrix.execute(this, it, null);
		this.finish();
	}
}
