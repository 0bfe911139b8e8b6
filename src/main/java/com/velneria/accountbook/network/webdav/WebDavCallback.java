package com.velneria.accountbook.network.webdav;

import android.content.Context;

import com.velneria.accountbook.d.ApiObserver;
import com.velneria.accountbook.d.ApiResult;

import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * Observes a WebDAV call: a successful response goes to onSuccess, any other status to onFail,
 * and a failure to reach the server to handleError. With showProgress, the loading dialog shows
 * the message res.
 */
public abstract class WebDavCallback<T> extends ApiObserver<T> {
    private final int messageRes;

    public WebDavCallback(Context context, boolean showProgress, int messageRes) {
        super(context, showProgress);
        this.messageRes = messageRes;
    }

    public abstract void onSuccess(T data);

    /**
     * Shows the server's answer.
     */
    public void onFail(ApiResult response) {
        showError(response);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        Context context = getContext();
        if (context != null) {
            onStart(context);
        }
    }

    @Override
    public void showLoading(Context dialogContext, String message) {
        super.showLoading(dialogContext, dialogContext.getString(messageRes));
    }

    @Override
    protected boolean isResultValid(T result) {
        if (result instanceof Response && !((Response<?>) result).isSuccessful()) {
            onFail(parseResponse((Response<?>) result));
            return false;
        }
        return true;
    }

    @Override
    protected void onResult(T result) {
        onSuccess(result);
    }

    @Override
    protected ApiResult parseResponse(Response<?> response) {
        return new ApiResult() {
            @Override
            public int getCode() {
                return response.code();
            }

            @Override
            public String getErrorMessage() {
                return response.code() + " " + response.message();
            }
        };
    }
}
