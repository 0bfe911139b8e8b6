package com.velneria.accountbook.base;

import android.content.Context;

import com.velneria.accountbook.util.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * An RxJava observer that holds its context weakly. When showProgress is set it shows a loading
 * dialog on subscribe and dismisses it when the stream ends; each value that isResultValid accepts
 * goes to onResult.
 */
public abstract class BaseSubscriber<T, R> implements Observer<T> {
    private final WeakReference<Context> contextReference;
    private final boolean showProgress;
    private final int progressType;

    public BaseSubscriber(WeakReference<Context> contextReference) {
        this(contextReference, false);
    }

    public BaseSubscriber(WeakReference<Context> contextReference, boolean showProgress) {
        this(contextReference, showProgress, 0);
    }

    public BaseSubscriber(WeakReference<Context> contextReference, boolean showProgress, int progressType) {
        this.contextReference = contextReference;
        this.showProgress = showProgress;
        this.progressType = progressType;
    }

    protected Context getContext() {
        // A null reference and a collected context both give null, and then no dialog is shown.
        return contextReference == null ? null : contextReference.get();
    }

    public int getProgressType() {
        return progressType;
    }

    protected abstract boolean isResultValid(R result);

    protected abstract void onResult(R result);

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable is not kept, so this observer cannot cancel the stream itself.
        Context context = getContext();
        if (context != null) {
            onStart(context);
        }
    }

    public void onStart(Context dialogContext) {
        if (showProgress) {
            showLoading(dialogContext, null);
        }
    }

    public void showLoading(Context dialogContext, String message) {
        DialogUtil.showLoading(dialogContext, message, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T value) {
        // The value is taken as the result type as it is.
        R result = (R) value;
        if (isResultValid(result)) {
            onResult(result);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Dismisses even when showProgress was off. The error goes no further unless a subclass
        // overrides this.
        DialogUtil.dismissLoading();
    }

    @Override
    public void onComplete() {
        DialogUtil.dismissLoading();
    }
}
