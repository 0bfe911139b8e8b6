/*
 * Lets a Kotlin one-argument function serve as a DatePickerBuilder date listener by passing the
 * chosen date straight to it.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class DateSelectAdapter implements DatePickerBuilder.DateSelectListener {
   final Function1 callback;

   DateSelectAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onDateSelected(Date date) {
      this.callback.invoke(date);
   }
}
