package com.bramerel.pip.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PhotoUtils {

    /**
     * Decodes a template frame from drawable-nodpi, so it keeps its own pixel size.
     */
    public static Bitmap decodePNGImage(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
