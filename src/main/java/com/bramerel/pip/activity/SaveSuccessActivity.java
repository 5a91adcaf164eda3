/*
 * Confirmation screen shown after a save: it loads a native ad into adRoot. Back, the back button
 * and the home button each pass a start of MainActivity to CoreApp.showThenDoSth, together with
 * this screen's interstitial controller.
 */
package com.bramerel.pip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SaveSuccessActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected String insertName() {
        return "SaveSuccessInsert";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_save_success);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.goHome).setOnClickListener(this);
        nativeManager.load("SaveSuccessNative", 3, findViewById(R.id.adRoot));
    }

    @Override
    public void onBackPressed() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(SaveSuccessActivity.this, MainActivity.class));
                // After MainActivity is started, this screen's own controller begins loading under
                // the name MainActivity uses, not under "SaveSuccessInsert".
                insertManager.load("MainInsert");
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back and goHome fall through into one shared branch, so both buttons do the same
            // thing.
            case R.id.back:
            case R.id.goHome:
                CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // This screen is not finished, so it stays beneath the new MainActivity on
                        // the back stack.
                        startActivity(new Intent(SaveSuccessActivity.this, MainActivity.class));
                        return null;
                    }
                });
                break;
        }
    }
}
