package com.bramerel.pip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The layer over a PhotoLayout; it holds no content of its own yet.
 */
public class PhotoView extends View {

    public PhotoView(Context context) {
        super(context);
    }

    /**
     * What this layer shows, at its size times outputScale; transparent where it shows nothing.
     */
    public Bitmap getImage(float outputScale) {
        Bitmap image = Bitmap.createBitmap((int) (getWidth() * outputScale),
                (int) (getHeight() * outputScale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.scale(outputScale, outputScale);
        draw(canvas);
        return image;
    }
}
