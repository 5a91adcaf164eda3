package com.bramerel.pip.callback;

/**
 * Taps on the stickers of one pack, reported by position in the pack.
 */
public interface StickerCallback {
    void onStickerSelect(int position);
}
