/*
 * Splits the first sixteen details of one StickerBean into two swipeable pages of eight, each page
 * a four-column RecyclerView grid. instantiateItem builds a page's grid and gives it a
 * StickerPagerDetailAdapter with the current StickerDetailSelectCallback. destroyItem removes the
 * page view. isViewFromObject works by identity because the page view itself is returned as the
 * key object.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.pip.R;
import com.bramerel.pip.callback.StickerDetailSelectCallback;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.util.StickerItemDecoration;

import java.util.List;

public class StickerPagerAdapter extends PagerAdapter {
    private Context context;
    private StickerBean stickerBean;
    /**
     * Handed to each page's adapter when that page is built, so set it before pages are
     * instantiated; later changes do not reach pages that already exist.
     */
    private StickerDetailSelectCallback stickerDetailSelectCallback;

    public StickerPagerAdapter(Context context, StickerBean stickerBean) {
        this.context = context;
        this.stickerBean = stickerBean;

    }

    public void setStickerDetailSelectCallback(StickerDetailSelectCallback stickerDetailSelectCallback) {
        this.stickerDetailSelectCallback = stickerDetailSelectCallback;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker_pager, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.stickerPagerRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new StickerItemDecoration(40, 4));

        // Page 0 shows entries 0 to 7 and page 1 shows entries 8 to 15; the detail list must hold
        // at least 16 items or subList throws.
        List<StickerBean.StickerDetailBean> list = (position == 0) ? stickerBean.getDetailBeanList().subList(0, 8) : stickerBean.getDetailBeanList().subList(8, 16);
        recyclerView.setAdapter(new StickerPagerDetailAdapter(context, list, stickerDetailSelectCallback));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
