package com.bramerel.pip.util;

import android.graphics.RectF;

import com.bramerel.pip.R;
import com.bramerel.pip.model.TemplateItem;
import com.bramerel.pip.view.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage templates. Frames pip_0_* hold one photo, pip_1_* two and pip_2_* three, in the
 * order of PipAdapter's previews.
 */
public class TemplateImageUtils {

    private static final int[][] FRAMES = {
            {R.drawable.pip_0_0, R.drawable.pip_0_1, R.drawable.pip_0_2, R.drawable.pip_0_3, R.drawable.pip_0_4, R.drawable.pip_0_5, R.drawable.pip_0_6, R.drawable.pip_0_7, R.drawable.pip_0_8, R.drawable.pip_0_9, R.drawable.pip_0_10, R.drawable.pip_0_11, R.drawable.pip_0_12, R.drawable.pip_0_13, R.drawable.pip_0_14, R.drawable.pip_0_15, R.drawable.pip_0_16, R.drawable.pip_0_17, R.drawable.pip_0_18, R.drawable.pip_0_19, R.drawable.pip_0_20},
            {R.drawable.pip_1_0, R.drawable.pip_1_1, R.drawable.pip_1_2, R.drawable.pip_1_3, R.drawable.pip_1_4, R.drawable.pip_1_5, R.drawable.pip_1_6, R.drawable.pip_1_7, R.drawable.pip_1_8, R.drawable.pip_1_9, R.drawable.pip_1_10, R.drawable.pip_1_11, R.drawable.pip_1_12, R.drawable.pip_1_13, R.drawable.pip_1_14, R.drawable.pip_1_15, R.drawable.pip_1_16, R.drawable.pip_1_17, R.drawable.pip_1_18, R.drawable.pip_1_19},
            {R.drawable.pip_2_0, R.drawable.pip_2_1, R.drawable.pip_2_2, R.drawable.pip_2_3, R.drawable.pip_2_4}};

    /**
     * Photo places as fractions of the frame: left, top, right, bottom. PLACES[count - 1] holds
     * the place sets for that many photos; template i takes set i % length, and its frame is
     * transparent exactly there.
     */
    private static final float[][][][] PLACES = {
            {
                    {{0.1f, 0.1f, 0.9f, 0.9f}},
                    {{0.1f, 0.25f, 0.9f, 0.75f}},
                    {{0.25f, 0.1f, 0.75f, 0.9f}}},
            {
                    {{0.05f, 0.1f, 0.475f, 0.9f}, {0.525f, 0.1f, 0.95f, 0.9f}},
                    {{0.1f, 0.05f, 0.9f, 0.475f}, {0.1f, 0.525f, 0.9f, 0.95f}},
                    {{0.05f, 0.05f, 0.95f, 0.65f}, {0.55f, 0.7f, 0.95f, 0.95f}}},
            {
                    {{0.05f, 0.1f, 0.3f, 0.9f}, {0.375f, 0.1f, 0.625f, 0.9f}, {0.7f, 0.1f, 0.95f, 0.9f}},
                    {{0.1f, 0.05f, 0.9f, 0.3f}, {0.1f, 0.375f, 0.9f, 0.625f}, {0.1f, 0.7f, 0.9f, 0.95f}},
                    {{0.05f, 0.05f, 0.95f, 0.55f}, {0.05f, 0.6f, 0.475f, 0.95f}, {0.525f, 0.6f, 0.95f, 0.95f}}}};

    /**
     * The templates for count photos (1 to 3), each a new TemplateItem with new PhotoItems, so
     * the caller may set their imagePath.
     */
    public static List<TemplateItem> loadTemplates(int count) {
        int[] frames = FRAMES[count - 1];
        float[][][] places = PLACES[count - 1];
        List<TemplateItem> templates = new ArrayList<>();
        for (int i = 0; i < frames.length; i++) {
            List<PhotoItem> photoItemList = new ArrayList<>();
            for (float[] place : places[i % places.length]) {
                photoItemList.add(new PhotoItem(new RectF(place[0], place[1], place[2], place[3])));
            }
            templates.add(new TemplateItem(frames[i], photoItemList));
        }
        return templates;
    }
}
