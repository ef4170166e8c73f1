/*
 * Sets a window's display cutout mode. The field exists only from API 28, hence the annotation
 * telling callers to check the SDK level first.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class WindowLayoutHelper {
    @RequiresApi(Build.VERSION_CODES.P)
    public static void setLayoutInDisplayCutoutMode(@NonNull WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
