/*
 * Callback that receives the changed EditText together with an int length.
 */
package com.sellavan.library;

import android.widget.EditText;

/**
 * EditText内容变化监听
 */

public interface EditTextChangeListener {
    void onEditTextChanged(EditText edit, int length);
}
