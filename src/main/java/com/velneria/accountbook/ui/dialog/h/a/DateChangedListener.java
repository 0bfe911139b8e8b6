package com.velneria.accountbook.ui.dialog.h.a;

import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.p;
import com.velneria.accountbook.util.DateUtils;

/**
 * Copies each date the calendar reports into the text view, whatever the selected flag says. A
 * missing view is skipped.
 */
final class DateChangedListener implements p {
   final TextView textView;

   DateChangedListener(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final void a(MaterialCalendarView widget, b_2 date, boolean selected) {
      String text = DateUtils.formatDate(date.b());
      TextView view = this.textView;
      if (view != null) {
         view.setText(text);
      }

   }
}
