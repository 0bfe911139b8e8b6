/*
 * EventBus event holding one int code, read through getCode(); the no-argument constructor uses
 * defaultCode, and codeOther is a second shared value.
 */
package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

public class TypeCode extends BaseEvent {
    private int code;

    public TypeCode() {
        this(defaultCode);
    }

    public TypeCode(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    /**********
     * 通用事件代码
     **********/
    public static int defaultCode = 1717965073;

    public static int codeOther = 1717969442;
}
