/*
 * EventBus event type that declares shared static int codes; its no-argument constructor delegates
 * to the int constructor with defaultCode.
 */
package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

/**
 * 事件代码
 */
public class EventIds extends BaseEvent {

    public EventIds() {
        this(defaultCode);
    }

    public EventIds(int code) {
    }

    /**********
     * 通用事件代码
     **********/
    public static int codeOne = 666661111;

    public static int codeTwo = 666662222;

    public static int codeThree = 666663333;

    public static int defaultCode = 666664444;
}
