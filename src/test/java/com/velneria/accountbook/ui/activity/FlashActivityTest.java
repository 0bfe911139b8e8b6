/*
 * Checks FlashActivity's home list, built from seeded records, along with its long-press delete
 * menu, row clicks, shortcut intents and published shortcuts. The list helper lays the
 * RecyclerView out at a fixed size so getChildAt finds rows, and rows() turns the adapter data
 * into day-header and remark strings for comparison. Seed data is inserted before each test, and
 * the database is closed after it.
 */
package com.velneria.accountbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.model.MonthRecordDetail;
import com.velneria.accountbook.ui.activity.add.AddRecordAndTransferAccountActivity;
import com.velneria.accountbook.ui.activity.detail.RecordDetailsActivity;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.accountbook.views.adapter.RecordListAdapter;
import com.velneria.jizhangshouce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {
    private final DataManager data = DataManager.getInstance();

    @Before
    public void seed() {
        data.getDatabase().getCategoryDao().insert(new Category(7L, "餐饮", "file:///android_asset/0.png", 0xff00ff00, true, 1));
        data.getDatabase().getPayAccountDao().insert(new PayAccount(3L, "现金", 0xff0000ff, PayAccount.TYPE_CASH, null, null, 1));
        // Only the 2024-05-01 record is tied to this note and to account 3. The other two use the
        // shorter constructor, whose last argument is the remark.
        data.addBalanceChangeNote(new BalanceChangeNote(100L, 3L, -12.0, 0.0, 1L, 1L, 1L, null, null, null, null));
        data.saveRecords(Arrays.asList(
                new Record(1L, 12.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, null, 3L, 100L, "早饭", null, null),
                new Record(2L, 30.0, "2024-05-02", "12:00", Record.OUT, 7L, null, null, null, "午饭"),
                new Record(3L, 100.0, "2024-05-02", "18:00", Record.IN, 7L, null, null, null, "红包")));
    }

    @After
    public void close() {
        data.closeDatabase();
    }

    private FlashActivity open() {
        return Robolectric.buildActivity(FlashActivity.class).setup().get();
    }

    private static RecyclerView list(FlashActivity activity) {
        RecyclerView list = activity.findViewById(R.id.record_list);
        // Without an explicit measure and layout, the RecyclerView has no child views for
        // getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> rows(FlashActivity activity) {
        List<String> rows = new ArrayList<>();
        for (Object item : ((RecordListAdapter) list(activity).getAdapter()).getData()) {
            MonthRecordDetail detail = (MonthRecordDetail) item;
            // A header becomes "date in/out" and a record its remark, so one list of strings
            // captures order, grouping and totals.
            rows.add(detail.isHeader ? detail.header + " " + detail.getMoneyInString() + "/" + detail.getMoneyOutString()
                    : detail.t.getRemark());
        }
        return rows;
    }

    private static void chooseMenuItem(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    @Test
    public void listsDaysNewestFirstWithTheirTotals() {
        FlashActivity activity = open();
        // Days run newest first, and within a day the 18:00 record comes before the 12:00 one.
        // Header totals are 100.00 in and 30.00 out for 2024-05-02.
        assertEquals(Arrays.asList("2024-05-02 100.00/30.00", "红包", "午饭", "2024-05-01 0.00/12.00", "早饭"), rows(activity));
        View header = list(activity).getChildAt(0);
        assertEquals("100.00", ((TextView) header.findViewById(R.id.today_in)).getText().toString());
        View record = list(activity).getChildAt(2);
        // Out amounts are shown with a leading minus sign.
        assertEquals("-30.00", ((TextView) record.findViewById(R.id.money)).getText().toString());
        assertEquals("餐饮", ((TextView) record.findViewById(R.id.category_name)).getText().toString());
    }

    @Test
    public void theWeekdaySwitchDecidesTheHeadersWeekday() {
        PreferenceUtils.setShowWeek(false);
        TextView date = list(open()).getChildAt(0).findViewById(R.id.text_date);
        assertEquals("2024-05-02", date.getText().toString());
        PreferenceUtils.setShowWeek(true);
        date = list(open()).getChildAt(0).findViewById(R.id.text_date);
        // The expected weekday uses the default locale's short day name, matching what the header
        // appends.
        assertEquals("2024-05-02 " + new SimpleDateFormat("E").format(DateUtils.parseDate("2024-05-02")), date.getText().toString());
    }

    @Test
    public void deletingFromTheMenuRemovesRecordNoteAndEmptiedHeader() {
        FlashActivity activity = open();
        // Child 4 is the 早饭 record, and the first menu entry deletes it. Its balance change note
        // goes too, and the 2024-05-01 header disappears with its last record.
        list(activity).getChildAt(4).performLongClick();
        chooseMenuItem(0);
        assertNull(data.getDatabase().getRecordDao().findById(1L));
        assertNull(data.getDatabase().getBalanceChangeNoteDao().findById(100L));
        assertEquals(Arrays.asList("2024-05-02 100.00/30.00", "红包", "午饭"), rows(activity));

        list(activity).getChildAt(2).performLongClick();
        chooseMenuItem(0);
        // Deleting 午饭 keeps the day header, because 红包 remains, but its out total drops to 0.00.
        assertEquals(Arrays.asList("2024-05-02 100.00/0.00", "红包"), rows(activity));
    }

    @Test
    public void clicksOpenDetailsAndTheDaysStatement() {
        FlashActivity activity = open();
        // Child 1 is 红包, record 3, so its id is passed as the details extra.
        list(activity).getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3L, details.getLongExtra(RecordDetailsActivity.EXTRA_ID, -1));

        list(activity).getChildAt(0).performClick();
        Intent statement = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), statement.getComponent().getClassName());
        // Clicking a day header opens the statement for that single day.
        assertEquals("2024-05-02", statement.getStringExtra(StatementActivity.EXTRA_FROM));
        assertEquals("2024-05-02", statement.getStringExtra(StatementActivity.EXTRA_TO));
    }

    @Test
    public void shortcutActionsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        FlashActivity add = Robolectric.buildActivity(FlashActivity.class,
                FlashActivity.createIntent(app, FlashActivity.ACTION_ADD_ONE)).setup().get();
        assertEquals(AddRecordAndTransferAccountActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        FlashActivity statistics = Robolectric.buildActivity(FlashActivity.class,
                FlashActivity.createIntent(app, FlashActivity.ACTION_STATISTICS)).setup().get();
        Intent statement = shadowOf(statistics).getNextStartedActivity();
        // The statistics shortcut opens a statement from the first of the current month to today.
        assertEquals(DateUtils.getToday(), statement.getStringExtra(StatementActivity.EXTRA_TO));
        assertTrue(statement.getStringExtra(StatementActivity.EXTRA_FROM).endsWith("-01"));
        FlashActivity history = Robolectric.buildActivity(FlashActivity.class,
                FlashActivity.createIntent(app, FlashActivity.ACTION_HISTORY)).setup().get();
        // The history shortcut stays on this screen and starts nothing.
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void appPublishesTheThreeShortcuts() {
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Set<String> actions = new HashSet<>();
        for (ShortcutInfo shortcut : shortcuts) {
            actions.add(shortcut.getIntent().getAction());
        }
        // The comparison is by set of actions, so the three dynamic shortcuts must cover exactly
        // these three actions.
        assertEquals(new HashSet<>(Arrays.asList(FlashActivity.ACTION_ADD_ONE, FlashActivity.ACTION_HISTORY, FlashActivity.ACTION_STATISTICS)), actions);
    }
}
