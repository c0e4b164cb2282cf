/*
 * A plain holder for install history: every value, the times and the counts alike, is kept as a
 * String and read or replaced through its own getter and setter, with no parsing or checks.
 */
package org.cocos2dx.lib;

/**
 * 安装信息：首次安装时间、重装次数、升级次数、最近一次安装后启动时间、最近一次安装的版本号
 */
public class InstallInfo {

	private String firstInstallTime;
	/**
	 * Counts are Strings like the times, so any arithmetic on them needs parsing by the caller.
	 */
	private String reInstallCount;
	private String upgradeCount;
	private String lastInstallStartTime;
	private String lastInstallVersion;

	public String getFirstInstallTime() {
		return firstInstallTime;
	}

	public void setFirstInstallTime(String firstInstallTime) {
		this.firstInstallTime = firstInstallTime;
	}

	public String getReInstallCount() {
		return reInstallCount;
	}

	public void setReInstallCount(String reInstallCount) {
		this.reInstallCount = reInstallCount;
	}

	public String getUpgradeCount() {
		return upgradeCount;
	}

	public void setUpgradeCount(String upgradeCount) {
		this.upgradeCount = upgradeCount;
	}

	public String getLastInstallStartTime() {
		return lastInstallStartTime;
	}

	public void setLastInstallStartTime(String lastInstallStartTime) {
		this.lastInstallStartTime = lastInstallStartTime;
	}

	public String getLastInstallVersion() {
		return lastInstallVersion;
	}

	public void setLastInstallVersion(String lastInstallVersion) {
		this.lastInstallVersion = lastInstallVersion;
	}
}
