/*
 * Shared base for the app's screens: on creation each one builds a banner and an interstitial ad
 * controller, starts loading the interstitial under the name its subclass returns from insertName,
 * and joins the EventBus so a FinishEvent can close it. It also offers a loading spinner toggle
 * that only works once a subclass assigns loading, an image picker launcher, and a storage
 * permission check and request whose result is routed to overridable granted and denied hooks.
 */
package com.bramerel.pip.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.core.corelibrary.ad_controller.BannerAD;
import com.core.corelibrary.ad_controller.InsertAD;
import com.core.corelibrary.eventbus.FinishEvent;
import com.github.ybq.android.spinkit.SpinKitView;
import com.bramerel.pip.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends Activity {
    /**
     * Request code used by requestPermission and checked in onRequestPermissionsResult; results
     * with any other code are not routed to the hooks.
     */
    protected static final int PERMISSION_REQUEST_CODE = 1001;
    protected BannerAD nativeManager;
    protected InsertAD insertManager;
    protected SpinKitView loading;

    /**
     * Static, so shared by every activity in the process rather than held per instance;
     * MainActivity stores the picked image Uri in photoUrl just before starting
     * StickerListActivity instead of sending it as an Intent extra.
     */
    protected static ArrayList<String> selectPathList;
    protected static Uri photoUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeManager = new BannerAD(this);
        insertManager = new InsertAD(this);
        // insertName() is the subclass override, called here before the subclass's own onCreate
        // body runs, so it must not rely on fields that body sets.
        insertManager.load(insertName());
        // Registration relies on the @Subscribe method below and is undone in onDestroy, so the
        // bus stops holding a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * One posted FinishEvent closes every activity registered at that moment; a destroyed one has
     * left the bus.
     */
    @Subscribe
    public void finishAll(FinishEvent finishEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (nativeManager != null)
            nativeManager.destroy();
    }

    protected abstract String insertName();

    public boolean loadingIsShowing() {
        // False when no subclass assigned loading, so callers such as MainActivity.onBackPressed
        // then take their normal path.
        return loading != null && loading.getVisibility() == View.VISIBLE;
    }

    public void showLoading(boolean isShow) {
        // Of the screens shown, only MainActivity assigns loading; on the others this call just
        // logs and changes nothing.
        if (loading == null)
            Log.e("test", "loading is null");
        else {
            if (isShow) {
                loading.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the spinner's layout space, so hiding it does
                // not shift the other views.
                loading.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void selectPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // The pick comes back through onActivityResult with this requestCode, which lets the
        // caller tell which feature asked.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), requestCode);
    }

    protected boolean hasPermission() {
        // True only when both read and write storage are granted; if either is missing, callers
        // request both again.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The hooks fire once per entry in grantResults, so a request for two permissions calls
        // them twice (for example granted, then denied); an empty array from a cancelled dialog
        // calls neither.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                } else {
                    onPermissionDenied();
                }
            }
        }
    }

    /**
     * Empty defaults; none of the subclasses shown override them.
     */
    protected void onPermissionGranted() {
    }

    protected void onPermissionDenied() {
    }
}
