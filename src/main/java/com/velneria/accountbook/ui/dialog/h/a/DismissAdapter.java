/*
 * Lets a Kotlin no-argument function serve as a dismiss listener: the dialog argument is dropped
 * and the function is invoked.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class DismissAdapter implements DialogInterface.OnDismissListener {
   final Function0 callback;

   DismissAdapter(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.callback.invoke();
   }
}
