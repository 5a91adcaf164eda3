package com.bramerel.pip;

import android.os.Environment;

/**
 * Save folders on external storage. Each ends in "/" because callers append the file name.
 */
public class Constant {
    public static final String TEMPLATE_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/PIP/Template/";
    public static final String STICKER_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/PIP/Sticker/";
}
