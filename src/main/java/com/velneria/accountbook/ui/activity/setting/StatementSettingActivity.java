package com.velneria.accountbook.ui.activity.setting;

import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.jizhangshouce.R;

/**
 * The statement settings screen.
 */
public class StatementSettingActivity extends LinesActivity {
    /**
     * Other screens open this one through launcher.start(context) and never build the intent
     * themselves.
     */
    public static final ActivityLauncher launcher = new ActivityLauncher(StatementSettingActivity.class);

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.statement_setting));
    }
}
