/*
 * ReportDao over RECORD, built from three private helpers that each add to one WHERE filter.
 * listOf returns MONEY values as strings, newest first and paged. sumOf returns TOTAL(MONEY), and
 * countOf returns a row count. The number of arguments a method passes decides whether the since
 * clause is added, so many differently named methods run the same query. observeNames alone reads
 * CATEGORY and stays live.
 */
package com.velneria.accountbook.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * ReportDao over the RECORD table: moneyway is the record's FROM, relativeAccount its pay account
 * and type its OUT_OR_IN; since bounds the id, which is the creation time.
 */
public final class RecordSummaryDaoImpl implements ReportDao {
    /**
     * Its three placeholders are bound in order to moneyway, relativeAccount and type. FROM is
     * backticked because it is an SQL keyword.
     */
    private static final String FILTER = " FROM RECORD WHERE `FROM` = ? AND PAY_ACCOUNT_ID = ? AND OUT_OR_IN = ?";
    private final RoomDatabase db;

    public RecordSummaryDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    private Cursor query(String select, Object[] args, boolean since, boolean page) {
        // The clauses follow the order of the arguments: filter, then since, then limit and
        // offset. listAmountSince gives "... AND _id >= ? ORDER BY _id DESC LIMIT ? OFFSET ?" with
        // six arguments. The count of ? must match args.length.
        String sql = "SELECT " + select + FILTER + (since ? " AND _id >= ?" : "") + (page ? " ORDER BY _id DESC LIMIT ? OFFSET ?" : "");
        return db.query(sql, args);
    }

    private List<String> listOf(Object... args) {
        // Six arguments mean since is bound, five mean it is not. Every list is paged.
        boolean since = args.length == 6;
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = query("MONEY", args, since, true)) {
            List<String> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        }
    }

    private double sumOf(Object... args) {
        // Four arguments mean since is bound. SQLite's TOTAL gives 0.0 when no rows match, where
        // SUM would give NULL.
        try (Cursor cursor = query("TOTAL(MONEY)", args, args.length == 4, false)) {
            // The 0 fallback covers a cursor with no row.
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        }
    }

    private int countOf(Object... args) {
        // Never adds since, so only the three filter arguments are expected.
        try (Cursor cursor = query("COUNT(*)", args, false, false)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public LiveData<List<String>> observeNames() {
        // Room reruns the query and posts a new list whenever CATEGORY changes while the LiveData
        // is observed. Names come in SERIAL_NUMBER order.
        return db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, () -> {
            try (Cursor cursor = db.query("SELECT CATEGORY_NAME FROM CATEGORY ORDER BY SERIAL_NUMBER", null)) {
                List<String> names = new ArrayList<>();
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
                return names;
            }
        });
    }

    @Override
    public List<String> listAmount(String moneyway, String relativeAccount, int type, int limit, int offset) {
        // Five arguments: no since, paged.
        return listOf(moneyway, relativeAccount, type, limit, offset);
    }

    @Override
    public List<String> listAmountSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        // Six arguments: since is bound before limit and offset.
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }

    @Override
    public double sumAmount(String moneyway, String relativeAccount, int type) {
        // Three arguments: the total over every matching row.
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumAmountSince(String moneyway, String relativeAccount, int type, long since) {
        // Four arguments: since is the fourth.
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public int countIncome(String moneyway, String relativeAccount, int type) {
        // Runs the same COUNT query as count and countRefund.
        return countOf(moneyway, relativeAccount, type);
    }

    @Override
    public List<String> listIncomeSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }

    @Override
    public List<String> listIncome(String moneyway, String relativeAccount, int type, int limit, int offset) {
        return listOf(moneyway, relativeAccount, type, limit, offset);
    }

    @Override
    public int count(String moneyway, String relativeAccount, int type) {
        return countOf(moneyway, relativeAccount, type);
    }

    @Override
    public List<String> listSpending(String moneyway, String relativeAccount, int type, int limit, int offset) {
        return listOf(moneyway, relativeAccount, type, limit, offset);
    }

    @Override
    public List<String> listSpendingSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }

    @Override
    public double sumFee(String moneyway, String relativeAccount, int type) {
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumFeeSince(String moneyway, String relativeAccount, int type, long since) {
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public double sumInterest(String moneyway, String relativeAccount, int type) {
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumInterestSince(String moneyway, String relativeAccount, int type, long since) {
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public double sumProfit(String moneyway, String relativeAccount, int type) {
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumProfitSince(String moneyway, String relativeAccount, int type, long since) {
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public List<String> listProfit(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        // Unlike the other unsuffixed lists, this one takes since and so runs the six-argument
        // query.
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }

    @Override
    public double sumBalance(String moneyway, String relativeAccount, int type) {
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumBalanceSince(String moneyway, String relativeAccount, int type, long since) {
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public List<String> listBalances(String moneyway, String relativeAccount, int type, int limit, int offset) {
        // Five arguments: no since bound.
        return listOf(moneyway, relativeAccount, type, limit, offset);
    }

    @Override
    public double sumOut(String moneyway, String relativeAccount, int type) {
        return sumOf(moneyway, relativeAccount, type);
    }

    @Override
    public double sumOutSince(String moneyway, String relativeAccount, int type, long since) {
        return sumOf(moneyway, relativeAccount, type, since);
    }

    @Override
    public List<String> listOutSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }

    @Override
    public int countRefund(String moneyway, String relativeAccount, int type) {
        // The same three-argument COUNT as count.
        return countOf(moneyway, relativeAccount, type);
    }

    @Override
    public List<String> listRefundSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset) {
        // The same six-argument query as every other Since list.
        return listOf(moneyway, relativeAccount, type, since, limit, offset);
    }
}
