/*
 * Rx mapping step for turning transfer-on-home off: it passes ReleaseDataAction to DataManager's
 * execute and turns the trigger Integer into Boolean true.
 */
package com.velneria.accountbook.ui.activity.setting;

import com.velneria.accountbook.data.DataManager;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ReleaseDataMapper<T, R> implements Function<T, R> {
    public static final ReleaseDataMapper INSTANCE = new ReleaseDataMapper();

    ReleaseDataMapper() {
    }

    /**
     * The argument is only null-checked through Intrinsics; the result is true whenever execute
     * returns without throwing.
     */
    public final boolean releaseDataAndConfirm(Integer num) {
        Intrinsics.checkParameterIsNotNull(num, "it");
        DataManager.Companion.getInstance().execute(ReleaseDataAction.INSTANCE);
        return true;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast unchecked to Integer, so a value of another type fails here.
        return Boolean.valueOf(releaseDataAndConfirm((Integer) obj));
    }
}
