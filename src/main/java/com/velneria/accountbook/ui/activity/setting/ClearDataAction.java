package com.velneria.accountbook.ui.activity.setting;

import f.q;
import f.w.c.a_2;
import f.w.d.k;

import com.velneria.accountbook.data.DataManager;

/**
 * No-argument action run through DataManager.execute; it calls enableTransferOnHome on the shared
 * DataManager.
 */
final class ClearDataAction extends k implements a_2 {
    public static final ClearDataAction INSTANCE = new ClearDataAction();

    ClearDataAction() {
        super(0);
    }

    public final void runAction() {
        DataManager.Companion.getInstance().enableTransferOnHome();
    }

    @Override
    public Object b() {
        runAction();
        // Returns the unit value so it fits the action interface, which expects a result.
        return q.a;
    }
}
