package com.welsatec.util;

public interface OnJniListener {
	boolean onGameRequest(int serviceId);

	void onEventRecord(String eventId);

	void onEventRecord(String eventId, String param);

	void onEventRecordBegin(String name);

	void onEventRecordEnd(String name);

	void onSubmitLeaderBoard(String ldname, int score);

	void onSubmitAchievement(String achieve, float p);

	void onInterstitialAd();

	void onStartIap(int iapName);
}
