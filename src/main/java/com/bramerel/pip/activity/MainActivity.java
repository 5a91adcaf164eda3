/*
 * Home screen showing a two-column grid built by HomeAdapter over App.getStickerList(); taps on
 * the grid arrive through the HomeCallback methods below. Filter, picture-in-picture and sticker
 * taps first check storage permission, then pass their action to CoreApp.showThenDoSth with the
 * inherited interstitial. A sticker photo pick returns through onActivityResult into the static
 * photoUrl. A second interstitial, adButton, backs the ad tile and drives the loading spinner
 * while it loads.
 */
package com.bramerel.pip.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.core.corelibrary.CoreApp;
import com.core.corelibrary.ad_controller.ADListener;
import com.core.corelibrary.ad_controller.InsertAD;
import com.github.ybq.android.spinkit.SpinKitView;
import com.bramerel.pip.App;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.pip.PhotoActivity;
import com.bramerel.pip.activity.sticker.StickerActivity;
import com.bramerel.pip.activity.sticker.StickerListActivity;
import com.bramerel.pip.adapter.HomeAdapter;
import com.bramerel.pip.callback.HomeCallback;
import com.bramerel.pip.util.HomeItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainActivity extends BaseActivity implements HomeCallback {
    /**
     * Request codes passed to selectPhoto and matched in onActivityResult to tell which feature
     * picked the image.
     */
    private static final int SELECT_PHOTO_TO_FILTER = 2001;
    private static final int SELECT_PHOTO_TO_STICKER = 2002;
    /**
     * Kept apart from the inherited insertManager, loaded under its own name and used only by the
     * ad tile in onAdClick.
     */
    private InsertAD adButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);

        adButton = new InsertAD(this);
        adButton.load("MainAdInsert");

        // Asks for both storage permissions up front; the feature taps check again and ask again
        // if they were declined.
        if (!hasPermission()) {
            requestPermission(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        // Assigning loading lets the inherited showLoading and loadingIsShowing act; on screens
        // that leave it null they do nothing.
        loading = findViewById(R.id.loading);
        RecyclerView recyclerView = findViewById(R.id.mainRecycler);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // the first two items take the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, returning 2 fills a whole row: positions 0 and 1 each
                // get their own row, then positions 2 and 3 share the next row, 4 and 5 the one
                // after.
                if (position == 0 || position == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        HomeAdapter adapter = new HomeAdapter(this, App.getStickerList());
        adapter.setHomeCallback(this);
        recyclerView.addItemDecoration(new HomeItemDecoration(40, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // While the ad tile's load is pending, back only hides the spinner and stays here; the
        // next back goes through the interstitial to FinishActivity.
        if (loadingIsShowing()) {
            showLoading(false);
        } else {
            CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    startActivity(new Intent(MainActivity.this, FinishActivity.class));
                    // Finishing here removes the home screen from the stack, so FinishActivity's
                    // cancel and back create a new MainActivity.
                    finish();
                    return null;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, so no interstitial is passed to showThenDoSth for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_TO_STICKER:
                    CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // data is read inside the deferred action, and the Uri is stored in
                            // the shared static field before the sticker list opens.
                            photoUrl = data.getData();
                            startActivity(new Intent(MainActivity.this, StickerListActivity.class));
                            return null;
                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected String insertName() {
        return "MainInsert";
    }

    @Override
    public void onFilterClick() {
        // All three feature taps follow this shape: with both permissions the action is deferred
        // through showThenDoSth; otherwise only the request is made, and the user must tap again
        // after granting.
        if (hasPermission()) {
            CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    selectPhoto(SELECT_PHOTO_TO_FILTER);
                    return null;
                }
            });
        } else {
            requestPermission(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onPipClick() {
        if (hasPermission()) {
            CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    startActivity(new Intent(MainActivity.this, PhotoActivity.class));
                    return null;
                }
            });
        } else {
            requestPermission(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onStickerClick() {
        if (hasPermission()) {
            CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    selectPhoto(SELECT_PHOTO_TO_STICKER);
                    return null;
                }
            });
        } else {
            requestPermission(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onAdClick() {
        // An ad that has finished loading is shown at once; otherwise the spinner covers a fresh
        // load, and its listener decides what happens next.
        if (adButton.isFinishLoad()) {
            adButton.show();
        } else {
            showLoading(true);
            // load returns the controller, so the listener is attached to the load that was just
            // started.
            adButton.load("MainAdInsert").setAdListener(new ADListener() {
                @Override
                public void error() {
                    showLoading(false);
                    // After a failure the spinner hides and another load starts right away, so a
                    // later tap may find an ad ready.
                    adButton.load("MainAdInsert");
                }

                @Override
                public void show() {

                }

                @Override
                public void close() {
                    // Reloading on close prepares the next ad, so a second tap can show it
                    // immediately.
                    adButton.load("MainAdInsert");
                }

                @Override
                public void click() {

                }

                @Override
                public void loaded() {
                    // The spinner is hidden before the ad shows, so it is not left on screen when
                    // the ad closes.
                    showLoading(false);
                    adButton.show();
                }
            });
        }
    }

    @Override
    public void onPrivacyPolicyClick() {
        Uri uri = Uri.parse("https://docs.example/privacy-policy");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onStickerDetailClick(final int index) {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Bundle stickerBundle = new Bundle();
                // index comes in through HomeCallback and reaches StickerActivity under key
                // "StickerIndex", inside a Bundle nested in the "toStickerBundle" extra.
                stickerBundle.putInt("StickerIndex", index);
                Intent intent = new Intent(MainActivity.this, StickerActivity.class);
                intent.putExtra("toStickerBundle", stickerBundle);
                startActivity(intent);
                return null;
            }
        });
    }
}
