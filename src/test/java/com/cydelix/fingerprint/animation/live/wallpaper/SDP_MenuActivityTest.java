/*
 * Tests the wallpaper menu and the path to settings under Robolectric. Each test gets a menu
 * already created, started, resumed and made visible by the field initialisers, because JUnit
 * builds a new test instance per method. The checks cover the size and image of each list item and
 * a single banner load, read from the MobileAds log. They also cover the banner size below API 30
 * when its container is never measured, and a tap opening the live wallpaper picker with the
 * chosen index. The last test makes the bottom navigation round trip to settings and back.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.fingerprint.animation.live.wallpaper.sdp_livewall.SDP_AnimationWallpaper;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SDP_MenuActivityTest {
    private final ActivityController<SDP_MenuActivity> controller = Robolectric.buildActivity(SDP_MenuActivity.class).setup();
    private final SDP_MenuActivity menu = controller.get();
    private final RecyclerView list = menu.findViewById(R.id.recyclerView);

    @Test
    public void listShowsEachWallpaperAtTheMenusSize() {
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(SDP_ConstantData.wallPaper.length, adapter.getItemCount());
        DisplayMetrics screen = menu.getResources().getDisplayMetrics();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The list is passed as the parent so the adapter's inflate produces layout params it
            // can size.
            RecyclerView.ViewHolder item = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(item, i);
            ViewGroup.LayoutParams size = item.itemView.getLayoutParams();
            // On a 1080 by 1920 pixel screen, for example, each item is expected to be 640 by 960.
            assertEquals(screen.widthPixels / 2 + 100, size.width);
            assertEquals(screen.heightPixels / 2, size.height);
            ImageView image = item.itemView.findViewById(R.id.themeView);
            assertEquals(SDP_ConstantData.wallPaper[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void bannerLoadsOnceInItsContainer() {
        ViewGroup container = menu.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // A further layout pass must not request a second ad; the AdView logs one loadAd line per
        // request.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").stream().filter(log -> log.msg.startsWith("loadAd")).count());
    }

    @Test
    public void unmeasuredBannerBelowApi30TakesTheScreenWidth() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        ActivityController<SDP_MenuActivity> early = Robolectric.buildActivity(SDP_MenuActivity.class).create();
        // Hidden before the first layout, the container is never measured, so its width cannot
        // serve as the banner width.
        early.get().findViewById(R.id.ad_view_container).setVisibility(View.GONE);
        early.start().resume().visible();
        // The size text is width x height in dp; by the AdSize rule a height of 70 fits a screen
        // 467 to 473 dp high, for example 470 * 15 / 100 = 70, inside the 50 to 90 clamp.
        assertTrue(ShadowLog.getLogsForTag("MobileAds").get(1).msg.endsWith(" 320x70"));
    }

    /**
     * Replaces WallpaperManager.clear so the test can see the call without clearing a wallpaper;
     * the static flag is never reset, and only this test reads it.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperClearing {
        static boolean cleared;

        @Implementation
        protected void clear() {
            cleared = true;
        }
    }

    @Test
    @Config(shadows = WallpaperClearing.class)
    public void tappingAWallpaperOpensThePickerWithIt() {
        // Idling lets the list lay out; before that, findViewHolderForAdapterPosition finds no
        // holder.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tapped position becomes the index the wallpaper engine reads when it is created.
        assertEquals(1, SDP_ConstantData.INDEX_WALL);
        assertTrue(WallpaperClearing.cleared);
        Intent picker = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(menu, SDP_AnimationWallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The picker's result is delivered back so that the menu's result handling also runs.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, null);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click sees only the activity
     * its own click started.
     */
    private static Intent click(Activity activity, int view, String action) {
        activity.findViewById(view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void bottomNavigationOpensSettingsWhoseRowsStartTheirIntents() {
        BottomNavigationView navigation = menu.findViewById(R.id.bottomNavigate);
        navigation.setSelectedItemId(R.id.setting);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(SDP_SettingActivity.class.getName(), opened.getComponent().getClassName());
        navigation.setSelectedItemId(R.id.home);
        // Choosing home on the menu itself starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        Activity setting = Robolectric.buildActivity(SDP_SettingActivity.class, opened).setup().get();
        String storePage = "https://play.google.com/store/apps/details?id=" + setting.getPackageName();
        // The send intent is wrapped in a chooser and carried in its EXTRA_INTENT.
        Intent share = click(setting, R.id.shareApp, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(storePage, click(setting, R.id.rateUs, Intent.ACTION_VIEW).getDataString());
        assertTrue(click(setting, R.id.moreApps, Intent.ACTION_VIEW).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertTrue(click(setting, R.id.policy, Intent.ACTION_VIEW).getDataString().startsWith("https://"));

        BottomNavigationView settingNavigation = setting.findViewById(R.id.bottomNavigate);
        assertEquals(R.id.setting, settingNavigation.getSelectedItemId());
        settingNavigation.setSelectedItemId(R.id.home);
        assertTrue(setting.isFinishing());
        navigation.setSelectedItemId(R.id.setting);
        // After a pause and resume the menu is expected to show home again, even though settings
        // was the last choice.
        controller.pause().resume();
        assertEquals(R.id.home, navigation.getSelectedItemId());
    }
}
