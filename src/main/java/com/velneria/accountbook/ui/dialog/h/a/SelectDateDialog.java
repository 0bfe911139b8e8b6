/*
 * Shows an AlertDialog with a month calendar and a text view that mirrors the picked day, and
 * reports the result to the DatePickerBuilder's listeners. The text view carries the date:
 * DateChangedListener writes into it on each tap, and OK reads it back, sending it as text to the
 * string listener and parsed to the date listener. Today sends the current date. Tapping the
 * calendar title switches to WheelDatePickerDialog and saves that choice in preferences.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.jizhangshouce.R;

import java.sql.Date;

public final class SelectDateDialog extends AlertDialog {
   /**
    * Read in the constructor and again at each button tap, so listeners replaced on the builder
    * later still apply to taps, but whether the cancel button exists is fixed at construction.
    */
   private final DatePickerBuilder builder;

   public SelectDateDialog(DatePickerBuilder builder) {
      super(builder.getContext());
      this.builder = builder;
      // Unlike the wheel dialog, this view is built in the constructor.
      View view = View.inflate(this.getContext(), R.layout.dialog_select_date, null);
      final TextView textView = view.findViewById(R.id.textView);
      MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);
      calendarView.setOnDateChangedListener(new DateChangedListener(textView));
      calendarView.addDecorator(new TodayDecorator());
      // The minimum date goes through the calendar's state builder and takes effect on commit.
      MaterialCalendarView.StateBuilder stateBuilder = calendarView.state().edit();
      stateBuilder.setMinimumDate(builder.getMinDate());
      stateBuilder.commit();
      // With no current date nothing is selected, and the text view keeps its layout text until a
      // day is tapped.
      if (builder.getCurrentDate() != null) {
         calendarView.setCurrentDate(builder.getCurrentDate());
         calendarView.setSelectedDate(builder.getCurrentDate());
         if (textView != null) {
            // The text is filled here as well, so OK without a tap reports the starting date.
            textView.setText(DateUtils.formatDate(builder.getCurrentDate()));
         }
      }

      this.setTitle(builder.getTitle());
      this.setView(view);
      // Tapping the title switches to the wheel picker.
      calendarView.setOnTitleClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View titleView) {
            // Saving true makes later default shows use the wheel; dismissing first also runs the
            // builder's dismiss listener, and show(true) always opens WheelDatePickerDialog.
            PreferenceUtils.setUseWheelPicker(true);
            SelectDateDialog.this.dismiss();
            SelectDateDialog.getBuilder(SelectDateDialog.this).show(true);
         }
      });
      // The string listener runs before the date listener. Without a text view, both receive the
      // text "null".
      this.setButton(BUTTON_POSITIVE, this.getContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            DatePickerBuilder.StringSelectListener stringSelectListener = SelectDateDialog.getBuilder(SelectDateDialog.this).getStringSelectListener();
            if (stringSelectListener != null) {
               // The calendar's choice travels only through the text view, so both listeners get
               // what DateChangedListener or the constructor last wrote there.
               stringSelectListener.onDateStringSelected(String.valueOf(textView != null ? textView.getText() : null));
            }

            DatePickerBuilder.DateSelectListener dateSelectListener = SelectDateDialog.getBuilder(SelectDateDialog.this).getDateSelectListener();
            if (dateSelectListener != null) {
               dateSelectListener.onDateSelected(DateUtils.parseDate(String.valueOf(textView != null ? textView.getText() : null)));
            }

         }
      });
      // The negative button is used here for today. The date listener runs first and gets the
      // current time of day included. java.sql.Date fits because it extends java.util.Date.
      this.setButton(BUTTON_NEGATIVE, this.getContext().getString(R.string.today), new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            DatePickerBuilder.DateSelectListener dateSelectListener = SelectDateDialog.getBuilder(SelectDateDialog.this).getDateSelectListener();
            if (dateSelectListener != null) {
               dateSelectListener.onDateSelected(new Date(System.currentTimeMillis()));
            }

            DatePickerBuilder.StringSelectListener stringSelectListener = SelectDateDialog.getBuilder(SelectDateDialog.this).getStringSelectListener();
            if (stringSelectListener != null) {
               stringSelectListener.onDateStringSelected(DateUtils.getToday());
            }

         }
      });
      // Also runs when the title tap switches to the wheel picker, since that path dismisses this
      // dialog.
      this.setOnDismissListener(builder.getDismissListener());
      if (builder.getCancelListener() != null) {
         // The neutral button exists only when a cancel listener was set before construction.
         this.setButton(BUTTON_NEUTRAL, this.getContext().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // Looked up again at tap time, so a replaced listener gets the call.
               DatePickerBuilder.CancelListener cancelListener = SelectDateDialog.getBuilder(SelectDateDialog.this).getCancelListener();
               if (cancelListener != null) {
                  cancelListener.onCancel(dialog);
               }

            }
         });
      }

   }

   /**
    * Static accessor the click handlers use to reach the builder.
    */
   public static final DatePickerBuilder getBuilder(SelectDateDialog dialog) {
      return dialog.builder;
   }
}
