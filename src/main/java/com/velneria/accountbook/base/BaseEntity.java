package com.velneria.accountbook.base;

import java.io.Serializable;

/**
 * Base of the app's entities (database rows and the values built from them).
 */
public abstract class BaseEntity implements Serializable {
}
