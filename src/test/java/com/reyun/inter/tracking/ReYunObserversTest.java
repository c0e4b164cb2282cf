/*
 * Checks the location cache, the screen-state observer and the crash handler under Robolectric,
 * using shadows to grant permissions, set location fixes and deliver broadcasts. Before each test
 * the location singleton is cleared through reflection so getInstance builds a fresh one; shared
 * preferences are not cleared by that step, which the first test relies on to read a cached fix
 * back. Location updates and broadcasts arrive through the main looper, so each check on them
 * follows an idle of that looper.
 */
package com.reyun.inter.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.reyun.inter.tracking.common.ReYunConst;
import com.reyun.inter.tracking.utils.ReYunExceptionHandler;
import com.reyun.inter.tracking.utils.ReYunLocationUtil;
import com.reyun.inter.tracking.utils.ReYunScreenObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReYunObserversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager locations;

    @Before
    public void freshLocationUtil() throws Exception {
        // Clears the private static singleton field by its name; if that field were renamed, every
        // test would fail here.
        Field instance = ReYunLocationUtil.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The shadow lets tests set last known fixes, inject updates and list the registered
        // listeners.
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void lastKnownFixIsCachedAndReadBackByANewInstance() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 31.25, 121.5));

        ReYunLocationUtil util = ReYunLocationUtil.getInstance(app);
        // With a last known fix present, the util takes it and caches it; toString joins latitude
        // and longitude with a bar.
        util.requestUpdateLocationOnce();

        assertEquals("31.25|121.5", util.toString());
        // The latitude is kept as text under "lat" in the "gpsxml" preferences.
        assertEquals("31.25", app.getSharedPreferences("gpsxml", Context.MODE_PRIVATE).getString("lat", null));
        // Calling the setup method again drops the singleton, so the next getInstance has to read
        // the fix back from preferences.
        freshLocationUtil();
        assertEquals("31.25|121.5", ReYunLocationUtil.getInstance(app).toString());
    }

    @Test
    public void withoutPermissionNothingIsRequestedAndNothingIsKnown() {
        ReYunLocationUtil util = ReYunLocationUtil.getInstance(app);
        util.requestUpdateLocationOnce();

        // Without permission and without a fix, toString gives "unknown" and no update listener is
        // registered.
        assertEquals("unknown", util.toString());
        assertTrue(locations.getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutAFixOneUpdateIsRequestedAndStored() {
        // Only coarse permission is granted; with no last known fix, one update listener is
        // registered on the network provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ReYunLocationUtil util = ReYunLocationUtil.getInstance(app);
        util.requestUpdateLocationOnce();
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());

        // The simulated fix is delivered through the main looper; idling it runs the callback,
        // after which the util holds the fix and its listener is gone.
        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, -33.5, 151.25));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-33.5|151.25", util.toString());
        assertTrue(locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void screenStateBroadcastsReachTheListenerUntilStopped() {
        List<String> states = new ArrayList<>();
        ReYunScreenObserver.ScreenStateListener listener = new ReYunScreenObserver.ScreenStateListener() {
            public void onScreenOn() { states.add("on"); }
            public void onScreenOff() { states.add("off"); }
            public void onScreenUnlock() { states.add("unlock"); }
        };
        ReYunScreenObserver observer = ReYunScreenObserver.getInstance(ReYunConst.BusinessType.Tracking);
        // getInstance returns one shared observer per business type until it is stopped.
        assertSame(observer, ReYunScreenObserver.getInstance(ReYunConst.BusinessType.Tracking));
        observer.requestScreenStateUpdate(app, listener);

        // Sent in this order, the three actions must show as off, on, unlock.
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT}) {
            app.sendBroadcast(new Intent(action));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("off", "on", "unlock"), states);

        // After stopping, a further screen-on reaches no listener, and the next getInstance builds
        // a new observer.
        observer.stopScreenStateUpdate(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, states.size());
        assertNotSame(observer, ReYunScreenObserver.getInstance(ReYunConst.BusinessType.Tracking));
    }

    @Test
    public void uncaughtExceptionGoesToTheListenerThenToThePreviousHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Object> seen = new ArrayList<>();
        // A recording handler is installed as the previous default so the chain can be observed.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> seen.add("previous:" + ex.getMessage()));
        try {
            // The map is copied when received, so later changes to it cannot alter what was
            // recorded.
            ReYunExceptionHandler.createExceptionHandler(extra -> seen.add(Map.copyOf(extra)));
            IllegalStateException crash = new IllegalStateException("boom");

            // Calling the installed handler directly acts out an uncaught crash without ending the
            // test thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // Exactly two entries, the listener's map before the previous handler's, which shows
            // the order.
            assertEquals(2, seen.size());
            Map<?, ?> extra = (Map<?, ?>) seen.get(0);
            assertEquals("java.lang.IllegalStateException: boom", extra.get("reason"));
            // The call stack comes from where the exception was created, so it names this test
            // method.
            assertTrue(((String) extra.get("callstack")).contains("uncaughtExceptionGoesToTheListenerThenToThePreviousHandler"));
            assertEquals("previous:boom", seen.get(1));
        } finally {
            // Puts the process-wide default back so later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
