/*
 * Payload-free event type; EventBus routes it to subscribers by class alone.
 */
package com.velneria.accountbook.c;

import com.velneria.accountbook.base.BaseEvent;

public class ItemEvent extends BaseEvent {

}
