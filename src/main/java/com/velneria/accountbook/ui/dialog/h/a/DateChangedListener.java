/*
 * Copies each date the calendar reports into a text view as DateUtils.formatDate text, which
 * SelectDateDialog later reads back for its OK button.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.velneria.accountbook.util.DateUtils;

final class DateChangedListener implements OnDateSelectedListener {
   final TextView textView;

   DateChangedListener(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
      // The text is written whether the day was selected or deselected, since the selected flag is
      // not checked; a null text view is skipped.
      String text = DateUtils.formatDate(date.getDate());
      TextView view = this.textView;
      if (view != null) {
         view.setText(text);
      }

   }
}
