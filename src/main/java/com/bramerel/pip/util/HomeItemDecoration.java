/*
 * Sets item spacing in a RecyclerView. Each item gets half the gap above and below, and positions
 * 0 and 1 get no side insets. Later positions get uneven side insets, chosen by whether their
 * position divides evenly by itemNum.
 */
package com.bramerel.pip.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 主界面bannerlist样式的间隔控制,暂时没加校验
 */

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    //设置每个item之间的间隔

    private int itemSpace;
    private int itemNum;
    public HomeItemDecoration(int itemSpace,int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //每个格子的上下间距各为间隔的一半
        outRect.top = itemSpace/2;
        outRect.bottom = itemSpace/2;

        int itemPosition = parent.getChildLayoutPosition(view);
        if(itemPosition == 0) {
            outRect.left = 0;
            outRect.right = 0;
        }else if (itemPosition == 1){
            outRect.left = 0;
            outRect.right = 0;
        }else {
            // itemNum must not be zero here. With itemSpace 20 and itemNum 2, position 2 gets left
            // 20 and right 10, while position 3 gets left 10 and right 20.
            if(itemPosition%itemNum == 0){
                outRect.left = itemSpace;
                outRect.right = outRect.left/2;
            }else{
                outRect.left = itemSpace/2;
                outRect.right = itemSpace;
            }
        }



    }

}
