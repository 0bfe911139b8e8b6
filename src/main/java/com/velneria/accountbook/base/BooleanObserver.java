/*
 * Adapts BaseSubscriber to a plain Context, wrapping it weakly (a null Context stays null). It
 * passes isResultValid and onResult on to isSuccessful and onSuccess, and values stay Object with
 * no narrower cast.
 */
package com.velneria.accountbook.base;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Observes a stream of results: a value that isSuccessful accepts goes to onSuccess.
 */
public abstract class BooleanObserver extends BaseSubscriber<Object, Object> {

    public BooleanObserver(Context context, boolean showProgress) {
        super(context == null ? null : new WeakReference<>(context), showProgress);
    }

    public abstract boolean isSuccessful(Object result);

    public abstract void onSuccess(Object result);

    @Override
    protected boolean isResultValid(Object result) {
        return isSuccessful(result);
    }

    @Override
    protected void onResult(Object result) {
        onSuccess(result);
    }
}
