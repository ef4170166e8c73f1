/*
 * Callback that reports the position of a tapped list item.
 */
package com.cydelix.fingerprint.animation.live.wallpaper;

public interface SDP_IRecyclerClickListener {
    void onClick(int index);
}
