/*
 * Fills a RecyclerView with picture-in-picture preview images and puts an ad cell after every four
 * previews. The constructor picks one of three preview arrays by type. getItemViewType and
 * getItemCount together decide the mixed layout, and onBindViewHolder maps each preview cell back
 * to an array index by subtracting the ads before it. Each ad cell gets a BannerAD load when its
 * holder is created. A click on a preview reports its preview index through the PipCallback set
 * with setPipListener.
 */
package com.bramerel.pip.adapter;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.corelibrary.ad_controller.BannerAD;
import com.bramerel.pip.R;
import com.bramerel.pip.callback.PipCallback;
import com.bramerel.pip.util.ScreenUtil;

import org.jetbrains.annotations.NotNull;

public class PipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes; their values matter only in that onCreateViewHolder and onBindViewHolder
     * compare against them.
     */
    private static final int TYPE_PIP_COMMENT = 3001;
    private static final int TYPE_PIP_AD = 3002;
    private PipCallback listener;
    /**
     * Preview drawables for the chosen type; only types 1, 2 and 3 assign it, and its length
     * drives getItemCount.
     */
    @DrawableRes
    private int resource[];
    /**
     * Ad loader used by every ad cell this adapter creates.
     */
    private BannerAD nativeManager;

    public PipAdapter(BannerAD nativeManager, int type) {
        this.nativeManager = nativeManager;

        // Type 1 gives 21 previews, type 2 gives 20 and type 3 gives 5.
        switch (type) {
            default:
                break;
            case 1:
                resource = new int[]{R.drawable.pip_0_0_preview, R.drawable.pip_0_1_preview, R.drawable.pip_0_2_preview, R.drawable.pip_0_3_preview, R.drawable.pip_0_4_preview, R.drawable.pip_0_5_preview, R.drawable.pip_0_6_preview, R.drawable.pip_0_7_preview, R.drawable.pip_0_8_preview, R.drawable.pip_0_9_preview, R.drawable.pip_0_10_preview, R.drawable.pip_0_11_preview, R.drawable.pip_0_12_preview, R.drawable.pip_0_13_preview, R.drawable.pip_0_14_preview, R.drawable.pip_0_15_preview, R.drawable.pip_0_16_preview, R.drawable.pip_0_17_preview, R.drawable.pip_0_18_preview, R.drawable.pip_0_19_preview, R.drawable.pip_0_20_preview};
                break;
            case 2:
                resource = new int[]{R.drawable.pip_1_0_preview, R.drawable.pip_1_1_preview, R.drawable.pip_1_2_preview, R.drawable.pip_1_3_preview, R.drawable.pip_1_4_preview, R.drawable.pip_1_5_preview, R.drawable.pip_1_6_preview, R.drawable.pip_1_7_preview, R.drawable.pip_1_8_preview, R.drawable.pip_1_9_preview, R.drawable.pip_1_10_preview, R.drawable.pip_1_11_preview, R.drawable.pip_1_12_preview, R.drawable.pip_1_13_preview, R.drawable.pip_1_14_preview, R.drawable.pip_1_15_preview, R.drawable.pip_1_16_preview, R.drawable.pip_1_17_preview, R.drawable.pip_1_18_preview, R.drawable.pip_1_19_preview};
                break;
            case 3:
                resource = new int[]{R.drawable.pip_2_0_preview, R.drawable.pip_2_1_preview, R.drawable.pip_2_2_preview, R.drawable.pip_2_3_preview, R.drawable.pip_2_4_preview};
                break;
        }
    }

    /**
     * May be left unset; clicks are then ignored because the click handler checks for null.
     */
    public void setPipListener(PipCallback pipListener) {
        this.listener = pipListener;

    }

    @Override
    public int getItemViewType(int position) {

        // Positions 4, 9, 14, ... are ads. With 20 previews there are 25 cells, with ads at 4, 9,
        // 14, 19 and 24.
        if ((1 + position) % 5 == 0) {
            return TYPE_PIP_AD;
        } else {
            return TYPE_PIP_COMMENT;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PIP_COMMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            ImageView imageView = view.findViewById(R.id.filterImage);
            // Each preview is a square whose side is half of ScreenUtil's width less 120, so a
            // width of 1080 gives (1080 - 120) / 2 = 480 on each side.
            int width = (ScreenUtil.getScreenWidth(parent.getContext()) - 120) / 2;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            imageView.setLayoutParams(layoutParams);
            holder = new PipCommentHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            FrameLayout frameLayout = view.findViewById(R.id.adRoot);
            // The ad is requested once per created ad holder, into its adRoot frame; a recycled ad
            // holder gets no new load, since onBindViewHolder handles only preview cells.
            nativeManager.load("PipNative", 3, frameLayout);
            holder = new PipAdHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {

        // Ad cells need nothing here, as their content is requested when the holder is created.
        if (getItemViewType(position) == TYPE_PIP_COMMENT) {
            PipCommentHolder commentHolder = (PipCommentHolder) holder;
            // position / 5 counts the ad cells before this one, so position 5 maps to preview 5 -
            // 1 = 4 and position 10 to 10 - 2 = 8; for type 1 the last cell, 25, maps to 20, the
            // final preview.
            Glide.with(commentHolder.filterImage.getContext()).load(resource[holder.getAdapterPosition() - position / 5]).into(commentHolder.filterImage);
            commentHolder.filterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The index is recomputed from the adapter position at click time with the
                        // same ad-skipping arithmetic as the image load, so the reported index
                        // matches the image that was shown.
                        listener.onPipSelectListener(holder.getAdapterPosition() - holder.getAdapterPosition() / 5);
                    }
                }
            });
            commentHolder.text.setText(R.string.PIP);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one ad slot after every four previews. 21 previews give 26 cells, 20 give 25, and 5
        // give 6.
        return resource.length + resource.length / 4;
    }

    /**
     * Holder for a preview cell, caching the image and its caption.
     */
    static class PipCommentHolder extends RecyclerView.ViewHolder {
        ImageView filterImage;
        TextView text;

        PipCommentHolder(View view) {
            super(view);
            filterImage = view.findViewById(R.id.filterImage);
            text = view.findViewById(R.id.text);
        }
    }

    /**
     * Holder for an ad cell; adRoot is the frame the ad is loaded into.
     */
    static class PipAdHolder extends RecyclerView.ViewHolder {
        FrameLayout adRoot;

        PipAdHolder(View view) {
            super(view);
            adRoot = view.findViewById(R.id.adRoot);
        }
    }
}
