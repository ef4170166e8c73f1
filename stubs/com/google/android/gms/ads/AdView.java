// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an empty banner that
// logs its requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(MobileAds.TAG, "loadAd " + adUnitId + " " + adSize);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
