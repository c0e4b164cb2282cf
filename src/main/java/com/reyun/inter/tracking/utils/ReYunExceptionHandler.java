/*
 * Installs a process-wide default uncaught-exception handler that reports each crash to a listener
 * and then passes it on. createExceptionHandler builds the single instance only once, saving the
 * previous default handler, but replaces the listener on every call. uncaughtException fills a
 * shared map with the reason and a space-joined stack trace, calls the listener, then delegates to
 * the saved handler.
 */
package com.reyun.inter.tracking.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用以处理异常的数据收集
 */
public class ReYunExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static ReYunExceptionHandler mHandler;
    /**
     * The same map is reused across crashes, so each report overwrites the same keys.
     */
    private Map<String, Object> extra = new HashMap<String, Object>();
    private UncaughtExceptionListener mListener;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    /**
     * 创建一个实例
     */
    private ReYunExceptionHandler() {
        // 得到系统默认的uncaughtException事件处理器
        // 相当于把原本应该处理Exception的类中的方法由我们拥有的处理器来处理
        exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 我们再将ReYunExceptionHandler的实例设为系统默认的异常处理器。
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    public static void createExceptionHandler(UncaughtExceptionListener listener) {
        if (mHandler == null) {
            mHandler = new ReYunExceptionHandler();
        }
        mHandler.mListener = listener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        extra.put("reason", ex.toString());
        StackTraceElement[] stackArr = ex.getStackTrace();// 得到异常堆栈
        StringBuilder callstack = new StringBuilder();
        for (int i = 0; i < stackArr.length; i++) {
            callstack.append(stackArr[i].toString() + " ");
        }
        extra.put("callstack", callstack.toString());
        mListener.onUncaughtException(extra);
        // Delegating keeps the previously installed crash handling in effect after reporting.
        exceptionHandler.uncaughtException(thread, ex);
    }

    public interface UncaughtExceptionListener {
        void onUncaughtException(Map<String, Object> extra);
    }
}
