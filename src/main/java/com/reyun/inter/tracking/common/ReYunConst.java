/*
 * Holds SDK-wide settings shared by the tracking code: mutable debug and auto-tracking flags, SDK
 * name and version strings, network timeouts in milliseconds, the base URL that relative request
 * paths are appended to, and result codes.
 */
package com.reyun.inter.tracking.common;

/**
 *	常量
 *
 */
public class ReYunConst {

	public static boolean DebugMode = false;

	public static boolean autoTrackEnable=false;

	public static final String TAG = "Tracking";

	public static final String STR_UNKNOWN = "unknown";

    public static final int CONNECT_TIMEOUT = 5000;//超时时间5秒
    public static final int READ_TIMEOUT = 5000;//超时时间5秒

    public static String ry_sdk_name = "Android";
    public static String ry_sdk_version = "inter_1.1.4";

    /**
     * HttpNetworkUtil appends relative paths directly to this, so it ends with a slash.
     */
    public static final String BASE_URL = "https://trackinglog.example/";

    // 联网操作返回的结果
    public interface ResponseCode {
        /** 成功 */
        public final static int SUCCESS = 0;
        /** 失败 */
        public final static int FAILURE = 1;
    }

    public static enum BusinessType {
        Tracking
    }
}
