/*
 * Stand-in for the Umeng share SDK (not rebuilt here): the platforms that a share can go to,
 * and a share board that shows one cell per selected platform and hands a share on to the
 * system's send intent for that platform.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
