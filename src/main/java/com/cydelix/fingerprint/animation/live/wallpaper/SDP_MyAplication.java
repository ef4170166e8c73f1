package com.cydelix.fingerprint.animation.live.wallpaper;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.UserMessagingPlatform;

public class SDP_MyAplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the Mobile Ads SDK at process start with an empty callback if consent is known
        // from an earlier session; else the splash starts it after consent.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
    }
}
