package com.bramerel.pip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a template: each photo center-cropped into its place, the frame drawn over them.
 */
public class PhotoLayout extends View {
    private List<PhotoItem> mPhotoItems;
    private Bitmap mTemplateImage;
    private List<Bitmap> mPhotos = new ArrayList<>();
    private int mViewWidth;
    private int mViewHeight;
    private float mOutputScale = 1.0f;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PhotoLayout(Context context, List<PhotoItem> photoItems, Bitmap templateImage) {
        super(context);
        mPhotoItems = photoItems;
        mTemplateImage = templateImage;
    }

    /**
     * Sets the size on screen and decodes each photo from its imagePath, large enough for its
     * place in the saved picture (outputScale times the size on screen).
     */
    public void build(int viewWidth, int viewHeight, float outputScale) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mOutputScale = outputScale;
        mPhotos.clear();
        for (PhotoItem item : mPhotoItems) {
            mPhotos.add(decodePhoto(item.imagePath, (int) (item.bound.width() * viewWidth * outputScale),
                    (int) (item.bound.height() * viewHeight * outputScale)));
        }
        invalidate();
    }

    /**
     * Halves the photo while it stays at least width x height. A place of 0 x 0 counts as 1 x 1,
     * so building before layout decodes the photo small.
     */
    private static Bitmap decodePhoto(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= Math.max(width, 1)
                && options.outHeight / (sampleSize * 2) >= Math.max(height, 1)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawImage(canvas, mViewWidth, mViewHeight);
    }

    /**
     * The photos in their places with the frame on top, at the size on screen times outputScale.
     */
    public Bitmap createImage() {
        int width = (int) (mViewWidth * mOutputScale);
        int height = (int) (mViewHeight * mOutputScale);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(image), width, height);
        return image;
    }

    private void drawImage(Canvas canvas, int width, int height) {
        for (int i = 0; i < mPhotos.size(); i++) {
            Bitmap photo = mPhotos.get(i);
            RectF bound = mPhotoItems.get(i).bound;
            RectF place = new RectF(bound.left * width, bound.top * height, bound.right * width,
                    bound.bottom * height);
            // Scaled to cover the place, centred on it and clipped to it.
            float scale = Math.max(place.width() / photo.getWidth(), place.height() / photo.getHeight());
            canvas.save();
            canvas.clipRect(place);
            canvas.translate(place.centerX(), place.centerY());
            canvas.scale(scale, scale);
            canvas.drawBitmap(photo, -photo.getWidth() / 2f, -photo.getHeight() / 2f, mPaint);
            canvas.restore();
        }
        canvas.drawBitmap(mTemplateImage, null, new RectF(0, 0, width, height), mPaint);
    }
}
