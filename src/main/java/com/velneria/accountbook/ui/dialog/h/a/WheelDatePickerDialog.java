/*
 * Shows a full-width dialog at the bottom of the screen with year, month and day wheels, and
 * reports the chosen date to the DatePickerBuilder's listeners as yyyy-MM-dd text and as a parsed
 * date. The view is built in onCreate through initView. The wheels' item-selected listeners keep
 * the day list matched to the month and year, then call emitDate, which stays silent until
 * initialized is set at the end of setup. The calendar icon and the calendar dialog's title hand
 * off to each other through the builder's show, saving the choice in preferences.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.accountbook.views.adapter.NumericWheelAdapter;
import com.velneria.jizhangshouce.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import lihb.library.wheelview.WheelView;

public final class WheelDatePickerDialog extends AppCompatDialog {
   /**
    * Set true as the last step of initView; until then emitDate ignores calls, so positions
    * assigned during setup report no date.
    */
   private boolean initialized;
   private final DatePickerBuilder builder;
   /**
    * Reused scratch calendar: initView reads the minimum year and then the starting date from it,
    * and the today button reads today's date; each use calls setTime first.
    */
   private Calendar calendar;

   public WheelDatePickerDialog(DatePickerBuilder builder) {
      super(builder.getContext(), R.style.DialogWheelPickerDate);
      this.builder = builder;
      this.calendar = Calendar.getInstance();
   }

   public static final DatePickerBuilder getBuilder(WheelDatePickerDialog dialog) {
      return dialog.builder;
   }

   /**
    * Receives a one-based month and day. The text is zero-padded, e.g. 2024, 3, 7 gives
    * 2024-03-07; the string listener gets that text first, then the date listener gets
    * DateUtils.parseDate of the same text.
    */
   private final void emitDate(int year, int month, int day) {
      if (this.initialized) {
         String date = String.format("%04d-%02d-%02d", year, month, day);
         Log.i("TAG", date);
         DatePickerBuilder.StringSelectListener stringSelectListener = this.builder.getStringSelectListener();
         if (stringSelectListener != null) {
            stringSelectListener.onDateStringSelected(date);
         }

         DatePickerBuilder.DateSelectListener dateSelectListener = this.builder.getDateSelectListener();
         if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(DateUtils.parseDate(date));
         }
      }

   }

   /**
    * Runs in this order: visibility, item lists, adapters and listeners, starting positions,
    * buttons, window settings, and finally initialized.
    */
   private final void initView(Context context) {
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_date_v2, null, false);
      View ivCalendar = view.findViewById(R.id.iv_calendar);
      final WheelView wheelYear = view.findViewById(R.id.wheel_year);
      final WheelView wheelMonth = view.findViewById(R.id.wheel_month);
      final WheelView wheelDay = view.findViewById(R.id.wheel_day);
      if (this.builder.isShowDay()) {
         wheelDay.setVisibility(View.VISIBLE);
         ivCalendar.setVisibility(View.VISIBLE);
      } else {
         wheelDay.setVisibility(View.GONE);
         ivCalendar.setVisibility(View.GONE);
      }

      // This block runs second and wins. With showMonth false, the day wheel and the icon are
      // hidden even when showDay is true, and with showMonth true the icon shows even when showDay
      // is false, so the icon follows showMonth alone.
      if (this.builder.isShowMonth()) {
         wheelMonth.setVisibility(View.VISIBLE);
         ivCalendar.setVisibility(View.VISIBLE);
      } else {
         wheelMonth.setVisibility(View.GONE);
         wheelDay.setVisibility(View.GONE);
         ivCalendar.setVisibility(View.GONE);
      }

      TextView tvToday = view.findViewById(R.id.tv_today);
      TextView tvConfirm = view.findViewById(R.id.tv_confirm);
      TextView tvCancel = view.findViewById(R.id.tv_cancel);

      final NumericWheelAdapter yearAdapter = new NumericWheelAdapter(1);
      final NumericWheelAdapter monthAdapter = new NumericWheelAdapter(2);
      final NumericWheelAdapter dayAdapter = new NumericWheelAdapter(3);
      // The four day lists are built once, so the month and year listeners can swap between them
      // without rebuilding.
      ArrayList years = new ArrayList<>();
      ArrayList months = new ArrayList<>();
      final ArrayList days28 = new ArrayList<>();
      final ArrayList days29 = new ArrayList<>();
      final ArrayList days30 = new ArrayList<>();
      final ArrayList days31 = new ArrayList<>();

      this.calendar.setTime(this.builder.getMinDate());
      // With the builder's Date(0) this is the epoch's year in the default time zone, 1970 in UTC;
      // position p on the year wheel stands for year p + minYear.
      final int minYear = this.calendar.get(Calendar.YEAR);

      // Runs 201 times, giving years minYear to minYear + 200, e.g. 1970 to 2170. The shorter
      // lists are filled only while i is below their length, so months holds 1 to 12 and the day
      // lists hold 1 to 28, 29, 30 and 31.
      for(int i = 0; i <= 200; ++i) {
         if (i < 12) {
            months.add(String.valueOf(i + 1));
         }

         if (i < 30) {
            days30.add(String.valueOf(i + 1));
         }

         if (i < 28) {
            days28.add(String.valueOf(i + 1));
         }

         if (i < 29) {
            days29.add(String.valueOf(i + 1));
         }

         if (i < 31) {
            days31.add(String.valueOf(i + 1));
         }

         years.add(String.valueOf(i + minYear));
      }

      yearAdapter.setData(years);
      monthAdapter.setData(months);
      // The day wheel starts with 31 entries whatever the starting month; only the month and year
      // listeners swap the list afterwards.
      dayAdapter.setData(days31);
      WheelScrollListener scrollListener = new WheelScrollListener();
      yearAdapter.setOnWheelScrollListener(scrollListener);
      monthAdapter.setOnWheelScrollListener(scrollListener);
      dayAdapter.setOnWheelScrollListener(scrollListener);

      // Adapts the adapter's three-argument item-selected callback (wheel, adapter, position) to
      // onChanged; super(3) gives the Lambda its arity and invoke returns Unit.
      final class YearWheelListener extends Lambda implements Function3 {
         YearWheelListener() {
            super(3);
         }

         @Override
         public Object invoke(Object wheel, Object wheelAdapter, Object position) {
            this.onChanged((WheelView)wheel, (WheelView.WheelAdapter)wheelAdapter, ((Number)position).intValue());
            return Unit.INSTANCE;
         }

         public final void onChanged(WheelView wheel, WheelView.WheelAdapter wheelAdapter, int position) {
            // With February selected, the day list follows the year's length.
            if (monthAdapter.getCurrentPosition() == 1) {
               // position is the newly chosen year index, so the year is position + minYear; month
               // index 1 is February.
               int year = position + minYear;
               int dayIndex = dayAdapter.getCurrentPosition();
               // True for common years: 1900 (divisible by 100 but not 400) and 2023 get 28 days,
               // while 2000 and 2024 get 29.
               if (year % 400 != 0 && (year % 4 != 0 || year % 100 == 0)) {
                  // Index 27 is day 28, so a 29 February moved to 2023 becomes 28 February.
                  if (dayIndex > 27) {
                     dayIndex = 27;
                  }

                  dayAdapter.setData(days28);
               } else {
                  if (dayIndex > 28) {
                     dayIndex = 28;
                  }

                  dayAdapter.setData(days29);
               }

               // The new list is announced before the clamped index is restored, so the index
               // refers to the swapped list.
               dayAdapter.notifyDataSetChanged();
               dayAdapter.setCurrentPosition(dayIndex);
            }

            // Reads all three adapters' current positions rather than the position argument; with
            // minYear 1970, indexes 54, 1 and 28 give 2024-02-29.
            WheelDatePickerDialog.emitDateFrom(WheelDatePickerDialog.this, yearAdapter.getCurrentPosition() + minYear, monthAdapter.getCurrentPosition() + 1, dayAdapter.getCurrentPosition() + 1);
         }
      }
      yearAdapter.setOnItemSelectedListener(new YearWheelListener());

      final class MonthWheelListener extends Lambda implements Function3 {
         MonthWheelListener() {
            super(3);
         }

         @Override
         public Object invoke(Object wheel, Object wheelAdapter, Object position) {
            this.onChanged((WheelView)wheel, (WheelView.WheelAdapter)wheelAdapter, ((Number)position).intValue());
            return Unit.INSTANCE;
         }

         public final void onChanged(WheelView wheel, WheelView.WheelAdapter wheelAdapter, int position) {
            // Positions are zero-based, so position 0 is January and 11 is December.
            int month = position + 1;
            int dayIndex;
            if (month != 1) {
               if (month == 2) {
                  int year = yearAdapter.getCurrentPosition() + minYear;
                  // currentDay is read before the list is swapped, then clamped to index 27 or 28;
                  // e.g. 31 January (index 30) moved to February 2024 becomes index 28, 29
                  // February.
                  int currentDay = dayAdapter.getCurrentPosition();
                  if (year % 400 != 0 && (year % 4 != 0 || year % 100 == 0)) {
                     dayIndex = 27;
                     if (currentDay <= 27) {
                        dayIndex = currentDay;
                     }

                     dayAdapter.setData(days28);
                     dayAdapter.notifyDataSetChanged();
                  } else {
                     dayAdapter.setData(days29);
                     dayAdapter.notifyDataSetChanged();
                     dayIndex = 28;
                     if (currentDay <= 28) {
                        dayIndex = currentDay;
                     }
                  }
               } else {
                  // Months with 31 days keep the full list, the rest get 30 days.
                  if (month != 3 && month != 5 && month != 10 && month != 12 && month != 7 && month != 8) {
                     // Index 29 is day 30, so 31 March moved to April becomes 30 April.
                     dayIndex = dayAdapter.getCurrentPosition();
                     if (dayIndex > 29) {
                        dayIndex = 29;
                     }

                     dayAdapter.setData(days30);
                  } else {
                     // A 31-entry list fits any earlier day index, so no clamp is needed.
                     dayIndex = dayAdapter.getCurrentPosition();
                     dayAdapter.setData(days31);
                  }

                  dayAdapter.notifyDataSetChanged();
               }
            } else {
               // January also takes the 31-day list and keeps the day index unchanged.
               dayIndex = dayAdapter.getCurrentPosition();
               dayAdapter.setData(days31);
               dayAdapter.notifyDataSetChanged();
            }

            // Restores the possibly clamped day before emitting, so the emitted day exists in the
            // chosen month.
            dayAdapter.setCurrentPosition(dayIndex);
            WheelDatePickerDialog.emitDateFrom(WheelDatePickerDialog.this, yearAdapter.getCurrentPosition() + minYear, monthAdapter.getCurrentPosition() + 1, dayAdapter.getCurrentPosition() + 1);
         }
      }
      monthAdapter.setOnItemSelectedListener(new MonthWheelListener());

      // A day change never alters the list lengths, so this listener only emits the date.
      final class DayWheelListener extends Lambda implements Function3 {
         DayWheelListener() {
            super(3);
         }

         @Override
         public Object invoke(Object wheel, Object wheelAdapter, Object position) {
            this.onChanged((WheelView)wheel, (WheelView.WheelAdapter)wheelAdapter, ((Number)position).intValue());
            return Unit.INSTANCE;
         }

         public final void onChanged(WheelView wheel, WheelView.WheelAdapter wheelAdapter, int position) {
            WheelDatePickerDialog.emitDateFrom(WheelDatePickerDialog.this, yearAdapter.getCurrentPosition() + minYear, monthAdapter.getCurrentPosition() + 1, dayAdapter.getCurrentPosition() + 1);
         }
      }
      dayAdapter.setOnItemSelectedListener(new DayWheelListener());

      wheelYear.setAdapter(yearAdapter);
      wheelMonth.setAdapter(monthAdapter);
      wheelDay.setAdapter(dayAdapter);
      Date currentDate = this.builder.getCurrentDate();
      // Starts at the builder's date, or now if none. MONTH is zero-based like the month wheel,
      // while the day needs -1.
      this.calendar.setTime(currentDate == null ? new Date(System.currentTimeMillis()) : currentDate);
      int year = this.calendar.get(Calendar.YEAR);
      int month = this.calendar.get(Calendar.MONTH);
      int day = this.calendar.get(Calendar.DAY_OF_MONTH);
      // With minYear 1970, 2024-03-07 gives positions 54, 2 and 6. The starting year has to lie
      // between minYear and minYear + 200 to index the year list.
      yearAdapter.setCurrentPosition(year - minYear);
      monthAdapter.setCurrentPosition(month);
      dayAdapter.setCurrentPosition(day - 1);
      tvToday.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Sends today's date from the calendar without moving the wheels, then closes;
            // Calendar.MONTH is zero-based, hence the + 1 to match emitDate.
            Date now = new Date();
            WheelDatePickerDialog.getCalendar(WheelDatePickerDialog.this).setTime(now);
            WheelDatePickerDialog.emitDateFrom(WheelDatePickerDialog.this, WheelDatePickerDialog.getCalendar(WheelDatePickerDialog.this).get(Calendar.YEAR), WheelDatePickerDialog.getCalendar(WheelDatePickerDialog.this).get(Calendar.MONTH) + 1, WheelDatePickerDialog.getCalendar(WheelDatePickerDialog.this).get(Calendar.DAY_OF_MONTH));
            WheelDatePickerDialog.this.dismiss();
         }
      });
      // Switches back to the calendar dialog.
      ivCalendar.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Saving false makes later default shows pick the calendar. The icon is visible only
            // when showMonth is true, so show(false) here opens SelectDateDialog. Dismissing first
            // also runs the builder's dismiss listener.
            PreferenceUtils.setUseWheelPicker(false);
            WheelDatePickerDialog.this.dismiss();
            WheelDatePickerDialog.getBuilder(WheelDatePickerDialog.this).show(false);
         }
      });
      // The cancel text appears only when a cancel listener is set by the time onCreate runs; a
      // tap passes this dialog to the listener and then dismisses it.
      if (this.builder.getCancelListener() != null) {
         tvCancel.setVisibility(View.VISIBLE);
         tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               DatePickerBuilder.CancelListener cancelListener = WheelDatePickerDialog.getBuilder(WheelDatePickerDialog.this).getCancelListener();
               if (cancelListener != null) {
                  cancelListener.onCancel(WheelDatePickerDialog.this);
               }

               WheelDatePickerDialog.this.dismiss();
            }
         });
      } else {
         tvCancel.setVisibility(View.GONE);
      }

      tvConfirm.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The wheels are stopped before their positions are read. Listeners may already have
            // heard this date from the item-selected callbacks; confirm sends it once more and
            // closes.
            wheelYear.stopScrolling();
            wheelMonth.stopScrolling();
            wheelDay.stopScrolling();
            WheelDatePickerDialog.emitDateFrom(WheelDatePickerDialog.this, yearAdapter.getCurrentPosition() + minYear, monthAdapter.getCurrentPosition() + 1, dayAdapter.getCurrentPosition() + 1);
            WheelDatePickerDialog.this.dismiss();
         }
      });
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(true);
      this.setContentView(view);
      // Today, confirm, cancel and the switch to the calendar dialog each call dismiss, so this
      // listener runs after each of them.
      this.setOnDismissListener(this.builder.getDismissListener());
      Window window = this.getWindow();
      if (window != null) {
         // Each getWindow result is null-checked separately; the window is pinned to the bottom
         // with the soft keyboard kept hidden.
         window.setGravity(Gravity.BOTTOM);
      }

      window = this.getWindow();
      if (window != null) {
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      }

      window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            // A full-width sheet.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         }
      }

      // From here on, each wheel selection reaches the builder's listeners.
      this.initialized = true;
   }

   /**
    * Static bridge that lets the listener classes inside initView call the private emitDate.
    */
   public static final void emitDateFrom(WheelDatePickerDialog dialog, int year, int month, int day) {
      dialog.emitDate(year, month, day);
   }

   public static final Calendar getCalendar(WheelDatePickerDialog dialog) {
      return dialog.calendar;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The view is built when the dialog is first shown, not in the constructor, so the builder's
      // settings are read at that moment.
      Context context = this.getContext();
      this.initView(context);
   }
}
