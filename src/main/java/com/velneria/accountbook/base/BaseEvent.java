package com.velneria.accountbook.base;

/**
 * Base of the events posted through EventPublisher.
 */
public abstract class BaseEvent {
}
