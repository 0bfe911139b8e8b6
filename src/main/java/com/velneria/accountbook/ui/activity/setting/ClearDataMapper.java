package com.velneria.accountbook.ui.activity.setting;

import com.velneria.accountbook.data.DataManager;

import e.a.g0.n;

import f.w.d.j_2;

/**
 * Rx map step that ignores its Integer input and runs ClearDataAction on the calling worker
 * thread.
 */
final class ClearDataMapper<T, R> implements n<T, R> {
    public static final ClearDataMapper INSTANCE = new ClearDataMapper();

    ClearDataMapper() {
    }

    public final boolean clearDataAndConfirm(Integer num) {
        j_2.b(num, "it");
        DataManager.Companion.getInstance().execute(ClearDataAction.INSTANCE);
        // Always true once execute returns; a failure inside execute is not shown in this value.
        return true;
    }

    @Override
    public Object a(Object obj) {
        return Boolean.valueOf(clearDataAndConfirm((Integer) obj));
    }
}
