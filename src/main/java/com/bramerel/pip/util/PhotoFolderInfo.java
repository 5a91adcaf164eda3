/*
 * Groups the photos of one media-store bucket under its id and name.
 */
package com.bramerel.pip.util;

import java.util.List;

/**
 * A photo folder: its bucket and the photos in it.
 */
public class PhotoFolderInfo {
    private int bucketId;
    private String bucketName;
    /**
     * Stays null until setList is called, because the constructor sets only the bucket.
     */
    private List<PhotoInfo> list;

    public PhotoFolderInfo(int bucketId, String bucketName) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }
}
