package com.ck.sdk.interfaces;

/**
 * 激励广告奖励回调，由游戏实现
 */
public interface RewardListener {

	public void onReward(int number);
}
