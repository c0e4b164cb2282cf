package org.cocos2dx.lib;

/**
 * 被添加到registerObserver的对象可以称为被观察者，处理数据更新
 *
 */
public interface MyObserverable {
	//注册观察者对象
	public void registerObserver(MyObserver o);
	//删除观察者对象
	public void removeObserver(MyObserver o);
	//观察者通知更新处理信息
	public void notifyObserver();
}
