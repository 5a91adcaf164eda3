package com.bramerel.pip.callback;

/**
 * Taps on the photo grid and on the strip of picked photos.
 */
public interface PhotoCallback {
    void onPhotoSelect(String path);

    void onPhotoDelete(int position);
}
