package com.bramerel.pip.callback;

import android.support.annotation.DrawableRes;

/**
 * Taps on a sticker page, reported by the sticker's drawable id.
 */
public interface StickerDetailSelectCallback {
    void onStickerSelect(@DrawableRes int drawableId);
}
