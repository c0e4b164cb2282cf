/*
 * Checks three things. A Mopub weight starts its video loading. Protocol.onDestroy leaves no video
 * showable. A new engine activity, Protocol.onCreate and the weight set again make the video load
 * once more.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MopubAdTest {

    @Test
    public void aWeightedMopubVideoLoadsAgainAfterTheActivityIsRecreated() {
        AdTestSupport.startEngine();
        Protocol.SetAdViewWeight("Mopub", 1);
        // 51 s of scheduler time is enough for the weighted video to finish loading.
        AdTestSupport.advance(51000);
        assertTrue(MopubAd.getInstance().isVideoCanShow());

        // AppActivity.onDestroy, then the engine's next activity sets the weights again.
        Protocol.onDestroy();
        assertFalse(MopubAd.getInstance().isVideoCanShow());
        AdTestSupport.startEngine();
        Protocol.onCreate();
        Protocol.SetAdViewWeight("Mopub", 1);
        AdTestSupport.advance(51000);
        assertTrue(MopubAd.getInstance().isVideoCanShow());
    }
}
