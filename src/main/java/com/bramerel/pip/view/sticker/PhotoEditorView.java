package com.bramerel.pip.view.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds the photo in its source view, which fills the layout. A PhotoEditor adds the stickers
 * over it as further children.
 */
public class PhotoEditorView extends RelativeLayout {
    private ImageView mImgSource;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImgSource = new ImageView(context);
        mImgSource.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImgSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return mImgSource;
    }
}
