/*
 * Checks that Protocol.onCreate fills the "advertising_id" application info, empty at engine
 * start, with the same id that the Google Play services client reports for the activity.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    @Test
    public void protocolStoresTheDevicesAdvertisingId() throws Exception {
        Cocos2dxActivity activity = AdTestSupport.startEngine();
        assertEquals("", ApplicationInfo.getInfoByKey("advertising_id"));

        Protocol.onCreate();
        // The id arrives off the test thread, so this polls up to 100 times at 50 ms, about 5 s,
        // and stops as soon as the value is no longer empty.
        for (int i = 0; i < 100 && ApplicationInfo.getInfoByKey("advertising_id").isEmpty(); i++) {
            Thread.sleep(50);
        }

        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), ApplicationInfo.getInfoByKey("advertising_id"));
    }
}
