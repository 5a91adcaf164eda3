package com.bramerel.pip.view;

import android.graphics.RectF;

/**
 * One photo place of a template. bound is the place as fractions of the frame (0 to 1), so it
 * fits the frame at any size.
 */
public class PhotoItem {
    public String imagePath;
    public RectF bound;

    public PhotoItem(RectF bound) {
        this.bound = bound;
    }
}
