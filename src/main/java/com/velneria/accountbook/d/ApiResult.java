package com.velneria.accountbook.d;

/**
 * 接口返回信息
 */

public interface ApiResult {

    /**
     * 错误码
     */
    int getCode();

    /**
     * 错误信息
     */
    String getErrorMessage();
}
