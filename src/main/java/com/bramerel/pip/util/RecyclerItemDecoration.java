package com.bramerel.pip.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: itemSpace below every cell and between columns, none at the outer edges.
 */

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private int itemNum;
    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = itemSpace;

        // The column comes from the grid, not from the position, because a full-row cell shifts
        // the columns of the cells after it.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();
        // Each cell gives up the same width. With itemSpace 40 and itemNum 2, column 0 gets left 0
        // and right 20, column 1 left 20 and right 0, and a full-row cell none.
        outRect.left = column * itemSpace / itemNum;
        outRect.right = itemSpace - (column + params.getSpanSize()) * itemSpace / itemNum;
    }

}
