package com.bramerel.pip.callback;

import android.view.View;

import com.bramerel.pip.view.sticker.ViewType;

/**
 * Changes made on a PhotoEditor. The counts are the number of added views after the change.
 */
public interface OnPhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    /**
     * A finger went down on an added view and starts moving it.
     */
    void onStartViewChangeListener(ViewType viewType);

    /**
     * The finger was lifted and the view stays where it was left.
     */
    void onStopViewChangeListener(ViewType viewType);
}
