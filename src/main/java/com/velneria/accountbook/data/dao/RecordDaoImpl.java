/*
 * Stores and reads Record rows in the RECORD table through a RoomDatabase, mapping each of its
 * fifteen columns to a Record property and back. Writes go through one insertion adapter or one of
 * five reusable shared statements, and each write runs inside its own transaction that commits
 * only if the statement finishes without throwing. Reads either run once on the calling thread,
 * which must not be the main thread, or are wrapped in LiveData that the database's invalidation
 * tracker re-runs whenever RECORD changes. Row queries rebuild Record objects field by field,
 * turning SQL NULL into Java null and integer flags into Boolean values.
 */
package com.velneria.accountbook.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.velneria.accountbook.model.DatabaseEntity.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method maps one SQL statement onto the RecordDao interface; the methods share only the
 * database handle and the statement objects built in the constructor.
 */
public final class RecordDaoImpl implements RecordDao {
  /**
   * The database that every statement and query runs against; it supplies transactions, the
   * main-thread check and the invalidation tracker that drives the LiveData queries below.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert and insertAll; it is created
   * once in the constructor and reused on every call.
   */
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  /**
   * Reusable statement that detaches records from a pay account by setting PAY_ACCOUNT_ID to NULL;
   * markDeleted acquires it, binds the account id, runs it and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPayAccount;

  /**
   * Reusable statement with no arguments that clears BALANCE_CHANGE_NOTE_ID on records whose
   * PAY_ACCOUNT_ID is -1 or NULL; only vacuum uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearBalanceNote;

  /**
   * Reusable single-argument delete keyed on _id, used by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable single-argument delete keyed on CATEGORY_ID, used by deleteOlderThan; it removes
   * every record in that category, whatever its date.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  /**
   * Reusable statement that empties RECORD, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insertion adapter and the five shared statements up front, so each later call only
   * acquires, binds and executes one of them.
   */
  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL below with a bind method; placeholders are numbered 1 to 15 in the
    // same order as the column list, so a new column has to be added to the list, the VALUES count
    // and bind together or values land in the wrong columns.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that collides with an existing row on a uniqueness constraint
        // removes that row and writes this one instead of failing. The FROM column is quoted with
        // backticks because FROM is an SQL keyword and would otherwise break the column list.
        return "INSERT OR REPLACE INTO `RECORD`(`_id`,`MONEY`,`CREATE_DATE`,`CREATE_TIME`,`OUT_OR_IN`,`CATEGORY_ID`,`USER_OBJECT_ID`,`OBJECT_ID`,`CATEGORY_OBJECT_ID`,`SYNCED`,`PAY_ACCOUNT_ID`,`BALANCE_CHANGE_NOTE_ID`,`REMARK`,`FROM`,`EXCEPT_BUDGET`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(2);
        } else {
          // MONEY is bound as a double, so amounts are stored as binary floating point; a value
          // such as 0.1 is kept as the nearest double, not as an exact decimal.
          stmt.bindDouble(2, value.getMoney());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateDate());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getOutOrIn() == null) {
          stmt.bindNull(5);
        } else {
          // OUT_OR_IN comes from an Integer but is bound through bindLong, which widens it; reads
          // turn it back into an Integer with getInt.
          stmt.bindLong(5, value.getOutOrIn());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        if (value.getUserObjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserObjectId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObjectId());
        }
        if (value.getCategoryObjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryObjectId());
        }
        final Integer _tmp;
        // SQLite has no boolean type, so SYNCED is stored as 1 for true, 0 for false and NULL for
        // an unset value; on read, any nonzero integer becomes true again.
        _tmp = value.getSynced() == null ? null : (value.getSynced() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getPayAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPayAccountId());
        }
        if (value.getBalanceChangeNoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBalanceChangeNoteId());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFrom());
        }
        final Integer _tmp_1;
        // EXCEPT_BUDGET uses the same three-way encoding as SYNCED: true becomes 1, false becomes
        // 0 and null stays NULL.
        _tmp_1 = value.getExceptBudget() == null ? null : (value.getExceptBudget() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
      }
    };
    // The update adapter is constructed but not kept in a field.
    new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RECORD` SET `_id` = ?,`MONEY` = ?,`CREATE_DATE` = ?,`CREATE_TIME` = ?,`OUT_OR_IN` = ?,`CATEGORY_ID` = ?,`USER_OBJECT_ID` = ?,`OBJECT_ID` = ?,`CATEGORY_OBJECT_ID` = ?,`SYNCED` = ?,`PAY_ACCOUNT_ID` = ?,`BALANCE_CHANGE_NOTE_ID` = ?,`REMARK` = ?,`FROM` = ?,`EXCEPT_BUDGET` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getMoney());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateDate());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getOutOrIn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOutOrIn());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        if (value.getUserObjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserObjectId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObjectId());
        }
        if (value.getCategoryObjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryObjectId());
        }
        final Integer _tmp;
        _tmp = value.getSynced() == null ? null : (value.getSynced() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getPayAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPayAccountId());
        }
        if (value.getBalanceChangeNoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBalanceChangeNoteId());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFrom());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getExceptBudget() == null ? null : (value.getExceptBudget() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
    // Runs with one bound account id: when 7 is passed, a record with PAY_ACCOUNT_ID 7 gets NULL
    // there, and records with other accounts or a NULL account are untouched.
    this.__preparedStmtOfClearPayAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RECORD SET PAY_ACCOUNT_ID = null WHERE PAY_ACCOUNT_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBalanceNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments. Both conditions are needed because -1 and NULL are distinct to SQL,
        // and an equality test never matches NULL.
        final String _query = "UPDATE RECORD SET BALANCE_CHANGE_NOTE_ID = NULL WHERE PAY_ACCOUNT_ID = -1 OR PAY_ACCOUNT_ID IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose _id equals the bound value; an unknown id deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM RECORD WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match is on CATEGORY_ID alone; no date or other column narrows it.
        final String _query = "DELETE FROM RECORD WHERE CATEGORY_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row of RECORD is removed, while the table itself and its
        // schema remain.
        final String _query = "DELETE FROM RECORD";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Record record) {
    // Room throws IllegalStateException here when this is called on the main thread and the
    // database does not allow main-thread queries, so callers must be on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter binds the record's fifteen properties and executes the insert on the database
      // held in the field above.
      final long _result = __insertionAdapterOfRecord.insertAndReturnId(record);
      // Marking success before endTransaction is what makes the write commit; if insertAndReturnId
      // throws, this line is skipped and endTransaction in the finally block rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Record> records) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markDeleted(final long payAccountId) {
    __db.assertNotMainThread();
    // The shared statement is taken out for this call and has to be handed back through release,
    // which the finally block does even when the update throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPayAccount.acquire();
    int _argIndex = 1;
    // The account id is bound before the transaction opens; binding only fills the placeholder and
    // does not touch the table.
    _stmt.bindLong(_argIndex, payAccountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block after endTransaction, so the statement goes back for
      // reuse whether the update committed or rolled back.
      __preparedStmtOfClearPayAccount.release(_stmt);
    }
  }

  @Override
  public void vacuum() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBalanceNote.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but the count is dropped here, so
      // callers cannot tell whether any record matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBalanceNote.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long recordId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteOlderThan(final long categoryId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Long> observeTotalCount() {
    final String _sql = "SELECT COUNT(*) FROM RECORD";
    // The query object is acquired once and kept for the life of the LiveData, because every
    // re-run of call below executes this same statement; it has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RECORD is the only table watched, so changes to other tables never refresh this value. The
    // false argument tells Room not to wrap each run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RECORD"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // call runs on Room's query executor rather than on the thread that asked for the
        // LiveData, and this path makes no main-thread assertion.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // COUNT(*) without GROUP BY yields exactly one row with a non-null value, even on an
          // empty table, so the result is a number such as 0; the null branches only guard the
          // cursor handling.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> observeCount(final Long categoryId) {
    final String _sql = "SELECT COUNT(*) FROM RECORD WHERE CATEGORY_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryId);
    }
    // Like observeTotalCount, this watches only RECORD and keeps its bound statement until the
    // Callable is finalized, so the category chosen here is fixed for the life of the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RECORD"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Record> observeById(final long recordId) {
    final String _sql = "SELECT * FROM RECORD WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RECORD"}, false, new Callable<Record>() {
      @Override
      public Record call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run, before any row is read; a renamed
          // or missing column makes getColumnIndexOrThrow throw instead of reading the wrong
          // field.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
          final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
          final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
          final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
          final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
          final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
          final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
          final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
          final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
          final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
          final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
          final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
          final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
          final Record _result;
          // Only the first row is read, so if several rows shared the id the others would be
          // ignored; an empty cursor makes the result null.
          if(_cursor.moveToFirst()) {
            _result = new Record();
            final Long _tmp;
            // Numeric columns are tested with isNull first because getLong, getInt and getDouble
            // return 0 for NULL, which would turn an unset value into a zero that looks real.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmp);
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
            }
            _result.setMoney(_tmp_1);
            // String columns need no null test: getString returns null for a NULL column, so the
            // property is set to null directly.
            _result.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
            }
            _result.setOutOrIn(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            _result.setCategoryId(_tmp_3);
            _result.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
            _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
            _result.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            }
            // The stored integer becomes a Boolean: NULL stays null, 0 becomes false and any other
            // value, such as 1 or 2, becomes true.
            _result.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
            }
            _result.setPayAccountId(_tmp_5);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
            }
            _result.setBalanceChangeNoteId(_tmp_6);
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
            }
            _result.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Record>> observeByName(final String date) {
    // Rows come back highest _id first; CREATE_TIME orders only rows that share an _id value.
    final String _sql = "SELECT * FROM RECORD WHERE CREATE_DATE = ? ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"RECORD"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
          final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
          final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
          final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
          final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
          final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
          final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
          final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
          final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
          final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
          final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
          final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
          final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
          // getCount sizes the list up front, so adding each row never has to grow the backing
          // array.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; an empty
          // cursor gives an empty list, never null.
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmp);
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
            }
            _item.setMoney(_tmp_1);
            _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
            _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
            }
            _item.setOutOrIn(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmp_3);
            _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
            _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
            _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            }
            _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
            }
            _item.setPayAccountId(_tmp_5);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
            }
            _item.setBalanceChangeNoteId(_tmp_6);
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
            }
            _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Record> listAll() {
    // ISNULL is SQLite's postfix form of IS NULL; an equality test against NULL would match no
    // rows.
    final String _sql = "SELECT * FROM RECORD WHERE BALANCE_CHANGE_NOTE_ID ISNULL ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, both in a finally block, so they
      // are freed whether the mapping succeeds or throws.
      _statement.release();
    }
  }

  @Override
  public List<Record> listByName(final String date) {
    final String _sql = "SELECT * FROM RECORD WHERE CREATE_DATE = ? AND PAY_ACCOUNT_ID ISNULL ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Record> listByNameBefore(final String date, final long categoryId) {
    final String _sql = "SELECT * FROM RECORD WHERE CREATE_DATE = ? AND CATEGORY_ID = ? ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is CREATE_DATE and 2
    // is CATEGORY_ID.
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Record> listByNameSince(final String date, final long payAccountId) {
    final String _sql = "SELECT * FROM RECORD WHERE CREATE_DATE = ? AND PAY_ACCOUNT_ID = ? ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The account id fills the second placeholder, after the date; swapping the indices would
    // compare the id against CREATE_DATE.
    _argIndex = 2;
    _statement.bindLong(_argIndex, payAccountId);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Record> listByCategory(final String date) {
    final String _sql = "SELECT * FROM RECORD WHERE CREATE_DATE = ? ORDER BY _id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Record> getRecent() {
    // CREATE_DATE is compared as text, character by character, so this order is chronological only
    // if every date string uses the same fixed-width layout with the largest unit first.
    final String _sql = "SELECT * FROM RECORD ORDER BY CREATE_DATE DESC,_id DESC,CREATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      // Each row becomes one Record in cursor order, so the list keeps the sort order given by the
      // SQL.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _item.setMoney(_tmp_1);
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _item.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmp_3);
        _item.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _item.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _item.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _item.setBalanceChangeNoteId(_tmp_6);
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _item.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Record findById(final long recordId) {
    final String _sql = "SELECT * FROM RECORD WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMoney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY");
      final int _cursorIndexOfCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_DATE");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfOutOrIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OUT_OR_IN");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfUserObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
      final int _cursorIndexOfObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
      final int _cursorIndexOfCategoryObjectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_OBJECT_ID");
      final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
      final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final int _cursorIndexOfExceptBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EXCEPT_BUDGET");
      final Record _result;
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp);
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfMoney);
        }
        _result.setMoney(_tmp_1);
        _result.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOutOrIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOutOrIn);
        }
        _result.setOutOrIn(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmp_3);
        _result.setUserObjectId(_cursor.getString(_cursorIndexOfUserObjectId));
        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
        _result.setCategoryObjectId(_cursor.getString(_cursorIndexOfCategoryObjectId));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _result.setSynced(_tmp_4 == null ? null : _tmp_4 != 0);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _result.setPayAccountId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBalanceChangeNoteId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfBalanceChangeNoteId);
        }
        _result.setBalanceChangeNoteId(_tmp_6);
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExceptBudget)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfExceptBudget);
        }
        _result.setExceptBudget(_tmp_7 == null ? null : _tmp_7 != 0);
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countById(final Long categoryId) {
    final String _sql = "SELECT COUNT(*) FROM RECORD WHERE CATEGORY_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // getLong is read without a null test because COUNT(*) never produces NULL.
        _result = _cursor.getLong(0);
      } else {
        // An empty cursor falls back to 0, though COUNT(*) always returns one row.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countSince(final Long payAccountId) {
    final String _sql = "SELECT COUNT(*) FROM RECORD WHERE PAY_ACCOUNT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (payAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payAccountId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLabel() {
    // MIN on a text column picks the lowest string in text order and skips NULLs; on an empty
    // table the single result row holds NULL, not zero rows.
    final String _sql = "SELECT MIN(CREATE_DATE) FROM RECORD";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // This is the branch taken for an empty table, because the aggregate still returns its one
        // row, only with a NULL value.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
