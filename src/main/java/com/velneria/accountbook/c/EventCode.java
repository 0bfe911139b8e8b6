/*
 * EventBus event carrying one int code, read through getCode(); the no-argument constructor uses
 * defaultCode, and the static fields list the shared codes.
 */
package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

/**
 * 事件代码
 */
public class EventCode extends BaseEvent {

    private int code;

    public EventCode() {
        this(defaultCode);
    }

    public EventCode(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }
    /**********
     * 通用事件代码
     **********/
    public static int codeOne = 666661111;

    public static int codeThree = 666663333;

    public static int defaultCode = 666664444;
}
