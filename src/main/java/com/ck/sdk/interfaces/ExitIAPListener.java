package com.ck.sdk.interfaces;

/**
 * 退出游戏回调
 */
public interface ExitIAPListener {

	/** 渠道没有退出界面，由游戏显示自己的退出框 */
	public void showExit();

	/** 确认退出 */
	public void onFinish();

	/** 取消退出 */
	public void onCancle();
}
