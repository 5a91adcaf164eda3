/*
 * Lists one icon per sticker group from App.getStickerList() and reports which group is tapped.
 * Each row loads the group's icon resource with Glide. A click passes the adapter position to the
 * StickerListCallback given to setStickerListCallback, if one is set.
 */
package com.bramerel.pip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bramerel.pip.App;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.StickerListCallback;
import com.bramerel.pip.model.StickerBean;

import java.util.List;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerListHolder> {
    /**
     * Fetched once when the adapter is built. getItemCount reads this list's size on each call,
     * but the RecyclerView only redraws after a notify call.
     */
    private List<StickerBean> stickerBeanList = App.getStickerList();
    private StickerListCallback stickerListCallback;

    public StickerListAdapter() {
    }

    public void setStickerListCallback(StickerListCallback stickerListCallback) {
        this.stickerListCallback = stickerListCallback;
    }

    @NonNull
    @Override
    public StickerListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_list, parent, false);
        return new StickerListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerListHolder holder, int position) {
        Glide.with(holder.stickerListImage.getContext()).load(stickerBeanList.get(position).getIconResource()).into(holder.stickerListImage);
        holder.stickerListImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerListCallback != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays right after items shift.
                    stickerListCallback.onStickerListClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerBeanList.size();
    }

    public static class StickerListHolder extends RecyclerView.ViewHolder {
        public ImageButton stickerListImage;

        StickerListHolder(@NonNull View itemView) {
            super(itemView);
            stickerListImage = itemView.findViewById(R.id.stickerListImage);
        }
    }
}
