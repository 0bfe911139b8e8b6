package com.velneria.accountbook.base;

import java.io.Serializable;

/**
 * Base of the app's plain data beans.
 */
public abstract class BaseBean implements Serializable {
}
