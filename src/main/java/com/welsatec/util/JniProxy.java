package com.welsatec.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** 引擎调用的 Java 入口，转给 GameActivity 设置的 OnJniListener */
public class JniProxy {
	private static Activity sActivity;
	private static OnJniListener sListener;

	public static void init(Activity activity, OnJniListener listener) {
		sActivity = activity;
		sListener = listener;
	}

	public static boolean onGameRequest(int serviceId) {
		return sListener.onGameRequest(serviceId);
	}

	public static void onEventRecord(String eventId) {
		sListener.onEventRecord(eventId);
	}

	public static void onEventRecord(String eventId, String param) {
		sListener.onEventRecord(eventId, param);
	}

	public static void onEventRecordBegin(String name) {
		sListener.onEventRecordBegin(name);
	}

	public static void onEventRecordEnd(String name) {
		sListener.onEventRecordEnd(name);
	}

	public static void onSubmitLeaderBoard(String ldname, int score) {
		sListener.onSubmitLeaderBoard(ldname, score);
	}

	public static void onSubmitAchievement(String achieve, float p) {
		sListener.onSubmitAchievement(achieve, p);
	}

	public static void onInterstitialAd() {
		sListener.onInterstitialAd();
	}

	public static void onStartIap(int iapName) {
		sListener.onStartIap(iapName);
	}

	/** 打开应用市场的评分页 */
	public static void RateGame() {
		Uri uri = Uri.parse("market://details?id=" + sActivity.getPackageName());
		try {
			sActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
