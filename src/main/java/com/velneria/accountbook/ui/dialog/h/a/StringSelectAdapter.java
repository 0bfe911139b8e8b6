/*
 * Lets a Kotlin one-argument function serve as a DatePickerBuilder string listener by passing the
 * date text straight to it.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import kotlin.jvm.functions.Function1;

public final class StringSelectAdapter implements DatePickerBuilder.StringSelectListener {
   final Function1 callback;

   StringSelectAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onDateStringSelected(String date) {
      this.callback.invoke(date);
   }
}
