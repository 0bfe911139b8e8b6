/*
 * Tests the date picker that DatePickerBuilder opens either as a calendar dialog
 * (SelectDateDialog) or as a wheel dialog (WheelDatePickerDialog), chosen by the flag passed to
 * show. Every reported date string is collected in texts and every Date in dates. Switching
 * between the two forms is stored in PreferenceUtils, and the cancel control appears only when a
 * cancel callback has been set.
 */
package com.velneria.accountbook.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.ui.activity.FlashActivity;
import com.velneria.accountbook.ui.dialog.h.a.DatePickerBuilder;
import com.velneria.accountbook.ui.dialog.h.a.SelectDateDialog;
import com.velneria.accountbook.ui.dialog.h.a.WheelDatePickerDialog;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.jizhangshouce.R;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * launcher.
     */
    private final Activity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
    /**
     * Listeners append to these lists, so tests read the latest report as texts.get(texts.size() -
     * 1).
     */
    private final List<String> texts = new ArrayList<>();
    private final List<Date> dates = new ArrayList<>();

    @After
    public void close() {
        DataManager.getInstance().closeDatabase();
    }

    /**
     * The listeners return Unit.INSTANCE because, seen from Java, they are Kotlin function types.
     */
    private DatePickerBuilder builder(String current) {
        return new DatePickerBuilder(activity).setCurrentDateText(current)
                .setOnStringSelectListener(text -> {
                    texts.add(text);
                    return Unit.INSTANCE;
                })
                .setOnDateSelectListener(date -> {
                    dates.add(date);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Depth-first search that returns the first view passing the test, the root included, or null
     * if none passes.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The date of one of the calendar's day cells, read as the calendar itself reads it.
     */
    private static String dayOf(View view) {
        try {
            // Views without a public getDate throw NoSuchMethodException and yield null, so find
            // passes over them.
            Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            // Formatting through DateUtils lets the search compare cells against "2024-05-15" in
            // the app's own format.
            return DateUtils.formatDate(((CalendarDay) getDate.invoke(view)).getDate());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The wheel tests treat child 1 as the current entry, 0 as the one before and 2 as the one
     * after. For example, month child 2 moves March to April.
     */
    private static void tapWheel(Dialog dialog, int wheelId, int row) {
        ((ViewGroup) dialog.findViewById(wheelId)).getChildAt(row).performClick();
    }

    @Test
    public void calendarOkReportsTheChosenDay() {
        // show(false) opens the calendar form. Idling the looper lets it lay out its day cells
        // before the search.
        builder("2024-05-10").show(false);
        SelectDateDialog dialog = (SelectDateDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        MaterialCalendarView calendar = dialog.findViewById(R.id.calendarView);
        // The cell is found by its date rather than by its position, so it does not matter where
        // May 15 falls in the grid.
        find(calendar, v -> "2024-05-15".equals(dayOf(v))).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2024-05-15", texts.get(0));
        assertEquals(DateUtils.parseDate("2024-05-15"), dates.get(0));
    }

    @Test
    public void wheelReportsDatesAndKeepsDaysWithinTheMonth() {
        // Starting on March 31 shows how the day is clamped. April turns 31 into 30, February 2024
        // gives 29, and moving the year to 2025 gives 28.
        builder("2024-03-31").show(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapWheel(dialog, R.id.wheel_month, 2);
        assertEquals("2024-04-30", texts.get(texts.size() - 1));
        tapWheel(dialog, R.id.wheel_month, 0);
        tapWheel(dialog, R.id.wheel_month, 0);
        assertEquals("2024-02-29", texts.get(texts.size() - 1));
        tapWheel(dialog, R.id.wheel_year, 2);
        assertEquals("2025-02-28", texts.get(texts.size() - 1));
        // Confirm reports the final Date and dismisses the dialog.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(DateUtils.parseDate("2025-02-28"), dates.get(dates.size() - 1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDayWheelEndsWithTheMonthItOpensOn() {
        // Covers a 30-day month, February in a common and in a leap year, and a 31-day month.
        // Tapping the day after each month's last day must still report that last day.
        String[] lastDays = {"2024-04-30", "2023-02-28", "2024-02-29", "2024-01-31"};
        for (String lastDay : lastDays) {
            builder(lastDay).show(true);
            tapWheel(ShadowDialog.getLatestDialog(), R.id.wheel_day, 2);
            assertEquals(lastDay, texts.get(texts.size() - 1));
        }
    }

    @Test
    public void switchingStoresTheChoiceAndOpensTheOtherDialog() {
        new DatePickerBuilder(activity).show(false);
        SelectDateDialog calendarDialog = (SelectDateDialog) ShadowDialog.getLatestDialog();
        MaterialCalendarView calendar = calendarDialog.findViewById(R.id.calendarView);
        // The first TextView with a click listener inside the calendar view is expected to be the
        // switch control.
        find(calendar, v -> v instanceof TextView && v.hasOnClickListeners()).performClick();
        // Switching both stores the choice and opens the other dialog at once.
        assertTrue(PreferenceUtils.isUseWheelPicker());
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        assertTrue(wheelDialog instanceof WheelDatePickerDialog);

        wheelDialog.findViewById(R.id.iv_calendar).performClick();
        assertFalse(PreferenceUtils.isUseWheelPicker());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectDateDialog);
    }

    @Test
    public void cancelIsOfferedOnlyWithACancelListener() {
        new DatePickerBuilder(activity).show(false);
        // Without a cancel callback, the calendar's neutral button and the wheel's tv_cancel are
        // GONE, not just invisible.
        assertEquals(View.GONE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        new DatePickerBuilder(activity).show(true);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getVisibility());

        List<String> cancelled = new ArrayList<>();
        new DatePickerBuilder(activity).setOnCancelCallback(() -> {
            cancelled.add("wheel");
            return Unit.INSTANCE;
        }).show(true);
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_cancel).performClick();
        // Cancelling from the wheel calls the callback once and dismisses the dialog.
        assertEquals(1, cancelled.size());
        assertFalse(wheel.isShowing());
        new DatePickerBuilder(activity).setOnCancelCallback(() -> Unit.INSTANCE).show(false);
        assertEquals(View.VISIBLE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }
}
