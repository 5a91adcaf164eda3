package com.bramerel.pip.model;

import com.bramerel.pip.view.PhotoItem;

import java.util.List;

/**
 * A collage template: the frame's drawable and one PhotoItem per photo place.
 */
public class TemplateItem {
    private int template;
    private List<PhotoItem> photoItemList;

    public TemplateItem(int template, List<PhotoItem> photoItemList) {
        this.template = template;
        this.photoItemList = photoItemList;
    }

    public int getTemplate() {
        return template;
    }

    public List<PhotoItem> getPhotoItemList() {
        return photoItemList;
    }
}
