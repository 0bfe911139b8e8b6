/*
 * Collects the settings for a date picker (title, starting date, whether month and day are shown,
 * and the listeners) and opens SelectDateDialog or WheelDatePickerDialog, which read the settings
 * back through the getters. Each setter returns the builder for chaining. Each listener kind has a
 * single slot, so a later setter replaces an earlier one. The methods taking Kotlin functions wrap
 * them in this package's adapter classes. The dialogs read these fields when they are built or
 * created, so settings belong before show.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.velneria.accountbook.util.PreferenceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DatePickerBuilder {
   private CharSequence title;
   /**
    * Null means no starting date: the wheel dialog then starts at the current time and the
    * calendar dialog selects nothing.
    */
   private Date currentDate;
   private DateSelectListener dateSelectListener;
   private StringSelectListener stringSelectListener;
   private CancelListener cancelListener;
   private DialogInterface.OnDismissListener dismissListener;
   private final Context context;
   /**
    * Fixed at Date(0) by the constructor, with no setter here; it is the calendar's minimum date
    * and the wheel dialog's first year.
    */
   private Date minDate;
   /**
    * Both default to true; with both false, show picks the wheel dialog whatever flag it gets.
    */
   private boolean showMonth;
   private boolean showDay;

   public DatePickerBuilder(Context context) {
      this.context = context;
      this.minDate = new Date(0L);
      this.showMonth = true;
      this.showDay = true;
   }

   /**
    * When bit 0 of mask is set, the saved preference chooses the dialog and useWheelPicker is
    * ignored; otherwise the given flag decides.
    */
   public static void show$default(DatePickerBuilder builder, boolean useWheelPicker, int mask, Object marker) {
      builder.show((mask & 1) != 0 ? PreferenceUtils.isUseWheelPicker() : useWheelPicker);
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * The string is resolved now from the context; this and setTitle write the same field, so the
    * later call wins.
    */
   public final DatePickerBuilder setTitleRes(int titleRes) {
      this.title = this.context.getString(titleRes);
      return this;
   }

   public final DatePickerBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
   }

   public final DatePickerBuilder setCancelListener(CancelListener cancelListener) {
      this.cancelListener = cancelListener;
      return this;
   }

   public final DatePickerBuilder setDateSelectListener(DateSelectListener dateSelectListener) {
      this.dateSelectListener = dateSelectListener;
      return this;
   }

   public final DatePickerBuilder setStringSelectListener(StringSelectListener stringSelectListener) {
      this.stringSelectListener = stringSelectListener;
      return this;
   }

   /**
    * Replaces any cancel listener set earlier; having a cancel listener also makes both dialogs
    * show a cancel control.
    */
   public final DatePickerBuilder setOnCancelCallback(Function0<Unit> onCancelListener) {
      this.setCancelListener(new CancelListenerAdapter(onCancelListener));
      return this;
   }

   public final DatePickerBuilder setOnDateSelectListener(Function1<? super Date, Unit> onDateSelectListener) {
      this.setDateSelectListener(new DateSelectAdapter(onDateSelectListener));
      return this;
   }

   /**
    * Null or empty text leaves the current date unchanged. The pattern is yyyy-MM-dd and
    * SimpleDateFormat is lenient by default, so 2024-02-30 becomes 1 March 2024.
    */
   public final DatePickerBuilder setCurrentDateText(String currentDate) {
      if (!TextUtils.isEmpty(currentDate)) {
         try {
            this.currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentDate);
         } catch (ParseException e) {
            // On a parse failure the trace is printed and the earlier current date is kept.
            e.printStackTrace();
         }
      }

      return this;
   }

   /**
    * Accepts null, which clears the starting date.
    */
   public final DatePickerBuilder setCurrentDate(Date currentDate) {
      this.currentDate = currentDate;
      return this;
   }

   public final DatePickerBuilder setShowDay(boolean showDay) {
      this.showDay = showDay;
      return this;
   }

   public final DatePickerBuilder setOnDismissCallback(Function0<Unit> onDismissListener) {
      this.setOnDismissListener(new DismissAdapter(onDismissListener));
      return this;
   }

   public final DatePickerBuilder setOnStringSelectListener(Function1<? super String, Unit> onDateSelectListener) {
      this.setStringSelectListener(new StringSelectAdapter(onDateSelectListener));
      return this;
   }

   public final DatePickerBuilder setTitle(String title) {
      this.title = title;
      return this;
   }

   public final DatePickerBuilder setShowMonth(boolean showMonth) {
      this.showMonth = showMonth;
      return this;
   }

   public final Date getCurrentDate() {
      return this.currentDate;
   }

   public final Date getMinDate() {
      return this.minDate;
   }

   // Opens the calendar dialog unless the wheel picker is asked for or neither day nor month is shown.
   public final void show(boolean useWheelPicker) {
      (!useWheelPicker && (this.showDay || this.showMonth) ? new SelectDateDialog(this) : new WheelDatePickerDialog(this)).show();
   }

   public final CancelListener getCancelListener() {
      return this.cancelListener;
   }

   public final DateSelectListener getDateSelectListener() {
      return this.dateSelectListener;
   }

   public final StringSelectListener getStringSelectListener() {
      return this.stringSelectListener;
   }

   public final DialogInterface.OnDismissListener getDismissListener() {
      return this.dismissListener;
   }

   public final boolean isShowDay() {
      return this.showDay;
   }

   public final boolean isShowMonth() {
      return this.showMonth;
   }

   public final CharSequence getTitle() {
      return this.title;
   }

   /**
    * Receives the date as text: yyyy-MM-dd from the wheel dialog, and the text view's contents or
    * DateUtils.getToday from the calendar dialog.
    */
   public interface StringSelectListener {
      void onDateStringSelected(String date);
   }

   public interface DateSelectListener {
      void onDateSelected(Date date);
   }

   /**
    * Receives the dialog whose cancel control was tapped.
    */
   public interface CancelListener {
      void onCancel(DialogInterface dialog);
   }
}
