/*
 * Checks the rules held by model classes: how TransferBean words a transfer note, that
 * StatementListItem survives a Parcel, how BudgetHistory ranges follow the day_limit preference,
 * which totals MonthRecordDetail shows for each type, when a search filter counts as empty, and
 * how Category, PayAccount and Record compare. Some cases insert rows through the DataManager
 * singleton, whose database is closed after each test.
 */
package com.velneria.accountbook.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.preference.PreferenceManager;

import com.velneria.accountbook.App;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.BudgetHistory;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @After
    public void close() {
        DataManager.getInstance().closeDatabase();
    }

    @Test
    public void transferBeanFromABalanceChangeNote() {
        DataManager data = DataManager.getInstance();
        data.getDatabase().getPayAccountDao().insert(new PayAccount(1L, "现金", 0, PayAccount.TYPE_CASH, null, null, 1));
        data.getDatabase().getPayAccountDao().insert(new PayAccount(2L, "银行卡", 0, PayAccount.TYPE_DEPOSIT_CARD, null, null, 2));
        // The eighth argument is the paired note (11) and the ninth the other account (2). A
        // negative difference reads as a transfer out, named after account 2.
        BalanceChangeNote out = new BalanceChangeNote(10L, 1L, -50.0, 0.0, 1L, 1L, null, 11L, 2L, "还款", null);
        TransferBean bean = TransferBean.fromBalanceChangeNote(out);
        assertEquals("转账到银行卡", bean.getDescription());
        assertEquals("现金", bean.getPayAccountName());
        assertEquals(-50.0, bean.getMoney(), 0);
        assertEquals("还款", bean.getRemark());

        // A positive difference with other account 1 reads as a transfer in from 现金.
        BalanceChangeNote in = new BalanceChangeNote(11L, 2L, 50.0, 0.0, 1L, 1L, null, 10L, 1L, null, null);
        assertEquals("从现金转入", TransferBean.fromBalanceChangeNote(in).getDescription());

        BalanceChangeNote plain = new BalanceChangeNote(12L, 1L, 5.0, 0.0, 1L, 1L, 3L, null, null, null, null);
        // A note tied to record 3 with no paired note or other account is not a transfer, so the
        // conversion throws.
        assertThrows(IllegalArgumentException.class, () -> TransferBean.fromBalanceChangeNote(plain));
    }

    @Test
    public void statementListItemSurvivesAParcel() {
        StatementListItem item = new StatementListItem(3, "2024-05-01", "2024-05-31", null, "餐饮", 0xff112233,
                300.0, 75.0, Record.OUT, "file:///android_asset/0.png", "2024-04-01", "2024-04-30", 2, 60.0,
                true, true, 1);
        item.setPercentage(25f);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Resetting the data position is needed before reading, or createFromParcel would start at
        // the end of the written data.
        parcel.setDataPosition(0);
        StatementListItem read = StatementListItem.CREATOR.createFromParcel(parcel);
        assertEquals(item, read);
        // The percentage is set after construction, so it is checked on its own besides equality.
        assertEquals(25f, read.getPercentage(), 0);
        StatementListItem demo = StatementListItem.Companion.getDemoData(Record.IN, true, 1);
        // The demo item's total equals its single category's amount.
        assertEquals(demo.getMoneyOfAll(), demo.getMoneyOfCategory(), 0);
    }

    @Test
    public void budgetHistoryRangeFollowsTheDayLimit() {
        assertEquals("2024-02-01", BudgetHistory.Companion.newBudgetHistory("2024-02", 100.0).getDateFrom());
        // By default a month runs from its first to its last day, and 2024 is a leap year, so the
        // range ends on 29 February.
        assertEquals("2024-02-29", BudgetHistory.Companion.newBudgetHistory("2024-02", 100.0).getDateTo());
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt("day_limit", 31).apply();
        BudgetHistory january = BudgetHistory.Companion.newBudgetHistory("2023-01", 100.0);
        // With day_limit 31, the 2023-01 budget starts on 2023-01-31 and ends on 2023-02-27.
        assertEquals("2023-01-31", january.getDateFrom());
        assertEquals("2023-02-27", january.getDateTo());
    }

    @Test
    public void monthRecordDetailShowsTotalsByType() {
        MonthRecordDetail all = new MonthRecordDetail(true, "2024-05-01", 20, 7.5);
        // The four-argument constructor shows both totals with two decimals: 20 becomes "20.00"
        // and 7.5 becomes "7.50".
        assertEquals("20.00", all.getMoneyInString());
        assertEquals("7.50", all.getMoneyOutString());
        MonthRecordDetail in = new MonthRecordDetail(true, "2024-05-01", 20, 7.5, MonthRecordDetail.TYPE_IN);
        // TYPE_IN blanks the out total, and TYPE_NONE blanks the in total as well.
        assertEquals("", in.getMoneyOutString());
        MonthRecordDetail none = new MonthRecordDetail(true, "2024-05-01", 20, 7.5, MonthRecordDetail.TYPE_NONE);
        assertEquals("", none.getMoneyInString());
    }

    @Test
    public void searchFilterIsEmptyOnlyWithoutConditions() {
        // A null or empty text with TYPE_ALL counts as no condition. Any keyword, or a narrower
        // type, makes the filter non-empty.
        assertTrue(new LocalSearchFilterBean(null, "", null, LocalSearchFilterBean.TYPE_ALL).isEmpty());
        assertFalse(new LocalSearchFilterBean("午饭", null, null, LocalSearchFilterBean.TYPE_ALL).isEmpty());
        assertFalse(new LocalSearchFilterBean(null, null, null, LocalSearchFilterBean.TYPE_ONLY_OUT).isEmpty());
    }

    @Test
    public void categoryPayAccountAndRecordRules() {
        Category food = new Category(1L, "餐饮", "a.png", 1, true, 1);
        // isSame ignores the id, the boolean flag and the order number, but a different icon path
        // makes the categories differ.
        assertTrue(food.isSame(new Category(2L, "餐饮", "a.png", 1, false, 5)));
        assertFalse(food.isSame(new Category(1L, "餐饮", "b.png", 1, true, 1)));
        assertEquals("未知", Category.unknow().getCategoryName());

        PayAccount empty = PayAccount.getEmptyPayAccount();
        assertTrue(empty.isEmptyPayAccount());
        assertEquals("无账户", empty.getName());
        assertEquals(0, new PayAccount().getBalance(), 0);
        // A default-constructed PayAccount has a 0 balance and is not the empty-account marker.
        assertFalse(new PayAccount().isEmptyPayAccount());

        Record a = new Record(1L, 9.0, "2024-05-01", "08:00", Record.OUT, 3L, null, null, null, "早饭");
        Record b = new Record(1L, 9.0, "2024-05-01", "08:00", Record.OUT, 3L, "user", "obj", null, "早饭");
        // The seventh and eighth constructor fields do not take part in equality. An unset
        // exceptBudget equals false, but true makes the records differ, and so does a null id.
        assertEquals(a, b);
        b.setExceptBudget(false);
        assertEquals(a, b);
        b.setExceptBudget(true);
        assertNotEquals(a, b);
        assertNotEquals(new Record(null, 9.0, "2024-05-01", "08:00", Record.OUT, 3L, null, null, null, "早饭"), a);

        DataManager.getInstance().getDatabase().getCategoryDao().insert(new Category(3L, "早饭", "a.png", 1, true, 1, null, "obj3", null, null, null, null, null));
        DataManager.getInstance().getDatabase().getCategoryDao().insert(new Category(4L, "交通", "a.png", 1, true, 2, null, "obj4", null, null, null, null, null));
        a.setCategoryId(3L);
        // Only the last id set counts, so the object id comes from category 4.
        a.setCategoryId(4L);
        assertEquals("obj4", a.getCategoryObjectId());
    }
}
