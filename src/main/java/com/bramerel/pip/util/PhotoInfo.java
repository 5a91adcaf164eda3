package com.bramerel.pip.util;

/**
 * One photo of the media store and the folder (bucket) it sits in.
 */
public class PhotoInfo {
    private int bucketId;
    private String bucketName;
    private String path;

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
