/*
 * Gives a ViewPager one page per photo folder in a SparseArray, each page a three-column grid
 * backed by PhotoAdapter. Page index maps to a folder through keyAt, so pages follow the array's
 * key order. The photo callback is handed to each PhotoAdapter when its page is built, so
 * addCollageCallback must be called before pages are instantiated. Pages built earlier keep the
 * callback they were given.
 */
package com.bramerel.pip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.pip.R;
import com.bramerel.pip.callback.PhotoCallback;
import com.bramerel.pip.util.PhotoFolderInfo;
import com.bramerel.pip.util.RecyclerItemDecoration;

import org.jetbrains.annotations.NotNull;

public class PhotoPagerAdapter extends PagerAdapter {
    private SparseArray<PhotoFolderInfo> folderSparseArray;
    private PhotoCallback collageCallback;
    private Context context;

    public PhotoPagerAdapter(Context context, SparseArray<PhotoFolderInfo> folderSparseArray) {
        this.context = context;
        this.folderSparseArray = folderSparseArray;
    }

    @Override
    public int getCount() {
        // A null array yields no pages.
        return folderSparseArray == null ? 0 : folderSparseArray.size();
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // Pages are the inflated views themselves, so destroying one just detaches it.
        container.removeView((View) object);
    }

    public void addCollageCallback(PhotoCallback collageCallback) {
        this.collageCallback = collageCallback;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_view_pager, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(8, 3));
        // Positions are indexes into the array, not folder keys, so the key is looked up first.
        int key = folderSparseArray.keyAt(position);
        // The callback value at this moment is captured; a later addCollageCallback does not reach
        // this page.
        recyclerView.setAdapter(new PhotoAdapter(context, folderSparseArray.get(key).getList(), collageCallback));
        container.addView(view);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        int key = folderSparseArray.keyAt(position);
        // The tab title is the folder's bucket name, found through the same index-to-key mapping
        // as the page.
        return folderSparseArray.get(key).getBucketName();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity match works because instantiateItem returns the page view as its key object.
        return view == object;
    }
}
