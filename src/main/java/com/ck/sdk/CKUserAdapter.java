package com.ck.sdk;

import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.IUser;

/**
 * IUser的默认实现，渠道用户插件只需重写支持的方法
 */
public abstract class CKUserAdapter implements IUser {

	@Override
	public void login() {
	}

	@Override
	public void login(String customData) {
	}

	@Override
	public boolean isSupportLogout() {
		return false;
	}

	@Override
	public void logout() {
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
	}

	@Override
	public void exit(ExitIAPListener exitIAPListener) {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public boolean isSupportAccountCenter() {
		return false;
	}

	@Override
	public void showAccountCenter() {
	}

	@Override
	public void asyncAction(String extra, int type) {
	}
}
