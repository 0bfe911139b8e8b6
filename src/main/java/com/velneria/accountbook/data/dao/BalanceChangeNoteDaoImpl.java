/*
 * Stores BalanceChangeNote objects as rows of the BALANCE_CHANGE_NOTE table in a Room database and
 * reads them back. Writes go through one insertion adapter and six shared delete statements, all
 * built once in the constructor. Each write method checks that it is off the main thread and runs
 * in its own transaction; each delete hands its shared statement back when done. Reads bind their
 * arguments to a pooled RoomSQLiteQuery, walk a cursor and copy the eleven columns into a fresh
 * BalanceChangeNote for each row. observeById and queryPage wrap that same mapping in a LiveData
 * or a Flowable that reruns it whenever Room sees the table change.
 */
package com.velneria.accountbook.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state besides the database and the statement wrappers created in the constructor, and
 * every SQL statement it runs targets BALANCE_CHANGE_NOTE. The SQL in each method, not its name,
 * decides which rows that method reads or removes.
 */
public final class BalanceChangeNoteDaoImpl extends BalanceChangeNoteDao {
  /**
   * The database every method runs against. It also supplies the transaction calls, the
   * main-thread check and the invalidation tracker that observeById uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole notes with INSERT OR REPLACE. insert and both insertAll overloads share it, so a
   * change to its SQL or its binding order affects all three.
   */
  private final EntityInsertionAdapter<BalanceChangeNote> __insertionAdapterOfBalanceChangeNote;

