/*
 * Holds the fourteen drawable ids offered as wallpapers and a static index of the chosen one,
 * which the menu's click listener writes before it opens the live wallpaper picker.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

public class SDP_ConstantData {

    public static int INDEX_WALL;

    public static int[] wallPaper = new int[]{
            R.drawable.sdp_anim_1,
            R.drawable.sdp_anim_2,
            R.drawable.sdp_anim_3,
            R.drawable.sdp_anim_4,
            R.drawable.sdp_anim_5,
            R.drawable.sdp_anim_6,
            R.drawable.sdp_anim_7,
            R.drawable.sdp_anim_8,
            R.drawable.sdp_anim_9,
            R.drawable.sdp_anim_10,
            R.drawable.sdp_anim_11,
            R.drawable.sdp_anim_12,
            R.drawable.sdp_anim_13,
            R.drawable.sdp_anim_14
    };
}
