// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it only logs the call
// and reports the start as complete on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static final String TAG = "MobileAds";

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * Only logs and posts completion at once, unlike the SDK, which reports completion only after
     * its start-up work.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialize " + context.getPackageName());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus() {}));
        }
    }
}
