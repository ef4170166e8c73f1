/*
 * Tests the splash screen under Robolectric, starting it the way the launcher does. It checks the
 * fullscreen flag, the black navigation bar and the shown image. Ads must be initialized only once
 * consent is known. The menu must start exactly 2000 ms after setup, with a slide-in animation,
 * while the splash finishes. Further tests check that stored consent gives one initialization per
 * splash, and that a splash left before its delay starts nothing.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SDP_SplashActivityTest {

    /**
     * Counts initialize lines in the MobileAds log; each initialize call logs one.
     */
    static long adsInitialized() {
        return ShadowLog.getLogsForTag("MobileAds").stream().filter(log -> log.msg.startsWith("initialize")).count();
    }

    @Test
    public void launcherStartsSplashThenMenu() throws Exception {
        assertEquals("not before consent", 0, adsInitialized());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // before and created bracket the activity setup, so the delay can be checked from both
        // ends.
        long before = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        long created = SystemClock.uptimeMillis();
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(Color.BLACK, splash.getWindow().getNavigationBarColor());
        assertNotNull(((ImageView) splash.findViewById(R.id.mainImageView)).getDrawable());

        // Advances to 1999 ms after before, which is short of 2000 ms after any point of setup; if
        // setup took 5 ms, this idles 1994 ms and the next idle 6 ms, reaching created + 2000.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(before + 1999 - created));
        // The consent update has run on the main looper by now, and ads were initialized exactly
        // once.
        assertEquals("once after consent", 1, adsInitialized());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created - before + 1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SDP_MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.sdp_screen_slide_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());

        Activity menu = Robolectric.buildActivity(SDP_MenuActivity.class, next).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + " from the launcher, now on " + menu.getLocalClassName());
    }

    @Test
    public void consentKnownFromEarlierInitializesAdsOncePerSplash() {
        // The first splash stores consent; the second finds it already stored.
        for (int splash = 0; splash < 2; splash++) {
            Robolectric.buildActivity(SDP_SplashActivity.class).setup();
            shadowOf(getMainLooper()).idle();
        }
        RuntimeEnvironment.getApplication().onCreate();
        // The total is one initialize per splash plus one from the application's onCreate, now
        // that stored consent allows ads.
        assertEquals(3, adsInitialized());
    }

    @Test
    public void leftBeforeTheDelayStartsNothing() {
        ActivityController<SDP_SplashActivity> splash = Robolectric.buildActivity(SDP_SplashActivity.class).setup();
        // Destroyed before the delay, the splash must not start the menu even after 3 s.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
