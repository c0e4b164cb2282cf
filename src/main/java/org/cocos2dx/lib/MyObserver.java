/*
 * Callback interface that receives an updated string value.
 */
package org.cocos2dx.lib;

/**
 * 观察者接口，处理更新信息的相关逻辑
 *
 */
public interface MyObserver {
	public void update(String updataValue);
}
