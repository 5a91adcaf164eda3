/*
 * Shows every detail image of one StickerBean as a list and reports which one the user taps. Items
 * come straight from the bean's detail list, with Glide loading each drawable id. A click passes
 * the item's adapter position to the StickerCallback set through setStickerCallback, if one is
 * set.
 */
package com.bramerel.pip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.StickerCallback;
import com.bramerel.pip.model.StickerBean;

public class StickerDetailAdapter extends RecyclerView.Adapter<StickerDetailAdapter.StickerDetailHolder> {
    private StickerBean bean;
    private StickerCallback stickerCallback;

    public StickerDetailAdapter(StickerBean bean) {
        this.bean = bean;
    }

    public void setStickerCallback(StickerCallback callback) {
        this.stickerCallback = callback;
    }

    @NonNull
    @Override
    public StickerDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new StickerDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerDetailHolder holder, final int position) {

        // Binding never runs with a null detail list, because getItemCount then returns 0.
        Glide.with(holder.stickerImage.getContext())
                .load(bean.getDetailBeanList().get(position).getDrawableDetailId())
                .into(holder.stickerImage);

        holder.stickerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerCallback != null) {
                    // Reports the position, not the drawable id, so the receiver must look the
                    // item up in the same bean. The position is read at click time, so it stays
                    // current after the holder moves.
                    stickerCallback.onStickerSelect(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getDetailBeanList() == null ? 0 : bean.getDetailBeanList().size();
    }

    static class StickerDetailHolder extends RecyclerView.ViewHolder {
         ImageView stickerImage;

        StickerDetailHolder(@NonNull View itemView) {
            super(itemView);

            stickerImage = itemView.findViewById(R.id.stickerImage);
        }
    }
}
