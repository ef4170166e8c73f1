/*
 * Drives the wallpaper engine by hand through the callbacks the system would call. A fake holder
 * locks a canvas over a 90 by 160 bitmap whose pixels can be read back. Native graphics mode is
 * what makes drawing change those pixels. One test checks that the chosen wallpaper covers the
 * whole surface; the other checks that frames run only while visible and stop after destroy.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.cydelix.fingerprint.animation.live.wallpaper.sdp_livewall.SDP_AnimationWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SDP_AnimationWallpaperTest {
    private final Bitmap surface = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            return new Canvas(surface);
        }
    };

    /**
     * INDEX_WALL has to be set before onCreate, where the engine reads it; the first frame is
     * drawn only by the final visibility call, once the surface size is known.
     */
    private WallpaperService.Engine play(int index) {
        SDP_ConstantData.INDEX_WALL = index;
        WallpaperService.Engine engine = Robolectric.setupService(SDP_AnimationWallpaper.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        engine.onVisibilityChanged(true);
        return engine;
    }

    private static int colourOf(int index) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                SDP_ConstantData.wallPaper[index]).getPixel(0, 0);
    }

    /**
     * Clears the bitmap to 0, runs the main looper for 100 ms (about three frame delays) and
     * reports whether the centre pixel was painted; any drawn frame leaves at least opaque black,
     * 0xFF000000, there, never 0.
     */
    private boolean drawnNext() {
        surface.eraseColor(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return surface.getPixel(45, 80) != 0;
    }

    @Test
    public void drawsTheChosenWallpaperOverTheWholeSurface() {
        // The two wallpapers must differ, or the loop could not tell which one was drawn.
        assertNotEquals(colourOf(2), colourOf(9));
        for (int index : new int[] {2, 9}) {
            play(index);
            assertEquals(colourOf(index), surface.getPixel(0, 0));
            assertEquals(colourOf(index), surface.getPixel(89, 159));
        }
    }

    @Test
    public void drawsFramesOnlyWhileVisible() {
        WallpaperService.Engine engine = play(0);
        assertTrue(drawnNext());
        engine.onVisibilityChanged(false);
        assertFalse(drawnNext());
        engine.onVisibilityChanged(true);
        assertTrue(drawnNext());
        engine.onDestroy();
        // Visibility is still true here, so only the cancelled frame and the cleared drawable keep
        // the surface blank.
        assertFalse(drawnNext());
    }
}
