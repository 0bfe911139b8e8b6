/*
 * Marks today's cell in a MaterialCalendarView: the calendar asks shouldDecorate about each day
 * and applies the spans from decorate to those that pass.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.velneria.accountbook.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

// Shows today's date bold and enlarged.
public final class TodayDecorator implements DayViewDecorator {
   TodayDecorator() {
   }

   @Override
   public void decorate(DayViewFacade view) {
      // The text is drawn at 1.4 times its normal size.
      view.addSpan(new StyleSpan(Typeface.BOLD));
      view.addSpan(new RelativeSizeSpan(1.4F));
   }

   @Override
   public boolean shouldDecorate(CalendarDay day) {
      // Days are compared as DateUtils text, so a day matches when its formatted string equals
      // today's.
      return Intrinsics.areEqual(DateUtils.formatDate(day.getDate()), DateUtils.getToday());
   }
}
