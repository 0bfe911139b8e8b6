/*
 * Checks the DataManager singleton against a Robolectric database: rows written through the DAOs
 * read back with their linked category and pay account, balances follow balance change notes,
 * deletes remove rows, calculateMoney sums by date range, type and category, execute runs inside a
 * transaction, and TableLiveData publishes changed table names. The tests share one DataManager,
 * and close() shuts its database after each one. The count assertions expect every test to start
 * with empty tables.
 */
package com.velneria.accountbook.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * The singleton is shared by every test in the class, so close() shuts its database after each
     * test, even one that failed.
     */
    private final DataManager data = DataManager.getInstance();

    @After
    public void close() {
        data.closeDatabase();
    }

    /**
     * Builds a Record through the positional constructor with a fixed "12:00" time and the remark
     * "r" plus the id, so record(10L, ...) gets "r10". A null payAccountId or noteId gives a
     * record with no account or no note.
     */
    static Record record(long id, double money, String date, int outOrIn, long categoryId, Long payAccountId, Long noteId) {
        return new Record(id, money, date, "12:00", outOrIn, categoryId, null, null, null, null,
                payAccountId, noteId, "r" + id, null, null);
    }

    /**
     * The id is reused for the two fields after the 0.0 balance. recordId ties the note to a
     * record, and null gives a note of its own, such as an opening deposit.
     */
    static BalanceChangeNote note(long id, long payAccountId, double difference, Long recordId) {
        return new BalanceChangeNote(id, payAccountId, difference, 0.0, id, id, recordId, null, null, null, null);
    }

    @Test
    public void writesReadBackThroughTheDaos() {
        data.getDatabase().getCategoryDao().insert(new Category(7L, "餐饮", "file:///android_asset/0.png", 0xff00ff00, true, 1));
        data.getDatabase().getPayAccountDao().insert(new PayAccount(3L, "现金", 0xff0000ff, PayAccount.TYPE_CASH, null, null, 1));
        // The note is added before the record that names it through noteId 100.
        data.addBalanceChangeNote(note(100L, 3L, -25.5, 10L));
        data.saveRecords(Arrays.asList(record(10L, 25.5, "2024-05-01", Record.OUT, 7L, 3L, 100L)));

        Record read = data.getDatabase().getRecordDao().findById(10L);
        assertEquals(record(10L, 25.5, "2024-05-01", Record.OUT, 7L, 3L, 100L), read);
        // getCategorySimple and getPayAccount resolve through ids 7 and 3, so the category and
        // account rows inserted above must exist.
        assertEquals("餐饮", read.getCategorySimple().getCategoryName());
        assertEquals("现金", read.getPayAccount().getName());
        assertEquals(-25.5, data.getDatabase().getBalanceChangeNoteDao().findById(100L).getDifference(), 0);
    }

    @Test
    public void balanceFollowsNotesAndDeletingARecordAndItsNote() {
        data.getDatabase().getPayAccountDao().insert(new PayAccount(3L, "现金", 0xff0000ff, PayAccount.TYPE_CASH, null, null, 1));
        data.addBalanceChangeNote(note(1L, 3L, 100, null));
        data.addBalanceChangeNote(note(2L, 3L, -30, 20L));
        data.saveRecords(Arrays.asList(record(20L, 30, "2024-05-02", Record.OUT, 7L, 3L, 2L)));
        // The balance is the sum of the account's note differences: 100 + (-30) = 70.
        // getPayAccount reports the same value as getPayAccountBalance.
        assertEquals(70, data.getPayAccountBalance(3L), 0);
        assertEquals(70, data.getPayAccount(3L).getBalance(), 0);

        data.deleteBalanceChangeNote(2L);
        data.deleteRecord(20L);
        assertNull(data.getDatabase().getRecordDao().findById(20L));
        // With note 2 gone, only the +100 note is left. A null account id gives 0, not an error.
        assertEquals(100, data.getPayAccountBalance(3L), 0);
        assertEquals(0, data.getPayAccountBalance(null), 0);
    }

    @Test
    public void deletesRemoveTheRowsTheyName() {
        data.addBalanceChangeNote(new BalanceChangeNote(1L, 4L, -5.0, 0.0, 1L, 1L, null, 2L, 3L, null, null));
        data.addBalanceChangeNote(new BalanceChangeNote(2L, 3L, 5.0, 0.0, 1L, 1L, null, 1L, 4L, null, null));
        data.addBalanceChangeNote(new BalanceChangeNote(5L, 4L, -1.0, 0.0, 1L, 1L, null, 3L, null, null, null));
        // Notes 1 and 2 point at each other through their eighth argument. The test expects note 5
        // to be the only row left after this call.
        data.getDatabase().getBalanceChangeNoteDao().deleteById(3L);
        List<BalanceChangeNote> left = data.getDatabase().getBalanceChangeNoteDao().findAll();
        assertEquals(1, left.size());
        assertEquals(Long.valueOf(5L), left.get(0).getId());

        Category food = new Category(7L, "餐饮", "a.png", 1, true, 1);
        Category bus = new Category(8L, "交通", "a.png", 1, true, 2);
        Category rent = new Category(9L, "房租", "a.png", 1, true, 3);
        data.getDatabase().getCategoryDao().insert(food);
        data.getDatabase().getCategoryDao().insert(bus);
        data.getDatabase().getCategoryDao().insert(rent);
        data.getDatabase().getCategoryDao().deleteList(Arrays.asList(food));
        data.getDatabase().getCategoryDao().delete(bus, rent);
        // Both deleteList and the varargs delete remove the rows they are given, so all three
        // categories are gone.
        assertEquals(0, data.getDatabase().getCategoryDao().count());
    }

    @Test
    public void calculateMoneySumsADayByTypeAndCategory() {
        Record exceptBudget = record(4L, 1000, "2024-05-01", Record.OUT, 8L, null, null);
        exceptBudget.setExceptBudget(true);
        data.saveRecords(Arrays.asList(
                record(1L, 10, "2024-05-01", Record.OUT, 7L, null, null),
                record(2L, 5.5, "2024-05-01", Record.OUT, 8L, null, null),
                record(3L, 200, "2024-05-01", Record.IN, 9L, null, null),
                record(5L, 99, "2024-05-02", Record.OUT, 7L, null, null),
                exceptBudget));
        // The int argument decides whether except-budget records count: 1 gives 10 + 5.5 + 1000 =
        // 1015.5, and 0 drops the 1000 to give 15.5.
        assertEquals(1015.5, data.calculateMoney("2024-05-01", "2024-05-01", Record.OUT, 1, true, null), 0);
        assertEquals(15.5, data.calculateMoney("2024-05-01", "2024-05-01", Record.OUT, 0, true, null), 0);
        assertEquals(200, data.calculateMoney("2024-05-01", "2024-05-01", Record.IN, 1, true, null), 0);
        // With the boolean true, only category 7 counts (10). With it false, the category id is
        // ignored and the result is 1015.5 again.
        assertEquals(10, data.calculateMoney("2024-05-01", "2024-05-01", Record.OUT, 1, true, 7L), 0);
        assertEquals(1015.5, data.calculateMoney("2024-05-01", "2024-05-01", Record.OUT, 1, false, 7L), 0);
        // Widening the range to 2024-05-02 adds the 99 record: 1015.5 + 99 = 1114.5.
        assertEquals(1114.5, data.calculateMoney("2024-05-01", "2024-05-02", Record.OUT, 1, true, null), 0);
    }

    @Test
    public void executeRunsTheActionInATransaction() {
        data.saveRecords(Arrays.asList(record(1L, 10, "2024-05-01", Record.OUT, 7L, null, 50L)));
        // The action runs inside a database transaction. enableTransferOnHome clears the note id
        // that record 1 was saved with (50).
        data.execute(() -> {
            assertTrue(data.getDatabase().inTransaction());
            data.enableTransferOnHome();
            return null;
        });
        assertNull(data.getDatabase().getRecordDao().findById(1L).getBalanceChangeNoteId());
    }

    @Test
    public void watchedTableLiveDataPublishesTheChangedTable() {
        // The inner class needs an enclosing DataManager. Runnable::run delivers changes on the
        // calling thread, and the empty array adds no extra tables.
        DataManager.TableLiveData live = data.new TableLiveData("RECORD", new String[]{}, Runnable::run);
        List<Set<? extends String>> published = new ArrayList<>();
        Observer<Set<? extends String>> observer = published::add;
        live.getLiveData().observeForever(observer);
        // Idling the main looper first lets any initial publication through before the change is
        // made.
        ShadowLooper.idleMainLooper();
        data.saveRecords(Arrays.asList(record(1L, 10, "2024-05-01", Record.OUT, 7L, null, null)));
        data.getDatabase().getInvalidationTracker().refreshVersionsAsync();
        // Waits up to 100 × 20 ms for a second published set, because the invalidation refresh
        // runs asynchronously.
        for (int i = 0; i < 100 && published.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        live.getLiveData().removeObserver(observer);
        // Only the last published set is checked, and it must name the written table.
        assertTrue(published.get(published.size() - 1).contains("RECORD"));
    }
}
