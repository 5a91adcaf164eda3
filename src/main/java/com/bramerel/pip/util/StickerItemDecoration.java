package com.bramerel.pip.util;

/**
 * Spacing for the sticker grids, the same as the other grids': every cell gets the same width,
 * with itemSpace between two cells of a row and none at the outer edges.
 */
public class StickerItemDecoration extends RecyclerItemDecoration {

    public StickerItemDecoration(int itemSpace, int itemNum) {
        super(itemSpace, itemNum);
    }
}
