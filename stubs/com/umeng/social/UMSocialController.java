/*
 * Stand-in for the Umeng share SDK (not rebuilt here): the platforms that a share can go to,
 * and a share board that shows one cell per selected platform and hands a share on to the
 * system's send intent for that platform.
 */
package com.umeng.social;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMSocialController {

    private static final List<SHARE_MEDIA> platforms = new ArrayList<>();

    public static void initSocialSDK(Activity activity) {
    }

    /** The platforms the share board offers. */
    public static void selectPlatforms(SHARE_MEDIA[] selected) {
        platforms.clear();
        platforms.addAll(Arrays.asList(selected));
    }

    public static List<SHARE_MEDIA> getSelectedPlatforms() {
        return new ArrayList<>(platforms);
    }
}
