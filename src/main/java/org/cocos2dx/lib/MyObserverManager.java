package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * 被观察者：保存注册的观察者，数据更新时逐个通知
 *
 */
public class MyObserverManager implements MyObserverable {

	private final List<MyObserver> observers = new ArrayList<>();

	@Override
	public synchronized void registerObserver(MyObserver o) {
		// Null and an observer already held are ignored, so each observer is notified at most once
		// per notifyObserver.
		if (o != null && !observers.contains(o)) {
			observers.add(o);
		}
	}

	@Override
	public synchronized void removeObserver(MyObserver o) {
		// Removing an observer that is not held does nothing.
		observers.remove(o);
	}

	/**
	 * The observers read the new data themselves, so they are handed an empty value. A copy is
	 * walked, so an observer may remove itself while it is notified.
	 */
	@Override
	public void notifyObserver() {
		List<MyObserver> current;
		synchronized (this) {
			current = new ArrayList<>(observers);
		}
		for (MyObserver observer : current) {
			observer.update("");
		}
	}
}
