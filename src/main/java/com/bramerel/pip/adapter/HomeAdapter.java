/*
 * Feeds the home screen list. Position 0 is a header with pip, sticker, ad and privacy-policy
 * buttons, position 1 is a native ad slot, and positions 2 onward show the sticker list shifted by
 * two. All clicks go to this adapter's onClick, which switches on view id and forwards to the
 * HomeCallback. A sticker card passes its list index through its view tag.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.core.corelibrary.ad_controller.BannerAD;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.HomeCallback;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.util.ScreenUtil;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private static final int TYPE_CONTENT = 1001;
    private static final int TYPE_AD = 1002;
    private static final int TYPE_COMMON = 1003;
    private HomeCallback homeCallback;
    /**
     * Loads the "HomeNative" ad into the ad row's container when that row's holder is created.
     */
    private BannerAD nativeManager;
    private List<StickerBean> list;

    public HomeAdapter(Context context, List<StickerBean> list) {
        this.context = context;
        nativeManager = new BannerAD(context);
        this.list = list;
    }

    public void setHomeCallback(HomeCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_content, parent, false);
            return new ContentHolder(view);
        } else if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_type_ad, parent, false);
            // The ad is loaded once per created ad holder, not on every bind.
            nativeManager.load("HomeNative", 3, view.findViewById(R.id.adRoot));
            return new AdHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_comment, parent, false);
            LinearLayout Root = view.findViewById(R.id.commentRoot);
            // Half the screen width less 120 px, e.g. a 1080 px screen gives (1080 - 120) / 2 =
            // 480 px per card.
            int width = (ScreenUtil.getScreenWidth(context) - 120) / 2;
            Root.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new CommentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows only need listeners; ad rows get nothing on bind because their content was
        // loaded at creation.
        if (getItemViewType(position) == TYPE_CONTENT) {
            ContentHolder contentHolder = (ContentHolder) holder;
            contentHolder.pip.setOnClickListener(this);
            contentHolder.sticker.setOnClickListener(this);
            contentHolder.ad.setOnClickListener(this);
            contentHolder.privacyPolicy.setOnClickListener(this);
        } else if (getItemViewType(position) == TYPE_COMMON) {
            // Adapter position 2 maps to list index 0, so every list access here subtracts two.
            if (list.get(position - 2).isFreeStatue()) {
                ((CommentHolder) holder).stickerStatue.setText(R.string.free);
                ((CommentHolder) holder).stickerStatue.setBackground(context.getResources().getDrawable(R.drawable.shape_sticker_free));
                ((CommentHolder) holder).stickerStatue.setTextColor(context.getResources().getColor(R.color.titleColor));
            } else {
                ((CommentHolder) holder).stickerStatue.setBackground(context.getResources().getDrawable(R.drawable.shape_sticker_apply));
                ((CommentHolder) holder).stickerStatue.setText(R.string.apply);
                ((CommentHolder) holder).stickerStatue.setTextColor(context.getResources().getColor(R.color.white));
            }
            ((CommentHolder) holder).stickerName.setText(list.get(position - 2).getStickerName());
            ((CommentHolder) holder).commentRoot.setTag(holder.getAdapterPosition() - 2);
            ((CommentHolder) holder).commentRoot.setOnClickListener(this);
            // Loads the sticker drawable with 40 px rounded corners.
            Glide.with(((CommentHolder) holder).stickerImage.getContext())
                    .load(list.get(position - 2).getDrawableId())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                    .into(((CommentHolder) holder).stickerImage);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows precede the stickers, so an empty list still yields the header and the ad
        // row.
        return list.size() + 2;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when no HomeCallback has been set.
        switch (v.getId()) {
            case R.id.pip:
                if (homeCallback != null) homeCallback.onPipClick();
                break;
            case R.id.sticker:
                if (homeCallback != null) homeCallback.onStickerClick();
                break;
            case R.id.ad:
                if (homeCallback != null) homeCallback.onAdClick();
                break;
            case R.id.commentRoot:
                // Only commentRoot views carry an Integer tag, set in onBindViewHolder.
                int index = (int) v.getTag();
                if (homeCallback != null) homeCallback.onStickerDetailClick(index);
                break;
            case R.id.privacyPolicy:
                if (homeCallback != null) homeCallback.onPrivacyPolicyClick();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed; any other position is treated as a sticker card.
        if (position == 0) {
            return TYPE_CONTENT;
        } else if (position == 1) {
            return TYPE_AD;
        }
        return TYPE_COMMON;
    }

    private static class ContentHolder extends RecyclerView.ViewHolder {
        ImageButton pip;
        ImageButton sticker;
        ImageButton ad;
        ImageButton privacyPolicy;

        ContentHolder(@NonNull View itemView) {
            super(itemView);
            pip = itemView.findViewById(R.id.pip);
            sticker = itemView.findViewById(R.id.sticker);
            ad = itemView.findViewById(R.id.ad);
            privacyPolicy = itemView.findViewById(R.id.privacyPolicy);
        }
    }

    private static class AdHolder extends RecyclerView.ViewHolder {
        LinearLayout adRoot;

        AdHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.adRoot);
        }
    }

    private static class CommentHolder extends RecyclerView.ViewHolder {
        LinearLayout commentRoot;
        ImageView stickerImage;
        TextView stickerName;
        TextView stickerStatue;

        CommentHolder(@NonNull View itemView) {
            super(itemView);
            commentRoot = itemView.findViewById(R.id.commentRoot);
            stickerImage = itemView.findViewById(R.id.stickerImage);
            stickerName = itemView.findViewById(R.id.stickerName);
            stickerStatue = itemView.findViewById(R.id.stickerStatue);

        }
    }

}
