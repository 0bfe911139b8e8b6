package com.velneria.accountbook.ui.activity.setting;

import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.jizhangshouce.R;

/**
 * The navigation settings screen.
 */
public class NavSettingActivity extends LinesActivity {
    /**
     * Other screens open this one through launcher.start(context) and never build the intent
     * themselves.
     */
    public static final ActivityLauncher launcher = new ActivityLauncher(NavSettingActivity.class);

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.nav_setting));
    }
}
