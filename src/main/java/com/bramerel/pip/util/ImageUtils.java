package com.bramerel.pip.util;

public class ImageUtils {

    /**
     * Size in the saved picture of the view's shorter side.
     */
    private static final int OUTPUT_SIZE = 1080;

    /**
     * The factor from sizes on screen to sizes in the saved picture. For example, a 720 x 1000
     * view gives 1.5, so a 720 x 720 frame is saved at 1080 x 1080.
     */
    public static float calculateOutputScaleFactor(int width, int height) {
        return OUTPUT_SIZE / (float) Math.min(width, height);
    }
}
