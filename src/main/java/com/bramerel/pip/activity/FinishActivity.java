/*
 * Exit prompt reached when MainActivity finishes itself on back. The finish button closes just
 * this screen. Back and cancel pass a restart of MainActivity to CoreApp.showThenDoSth, together
 * with this screen's interstitial controller. A native ad is loaded into the adRoot view on
 * creation.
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

public class FinishActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onBackPressed() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(FinishActivity.this, MainActivity.class));
                // Java meets Kotlin's Function0<Unit> contract by returning null in place of Unit.
                return null;
            }
        });
    }

    @Override
    protected String insertName() {
        return "FinishInsert";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_finish);
        findViewById(R.id.finish).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // Runs after setContentView, since findViewById can only find adRoot once the layout is
        // set.
        nativeManager.load("FinishNative", 3, findViewById(R.id.adRoot));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                // Closes only this activity; the MainActivity that opened it has already finished
                // itself.
                finish();
                break;
            case R.id.cancel:
                CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startActivity(new Intent(FinishActivity.this, MainActivity.class));
                        return null;
                    }
                });
        }
    }
}
