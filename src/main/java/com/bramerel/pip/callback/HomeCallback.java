package com.bramerel.pip.callback;

/**
 * Clicks on the home list: the header buttons and the sticker pack at a list index.
 */
public interface HomeCallback {
    void onFilterClick();

    void onPipClick();

    void onStickerClick();

    void onAdClick();

    void onPrivacyPolicyClick();

    void onStickerDetailClick(int index);
}
