package com.velneria.accountbook.ui.activity.setting;

import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.jizhangshouce.R;

/**
 * The theme settings screen.
 */
public class ThemePickerActivity extends LinesActivity {
    /**
     * Other screens open this one through launcher.start(context), not by building the intent.
     */
    public static final ActivityLauncher launcher = new ActivityLauncher(ThemePickerActivity.class);

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.theme_setting));
    }
}
