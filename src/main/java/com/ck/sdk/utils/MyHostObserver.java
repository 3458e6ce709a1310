package com.ck.sdk.utils;

/** 域名检查观察者 */
public interface MyHostObserver<T> {

	void onUpdateCheckFinish(MyHostOvservalble<T> observable, T data);
}
