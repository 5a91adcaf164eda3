/*
 * Shows one page of sticker details in a grid and reports the drawable id of the tapped one. The
 * list and callback arrive through the constructor from StickerPagerAdapter. Each cell loads its
 * drawable with Glide. A click looks up the item at the current adapter position and passes its
 * drawable id to the callback, if one is set.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.StickerDetailSelectCallback;
import com.bramerel.pip.model.StickerBean;

import java.util.List;

public class StickerPagerDetailAdapter extends RecyclerView.Adapter<StickerPagerDetailAdapter.PagerDetailsHolder> {
    private StickerDetailSelectCallback callback;
    private Context context;
    private List<StickerBean.StickerDetailBean> list;

    public StickerPagerDetailAdapter(Context context, List<StickerBean.StickerDetailBean> list, StickerDetailSelectCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public PagerDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new PagerDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PagerDetailsHolder holder, int position) {
        Glide.with(holder.stickerImage.getContext()).load(list.get(position).getDrawableDetailId()).into(holder.stickerImage);
        holder.stickerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Passes the drawable id rather than the position, so the receiver needs no
                    // knowledge of which page or slice the item came from.
                    callback.onStickerSelect(list.get(holder.getAdapterPosition()).getDrawableDetailId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at eight to match the slices StickerPagerAdapter builds; a shorter list would make
        // get fail during binding.
        return 8;
    }

    static class PagerDetailsHolder extends RecyclerView.ViewHolder {
        ImageView stickerImage;

        PagerDetailsHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.stickerImage);
        }
    }
}
