/*
 * Shows a full-screen splash image for two seconds, then opens SDP_MenuActivity and finishes.
 * Meanwhile it asks the User Messaging Platform for consent, shows the form if required, and
 * starts the Mobile Ads SDK once ads may be requested. The delayed start goes through a Handler
 * and a static Runnable that holds the activity weakly. onDestroy removes that Runnable if it is
 * still pending.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class SDP_SplashActivity extends AppCompatActivity {
  private ImageView mainImageView;
  private Handler mHandler;
  private SplashThread mySplashRunnable;
  private ConsentInformation consentInformation;
  /**
   * Set by the first initializeMobileAdsSdk call. Both the immediate check in requestConsent and
   * the consent form callback may call it, and getAndSet lets only one of them reach
   * MobileAds.initialize.
   */
  private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //no status bar
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.sdp_activity_splash);

    // add background navigation bar color
    this.getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

    // Hides the navigation bar while the splash shows. The system clears this flag on the next
    // touch.
    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    //Google ump
    requestConsent();

    // draw into the display cutout area
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // LAYOUT_NO_LIMITS lets the window extend past the screen decorations. The cutout mode is
      // set through WindowLayoutHelper, whose API 28 requirement this SDK check meets.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      WindowLayoutHelper.setLayoutInDisplayCutoutMode(getWindow().getAttributes(),
              WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    mainImageView = findViewById(R.id.mainImageView);

    mHandler = new Handler();
    mySplashRunnable = new SplashThread(this);
    // The delay is 2000 ms. The Handler is created on the main thread, so run executes there.
    mHandler.postDelayed(mySplashRunnable, 2000);
  }

  @Override
  protected void onDestroy() {
    // Drops the pending Runnable so that a destroyed splash, for example after a configuration
    // change, never opens the menu.
    mHandler.removeCallbacks(mySplashRunnable);
    mainImageView.setImageBitmap(null);
    super.onDestroy();
  }

  /**
   * Static and holding a WeakReference, so the message queued for two seconds does not keep the
   * activity alive. run does nothing if the activity has been collected or is finishing, as when
   * the user leaves during the delay.
   */
  static class SplashThread implements Runnable {
    private final WeakReference<SDP_SplashActivity> weakReference;

    SplashThread(SDP_SplashActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void run() {
      SDP_SplashActivity activity = weakReference.get();
      if (activity == null) {
        return;
      }
      if (activity.isFinishing()) {
        return;
      }
      // start new activity
      Intent intent = new Intent(activity, SDP_MenuActivity.class);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.sdp_screen_slide_in, R.anim.sdp_screen_slide_out);
      activity.finish();
    }
  }

//ump Google
  private void requestConsent() {
    ConsentRequestParameters params = new ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build();

    consentInformation = UserMessagingPlatform.getConsentInformation(this);
    consentInformation.requestConsentInfoUpdate(
            this,
            params,
            () -> {
              UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                      this,
                      loadAndShowError -> {
                        if (loadAndShowError != null) {
                          Log.w(ContentValues.TAG, String.format("%s: %s",
                                  loadAndShowError.getErrorCode(),
                                  loadAndShowError.getMessage()));
                        }
                        if (consentInformation.canRequestAds()) {
                          initializeMobileAdsSdk();
                        }
                      });
            },
            requestConsentError -> {
              Log.w(ContentValues.TAG, String.format("%s: %s",
                      requestConsentError.getErrorCode(),
                      requestConsentError.getMessage()));
            });
    // Also checked right away, so consent stored in an earlier session lets ads start without
    // waiting for the network update.
    if (consentInformation.canRequestAds()) {
      initializeMobileAdsSdk();
    }
  }

  private void initializeMobileAdsSdk() {
    if (isMobileAdsInitializeCalled.getAndSet(true)) {
      return;
    }
    MobileAds.initialize(this);
  }
}
