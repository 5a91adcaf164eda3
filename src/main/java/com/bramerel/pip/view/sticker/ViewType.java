package com.bramerel.pip.view.sticker;

/**
 * The kinds of view a PhotoEditor adds over the photo. This app adds only images.
 */
public enum ViewType {
    IMAGE
}
