/*
 * Fills a RecyclerView with one thumbnail per entry of SDP_ConstantData.wallPaper and forces every
 * item to the width and height the caller passes. Taps are reported to the listener by position.
 * Position i shows wallPaper[i] and the count is the array length, so that array alone decides
 * what the list holds.
 */
package com.cydelix.fingerprint.animation.live.wallpaper.sdp_recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.fingerprint.animation.live.wallpaper.R;
import com.cydelix.fingerprint.animation.live.wallpaper.SDP_ConstantData;
import com.cydelix.fingerprint.animation.live.wallpaper.SDP_IRecyclerClickListener;

public class SDP_ThemeAdapter extends RecyclerView.Adapter<SDP_ThemeAdapter.ViewHolder> {
    private final Context context;
    private final int width;
    private final int height;
    private final SDP_IRecyclerClickListener clickListener;

    public SDP_ThemeAdapter(Context context, int width, int height, SDP_IRecyclerClickListener clickListener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params of the
        // parent's type; the next two lines need them to be non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.sdp_theme_adapter, parent, false);
        // Every item takes the size the menu computed from the screen.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.themeView.setImageResource(SDP_ConstantData.wallPaper[position]);
        // The position is read when the tap happens, not at bind time, so it stays current after
        // items move; a holder no longer in the list yields RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return SDP_ConstantData.wallPaper.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView themeView;

        ViewHolder(View itemView) {
            super(itemView);
            themeView = itemView.findViewById(R.id.themeView);
        }
    }
}
