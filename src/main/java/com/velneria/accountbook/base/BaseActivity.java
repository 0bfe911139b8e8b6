/*
 * Base of the app's screens. onCreate stores the activity as mContext, sets the layout from
 * getLayoutId and then calls initViews, so views can be found there. initViews and onClick do
 * nothing unless a subclass overrides them.
 */
package com.velneria.accountbook.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the layout that getLayoutId names, then calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initViews();
    }

    protected void initViews() {
    }

    protected void setPageTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onClick(View view) {
    }
}
