/*
 * Shows the user's photo with stickers placed at saved offsets, offers undo and redo of sticker
 * additions, and saves the composed view as a JPEG. onCreate reads the "toStickerPreview" bundle,
 * decodes the base image from the inherited photoUrl, builds a PhotoEditor on the view and then
 * adds the stickers. The undo and redo arrow icons follow the editor's state through the add and
 * remove callbacks. Leaving the screen by the back key or the back button first shows an
 * interstitial through CoreApp.showThenDoSth. It then opens either the single-sticker screen or
 * the sticker list.
 */
package com.bramerel.pip.activity.sticker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.Constant;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.activity.SaveSuccessActivity;
import com.bramerel.pip.callback.OnPhotoEditorListener;
import com.bramerel.pip.model.LocationBean;
import com.bramerel.pip.util.BitmapUtil;
import com.bramerel.pip.util.FileUtils;
import com.bramerel.pip.view.sticker.PhotoEditor;
import com.bramerel.pip.view.sticker.PhotoEditorView;
import com.bramerel.pip.view.sticker.ViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerPreviewActivity extends BaseActivity implements View.OnClickListener, OnPhotoEditorListener {
    private PhotoEditor mPhotoEditor;
    private PhotoEditorView photoEditorView;
    /**
     * Sticker drawable resource ids, in step with viewLocation: entry i of each describes the same
     * sticker.
     */
    private ArrayList<Integer> stickerList;
    private ArrayList<LocationBean> viewLocation;
    private String stickerType;
    /**
     * Read from the bundle with getInt, so it is 0 rather than -1 when the key is absent; -1 is
     * the value onBack treats as "no single sticker".
     */
    private int stickerIndex;
    private ImageView last, next;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sticker_preview);
        Bundle bundle = getIntent().getBundleExtra("toStickerPreview");
        if (bundle != null) {
            stickerIndex = bundle.getInt("StickerIndex");
            stickerType = bundle.getString("StickerType");
            stickerList = bundle.getIntegerArrayList("StickerResourceList");
            viewLocation = bundle.getParcelableArrayList("StickerLocationList");
        }
        nativeManager.load("StickerNative", 1, findViewById(R.id.previewAdRoot));
        loading = findViewById(R.id.loading);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.stickerPreviewSave).setOnClickListener(this);
        findViewById(R.id.last).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        photoEditorView = findViewById(R.id.photoEditorView);
        // The drawing cache is what the save branch of onClick reads to produce the output bitmap.
        photoEditorView.buildDrawingCache();
        photoEditorView.setDrawingCacheEnabled(true);
        photoEditorView.getSource().setImageBitmap(BitmapFactory.decodeFile(FileUtils.getPath(this, photoUrl)));
        mPhotoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();
        // Stickers are added before the listener is attached, so the initial icon state comes from
        // the two explicit update calls at the end of this method.
        addSticker();
        mPhotoEditor.setOnPhotoEditorListener(this);
        // These fields must be assigned before either update method runs, since both dereference
        // them.
        last = findViewById(R.id.last);
        next = findViewById(R.id.next);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        updateLastStatue();
        updateNextStatue();
    }

    /**
     * Relies on getAddedViews growing by one per addImage, so view i is the sticker just added and
     * gets translation i; viewLocation needs at least as many entries as stickerList.
     */
    private void addSticker() {
        for (int i = 0; i < stickerList.size(); i++) {
            mPhotoEditor.addImage(BitmapFactory.decodeResource(getResources(), stickerList.get(i)));
            List<View> list = mPhotoEditor.getAddedViews();

            list.get(i).setTranslationX(viewLocation.get(i).getTranslationX());
            list.get(i).setTranslationY(viewLocation.get(i).getTranslationY());

            photoEditorView.requestLayout();
        }
    }

    /**
     * The undo arrow shows its disabled art when the editor has no added views and its normal art
     * otherwise.
     */
    private void updateLastStatue() {
        if (mPhotoEditor.isAddedEmpty()) {
            last.setImageDrawable(getResources().getDrawable(R.drawable.last_none));
        } else {
            last.setImageDrawable(getResources().getDrawable(R.drawable.last_normal));
        }
    }

    /**
     * The redo arrow shows its disabled art when the editor's redo stack is empty.
     */
    private void updateNextStatue() {
        if (mPhotoEditor.isRedoEmpty()) {
            next.setImageDrawable(getResources().getDrawable(R.drawable.next_none));
        } else {
            next.setImageDrawable(getResources().getDrawable(R.drawable.next_normal));
        }
    }

    public void onBack() {
        CoreApp.showThenDoSth(insertManager, () -> {
            // Only a "StickerTypeSingle" preview with a real index returns to StickerActivity with
            // that index; every other case goes to StickerListActivity.
            if (!TextUtils.isEmpty(stickerType) &&
                    TextUtils.equals(stickerType, "StickerTypeSingle") &&
                    stickerIndex != -1) {
                Bundle bundle = new Bundle();
                bundle.putInt("StickerIndex", stickerIndex);
                Intent intent = new Intent(StickerPreviewActivity.this, StickerActivity.class);
                intent.putExtra("toStickerBundle", bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(StickerPreviewActivity.this, StickerListActivity.class);
                startActivity(intent);
            }
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected String insertName() {
        return "StickerPreviewInsert";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.stickerPreviewSave:
                // Without write permission the request is made and the click ends, so the user has
                // to tap save again once it is granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    return;
                }
                File file = new File(Constant.STICKER_SAVE_PATH);
                // Creating the folder is attempted only when it is missing; a failed mkdirs aborts
                // with the failure toast.
                if (!file.exists() && !file.mkdirs()) {
                    Toast.makeText(this, R.string.saveFailedTip, Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading(true);
                // Runs before the drawing cache is read, so the capture reflects the view after
                // the helper box is cleared.
                mPhotoEditor.clearHelperBox();
                // The millisecond timestamp gives distinct names to saves made in different
                // milliseconds.
                String savePath = Constant.STICKER_SAVE_PATH + System.currentTimeMillis() + ".jpg";
                // Saving runs on the UI thread, so the loading indicator is hidden in both
                // outcomes right after saveBitmap returns.
                if (BitmapUtil.saveBitmap(photoEditorView.getDrawingCache(), savePath)) {
                    showLoading(false);
                    CoreApp.showThenDoSth(insertManager, () -> {
                        startActivity(new Intent(this, SaveSuccessActivity.class));
                        return null;
                    });
                } else {
                    showLoading(false);
                    Toast.makeText(this, R.string.saveFailedTip, Toast.LENGTH_SHORT).show();
                }
                break;
            // This branch does not refresh the icons; they change only in the add and remove
            // callbacks below.
            case R.id.last:
                mPhotoEditor.undo();
                break;
            case R.id.next:
                mPhotoEditor.redo();
                break;
        }
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        updateLastStatue();
        updateNextStatue();
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        updateLastStatue();
        updateNextStatue();
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }
}
