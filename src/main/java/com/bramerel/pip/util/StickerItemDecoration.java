package com.bramerel.pip.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the sticker grids: every cell gets the same width, with itemSpace between two cells
 * of a row and none at the outer edges.
 */
public class StickerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;

    public StickerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Half the space above and below each cell, as on the home list.
        outRect.top = itemSpace / 2;
        outRect.bottom = itemSpace / 2;

        // itemNum must be nonzero. With itemSpace 40 and itemNum 4 the columns get (0, 30),
        // (10, 20), (20, 10) and (30, 0): each cell gives up 30 and two neighbours are 40 apart.
        int column = parent.getChildLayoutPosition(view) % itemNum;
        outRect.left = column * itemSpace / itemNum;
        outRect.right = itemSpace - (column + 1) * itemSpace / itemNum;
    }
}
