/*
 * Lets the user pick up to three images from the device's media store for a picture-in-picture
 * template. onCreate scans the media cursor into photoList, resets selectPathList and builds two
 * views: a tabbed pager of photos grouped by bucket, and a horizontal strip of the current picks.
 * Both adapters call back into onPhotoSelect and onPhotoDelete, which edit selectPathList, refresh
 * the strip and redraw the count tip. The start button moves on to PipActivity and back goes to
 * MainActivity, both through CoreApp.showThenDoSth with insertManager. PipActivity then reads the
 * selection left in selectPathList.
 */
package com.bramerel.pip.activity.pip;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.activity.MainActivity;
import com.bramerel.pip.adapter.PhotoPagerAdapter;
import com.bramerel.pip.adapter.PhotoSelectAdapter;
import com.bramerel.pip.callback.PhotoCallback;
import com.bramerel.pip.util.MediaHelper;
import com.bramerel.pip.util.PhotoFolderInfo;
import com.bramerel.pip.util.PhotoInfo;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 选择需要拼接的图片
 */

public class PhotoActivity extends BaseActivity implements PhotoCallback, View.OnClickListener {

    /**
     * Upper limit checked in onPhotoSelect and shown as the second number in the count tip.
     */
    private static final int MAX_SELECT_COUNT = 3;

    private List<PhotoInfo> photoList;

    private PhotoSelectAdapter adapter;

    private RecyclerView recycler;

    private TextView selectCountTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_photo);

        // scanMedia fills photoList in place from this cursor, and initView later groups that list
        // into folders, so the scan has to come first.
        Cursor cursor = MediaHelper.openMediaCursor(this);
        photoList = new ArrayList<>();
        MediaHelper.scanMedia(cursor, photoList);

        // Each onCreate starts with an empty selection, and the list must be assigned before
        // initView hands it to PhotoSelectAdapter.
        selectPathList = new ArrayList<>();

        initView();
    }

    private void initView() {
        selectCountTip = findViewById(R.id.selectCountTip);
        // The tip starts at 0 of MAX_SELECT_COUNT; updateSelectCount rewrites it with the same
        // format string after each change.
        selectCountTip.setText(String.format(getString(R.string.selectPhotoCount), 0, MAX_SELECT_COUNT));
        TabPageIndicator pagerIndicator = findViewById(R.id.pagerIndicator);
        ViewPager viewpager = findViewById(R.id.viewpager);
        SparseArray<PhotoFolderInfo> folder = mergeToFolder(photoList);
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this, folder);
        pagerAdapter.addCollageCallback(this);
        viewpager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewpager);
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        adapter = new PhotoSelectAdapter(this, selectPathList);
        adapter.addCollageCallback(this);
        recycler.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.startButton).setOnClickListener(this);
    }

    /**
     * Groups photos into one PhotoFolderInfo per bucket id, keeping scan order within each folder.
     * For example, photos A (bucket 7), B (bucket 3) and C (bucket 7) give two folders: 7 holding
     * A then C, and 3 holding B. SparseArray keeps its keys sorted, so folder 3 sits at index 0.
     * An empty photoList gives an empty array.
     */
    private SparseArray<PhotoFolderInfo> mergeToFolder(List<PhotoInfo> photoList) {
        SparseArray<PhotoFolderInfo> folderList = new SparseArray<>();
        for (PhotoInfo info : photoList) {
            PhotoFolderInfo folderInfo = folderList.get(info.getBucketId());
            if (folderInfo == null) {
                folderInfo = new PhotoFolderInfo(info.getBucketId(), info.getBucketName());
                folderInfo.setList(new ArrayList<PhotoInfo>());
                folderList.put(info.getBucketId(), folderInfo);
            }
            folderInfo.getList().add(info);
        }
        return folderList;
    }

    /**
     * Replaces the default back behaviour without calling super, so back never just finishes this
     * screen and always routes to MainActivity.
     */
    @Override
    public void onBackPressed() {
        backToMain();
    }


    /**
     * 更新已选择图片的数量提示
     */
    private void updateSelectCount() {
        String format = getString(R.string.selectPhotoCount);
        String text = String.format(format, selectPathList.size(), MAX_SELECT_COUNT);
        selectCountTip.setText(text);
    }

    private void backToMain() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(PhotoActivity.this, MainActivity.class));
                return null;
            }
        });
    }

    @Override
    protected String insertName() {
        return "PhotoInsert";
    }

    @Override
    public void onPhotoSelect(String path) {
        // A path is added only while fewer than three are held; otherwise a toast is shown.
        // Nothing checks for duplicates, so the same path can be picked twice.
        if (selectPathList != null && selectPathList.size() < MAX_SELECT_COUNT) {
            selectPathList.add(path);
            adapter.notifyDataSetChanged();
            updateSelectCount();
            // Scrolls the strip to the path just appended at the end.
            recycler.scrollToPosition(selectPathList.size() - 1);
        } else {
            Toast.makeText(this, R.string.maxSelectCountTip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPhotoDelete(int position) {
        // position is an index into selectPathList.
        selectPathList.remove(position);
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backToMain();
                break;
            case R.id.startButton:
                // startActivity runs only inside the callback given to showThenDoSth, so the move
                // to PipActivity waits on that call.
                CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startActivity(new Intent(PhotoActivity.this, PipActivity.class));
                        return null;
                    }
                });
                break;
        }
    }
}
