/*
 * Shows one wallpaper drawable, chosen by SDP_ConstantData.INDEX_WALL, as a live wallpaper redrawn
 * on a main-looper timer. The engine's callbacks only update shared state: onSurfaceChanged stores
 * the holder and stretches the drawable to the surface, and onVisibilityChanged records
 * visibility. Each then calls run, which draws one frame and queues the next FRAME_DELAY ms later.
 * The loop continues only while the engine is visible, has a surface and has a decoded drawable.
 * Surface and engine destruction remove the queued frame, so nothing is drawn afterwards.
 */
package com.cydelix.fingerprint.animation.live.wallpaper.sdp_livewall;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.cydelix.fingerprint.animation.live.wallpaper.SDP_ConstantData;

import java.io.IOException;

public class SDP_AnimationWallpaper extends WallpaperService {

    /**
     * Time between two drawn frames, about 30 per second.
     */
    private static final long FRAME_DELAY = 33;

    @Override
    public Engine onCreateEngine() {
        return new AnimationEngine();
    }

    /**
     * The engine is its own frame task, so removeCallbacks(this) cancels exactly the one frame it
     * has queued.
     */
    class AnimationEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Drawable animation;
        private SurfaceHolder surfaceHolder;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Plays the wallpaper the menu chose before it opened the picker.
            try {
                // INDEX_WALL is read only here, so a later change does not affect an engine
                // already running; if decoding fails, animation stays null and run draws nothing.
                animation = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(),
                        SDP_ConstantData.wallPaper[SDP_ConstantData.INDEX_WALL]));
            } catch (IOException e) {
                Log.e("SDP_AnimationWallpaper", "cannot decode the wallpaper", e);
            }
            // ImageDecoder gives an Animatable drawable only for animated sources; a still image
            // is simply redrawn each frame.
            if (animation instanceof Animatable) {
                ((Animatable) animation).start();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surfaceHolder = holder;
            if (animation != null) {
                animation.setBounds(0, 0, width, height);
            }
            run();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            run();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceHolder = null;
            handler.removeCallbacks(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(this);
            if (animation instanceof Animatable) {
                ((Animatable) animation).stop();
            }
            animation = null;
        }

        /**
         * Draws the current frame and, while visible, schedules the next one.
         */
        @Override
        public void run() {
            // Dropping any queued frame first keeps a single chain of frames, however many
            // callbacks call run; without it each call would start another chain.
            handler.removeCallbacks(this);
            if (!visible || surfaceHolder == null || animation == null) {
                return;
            }
            // lockCanvas can give null while the surface is not ready; that frame is skipped but
            // the next one is still queued.
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                // Black goes under any part the drawable leaves transparent, so older frames never
                // show through.
                canvas.drawColor(Color.BLACK);
                animation.draw(canvas);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            handler.postDelayed(this, FRAME_DELAY);
        }
    }
}
