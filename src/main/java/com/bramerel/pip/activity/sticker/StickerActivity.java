/*
 * Shows one sticker set, picked by the index in the launching bundle from App.getStickerList(),
 * with its background, name, a four-column grid of its stickers and a progress bar. While the
 * set's free flag is true, tapping the bar starts a countdown on MyHandler. The countdown fills
 * the bar from 1 to 100, then clears the flag and writes the list back through App.updateSticker.
 * Once the flag is false, a grid selection checks storage permission and opens a photo picker. The
 * picked result leads to StickerListActivity for this set, while back leads to MainActivity.
 */
package com.bramerel.pip.activity.sticker;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.App;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.activity.MainActivity;
import com.bramerel.pip.adapter.StickerDetailAdapter;
import com.bramerel.pip.callback.StickerCallback;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.util.StickerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StickerActivity extends BaseActivity implements View.OnClickListener, StickerCallback {
    /**
     * Ticks counted by MyHandler; nothing in this class resets it, so it only grows from its
     * starting 0.
     */
    private int countDown = 0;
    private ProgressBar progress;
    private TextView progressText;
    private StickerBean stickerBean;
    private MyHandler handler;
    /**
     * Position of this set in App.getStickerList(); it stays 0 when the intent carries no bundle
     * or the bundle lacks the key, since Bundle.getInt defaults to 0.
     */
    private int index;

    private static final int PROGRESS_MAX = 100;
    /**
     * Each code is derived from the one before, so the three stay distinct;
     * SELECT_PHOTO_TO_STICKER is also passed to selectPhoto and matched as the request code in
     * onActivityResult.
     */
    private static final int TIME_COUNT_DOWN = 0x01 + 5000;
    private static final int DOWNLOAD_SUCCESS = 0x01 + TIME_COUNT_DOWN;
    private static final int SELECT_PHOTO_TO_STICKER = DOWNLOAD_SUCCESS + 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sticker);

        Bundle stickerBundle = getIntent().getBundleExtra("toStickerBundle");
        if (stickerBundle != null){
            index = stickerBundle.getInt("StickerIndex");
        }
        // Runs after index is settled; an index outside the list makes List.get throw here.
        stickerBean = App.getStickerList().get(index);
        ImageView bgView = findViewById(R.id.stickerBg);
        bgView.setBackgroundResource(stickerBean.getBigDrawableId());
        handler = new MyHandler(this);
        findViewById(R.id.back).setOnClickListener(this);

        TextView stickerName = findViewById(R.id.stickerName);
        stickerName.setText(stickerBean.getStickerName());

        progress = findViewById(R.id.progress);
        progress.setMax(PROGRESS_MAX);

        progressText = findViewById(R.id.progressText);

        // A free set starts with an empty bar labelled free, and only in this case does the bar
        // listen for taps; otherwise the bar is shown full with the apply label.
        if (stickerBean.isFreeStatue()) {
            progress.setProgress(0);
            progressText.setText(R.string.free);
            progressText.setTextColor(getResources().getColor(R.color.titleColor));
            progress.setOnClickListener(this);
        } else {
            progress.setProgress(PROGRESS_MAX);
            progressText.setText(R.string.apply);
            progressText.setTextColor(getResources().getColor(R.color.white));
        }

        RecyclerView stickerRecycler = findViewById(R.id.stickerRecycler);
        // The 4 passed to StickerItemDecoration matches the grid's span count.
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        stickerRecycler.addItemDecoration(new StickerItemDecoration(40, 4));

        // The adapter reports taps back through this activity's onStickerSelect.
        StickerDetailAdapter adapter = new StickerDetailAdapter(stickerBean);
        adapter.setStickerCallback(this);
        stickerRecycler.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    /**
     * MainActivity is started from inside the callback handed to CoreApp.showThenDoSth together
     * with insertManager, and finish is not called here.
     */
    private void backToMain() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(StickerActivity.this, MainActivity.class);
                startActivity(intent);
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. For a picked image the Uri is
        // stored in photoUrl, which StickerListActivity's onCreate decodes, and the index with
        // type StickerTypeSingle makes that activity show only this set's pages.
        if (resultCode == RESULT_OK && requestCode == SELECT_PHOTO_TO_STICKER){
            CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    photoUrl = data.getData();
                    Bundle bundle = new Bundle();
                    bundle.putInt("StickerIndex", index);
                    bundle.putString("StickerType", "StickerTypeSingle");
                    Intent intent = new Intent(StickerActivity.this, StickerListActivity.class);
                    intent.putExtra("toStickerListBundle", bundle);
                    StickerActivity.this.startActivity(intent);
                    return null;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.progress:
                // The first tick comes after 100 ms, and each tick then reschedules itself 50 ms
                // later, so a full run takes about 5 seconds. A tap during a run restarts its next
                // tick rather than starting a second run.
                handler.removeMessages(TIME_COUNT_DOWN);
                handler.sendEmptyMessageDelayed(TIME_COUNT_DOWN, 100);
                break;
            case R.id.back:
                backToMain();
                break;
            default:
                break;
        }
    }

    private static class MyHandler extends Handler {
        private WeakReference<StickerActivity> stickerActivity;

        MyHandler(StickerActivity stickerActivity) {
            this.stickerActivity = new WeakReference<>(stickerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the activity be collected while messages are still queued; a
            // message arriving after that is dropped.
            StickerActivity activity = stickerActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case TIME_COUNT_DOWN:
                        // Worked run: ticks 1 to 100 each set the bar and text and queue the next
                        // tick; tick 101 fails the first test and sends DOWNLOAD_SUCCESS at once.
                        // From tick 45 on the text is drawn in white.
                        activity.countDown = activity.countDown + 1;
                        if (activity.countDown <= PROGRESS_MAX) {
                            activity.progress.setProgress(activity.countDown);
                            activity.progressText.setText(
                                    activity.getString(R.string.progressText, String.valueOf(activity.countDown)));
                            sendEmptyMessageDelayed(TIME_COUNT_DOWN, 50);
                        } else if (activity.countDown > PROGRESS_MAX) {
                            this.sendEmptyMessage(DOWNLOAD_SUCCESS);
                        }
                        if (activity.countDown >= 45) {
                            activity.progressText.setTextColor(activity.getResources().getColor(R.color.white));
                        }
                        break;
                    case DOWNLOAD_SUCCESS:
                        activity.progressText.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.progressText.setText(R.string.apply);
                        // Clearing the flag makes onStickerSelect stop returning early, and on a
                        // later launch onCreate shows the bar full with the apply label.
                        activity.stickerBean.setFreeStatue(false);

                        // The entry at index is removed by object and stickerBean is inserted at
                        // the same index, so the length is unchanged (a five-item list drops to
                        // four, then back to five) before the whole list goes to
                        // App.updateSticker.
                        List<StickerBean> beans = App.getStickerList();
                        beans.remove(beans.get(activity.index));
                        beans.add(activity.index, activity.stickerBean);
                        App.updateSticker(beans);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onStickerSelect(int position) {
        // Stickers can only be used once the set's free flag has been cleared; while it is true a
        // tap does nothing.
        if (stickerBean.isFreeStatue()) {
            return;
        } else {
            // Without permission this tap only requests read and write storage access and does not
            // open the picker.
            if (hasPermission()) {
                CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        selectPhoto(SELECT_PHOTO_TO_STICKER);
                        return null;
                    }
                });
            } else {
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    @Override
    protected String insertName() {
        return "StickerInsert";
    }
}
