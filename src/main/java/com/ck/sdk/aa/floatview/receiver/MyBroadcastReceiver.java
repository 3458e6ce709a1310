package com.ck.sdk.aa.floatview.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ck.sdk.aa.floatview.plugin.VAAImpl;
import com.ck.sdk.aa.floatview.utils.SPADVideoUtil;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;

import java.util.Date;

/**
 * 广告插件激励视频播放完成的广播（com.example.TestPlugin.r1）：记录播放次数并发放奖励
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "MyBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.iT(TAG, "onReceive " + intent.getAction());
		// 总播放次数
		int timesAllDay = SPUtil.getInt(context, VAAImpl.VIDEOSHOWTIMES, 0) + 1;
		SPUtil.setInt(context, VAAImpl.VIDEOSHOWTIMES, timesAllDay);
		// 当天播放次数
		Date date = new Date();
		String todayStr = date.getYear() + "_" + date.getMonth() + "_" + date.getDate();
		int timesThisDay = SPADVideoUtil.getInt(context, todayStr, 0) + 1;
		SPADVideoUtil.setInt(context, todayStr, timesThisDay);
		LogUtil.iT(TAG, "视频已经播放总次数：" + timesAllDay + "当天次数：" + timesThisDay);

		VAAImpl vaa = VAAImpl.getInstance();
		if (timesAllDay >= vaa.getVideoShowMaxTime() || timesThisDay >= vaa.getVideoShowMaxTimeOneDay()) {
			LogUtil.iT(TAG, "播放次数已达上限，不再显示浮标");
			vaa.setShowFloatViewTimesLimitation(true);
		}
		CKPay.getInstance().onReward();
	}
}
