/*
 * Lets a Kotlin no-argument function serve as a DatePickerBuilder cancel listener: the dialog
 * argument is dropped and the function is invoked.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelListenerAdapter implements DatePickerBuilder.CancelListener {

   final Function0 callback;

   CancelListenerAdapter(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      this.callback.invoke();
   }
}
