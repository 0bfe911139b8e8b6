package com.velneria.accountbook.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velneria.accountbook.base.BaseActivity;
import com.velneria.jizhangshouce.R;

/**
 * A screen that shows its content as lines of text.
 */
public abstract class LinesActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lines;
    }

    protected void addLine(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setPadding(0, 8, 0, 8);
        ((LinearLayout) findViewById(R.id.lines)).addView(line);
    }

    protected void addLine(int labelRes, Object value) {
        addLine(getString(labelRes) + "：" + (value == null ? "" : value));
    }
}
