/*
 * Adapts a Kotlin no-argument function to Runnable: run() invokes the stored callback and discards
 * its result.
 */
package com.velneria.accountbook.data;

import kotlin.jvm.functions.Function0;

final class CallbackRunnable implements Runnable {

    private final Function0<?> callback;

    CallbackRunnable(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.invoke();
    }
}
