/*
 * Wraps one call to DataManager's enableTransferOnHome as a zero-argument Kotlin function, kept as
 * a single shared INSTANCE so ClearDataMapper can pass it to DataManager's execute.
 */
package com.velneria.accountbook.ui.activity.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.velneria.accountbook.data.DataManager;

final class ClearDataAction extends Lambda implements Function0 {
    public static final ClearDataAction INSTANCE = new ClearDataAction();

    ClearDataAction() {
        super(0);
    }

    /**
     * invoke delegates here and returns Unit.
     */
    public final void runAction() {
        DataManager.Companion.getInstance().enableTransferOnHome();
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
