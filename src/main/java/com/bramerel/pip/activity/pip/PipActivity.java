/*
 * Shows the grid of picture-in-picture templates for the number of photos chosen on PhotoActivity.
 * It builds a two-column grid in which every fifth cell spans the full row, and fills it with a
 * PipAdapter sized by selectPathList. When a template is picked, it passes the photo count and the
 * template index to PipPreviewActivity in a bundle. Every navigation, back or forward, runs inside
 * CoreApp.showThenDoSth with insertManager.
 */
package com.bramerel.pip.activity.pip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.R;
import com.bramerel.pip.activity.BaseActivity;
import com.bramerel.pip.adapter.PipAdapter;
import com.bramerel.pip.callback.PipCallback;
import com.bramerel.pip.util.RecyclerItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 展示拼接模版
 */

public class PipActivity extends BaseActivity implements PipCallback {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pip);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToPhotoActivity();
            }
        });

        RecyclerView recycler = findViewById(R.id.pipRecycler);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //每隔4个item,占满一行
                if ((position + 1) % 5 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecyclerItemDecoration(40, 2));

        // With no selection list, no adapter is set and the grid stays empty.
        if (selectPathList != null) {
            PipAdapter adapter = new PipAdapter(nativeManager, selectPathList.size());
            adapter.setPipListener(this);
            recycler.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Like the back button, back opens the photo screen through the interstitial.
        backToPhotoActivity();
    }

    private void backToPhotoActivity() {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(PipActivity.this, PhotoActivity.class));
                return null;
            }
        });
    }

    @Override
    public void onPipSelectListener(final int index) {
        CoreApp.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Bundle bundle = new Bundle();
                // These key names must match what PipPreviewActivity.onCreate reads. There, the
                // count decides which template set loadTemplates returns and the index picks one
                // template from it.
                bundle.putInt("PipTemplateCount", selectPathList.size());
                bundle.putInt("PipSelectIndex", index);
                Intent intent = new Intent(PipActivity.this, PipPreviewActivity.class);
                intent.putExtra("ToPreviewBundle", bundle);
                startActivity(intent);
                return null;
            }
        });
    }

    @Override
    protected String insertName() {
        return "PipInsert";
    }
}
