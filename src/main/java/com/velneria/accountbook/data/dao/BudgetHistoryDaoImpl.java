/*
 * Implements the budget history DAO over a Room database with SQL against the BUDGET_HISTORY
 * table. Writes go through a reusable insertion adapter or a shared DELETE statement, each wrapped
 * in a transaction. Reads acquire a pooled RoomSQLiteQuery, run it through DBUtil and map cursor
 * rows to BudgetHistory by column name. They then close the cursor and release the query in a
 * finally block. The single-row lookups all order by MONTH, then UPDATE_AT, then _id, so rows
 * sharing a month resolve by the later update and then the higher id, or the earlier and lower
 * ones for findEarliestFrom. Every public method runs Room's main-thread check before touching the
 * database.
 */
package com.velneria.accountbook.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velneria.accountbook.model.DatabaseEntity.BudgetHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BudgetHistoryDaoImpl implements BudgetHistoryDao {

  // Database that every statement and transaction in this class runs on.
  private final androidx.room.RoomDatabase __db;

  // Built once in the constructor and reused by both insertAll overloads; it compiles and binds
  // the INSERT OR REPLACE statement below.
  private final androidx.room.EntityInsertionAdapter<com.velneria.accountbook.model.DatabaseEntity.BudgetHistory> __insertionAdapterOfBudgetHistory;

  // One compiled DELETE statement shared across calls; each acquire must be paired with a release
  // so the statement returns to the pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BudgetHistoryDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudgetHistory = new androidx.room.EntityInsertionAdapter<com.velneria.accountbook.model.DatabaseEntity.BudgetHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh _id, while a nonzero
        // id is written as given and OR REPLACE replaces any row whose key conflicts. Example: id
        // 0 inserts a new row; id 7 overwrites row 7 if it exists.
        return "INSERT OR REPLACE INTO `BUDGET_HISTORY`(`_id`,`MONTH`,`BUDGET`,`CREATE_AT`,`UPDATE_AT`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BudgetHistory value) {
        // Placeholders follow the INSERT column order: 1 _id, 2 MONTH, 3 BUDGET, 4 CREATE_AT, 5
        // UPDATE_AT, 6 REMARK. MONTH and REMARK are the nullable text values, so null is bound
        // explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getMonth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonth());
        }
        stmt.bindDouble(3, value.getBudget());
        stmt.bindLong(4, value.getCreateAt());
        stmt.bindLong(5, value.getUpdateAt());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<com.velneria.accountbook.model.DatabaseEntity.BudgetHistory>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including _id, and finds the row by _id, so bind must fill seven
        // placeholders.
        return "UPDATE OR REPLACE `BUDGET_HISTORY` SET `_id` = ?,`MONTH` = ?,`BUDGET` = ?,`CREATE_AT` = ?,`UPDATE_AT` = ?,`REMARK` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BudgetHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getMonth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonth());
        }
        stmt.bindDouble(3, value.getBudget());
        stmt.bindLong(4, value.getCreateAt());
        stmt.bindLong(5, value.getUpdateAt());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        // The seventh placeholder is the WHERE key; it gets the same id as the first, so the row
        // keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    // The statement text is fixed, which lets one compiled statement be shared across deleteAll
    // calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BUDGET_HISTORY";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Iterable<BudgetHistory> histories) {
    // Room's main-thread check runs before the transaction begins.
    __db.assertNotMainThread();
    // The whole batch runs in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBudgetHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<BudgetHistory> histories) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBudgetHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BudgetHistory findByMonth(String month) {
    // LIMIT 1 with this ordering keeps one row when several share a month: the highest UPDATE_AT
    // wins, then the highest _id. A null month binds NULL, and MONTH = NULL never matches in SQL,
    // so the result is then null.
    final String _sql = "SELECT * FROM BUDGET_HISTORY WHERE MONTH = ? ORDER BY MONTH DESC,UPDATE_AT DESC,_id DESC LIMIT 1 ";
    // The second argument is the number of bind arguments; the pooled query must be released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name because the query uses SELECT *; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "MONTH");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "BUDGET");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final BudgetHistory _result;
      // An empty result leaves moveToFirst false, and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result = new BudgetHistory(_tmpId,_tmpMonth,_tmpBudget,_tmpCreateAt,_tmpUpdateAt,_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor close and query release run on both success and exception, returning the statement
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BudgetHistory> findAll() {
    // Rows come newest month first; within a month, the latest UPDATE_AT comes first, then the
    // highest _id.
    final String _sql = "SELECT * FROM BUDGET_HISTORY  ORDER BY MONTH DESC,UPDATE_AT DESC,_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "MONTH");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "BUDGET");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<BudgetHistory> _result = new ArrayList<BudgetHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BudgetHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new BudgetHistory(_tmpId,_tmpMonth,_tmpBudget,_tmpCreateAt,_tmpUpdateAt,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BudgetHistory findLatest() {
    // Same ordering as findAll with LIMIT 1, so this returns the first element findAll would
    // return, or null on an empty table.
    final String _sql = "SELECT * FROM BUDGET_HISTORY ORDER BY MONTH DESC,UPDATE_AT DESC,_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "MONTH");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "BUDGET");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final BudgetHistory _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result = new BudgetHistory(_tmpId,_tmpMonth,_tmpBudget,_tmpCreateAt,_tmpUpdateAt,_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BudgetHistory findLatestUpTo(String month) {
    // Picks the greatest MONTH not above the argument. Example: with rows for months M1 < M3 and
    // argument M2 between them, the M1 row is returned; with argument M3, the M3 row is returned.
    final String _sql = "SELECT * FROM BUDGET_HISTORY WHERE MONTH <= ? ORDER BY MONTH DESC,UPDATE_AT DESC,_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "MONTH");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "BUDGET");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final BudgetHistory _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result = new BudgetHistory(_tmpId,_tmpMonth,_tmpBudget,_tmpCreateAt,_tmpUpdateAt,_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BudgetHistory findEarliestFrom(String month) {
    // Mirror of findLatestUpTo: the smallest MONTH at or above the argument. All three keys sort
    // ascending, so within a month the earliest UPDATE_AT and lowest _id win, the opposite
    // tie-break from the other lookups. With rows M1 < M3 and argument M2, the M3 row is returned.
    final String _sql = "SELECT * FROM BUDGET_HISTORY WHERE MONTH >= ? ORDER BY MONTH ASC,UPDATE_AT ASC,_id ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes MONTH >= NULL unknown for every row, so the method returns null.
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "MONTH");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "BUDGET");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final BudgetHistory _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result = new BudgetHistory(_tmpId,_tmpMonth,_tmpBudget,_tmpCreateAt,_tmpUpdateAt,_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement is returned even if the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Nothing is committed unless setTransactionSuccessful is reached after the delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
