package com.bramerel.pip.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where one sticker was left on the photo: its translation from the place the editor put it.
 * Passed to the preview in a Bundle's parcelable list.
 */
public class LocationBean implements Parcelable {
    private float translationX;
    private float translationY;

    public LocationBean() {
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.translationX);
        dest.writeFloat(this.translationY);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected LocationBean(Parcel in) {
        this.translationX = in.readFloat();
        this.translationY = in.readFloat();
    }

    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
