/*
 * Holds one sticker entry: its id, a string resource for its name, drawable resources for a
 * normal, big and icon image, a free flag, and a list of detail items that each pair a name with a
 * drawable. The entry can be written to a Parcel, and its detail items travel inside it as
 * Serializable values. Only the free flag has a setter.
 */
package com.bramerel.pip.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StickerBean implements Parcelable {

    @DrawableRes
    private int drawableId;
    private int stickerId;
    @DrawableRes
    private int bigDrawableId;
    @StringRes
    private int stickerName;

    @DrawableRes
    private int iconResource;

    private boolean freeStatue;

    private List<StickerDetailBean> detailBeanList;

    public StickerBean(int stickerId, @StringRes int stickerName, boolean freeStatue,
                       @DrawableRes int drawableId,@DrawableRes int bigDrawableId, @DrawableRes int iconResource,
                       List<StickerDetailBean> detailBeanList) {
        this.stickerId = stickerId;
        this.stickerName = stickerName;
        this.freeStatue = freeStatue;
        this.drawableId = drawableId;
        this.bigDrawableId = bigDrawableId;
        this.iconResource = iconResource;
        this.detailBeanList = detailBeanList;

    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getBigDrawableId() {
        return bigDrawableId;
    }

    public int getIconResource() {
        return iconResource;
    }

    public int getStickerId() {
        return stickerId;
    }

    public int getStickerName() {
        return stickerName;
    }

    public void setFreeStatue(boolean freeStatue) {
        this.freeStatue = freeStatue;
    }

    public boolean isFreeStatue() {
        return freeStatue;
    }

    public List<StickerDetailBean> getDetailBeanList() {
        return detailBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because a
     * Parcel stores no field names. A new field has to go in at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.drawableId);
        dest.writeInt(this.iconResource);
        dest.writeInt(this.stickerId);
        dest.writeInt(this.stickerName);
        // The flag is packed as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.freeStatue ? (byte) 1 : (byte) 0);
        dest.writeList(this.detailBeanList);
        dest.writeInt(this.bigDrawableId);
    }

    protected StickerBean(Parcel in) {
        this.drawableId = in.readInt();
        this.iconResource = in.readInt();
        this.stickerId = in.readInt();
        this.stickerName = in.readInt();
        this.freeStatue = in.readByte() != 0;
        // readList appends into the list it is given, so an empty ArrayList is made first. The
        // class loader lets the serialized detail items be resolved.
        this.detailBeanList = new ArrayList<StickerDetailBean>();
        in.readList(this.detailBeanList, StickerDetailBean.class.getClassLoader());
        this.bigDrawableId = in.readInt();
    }

    public static final Parcelable.Creator<StickerBean> CREATOR = new Parcelable.Creator<StickerBean>() {
        @Override
        public StickerBean createFromParcel(Parcel source) {
            return new StickerBean(source);
        }

        @Override
        public StickerBean[] newArray(int size) {
            return new StickerBean[size];
        }
    };

    /**
     * One detail image of a sticker, holding a display name and its drawable. It is Serializable
     * so that writeList can put it into the Parcel.
     */
    public static class StickerDetailBean implements Serializable {
        private String stickerDetailName;

        @DrawableRes
        private int drawableDetailId;


        public int getDrawableDetailId() {
            return drawableDetailId;
        }

        public String getStickerDetailName() {
            return stickerDetailName;
        }

        public StickerDetailBean(String stickerDetailName, @DrawableRes int drawableDetailId) {
            this.drawableDetailId = drawableDetailId;
            this.stickerDetailName = stickerDetailName;
        }
    }
}
