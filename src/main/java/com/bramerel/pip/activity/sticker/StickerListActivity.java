/*
 * Places stickers on the photo whose Uri is in photoUrl, using a PhotoEditor over PhotoEditorView.
 * Without a launching bundle it shows a horizontal strip of all sticker sets and starts at set 0;
 * with one it hides the strip and shows the given set's pages. A set whose free flag is true shows
 * a tap-to-run countdown on MyHandler instead of its pages; past 100 the flag is cleared, saved
 * through App.updateSticker, and the pages appear. Drawable ids of added stickers follow the
 * editor's undo and redo, and the preview button sends them with each added view's translation to
 * StickerPreviewActivity.
 */
package com.bramerel.pip.activity.sticker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.App;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.activity.MainActivity;
import com.bramerel.pip.adapter.StickerListAdapter;
import com.bramerel.pip.adapter.StickerPagerAdapter;
import com.bramerel.pip.callback.OnPhotoEditorListener;
import com.bramerel.pip.callback.StickerDetailSelectCallback;
import com.bramerel.pip.callback.StickerListCallback;
import com.bramerel.pip.model.LocationBean;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.util.FileUtils;
import com.bramerel.pip.view.sticker.PhotoEditor;
import com.bramerel.pip.view.sticker.PhotoEditorView;
import com.bramerel.pip.view.sticker.ViewType;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StickerListActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, StickerListCallback, StickerDetailSelectCallback {
    private ProgressBar stickerProgress;
    private TextView progressText;
    private RecyclerView stickerListRecycler;
    private ViewPager stickerViewPager;
    private CirclePageIndicator pagerIndicator;
    private PhotoEditor mPhotoEditor;
    private ImageView last, next;
    @DrawableRes
    private ArrayList<Integer> stickerList, stickerUndoList;
    private MyHandler handler;
    private List<StickerBean> stickerBeans;
    /**
     * Ticks counted by MyHandler; reset to 0 on each tap of the progress bar.
     */
    private int countDown = 0;
    /**
     * -1 means no bundle was given, which selects strip mode in onCreate; it is set to 0 there, so
     * from then on it is used as an index into stickerBeans.
     */
    private int stickerIndex = -1;
    private int lastSelectIndex = 0;
    private String stickerType;
    /**
     * Translations of the editor's added views, rebuilt on each preview tap.
     */
    private ArrayList<LocationBean> viewLocation;

    private static final int PROGRESS_MAX = 100;
    /**
     * The countdown uses the same 100-step, 50 ms scheme as StickerActivity, with its own message
     * codes.
     */
    private static final int TIME_COUNT_DOWN = 0x01 + 6000;
    private static final int DOWNLOAD_SUCCESS = 0x01 + TIME_COUNT_DOWN;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sticker_list);
        handler = new MyHandler(this);
        final Bundle stickerBundle = getIntent().getBundleExtra("toStickerListBundle");
        if (stickerBundle != null) {
            stickerIndex = stickerBundle.getInt("StickerIndex");
            stickerType = stickerBundle.getString("StickerType");
        }

        // Read once; the free flags checked below and changed by MyHandler come from this list.
        stickerBeans = App.getStickerList();

        RelativeLayout bottomLayout = findViewById(R.id.bottomLayout);

        stickerProgress = findViewById(R.id.stickerProgress);

        progressText = findViewById(R.id.progressText);
        stickerViewPager = findViewById(R.id.stickerViewPager);

        pagerIndicator = findViewById(R.id.pagerIndicator);

        PhotoEditorView photoEditorView = findViewById(R.id.photoEditorView);
        // photoUrl has to be set before launch, as StickerActivity does from the picker result;
        // FileUtils.getPath turns the Uri into a file path for BitmapFactory.
        photoEditorView.getSource().setImageBitmap(BitmapFactory.decodeFile(FileUtils.getPath(this, photoUrl)));

        stickerList = new ArrayList<>();
        stickerUndoList = new ArrayList<>();

        mPhotoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        mPhotoEditor.setOnPhotoEditorListener(this);

        last = findViewById(R.id.last);
        next = findViewById(R.id.next);

        last.setOnClickListener(this);
        next.setOnClickListener(this);
        findViewById(R.id.toStickerPreview).setOnClickListener(this);

        // Both icons start from the editor's initial state and are refreshed on every add and
        // remove callback.
        updateLastStatue();
        updateNextStatue();

        // In strip mode set 0 is chosen and shows its pages or countdown depending on its free
        // flag. In bundle mode the flag is not checked and the given set's pages are always shown.
        if (stickerIndex == -1) {
            bottomLayout.setVisibility(View.VISIBLE);
            stickerListRecycler = findViewById(R.id.stickerListRecycler);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            stickerListRecycler.setLayoutManager(manager);
            StickerListAdapter adapter = new StickerListAdapter();
            adapter.setStickerListCallback(this);
            stickerListRecycler.setAdapter(adapter);
            stickerIndex = 0;
            initContainerLayout(stickerBeans.get(stickerIndex).isFreeStatue());
        } else {
            bottomLayout.setVisibility(View.GONE);
            initContainerLayout(false);
        }

    }

    /**
     * Picks last_none when the editor reports no added views and last_normal otherwise; the button
     * keeps its click listener either way.
     */
    private void updateLastStatue() {
        if (mPhotoEditor.isAddedEmpty()) {
            last.setImageDrawable(getResources().getDrawable(R.drawable.last_none));
        } else {
            last.setImageDrawable(getResources().getDrawable(R.drawable.last_normal));
        }
    }

    /**
     * Same choice for next, based on whether the editor's redo side is empty.
     */
    private void updateNextStatue() {
        if (mPhotoEditor.isRedoEmpty()) {
            next.setImageDrawable(getResources().getDrawable(R.drawable.next_none));
        } else {
            next.setImageDrawable(getResources().getDrawable(R.drawable.next_normal));
        }
    }

    /**
     * Free sets hide the pager with INVISIBLE, which keeps its space in the layout, while non-free
     * sets remove the bar and text with GONE. The non-free branch builds a fresh pager adapter for
     * stickerBeans.get(stickerIndex), so stickerIndex must already point at the wanted set, and
     * the indicator is bound only after the adapter is set.
     */
    private void initContainerLayout(boolean isFree) {
        if (isFree) {
            stickerProgress.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);

            stickerProgress.setProgress(0);
            stickerProgress.setOnClickListener(this);
            progressText.setText(R.string.free);
            progressText.setTextColor(getResources().getColor(R.color.titleColor));

            stickerViewPager.setVisibility(View.INVISIBLE);
            pagerIndicator.setVisibility(View.INVISIBLE);
        } else {
            stickerProgress.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            stickerViewPager.setVisibility(View.VISIBLE);

            StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(this, stickerBeans.get(stickerIndex));
            stickerPagerAdapter.setStickerDetailSelectCallback(this);
            stickerViewPager.setAdapter(stickerPagerAdapter);

            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(stickerViewPager);
        }
    }

    @Override
    public void onBackPressed() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(StickerListActivity.this, MainActivity.class);
                startActivity(intent);
                return null;
            }
        });
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    /**
     * An add or remove can change both undo and redo availability, so both icons are refreshed.
     */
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stickerProgress:
                // Reset so every run counts up from 1, including after switching sets; a tap during a
                // run starts it again rather than running a second one beside it.
                countDown = 0;
                handler.removeMessages(TIME_COUNT_DOWN);
                handler.sendEmptyMessageDelayed(TIME_COUNT_DOWN, 100);
                break;
            // Each undo moves the newest id to stickerUndoList, and each redo moves it back.
            // Example: after adding A then B, last leaves [A] and [B]; next restores [A, B] and
            // []. The empty checks keep the id lists unchanged when nothing is recorded.
            case R.id.last:
                mPhotoEditor.undo();
                if (!stickerList.isEmpty()) {
                    stickerUndoList.add(stickerList.get(stickerList.size() - 1));
                    stickerList.remove(stickerList.size() - 1);
                }
                break;
            case R.id.next:
                mPhotoEditor.redo();
                if (!stickerUndoList.isEmpty()) {
                    stickerList.add(stickerUndoList.get(stickerUndoList.size() - 1));
                    stickerUndoList.remove(stickerUndoList.size() - 1);
                }
                break;
            // Locations are read on the tap itself, in the order getAddedViews returns, while the
            // bundle is built inside the callback passed to CoreApp.showThenDoSth.
            case R.id.toStickerPreview:
                List<View> views = mPhotoEditor.getAddedViews();
                viewLocation = new ArrayList<>();
                for (View view : views) {
                    LocationBean location = new LocationBean();
                    location.setTranslationX(view.getTranslationX());
                    location.setTranslationY(view.getTranslationY());
                    Log.e("test", "Location-->" + view.getTranslationX() + "," +view.getTranslationY());
                    viewLocation.add(location);
                }
                CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("StickerIndex", stickerIndex);
                        bundle.putString("StickerType", stickerType);
                        // Ids and locations travel as two separate lists, so the preview can only
                        // pair them by position.
                        bundle.putIntegerArrayList("StickerResourceList", stickerList);
                        bundle.putParcelableArrayList("StickerLocationList", viewLocation);

                        Intent intent = new Intent(StickerListActivity.this, StickerPreviewActivity.class);
                        intent.putExtra("toStickerPreview", bundle);
                        StickerListActivity.this.startActivity(intent);
                        return null;
                    }
                });
                break;

            default:
                break;
        }
    }

    private static class MyHandler extends Handler {
        private WeakReference<StickerListActivity> stickerListActivity;

        MyHandler(StickerListActivity activity) {
            stickerListActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StickerListActivity activity = stickerListActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case TIME_COUNT_DOWN:
                        // Worked run: a tap resets countDown to 0; ticks 1 to 100 update the bar
                        // and queue the next tick 50 ms later, and tick 101 sends DOWNLOAD_SUCCESS
                        // at once. From tick 48 on the text is drawn in white.
                        activity.countDown = activity.countDown + 1;
                        if (activity.countDown <= PROGRESS_MAX) {
                            activity.stickerProgress.setProgress(activity.countDown);
                            activity.progressText.setText(
                                    activity.getString(R.string.progressText, String.valueOf(activity.countDown)));
                            sendEmptyMessageDelayed(TIME_COUNT_DOWN, 50);
                        } else if (activity.countDown > PROGRESS_MAX) {
                            this.sendEmptyMessage(DOWNLOAD_SUCCESS);
                        }
                        if (activity.countDown >= 48) {
                            activity.progressText.setTextColor(activity.getResources().getColor(R.color.white));
                        }
                        break;
                    case DOWNLOAD_SUCCESS:
                        activity.progressText.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.progressText.setText(R.string.apply);

                        // The flag is cleared on this activity's list, then App's entry at
                        // stickerIndex is removed by object and that bean inserted back at the
                        // same index before saving, so the length is unchanged.
                        activity.stickerBeans.get(activity.stickerIndex).setFreeStatue(false);
                        List<StickerBean> beans = App.getStickerList();
                        beans.remove(beans.get(activity.stickerIndex));
                        beans.add(activity.stickerIndex, activity.stickerBeans.get(activity.stickerIndex));
                        App.updateSticker(beans);

                        // Replaces the countdown with the set's sticker pages right away.
                        activity.initContainerLayout(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onStickerListClick(int index) {
        // Set first because initContainerLayout reads it at the end of this method.
        stickerIndex = index;
        // Holders are looked up by adapter position and can be null when the row is not laid out,
        // in which case its selected state is left as it is.
        if (lastSelectIndex != -1) {
            StickerListAdapter.StickerListHolder listHolder = (StickerListAdapter.StickerListHolder) stickerListRecycler.findViewHolderForAdapterPosition(lastSelectIndex);
            if (listHolder != null) {
                listHolder.stickerListImage.setSelected(false);
            }
        }

        StickerListAdapter.StickerListHolder listHolder = (StickerListAdapter.StickerListHolder) stickerListRecycler.findViewHolderForAdapterPosition(index);
        if (listHolder != null) {
            listHolder.stickerListImage.setSelected(true);
        }

        lastSelectIndex = index;

        // Cancels any countdown still queued for the previous set, since DOWNLOAD_SUCCESS reads
        // stickerIndex when it arrives and would otherwise unlock the newly chosen set.
        handler.removeCallbacksAndMessages(null);

        initContainerLayout(stickerBeans.get(stickerIndex).isFreeStatue());
    }

    @Override
    public void onStickerSelect(int drawableId) {
        // The sticker is decoded into a bitmap for the editor, and its drawable id is recorded for
        // the preview.
        mPhotoEditor.addImage(BitmapFactory.decodeResource(getResources(), drawableId));
        stickerList.add(drawableId);
    }

    @Override
    protected String insertName() {
        return "StickerInsert";
    }
}
