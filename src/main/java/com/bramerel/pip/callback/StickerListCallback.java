package com.bramerel.pip.callback;

/**
 * Taps on the pack picker, reported by the pack's index in App.getStickerList().
 */
public interface StickerListCallback {
    void onStickerListClick(int index);
}
