/*
 * Measures elapsed wall-clock time: create() starts the clock, reset() restarts it, and
 * getDurationSeconds() divides the elapsed milliseconds by 1000, so 1500 ms gives 1.5.
 */
package com.reyun.inter.tracking.common;

/**
 * 时间统计
 */
public class TimeUtil {

    private long mRecordTime;

    public static TimeUtil create() {
        return new TimeUtil();
    }

    private TimeUtil() {
        reset();
    }

    public void reset() {
        mRecordTime = System.currentTimeMillis();
    }

    public float getDurationSeconds() {
        return (System.currentTimeMillis() - mRecordTime) / 1000.0f;
    }

}
