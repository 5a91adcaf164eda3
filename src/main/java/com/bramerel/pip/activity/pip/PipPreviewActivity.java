/*
 * Previews the chosen template filled with the selected photos and saves the result as a JPEG.
 * onCreate reads the template count and index sent by PipActivity and loads that TemplateItem. It
 * then builds the layout twice: once straight away with the default scale, and again on the first
 * global layout, once the controller has a size and mOutputScale is computed. buildLayout assigns
 * the selectPathList paths to the template's photo items, sizes a PhotoLayout to fit the
 * controller and stacks mPhotoView over it. Saving draws both layers into one bitmap through
 * createOutputImage and writes it under Constant.TEMPLATE_SAVE_PATH.
 */
package com.bramerel.pip.activity.pip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.Constant;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.activity.SaveSuccessActivity;
import com.bramerel.pip.model.TemplateItem;
import com.bramerel.pip.util.BitmapUtil;
import com.bramerel.pip.util.ImageUtils;
import com.bramerel.pip.util.PhotoUtils;
import com.bramerel.pip.util.TemplateImageUtils;
import com.bramerel.pip.view.PhotoItem;
import com.bramerel.pip.view.PhotoLayout;
import com.bramerel.pip.view.PhotoView;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PipPreviewActivity extends BaseActivity implements View.OnClickListener {

    private TemplateItem templateItem;

    private PhotoLayout mPhotoLayout;

    private PhotoView mPhotoView;

    private FrameLayout controller;

    /**
     * Stays 1.0 for the first buildLayout call and is replaced by the factor computed from the
     * controller size once layout has run.
     */
    protected float mOutputScale = 1.0f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pip_preview);
        Bundle toPreviewBundle = getIntent().getBundleExtra("ToPreviewBundle");
        if (toPreviewBundle != null) {
            int pipTemplateCount = toPreviewBundle.getInt("PipTemplateCount");
            int pipSelectIndex = toPreviewBundle.getInt("PipSelectIndex");
            List<TemplateItem> templates = TemplateImageUtils.loadTemplates(pipTemplateCount);
            templateItem = templates.get(pipSelectIndex);
        }

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.pipPreviewSave).setOnClickListener(this);

        mPhotoView = new PhotoView(this);
        controller = findViewById(R.id.controller);
        controller.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mOutputScale = ImageUtils.calculateOutputScaleFactor(controller.getWidth(),
                        controller.getHeight());
                buildLayout(controller);
                // Removing the listener makes this rebuild happen once; otherwise it would run
                // again on every layout pass, including the passes caused by buildLayout's own
                // addView calls.
                controller.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        buildLayout(controller);
    }

    /**
     * Draws the PhotoLayout image first and the PhotoView content over it, both at the origin, on
     * an ARGB_8888 bitmap the size of the layout image. Both source bitmaps are recycled after
     * drawing, so they cannot be used again; only the returned bitmap stays valid.
     */
    public Bitmap createOutputImage() {
        Bitmap layoutImg = mPhotoLayout.createImage();

        Bitmap outputBitmap = Bitmap.createBitmap(layoutImg.getWidth(), layoutImg.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(layoutImg, 0, 0, p);
        layoutImg.recycle();

        Bitmap contentImg = mPhotoView.getImage(mOutputScale);
        canvas.drawBitmap(contentImg, 0, 0, p);
        contentImg.recycle();

        System.gc();

        return outputBitmap;
    }

    private void buildLayout(FrameLayout container) {
        Bitmap overlayImg = PhotoUtils.decodePNGImage(this, templateItem.getTemplate());
        //设置PhotoItem的imagePath
        for (int i = 0; i < selectPathList.size(); i++) {
            PhotoItem photoItem = templateItem.getPhotoItemList().get(i);
            photoItem.imagePath = selectPathList.get(i);
        }
        int[] sizes = calculateThumbnailSize(overlayImg.getWidth(), overlayImg.getHeight());
        int width = sizes[0];
        int height = sizes[1];

        mPhotoLayout = new PhotoLayout(this, templateItem.getPhotoItemList(), overlayImg);
        mPhotoLayout.build(width, height, mOutputScale);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        // Clearing the container first means each call replaces the previous PhotoLayout;
        // mPhotoView is the same instance each time and goes on top with the same size and
        // centring.
        container.removeAllViews();
        container.addView(mPhotoLayout, lp);
        container.removeView(mPhotoView);
        container.addView(mPhotoView, lp);
    }

    /**
     * Scales the overlay to fit inside the controller while keeping its aspect ratio, using the
     * larger of the two ratios. For an 800x1200 overlay in a 1080x1440 controller, widthRatio is
     * about 0.74 and heightRatio about 0.83, so height wins and the result is 960x1440.
     */
    public int[] calculateThumbnailSize(int origWidth, int origHeight) {
        int[] sizes = new int[2];
        float widthRatio = origWidth / (float) getPhotoViewWidth();
        float heightRatio = origHeight / (float) getPhotoViewHeight();
        float ratio = Math.max(widthRatio, heightRatio);
        if (ratio == widthRatio) { //set width to match photoView width
            sizes[0] = getPhotoViewWidth();
            sizes[1] = (int) (origHeight / ratio);
        } else {
            sizes[0] = (int) (origWidth / ratio);
            sizes[1] = getPhotoViewHeight();
        }

        return sizes;
    }

    private int getPhotoViewWidth() {
        return controller.getWidth();
    }

    private int getPhotoViewHeight() {
        return controller.getHeight();
    }

    /**
     * As with the back button, back goes to PipActivity rather than finishing this screen.
     */
    @Override
    public void onBackPressed() {
        backToPipActivity();
    }

    private void backToPipActivity() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(PipPreviewActivity.this, PipActivity.class));
                return null;
            }
        });
    }

    @Override
    protected String insertName() {
        return "PipPreviewInsert";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backToPipActivity();
                break;
            case R.id.pipPreviewSave:
                // Without the permission, the save stops after the request, so the user has to tap
                // save again once it is granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    return;
                }
                File saveDir = new File(Constant.TEMPLATE_SAVE_PATH);
                if (!saveDir.exists()) {
                    if (!saveDir.mkdirs()) {
                        Toast.makeText(this, R.string.saveFailedTip, Toast.LENGTH_SHORT).show();
                    }
                }
                // The file name is the current time in milliseconds plus .jpg, appended straight
                // to TEMPLATE_SAVE_PATH.
                String pipImagePath = Constant.TEMPLATE_SAVE_PATH + System.currentTimeMillis() + ".jpg";
                // SaveSuccessActivity opens only when saveBitmap reports success; a false result
                // shows the failure toast instead.
                if (BitmapUtil.saveBitmap(createOutputImage(), pipImagePath)) {
                    CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            startActivity(new Intent(PipPreviewActivity.this, SaveSuccessActivity.class));
                            return null;
                        }
                    });
                } else {
                    Toast.makeText(this, R.string.saveFailedTip, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
