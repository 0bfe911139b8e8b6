/*
 * Final event type with no fields; EventBus matches subscribers by its class.
 */
package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

public final class NoticeEvent extends BaseEvent {
}
