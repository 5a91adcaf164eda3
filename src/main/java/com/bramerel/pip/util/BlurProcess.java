/*
 * Contract for turning a bitmap into a blurred bitmap at a given radius.
 */
package com.bramerel.pip.util;

import android.graphics.Bitmap;

interface BlurProcess {
    Bitmap blur(Bitmap original, float radius);
}