  /**
   * Removes every row; used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithRecordId;

  /**
   * Backs removeAll and matches rows whose RECORD_ID is NULL. This is the exact complement of the
   * statement above, so running both empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithoutRecord;

  /**
   * Matches a single row by its _id key. It is used by delete(Long), not by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Matches rows by RECORD_ID; used by update(Long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  /**
   * Matches a pay account on either side of a note, PAY_ACCOUNT_ID or OTHER_PAY_ACCOUNT_ID; used
   * by deleteById(long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPayAccountId;

  /**
   * Creates every write wrapper up front. Each wrapper compiles its SQL only when it is first
   * acquired, so constructing the DAO touches no rows.
   */
  public BalanceChangeNoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalanceChangeNote = new EntityInsertionAdapter<BalanceChangeNote>(__db) {
      @Override
      public String createQuery() {
        // The eleven column names must stay in the same order as bind indexes 1 to 11 below. FROM
        // is quoted with backticks because it is an SQL keyword. With OR REPLACE, inserting a note
        // whose _id already exists removes the old row and writes this one in its place instead of
        // failing.
        return "INSERT OR REPLACE INTO `BALANCE_CHANGE_NOTE`(`_id`,`PAY_ACCOUNT_ID`,`DIFFERENCE`,`BALANCE`,`CREATE_AT`,`CHANGE_AT`,`RECORD_ID`,`OTHER_BALANCE_CHANGE_NOTE_ID`,`OTHER_PAY_ACCOUNT_ID`,`REMARK`,`FROM`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BalanceChangeNote value) {
        // Each boxed field is checked for null so that an unset value is stored as SQL NULL.
        // Passing a null Long straight to bindLong would throw a NullPointerException on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPayAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPayAccountId());
        }
        // DIFFERENCE and BALANCE are bound as doubles, so amounts are stored as floating point.
        // Every read takes these two columns back with getDouble.
        if (value.getDifference() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDifference());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getBalance());
        }
        // CREATE_AT and CHANGE_AT are stored as long integers, and the list queries sort on these
        // two columns.
        if (value.getCreateAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateAt());
        }
        if (value.getChangeAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChangeAt());
        }
        // RECORD_ID is the column that clearTable, removeAll, update and getById filter on.
        // Leaving it null puts the note in the set that removeAll clears.
        if (value.getRecordId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRecordId());
        }
        if (value.getOtherBalanceChangeNoteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOtherBalanceChangeNoteId());
        }
        if (value.getOtherPayAccountId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOtherPayAccountId());
        }
        // REMARK and FROM are the only text columns. The reads take them back with getString and
        // make no separate null check.
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFrom());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithoutRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // ISNULL is SQLite's postfix form of IS NULL. A plain RECORD_ID = NULL would match
        // nothing, because a comparison with NULL is never true.
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID ISNULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by delete(Long) before each run.
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filled by update(Long). Every note that shares the record is removed, not just one.
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPayAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteById binds the same account id to both placeholders. A note is therefore removed
        // when the account is either its own or its counterpart: with account 7, a note with
        // PAY_ACCOUNT_ID 3 and OTHER_PAY_ACCOUNT_ID 7 is deleted as well.
        final String _query = "DELETE FROM BALANCE_CHANGE_NOTE WHERE PAY_ACCOUNT_ID = ? OR OTHER_PAY_ACCOUNT_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(BalanceChangeNote balanceChangeNote) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries. Callers must therefore run this from a background thread.
    __db.assertNotMainThread();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written. Under REPLACE this is the id of the new
      // row that took the old row's place.
      long _result = __insertionAdapterOfBalanceChangeNote.insertAndReturnId(balanceChangeNote);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every note is stored or, after a failure
   * partway through, none is. An empty list just commits an empty transaction.
   */
  @Override
  public void insertAll(List<? extends BalanceChangeNote> balanceChangeNotes) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalanceChangeNote.insert(balanceChangeNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form with the same all-or-nothing behaviour as the list overload. Neither overload
   * returns ids, so a caller that needs the generated key must use insert.
   */
  @Override
  public void insertAll(BalanceChangeNote... balanceChangeNotes) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalanceChangeNote.insert(balanceChangeNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The shared statement is acquired before the transaction starts. It is released in the
    // finally block after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      // Deleting from an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes only the notes that belong to a record.
  @Override
  public void clearTable() {
    // Notes whose RECORD_ID is NULL are kept, so the rows that removeAll targets survive this
    // call.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithRecordId.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithRecordId.release(_stmt);
    }
  }

  // Deletes only the notes without a record.
  @Override
  public void removeAll() {
    // Same acquire, execute and release order as deleteAll; only the WHERE clause differs.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithoutRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithoutRecord.release(_stmt);
    }
  }

  /**
   * Removes every note that involves the given pay account as PAY_ACCOUNT_ID or
   * OTHER_PAY_ACCOUNT_ID; it does not remove a note by its _id. delete(Long) is the method that
   * removes by _id.
   */
  @Override
  public void deleteById(long payAccountId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPayAccountId.acquire();
    // Arguments are bound before the transaction begins. Binding on the shared statement
    // overwrites whatever values the previous caller left in it.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, payAccountId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, payAccountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPayAccountId.release(_stmt);
    }
  }

  /**
   * Removes at most one note, the one whose _id equals id. A null id is bound as NULL, and because
   * _id = NULL is never true, it deletes nothing.
   */
  @Override
  public void delete(Long id) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Deletes the notes of the given record.
  @Override
  public void update(Long recordId) {
    // A null recordId likewise matches no row, because RECORD_ID = NULL is never true. Notes
    // without a record are removed through removeAll instead.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
    if (recordId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, recordId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRecordId.release(_stmt);
    }
  }

  /**
   * Returns every note with the newest CHANGE_AT first; ties on CHANGE_AT fall back to the newest
   * CREATE_AT. SQLite sorts NULL below every value, so notes with a null CHANGE_AT come last.
   */
  @Override
  public List<BalanceChangeNote> findAll() {
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
    // Takes a pooled query object sized for zero arguments. release in the finally block returns
    // it to the pool after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails at
      // once if one of the eleven columns is absent, rather than letting the loop read a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      // getCount sizes the list to the row count. An empty table gives an empty list, never null.
      final List<BalanceChangeNote> _result = new ArrayList<BalanceChangeNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BalanceChangeNote _item;
        _item = new BalanceChangeNote();
        final Long _tmpId;
        // Every numeric column is checked with isNull first, so a NULL column becomes a null
        // field. Without the check it would take whatever the primitive getter yields for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpPayAccountId;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmpPayAccountId = null;
        } else {
          _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmpPayAccountId);
        final Double _tmpDifference;
        if (_cursor.isNull(_cursorIndexOfDifference)) {
          _tmpDifference = null;
        } else {
          _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
        }
        _item.setDifference(_tmpDifference);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final Long _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmpChangeAt;
        if (_cursor.isNull(_cursorIndexOfChangeAt)) {
          _tmpChangeAt = null;
        } else {
          _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
        }
        _item.setChangeAt(_tmpChangeAt);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final Long _tmpOtherBalanceChangeNoteId;
        if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
          _tmpOtherBalanceChangeNoteId = null;
        } else {
          _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
        }
        _item.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
        final Long _tmpOtherPayAccountId;
        if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
          _tmpOtherPayAccountId = null;
        } else {
          _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
        }
        _item.setOtherPayAccountId(_tmpOtherPayAccountId);
        final String _tmpRemark;
        // REMARK is copied straight from getString, with no isNull check on either text column.
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _item.setFrom(_tmpFrom);
        _result.add(_item);
      }
      // The list holds fully built notes; nothing refers back to the cursor, which is closed
      // below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects the notes by their change time.
  @Override
  public List<BalanceChangeNote> findByAccount(long changeAt) {
    // Every returned row has the same CHANGE_AT, so the first ORDER BY key never separates rows
    // and the effective order is CREATE_AT, newest first.
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE CHANGE_AT = ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, changeAt);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      // Same per-row mapping as findAll; no matching row gives an empty list.
      final List<BalanceChangeNote> _result = new ArrayList<BalanceChangeNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BalanceChangeNote _item;
        _item = new BalanceChangeNote();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpPayAccountId;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmpPayAccountId = null;
        } else {
          _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _item.setPayAccountId(_tmpPayAccountId);
        final Double _tmpDifference;
        if (_cursor.isNull(_cursorIndexOfDifference)) {
          _tmpDifference = null;
        } else {
          _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
        }
        _item.setDifference(_tmpDifference);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final Long _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmpChangeAt;
        if (_cursor.isNull(_cursorIndexOfChangeAt)) {
          _tmpChangeAt = null;
        } else {
          _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
        }
        _item.setChangeAt(_tmpChangeAt);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final Long _tmpOtherBalanceChangeNoteId;
        if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
          _tmpOtherBalanceChangeNoteId = null;
        } else {
          _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
        }
        _item.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
        final Long _tmpOtherPayAccountId;
        if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
          _tmpOtherPayAccountId = null;
        } else {
          _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
        }
        _item.setOtherPayAccountId(_tmpOtherPayAccountId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _item.setFrom(_tmpFrom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the note with this _id, or null when no row matches or when id is null.
   */
  @Override
  public BalanceChangeNote findById(Long id) {
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final BalanceChangeNote _result;
      // moveToFirst returns false only for an empty cursor, and that is the only path to a null
      // result. The mapping below runs for the single matching row.
      if(_cursor.moveToFirst()) {
        _result = new BalanceChangeNote();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpPayAccountId;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmpPayAccountId = null;
        } else {
          _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _result.setPayAccountId(_tmpPayAccountId);
        final Double _tmpDifference;
        if (_cursor.isNull(_cursorIndexOfDifference)) {
          _tmpDifference = null;
        } else {
          _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
        }
        _result.setDifference(_tmpDifference);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final Long _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _result.setCreateAt(_tmpCreateAt);
        final Long _tmpChangeAt;
        if (_cursor.isNull(_cursorIndexOfChangeAt)) {
          _tmpChangeAt = null;
        } else {
          _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
        }
        _result.setChangeAt(_tmpChangeAt);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Long _tmpOtherBalanceChangeNoteId;
        if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
          _tmpOtherBalanceChangeNoteId = null;
        } else {
          _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
        }
        _result.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
        final Long _tmpOtherPayAccountId;
        if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
          _tmpOtherPayAccountId = null;
        } else {
          _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
        }
        _result.setOtherPayAccountId(_tmpOtherPayAccountId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _result.setFrom(_tmpFrom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by RECORD_ID, not by _id. Several notes can share a record, yet only the first row is
   * mapped, and with no ORDER BY the choice among them is left to SQLite. Returns null when no
   * note has this record or when recordId is null.
   */
  @Override
  public BalanceChangeNote getById(Long recordId) {
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (recordId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, recordId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
      final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
      final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
      final BalanceChangeNote _result;
      if(_cursor.moveToFirst()) {
        _result = new BalanceChangeNote();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpPayAccountId;
        if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
          _tmpPayAccountId = null;
        } else {
          _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
        }
        _result.setPayAccountId(_tmpPayAccountId);
        final Double _tmpDifference;
        if (_cursor.isNull(_cursorIndexOfDifference)) {
          _tmpDifference = null;
        } else {
          _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
        }
        _result.setDifference(_tmpDifference);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final Long _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _result.setCreateAt(_tmpCreateAt);
        final Long _tmpChangeAt;
        if (_cursor.isNull(_cursorIndexOfChangeAt)) {
          _tmpChangeAt = null;
        } else {
          _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
        }
        _result.setChangeAt(_tmpChangeAt);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Long _tmpOtherBalanceChangeNoteId;
        if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
          _tmpOtherBalanceChangeNoteId = null;
        } else {
          _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
        }
        _result.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
        final Long _tmpOtherPayAccountId;
        if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
          _tmpOtherPayAccountId = null;
        } else {
          _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
        }
        _result.setOtherPayAccountId(_tmpOtherPayAccountId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _result.setFrom(_tmpFrom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The returned LiveData is empty when this method returns. The Callable runs later on Room's
   * executor while the LiveData is active, and again after each write Room records against
   * BALANCE_CHANGE_NOTE.
   */
  @Override
  public LiveData<BalanceChangeNote> observeById(Long id) {
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE _id = ?";
    // The query object is bound once and reused for every rerun of the Callable. For that reason
    // it is not released in a finally block here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // The table array tells the invalidation tracker which writes trigger a rerun. false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BALANCE_CHANGE_NOTE"}, false, new Callable<BalanceChangeNote>() {
      @Override
      public BalanceChangeNote call() throws Exception {
        // There is no main-thread check here, because Room invokes this Callable on its own
        // executor rather than the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
          final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
          final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
          final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
          final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
          final BalanceChangeNote _result;
          if(_cursor.moveToFirst()) {
            _result = new BalanceChangeNote();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpPayAccountId;
            if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
              _tmpPayAccountId = null;
            } else {
              _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
            }
            _result.setPayAccountId(_tmpPayAccountId);
            final Double _tmpDifference;
            if (_cursor.isNull(_cursorIndexOfDifference)) {
              _tmpDifference = null;
            } else {
              _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
            }
            _result.setDifference(_tmpDifference);
            final Double _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            }
            _result.setBalance(_tmpBalance);
            final Long _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            }
            _result.setCreateAt(_tmpCreateAt);
            final Long _tmpChangeAt;
            if (_cursor.isNull(_cursorIndexOfChangeAt)) {
              _tmpChangeAt = null;
            } else {
              _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
            }
            _result.setChangeAt(_tmpChangeAt);
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            _result.setRecordId(_tmpRecordId);
            final Long _tmpOtherBalanceChangeNoteId;
            if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
              _tmpOtherBalanceChangeNoteId = null;
            } else {
              _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
            }
            _result.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
            final Long _tmpOtherPayAccountId;
            if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
              _tmpOtherPayAccountId = null;
            } else {
              _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
            }
            _result.setOtherPayAccountId(_tmpOtherPayAccountId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmpRemark);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            _result.setFrom(_tmpFrom);
          } else {
            // When the note no longer exists, observers receive null as the new value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays bound for the next
          // rerun.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this Callable is garbage-collected, so it lives
      // as long as the LiveData keeps the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one page of a pay account's notes, newest first, and emits again after each change to
   * the table. Only PAY_ACCOUNT_ID is matched, so notes where the account appears as
   * OTHER_PAY_ACCOUNT_ID are left out, unlike in deleteById.
   */
  @Override
  public Flowable<List<BalanceChangeNote>> queryPage(final long payAccountId, final int page,
      final int pageSize) {
    final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE PAY_ACCOUNT_ID = ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC LIMIT ? OFFSET (? * ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The four placeholders are filled in order: account, LIMIT, then the two factors of OFFSET.
    // pageSize is bound twice because it is both the limit and a factor of the offset. page counts
    // from zero: page 0 with pageSize 20 gives rows 1 to 20, and page 2 gives rows 41 to 60.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, payAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    // RxRoom.createFlowable runs the Callable on subscription and again after each recorded write
    // to BALANCE_CHANGE_NOTE, even a write that does not touch this account.
    return RxRoom.createFlowable(__db, new String[]{"BALANCE_CHANGE_NOTE"}, new Callable<List<BalanceChangeNote>>() {
      @Override
      public List<BalanceChangeNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
          final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
          final int _cursorIndexOfChangeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
          final int _cursorIndexOfOtherBalanceChangeNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
          final int _cursorIndexOfOtherPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
          // A page past the last row yields an empty list, and that empty list is still emitted.
          final List<BalanceChangeNote> _result = new ArrayList<BalanceChangeNote>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BalanceChangeNote _item;
            _item = new BalanceChangeNote();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpPayAccountId;
            if (_cursor.isNull(_cursorIndexOfPayAccountId)) {
              _tmpPayAccountId = null;
            } else {
              _tmpPayAccountId = _cursor.getLong(_cursorIndexOfPayAccountId);
            }
            _item.setPayAccountId(_tmpPayAccountId);
            final Double _tmpDifference;
            if (_cursor.isNull(_cursorIndexOfDifference)) {
              _tmpDifference = null;
            } else {
              _tmpDifference = _cursor.getDouble(_cursorIndexOfDifference);
            }
            _item.setDifference(_tmpDifference);
            final Double _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            }
            _item.setBalance(_tmpBalance);
            final Long _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            }
            _item.setCreateAt(_tmpCreateAt);
            final Long _tmpChangeAt;
            if (_cursor.isNull(_cursorIndexOfChangeAt)) {
              _tmpChangeAt = null;
            } else {
              _tmpChangeAt = _cursor.getLong(_cursorIndexOfChangeAt);
            }
            _item.setChangeAt(_tmpChangeAt);
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            _item.setRecordId(_tmpRecordId);
            final Long _tmpOtherBalanceChangeNoteId;
            if (_cursor.isNull(_cursorIndexOfOtherBalanceChangeNoteId)) {
              _tmpOtherBalanceChangeNoteId = null;
            } else {
              _tmpOtherBalanceChangeNoteId = _cursor.getLong(_cursorIndexOfOtherBalanceChangeNoteId);
            }
            _item.setOtherBalanceChangeNoteId(_tmpOtherBalanceChangeNoteId);
            final Long _tmpOtherPayAccountId;
            if (_cursor.isNull(_cursorIndexOfOtherPayAccountId)) {
              _tmpOtherPayAccountId = null;
            } else {
              _tmpOtherPayAccountId = _cursor.getLong(_cursorIndexOfOtherPayAccountId);
            }
            _item.setOtherPayAccountId(_tmpOtherPayAccountId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            _item.setFrom(_tmpFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeById, the query object is released only when the Callable is
      // garbage-collected. Each table change reruns the query with the same bound account and
      // page.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
