/*
 * Base RxJava observer for API calls that turns failures into user-facing toasts. Constructors
 * give BaseSubscriber a weak reference to the context, or null, so the observer holds the context
 * only weakly. onSubscribe stores the Disposable that the loading dialog's cancel listener
 * disposes. The final onError classifies the throwable: it either shows the server's own message
 * through parseResponse and showError, or passes an ApiErrorType to handleError, and then calls
 * super.onError. Subclasses customise it through parseResponse, handleError, showError and
 * onCancel2.
 */
package com.velneria.accountbook.d;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import com.velneria.accountbook.base.BaseSubscriber;
import com.velneria.accountbook.util.DialogUtil;
import com.velneria.accountbook.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 后台响应观察者
 */

public abstract class ApiObserver<T> extends BaseSubscriber<T, T> {

    public ApiObserver(Context context) {
        super(context == null ? null : new WeakReference<Context>(context));
    }

    public ApiObserver(Context context, boolean showProgress) {
        super(context == null ? null : new WeakReference<Context>(context), showProgress);
    }

    public ApiObserver(Context context, boolean showProgress, int progressType) {
        super(context == null ? null : new WeakReference<Context>(context), showProgress, progressType);
    }

    /**
     * Every result counts as valid by default; subclasses override this to reject responses.
     */
    @Override
    protected boolean isResultValid(T result) {
        return true;
    }

    /**
     * Empty by default, so subclasses override it to use the response.
     */
    @Override
    protected void onResult(T result) {

    }

    @Override
    public void onStart(Context dialogContext) {
        super.onStart(dialogContext);
        DialogUtil.setDelay(150L);
    }

    /**
     * @description: 正在加载提示
     */
    @Override
    public void showLoading(Context dialogContext, String message) {
        super.showLoading(dialogContext, message);
        // Cancelling the dialog disposes the subscription stored by onSubscribe, if one has
        // arrived yet, then notifies subclasses through onCancel2.
        DialogUtil.showLoading(dialogContext, message, (DialogInterface dialogInterface) -> {
            if (disposable != null) disposable.dispose();
            onCancel2();
        });
    }

    /**
     * 错误分类
     */
    public enum ApiErrorType {

        /**
         * Each constant's message is the toast text that handleError shows by default.
         */
        PARSE_ERROR("解析服务器响应数据失败"),
        BAD_NETWORK("服务器异常"),
        CONNECT_ERROR("网络连接失败,请检查网络"),
        CONNECT_TIMEOUT("连接超时,请稍后再试"),
        UNKNOWN_ERROR("未知错误");

        private String message;

        ApiErrorType(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * @description: 错误处理
     */
    public void handleError(ApiErrorType error, Throwable throwable) {
        // The default shows only the enum's message; overrides receive the throwable as well, so
        // they can react per type.
        ToastUtil.show(error.getMessage());
    }

    @Override
    public final void onError(Throwable throwable) {
        ApiErrorType errorType = null;
        // Checks run in order and the first match wins; SocketTimeoutException is an
        // InterruptedIOException, so read and connect timeouts both become CONNECT_TIMEOUT.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            // An HTTP error with no error body has nothing to parse, so it falls back to the
            // generic server-error toast.
            if (e.response().errorBody() == null) {
                errorType = ApiErrorType.BAD_NETWORK;
            } else {
                try {
                    // When the body parses, the server's message is shown here and errorType stays
                    // null, so the type-based toast below is skipped; only a JsonSyntaxException
                    // falls back to PARSE_ERROR.
                    showError(parseResponse(e.response()));
                } catch (JsonSyntaxException ex) {
                    errorType = ApiErrorType.PARSE_ERROR;
                }
            }
        } else if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            //连接错误
            errorType = ApiErrorType.CONNECT_ERROR;
        } else if (throwable instanceof InterruptedIOException) {
            //连接超时
            errorType = ApiErrorType.CONNECT_TIMEOUT;
        } else if (throwable instanceof JsonParseException ||
                throwable instanceof JSONException
                || throwable instanceof ParseException) {
            //解析错误
            errorType = ApiErrorType.PARSE_ERROR;
        } else {
            // Any throwable matching none of the classes above, for example an
            // IllegalStateException, gets the unknown-error toast.
            errorType = ApiErrorType.UNKNOWN_ERROR;
        }
        // 已显示服务器返回的错误信息时不再按类型提示
        if (errorType != null) {
            handleError(errorType, throwable);
        }
        // Runs after whichever toast was shown; an exception other than JsonSyntaxException thrown
        // from parseResponse or showError leaves onError before this call.
        super.onError(throwable);
    }

    /**
     * 解析返回数据
     */
    protected abstract ApiResult parseResponse(Response<?> response);

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so the loading dialog's cancel listener can dispose the request;
        // super.onSubscribe is not called here.
        this.disposable = disposable;
    }

    /**
     * 显示错误
     */
    public void showError(ApiResult result) {
        String errorMsg = result.getErrorMessage();
        // A null or empty server message falls back to the generic failure text.
        if (TextUtils.isEmpty(errorMsg))
            errorMsg = "请求失败";
        ToastUtil.show(errorMsg);
    }

    private Disposable disposable;

    /**
     * Hook run after the user cancels the loading dialog; empty by default.
     */
    public void onCancel2() {
    }

}
