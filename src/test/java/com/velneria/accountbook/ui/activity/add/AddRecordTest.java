/*
 * Drives the add-record form end to end against the DataManager singleton's database. Each test
 * seeds category 7 and pay account 3 with a balance of 100, opens the form from the launcher or
 * for an existing record, types an amount on the form's own keypad and saves. It then checks the
 * launcher's list rows, the stored record and the account balance.
 */
package com.velneria.accountbook.ui.activity.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellavan.library.ViewIds;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.model.MonthRecordDetail;
import com.velneria.accountbook.ui.activity.FlashActivity;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.views.adapter.RecordListAdapter;
import com.velneria.jizhangshouce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddRecordTest {
    private final DataManager data = DataManager.getInstance();

    @Before
    public void seed() {
        data.getDatabase().getCategoryDao().insert(new Category(7L, "餐饮", "file:///android_asset/0.png", 0xff00ff00, true, 1));
        data.getDatabase().getPayAccountDao().insert(new PayAccount(3L, "现金", 0xff0000ff, PayAccount.TYPE_CASH, null, null, 1));
        // Opens account 3 at 100, and the balance checks subtract from this figure.
        data.addBalanceChangeNote(new BalanceChangeNote(1L, 3L, 100.0, 100.0, 1L, 1L, null, null, null, null, null));
    }

    @After
    public void close() {
        // JUnit runs this after failed tests too, so the shared database is closed before the next
        // test seeds it again.
        data.closeDatabase();
    }

    /**
     * Enters an amount as a user would: click the field, clear it, then press one keypad button
     * per character. Only digits, '+' and '.' map to buttons, and the digit ids must run
     * consecutively from btn0.
     */
    private static void type(AddRecordAndTransferAccountActivity form, String amount) {
        EditText money = form.findViewById(R.id.et_money);
        money.performClick();
        money.setText("");
        for (char key : amount.toCharArray()) {
            // For "20+5.5" this presses btn0+2, btn0+0, add, btn0+5, decimal, btn0+5, and the form
            // is expected to total it as 25.50.
            int id = key == '+' ? ViewIds.add : key == '.' ? ViewIds.decimal : ViewIds.btn0 + (key - '0');
            form.findViewById(id).performClick();
        }
    }

    /**
     * Returns the backing data of the launcher's list: a MonthRecordDetail day header at index 0,
     * followed by record rows.
     */
    private static List<Object> launcherRows(FlashActivity launcher) {
        return ((RecordListAdapter) ((androidx.recyclerview.widget.RecyclerView) launcher.findViewById(R.id.record_list)).getAdapter()).getData();
    }

    @Test
    public void addingARecordWithAnAccountShowsOnTheLauncher() {
        // ACTION_ADD_ONE makes the launcher start the form itself, and the test reuses that
        // started Intent rather than building one.
        FlashActivity launcher = Robolectric.buildActivity(FlashActivity.class,
                FlashActivity.createIntent(RuntimeEnvironment.getApplication(), FlashActivity.ACTION_ADD_ONE)).setup().get();
        Intent add = shadowOf(launcher).getNextStartedActivity();
        AddRecordAndTransferAccountActivity form = Robolectric.buildActivity(AddRecordAndTransferAccountActivity.class, add).setup().get();
        type(form, "20+5.5");
        ((Spinner) form.findViewById(R.id.sp_pay_account)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_remark)).setText("午饭");
        form.findViewById(R.id.btn_save).performClick();
        // A successful save finishes the form. The launcher is not rebuilt afterwards, so its list
        // must refresh on its own.
        assertTrue(form.isFinishing());

        List<Object> rows = launcherRows(launcher);
        MonthRecordDetail header = (MonthRecordDetail) rows.get(0);
        assertEquals(DateUtils.getToday(), header.header);
        assertEquals("25.50", header.getMoneyOutString());
        Record saved = ((MonthRecordDetail) rows.get(1)).t;
        assertEquals("午饭", saved.getRemark());
        // No category is picked in the form, so 7, the only one seeded, is expected as the
        // default.
        assertEquals(Long.valueOf(7L), saved.getCategoryId());
        BalanceChangeNote note = data.getDatabase().getBalanceChangeNoteDao().findById(saved.getBalanceChangeNoteId());
        // Money out is stored as a negative difference, and 100 - 25.5 leaves the account at 74.5.
        assertEquals(-25.5, note.getDifference(), 0);
        assertEquals(74.5, data.getPayAccountBalance(3L), 0);
    }

    @Test
    public void editingARecordChangesItsAmountAndTheDayTotal() {
        // The pay account is set outside the constructor so that saveRecord charges account 3 for
        // this record.
        Record record = new Record(5L, 10.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, "早饭");
        record.setPayAccountId(3L);
        data.saveRecord(record);
        FlashActivity launcher = Robolectric.buildActivity(FlashActivity.class).setup().get();
        AddRecordAndTransferAccountActivity.start(launcher, 5L);
        AddRecordAndTransferAccountActivity form = Robolectric.buildActivity(AddRecordAndTransferAccountActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Opening for edit fills the field with the stored amount, shown as "10" without decimals.
        assertEquals("10", ((EditText) form.findViewById(R.id.et_money)).getText().toString());
        // type() clears the field first, so the new amount is 12 and not 1012.
        type(form, "12");
        form.findViewById(R.id.btn_save).performClick();

        assertEquals("12.00", ((MonthRecordDetail) launcherRows(launcher).get(0)).getMoneyOutString());
        assertEquals(12.0, data.getDatabase().getRecordDao().findById(5L).getMoney(), 0);
        // 100 - 12 = 88, so after the edit only the new amount is charged and not 10 plus 12.
        assertEquals(88.0, data.getPayAccountBalance(3L), 0);
    }

    @Test
    public void anEmptyAmountIsRefused() {
        // Without an Intent the form opens empty. Saving then shows the 请输入金额 toast, keeps the
        // form open and stores no record.
        AddRecordAndTransferAccountActivity form = Robolectric.buildActivity(AddRecordAndTransferAccountActivity.class).setup().get();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(data.getDatabase().getRecordDao().getRecent().isEmpty());
    }
}
