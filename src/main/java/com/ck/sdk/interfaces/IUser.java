package com.ck.sdk.interfaces;

import com.ck.sdk.bean.UserExtraData;

/**
 * 用户插件接口
 */
public interface IUser {

	public void login();

	public void login(String customData);

	public boolean isSupportLogout();

	public void logout();

	public void submitExtraData(UserExtraData extraData);

	public void exit(ExitIAPListener exitIAPListener);

	public void moreGame();

	public boolean isMusicEnabled();

	public boolean isSupportAccountCenter();

	public void showAccountCenter();

	public void asyncAction(String extra, int type);
}
