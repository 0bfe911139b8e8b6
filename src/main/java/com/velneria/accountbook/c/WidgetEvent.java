package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

/**
 * 发布时会触发桌面小部件刷新
 */
public class WidgetEvent extends BaseEvent {
}
