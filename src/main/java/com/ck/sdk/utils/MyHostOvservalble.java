package com.ck.sdk.utils;

import java.util.ArrayList;
import java.util.List;

/** 域名检查被观察者 */
public class MyHostOvservalble<T> {

	private List<MyHostObserver<T>> observers = new ArrayList<MyHostObserver<T>>();

	public void register(MyHostObserver<T> observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void notifyObservers(T data) {
		for (MyHostObserver<T> observer : new ArrayList<MyHostObserver<T>>(observers)) {
			observer.onUpdateCheckFinish(this, data);
		}
	}
}
