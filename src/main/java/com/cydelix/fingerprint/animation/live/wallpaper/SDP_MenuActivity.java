/*
 * Shows the main menu, made of a vertical RecyclerView of wallpaper themes, an adaptive banner ad,
 * a bottom navigation bar and an in-app review prompt. A tap on a theme stores its index in
 * SDP_ConstantData.INDEX_WALL, clears the current wallpaper and opens the system live wallpaper
 * picker preset to SDP_AnimationWallpaper. The banner loads once, on the container's first global
 * layout, so that its width can be measured. onResume, onPause and onDestroy pass the lifecycle on
 * to the AdView.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cydelix.fingerprint.animation.live.wallpaper.sdp_livewall.SDP_AnimationWallpaper;
import com.cydelix.fingerprint.animation.live.wallpaper.sdp_recycleradapter.SDP_ThemeAdapter;

import java.io.IOException;

public class SDP_MenuActivity extends AppCompatActivity{

    private BottomNavigationView bottomNavigationView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Becomes true after the first global layout pass has called loadBanner. The layout listener
     * is never removed, so this flag stops later passes from loading another ad.
     */
    private boolean initialLayoutComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdp_activity_menu);

        // Rate Dialog
        reviewBox();

        //Banner
        InitAdmobBanner();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Item size for SDP_ThemeAdapter, taken from the screen in pixels. On a 1080 x 2340
        // display the width is 540 + 100 = 640 and the height is 1170.
        int width = (displaymetrics.widthPixels / 2) + 100;
        int height = (displaymetrics.heightPixels / 2);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new SDP_ThemeAdapter(this, width, height, imageClickListener));

        BottomNavigation();
    }

    private void BottomNavigation(){
        bottomNavigationView = findViewById(R.id.bottomNavigate);
        // Returning true marks the tapped item as selected. The settings item opens
        // SDP_SettingActivity with the slide animation, and any other id returns false, so the
        // selection does not change.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            if(item.getItemId() == R.id.home){
              return true;

            } else if (item.getItemId() == R.id.setting) {
                Intent intent = new Intent(this, SDP_SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.sdp_screen_slide_in, R.anim.sdp_screen_slide_out);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the bar to home on return, for example from settings. This runs the listener
        // again, and its home branch only returns true.
        bottomNavigationView.setSelectedItemId(R.id.home);
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Adds the AdView to its container at once but waits for layout to size and load it. The ad
     * size depends on the container width, which is 0 before the first measure.
     */
    private void InitAdmobBanner() {
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adContainerView.addView(adView);

        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            loadBanner();
                        }
                    }
                });
    }

    private void loadBanner() {

        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        }

        // Container width in pixels. The window width (the display's below API 30) is used if the
        // container is not measured yet.
        float widthPixels = adContainerView.getWidth();

        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to density-independent units and truncates the result. For example, 1080
        // px at density 2.75 gives 392 dp, the width the anchored adaptive banner is sized for.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The index is written before the picker is launched, so it is already set when the picker
     * starts SDP_AnimationWallpaper. If clear() throws an IOException, the stack trace is printed
     * and the flow goes on.
     */
    final SDP_IRecyclerClickListener imageClickListener = index -> {
        WallpaperManager wpManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            wpManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SDP_ConstantData.INDEX_WALL = index;

        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, SDP_AnimationWallpaper.class));

        this.setLiveWallPaperResultLauncher.launch(intent);
    };

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. registerForActivityResult requires this to happen before the activity reaches
     * STARTED.
     */
    ActivityResultLauncher<Intent> setLiveWallPaperResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final WallpaperInfo wallpaper = WallpaperManager.getInstance(this).getWallpaperInfo();
                    if (wallpaper != null && wallpaper.getPackageName().equals(getPackageName())) {
                    }
                }
            });

    /**
     * Asks the Play review API for a ReviewInfo and launches the review flow on this activity only
     * if that task succeeds. Task failures are ignored, and exceptions thrown during setup are
     * logged.
     */
    private void reviewBox() {
        try {
            ReviewManager manager = ReviewManagerFactory.create(SDP_MenuActivity.this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(SDP_MenuActivity.this, reviewInfo);
                    flow.addOnFailureListener(e -> {
                    }).addOnCompleteListener(task1 -> {
                    });
                }
            }).addOnFailureListener(e -> {
            });
        } catch (Exception e) {
            Log.d("TAG", e.toString());
        }
    }

    @Override
    public void onPause() {
        // Pauses the ad before super.onPause and destroys it before super.onDestroy, matching the
        // resume in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
