/*
 * The app's Room database, opened by create under NAME, with one getter per DAO. clearAllTables is
 * overridden to empty six named tables with plain DELETE statements.
 */
package com.velneria.accountbook.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velneria.accountbook.data.dao.BalanceChangeNoteDao;
import com.velneria.accountbook.data.dao.BudgetHistoryDao;
import com.velneria.accountbook.data.dao.CategoryDao;
import com.velneria.accountbook.data.dao.PayAccountDao;
import com.velneria.accountbook.data.dao.RecordDao;
import com.velneria.accountbook.data.dao.ReportDao;

/**
 * The app's Room database, AccountBook.db; AccountBookDatabase_Impl is its implementation.
 */
public abstract class AccountBookDatabase extends RoomDatabase {
    public static final String NAME = "AccountBook.db";

    public abstract RecordDao getRecordDao();

    public abstract CategoryDao getCategoryDao();

    public abstract PayAccountDao getPayAccountDao();

    public abstract BalanceChangeNoteDao getBalanceChangeNoteDao();

    public abstract BudgetHistoryDao getBudgetHistoryDao();

    public abstract ReportDao getReportDao();

    @Override
    public void clearAllTables() {
        // All the DELETEs run in one transaction, so a failure part way through leaves every table
        // as it was. The backticks quote each name as an identifier.
        runInTransaction(() -> {
            for (String table : new String[]{"BALANCE_CHANGE_NOTE", "CATEGORY", "MONEY_TYPE", "PAY_ACCOUNT", "RECORD", "BUDGET_HISTORY"}) {
                getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            }
        });
    }

    /**
     * Queries may run on the main thread, as the screens read records while they bind them.
     */
    static AccountBookDatabase create(Context context) {
        // Without allowMainThreadQueries, Room throws IllegalStateException when a query runs on
        // the main thread.
        return Room.databaseBuilder(context, AccountBookDatabase.class, NAME).allowMainThreadQueries().build();
    }
}
