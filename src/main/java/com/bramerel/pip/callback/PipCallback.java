package com.bramerel.pip.callback;

/**
 * A tap on a template preview; index counts previews only, not ad cells.
 */
public interface PipCallback {
    void onPipSelectListener(int index);
}
