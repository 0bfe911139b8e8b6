/*
 * Reads and writes the PAY_ACCOUNT table as PayAccount objects, and reads the BALANCE_CHANGE_NOTE
 * table either as BalanceChangeNote objects or as sums of its DIFFERENCE column. Writes go through
 * statements built in the constructor and kept in fields. Each write runs in a database
 * transaction that commits only once setTransactionSuccessful is reached. Each synchronous read
 * acquires a pooled RoomSQLiteQuery, binds arguments by position, looks up column indexes by name
 * and copies each row into a new object, then closes the cursor and releases the query in a
 * finally block. The three LiveData reads hand that same work to a Callable, which Room's
 * invalidation tracker reruns after PAY_ACCOUNT changes, so their query is released only when the
 * Callable is finalized. Every synchronous method calls assertNotMainThread before touching the
 * database, and boolean flags are stored as 1, 0 or NULL.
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

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @description 账户的数据库sql语句的接口的子类
 */
public final class PayAccountDaoImpl extends PayAccountDao {
    /**
     * Database that every statement, cursor and transaction in this class runs against. It also
     * supplies the invalidation tracker that drives the three LiveData reads.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and updateAll. Its statement is INSERT OR REPLACE, so writing an account
     * whose _id already exists overwrites that whole row instead of failing with a constraint
     * conflict.
     */
    private final EntityInsertionAdapter<PayAccount> __insertionAdapterOfPayAccount;

    /**
     * Holder for the statement that empties PAY_ACCOUNT. acquire hands out the cached compiled
     * statement, and every acquire must be paired with release so later callers can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Holder for the single-row delete. Its one placeholder is the account _id, and delete rebinds
     * it on every call before executing.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Only builds the statement holders. Each createQuery string is compiled by Room when its
     * holder is first used, so constructing the DAO runs no SQL.
     */
    public PayAccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPayAccount = new EntityInsertionAdapter<PayAccount>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns and eleven placeholders, in the same order. bind below fills them
                // purely by position, so adding, removing or reordering a column here needs the
                // matching index changes there. FROM is backquoted because it is an SQL keyword.
                return "INSERT OR REPLACE INTO `PAY_ACCOUNT`(`_id`,`NAME`,`COLOR`,`TYPE`,`ICON_PATH`,`FROM`,`REMARK`,`SERIAL_NUMBER`,`MONEY_TYPE_ID`,`HIDDEN`,`INCLUSIVE`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one PayAccount into the placeholders. Each nullable wrapper binds SQL NULL
            // when null and its value otherwise. Integer fields such as COLOR and SERIAL_NUMBER go
            // through bindLong, so they widen to long without loss.
            @Override
            public void bind(SupportSQLiteStatement stmt, PayAccount value) {
                // Index 1 is _id. An id that already exists makes INSERT OR REPLACE overwrite that
                // row, while a null id binds NULL and leaves the key to the table's column
                // definition.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getColor());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getType());
                }
                if (value.getIconPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIconPath());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFrom());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRemark());
                }
                if (value.getSerialNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSerialNumber());
                }
                if (value.getMoneyTypeId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getMoneyTypeId());
                }
                // Boolean columns are stored as integers: true becomes 1 and false becomes 0.
                // Going through a nullable Integer keeps a null flag as NULL instead of turning it
                // into false.
                final Integer _tmp;
                final Boolean _tmpHidden = value.getHidden();
                if (_tmpHidden == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpHidden ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                // INCLUSIVE uses the same three-way mapping as HIDDEN and goes into the last
                // placeholder, number 11. The read side must treat both flags alike.
                final Integer _tmp_1;
                final Boolean _tmpInclusive = value.getInclusive();
                if (_tmpInclusive == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmpInclusive ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_1);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PayAccount>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PAY_ACCOUNT` SET `_id` = ?,`NAME` = ?,`COLOR` = ?,`TYPE` = ?,`ICON_PATH` = ?,`FROM` = ?,`REMARK` = ?,`SERIAL_NUMBER` = ?,`MONEY_TYPE_ID` = ?,`HIDDEN` = ?,`INCLUSIVE` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PayAccount value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getColor());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getType());
                }
                if (value.getIconPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIconPath());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFrom());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRemark());
                }
                if (value.getSerialNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSerialNumber());
                }
                if (value.getMoneyTypeId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getMoneyTypeId());
                }
                final Integer _tmp;
                final Boolean _tmpHidden = value.getHidden();
                if (_tmpHidden == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpHidden ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                final Integer _tmp_1;
                final Boolean _tmpInclusive = value.getInclusive();
                if (_tmpInclusive == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmpInclusive ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_1);
                }
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getId());
                }
            }
        };
        // A DELETE with no WHERE clause removes every account row. Notes live in
        // BALANCE_CHANGE_NOTE, which this statement does not touch.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PAY_ACCOUNT";
                return _query;
            }
        };
        // Deletes one row by key. The account id is bound to this placeholder immediately before
        // each execution in delete.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PAY_ACCOUNT WHERE _id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one account in its own transaction and returns the row id SQLite reports
     * for the written row. If execution throws, setTransactionSuccessful is skipped,
     * endTransaction rolls back, and the exception reaches the caller.
     */
    @Override
    public long insert(final PayAccount payAccount) {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfPayAccount.insertAndReturnId(payAccount);
            // Marking success before returning is what makes endTransaction in the finally block
            // commit rather than roll back. The return value is already held in _result, so it is
            // unaffected.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties PAY_ACCOUNT in a single transaction. Running it on an empty table succeeds and
     * changes nothing.
     */
    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction opens and released in the finally block
        // after endTransaction. It is returned to its holder even when executeUpdateDelete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes the account with the given _id in its own transaction. An id with no matching row
     * deletes nothing and raises no error.
     */
    @Override
    public void delete(final long id) {
        __db.assertNotMainThread();
        SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The id is bound before the transaction begins. It fills the statement's only
        // placeholder.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends, committing or rolling back, before the statement is released,
            // on both the normal and the exceptional path.
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Writes every element of the list through the INSERT OR REPLACE statement in one transaction.
     * Elements whose _id already exists overwrite their rows and the rest are inserted, and
     * accounts missing from the list are left untouched. A failure on any element rolls back the
     * whole batch, and an empty list commits a transaction that writes nothing.
     */
    @Override
    public void updateAll(final List<? extends PayAccount> payAccountList) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The list overload of the insertion adapter runs the shared statement once per
            // element, inside the transaction opened just above.
            __insertionAdapterOfPayAccount.insert(payAccountList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData that re-reads one account by _id after Room records a write to PAY_ACCOUNT
     * while the LiveData is observed, and emits null when no row matches. The query is acquired
     * and bound once, here, and the same bound statement is reused on every rerun.
     */
    @Override
    public LiveData<PayAccount> observeById(final Long id) {
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE _id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL. Since _id = NULL is never true in SQL, a null id always yields a
        // null result rather than an error.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // Only PAY_ACCOUNT is watched, so writes to other tables do not trigger a rerun. The false
        // flag means the Callable is not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"PAY_ACCOUNT"}, false, new Callable<PayAccount>() {
            @Override
            public PayAccount call() throws Exception {
                // Each rerun opens a fresh cursor on the shared statement and closes it in the
                // finally block below. The statement itself stays acquired for the life of the
                // Callable.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    // Indexes are looked up by column name, so the SELECT * column order does not
                    // matter. If a named column is absent, getColumnIndexOrThrow throws before any
                    // row is read.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
                    final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
                    final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
                    final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
                    final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
                    final PayAccount _result;
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new PayAccount();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpName;
                        // Text columns need no isNull check because getString already returns null
                        // for a NULL value.
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final Integer _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        }
                        _result.setColor(_tmpColor);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final String _tmpIconPath;
                        _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                        _result.setIconPath(_tmpIconPath);
                        final String _tmpFrom;
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        _result.setFrom(_tmpFrom);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        _result.setRemark(_tmpRemark);
                        final Integer _tmpSerialNumber;
                        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                            _tmpSerialNumber = null;
                        } else {
                            _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                        }
                        _result.setSerialNumber(_tmpSerialNumber);
                        final Long _tmpMoneyTypeId;
                        if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                            _tmpMoneyTypeId = null;
                        } else {
                            _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                        }
                        _result.setMoneyTypeId(_tmpMoneyTypeId);
                        final Boolean _tmpHidden;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHidden);
                        }
                        // Any non-zero stored value reads as true, so 1 and 2 both give true, 0
                        // gives false, and NULL stays null. This reverses the 1/0/NULL mapping
                        // used when binding.
                        _tmpHidden = _tmp == null ? null : _tmp != 0;
                        _result.setHidden(_tmpHidden);
                        final Boolean _tmpInclusive;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInclusive)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                        }
                        _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setInclusive(_tmpInclusive);
                    } else {
                        // No matching row leaves the emitted value null. Observers must therefore
                        // handle an account that is missing or has just been deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query belongs to this Callable for as long as the LiveData may rerun it,
            // so it goes back to the pool only when the Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronous counterpart of observeById. Runs the same _id lookup once on the calling thread
     * and returns a PayAccount, or null when no row matches or the id is null.
     */
    @Override
    public PayAccount findById(final Long id) {
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE _id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotMainThread();
        // With maybeCopy set to false, the cursor reads straight from the database rather than
        // from an in-memory copy.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            final PayAccount _result;
            // Only the first row is mapped into a new PayAccount, and each column that holds NULL
            // becomes a null field.
            if (_cursor.moveToFirst()) {
                _result = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _result.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _result.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _result.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _result.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _result.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.setInclusive(_tmpInclusive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the pooled query released second, on both the normal
            // and the exceptional path, so no cursor outlives its query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds one account whose NAME equals the argument. LIMIT 1 with no ORDER BY means that when
     * several accounts share a name, SQLite decides which one is returned.
     */
    @Override
    public PayAccount findByName(final String name) {
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE NAME = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, which no row can equal, so the result is null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            final PayAccount _result;
            // An empty cursor leaves _result null. Callers must handle null whenever the name is
            // not present.
            if(_cursor.moveToFirst()) {
                _result = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _result.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _result.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _result.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _result.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _result.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.setInclusive(_tmpInclusive);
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
     * LiveData of every account, ordered by SERIAL_NUMBER ascending and recomputed after any
     * PAY_ACCOUNT write while observed. An empty table emits an empty list, and SQLite places
     * accounts with a NULL SERIAL_NUMBER first in ascending order.
     */
    @Override
    public LiveData<List<PayAccount>> observeAll() {
        final String _sql = "SELECT * FROM PAY_ACCOUNT ORDER BY SERIAL_NUMBER ASC";
        // The query has no placeholders, so it is acquired with an argument count of zero and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"PAY_ACCOUNT"}, false, new Callable<List<PayAccount>>() {
            @Override
            public List<PayAccount> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
                    final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
                    final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
                    final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
                    final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
                    // The cursor's row count sizes the list up front, so adding each mapped row
                    // never needs to grow it.
                    final List<PayAccount> _result = new ArrayList<PayAccount>(_cursor.getCount());
                    // moveToNext from the starting before-first position visits every row exactly
                    // once, in the query's order.
                    while (_cursor.moveToNext()) {
                        final PayAccount _item;
                        _item = new PayAccount();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final Integer _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        }
                        _item.setColor(_tmpColor);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpIconPath;
                        _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                        _item.setIconPath(_tmpIconPath);
                        final String _tmpFrom;
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        _item.setFrom(_tmpFrom);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmpRemark);
                        final Integer _tmpSerialNumber;
                        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                            _tmpSerialNumber = null;
                        } else {
                            _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                        }
                        _item.setSerialNumber(_tmpSerialNumber);
                        final Long _tmpMoneyTypeId;
                        if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                            _tmpMoneyTypeId = null;
                        } else {
                            _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                        }
                        _item.setMoneyTypeId(_tmpMoneyTypeId);
                        final Boolean _tmpHidden;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHidden);
                        }
                        _tmpHidden = _tmp == null ? null : _tmp != 0;
                        _item.setHidden(_tmpHidden);
                        final Boolean _tmpInclusive;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInclusive)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                        }
                        _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                        _item.setInclusive(_tmpInclusive);
                        // A new PayAccount is built and added for each row, so entries in the list
                        // never share an instance.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this Callable is collected, since the LiveData
            // may rerun it at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot form of observeAll. It runs the same query and ordering on the calling thread and
     * returns a newly built list, which is empty for an empty table.
     */
    @Override
    public List<PayAccount> getAll() {
        final String _sql = "SELECT * FROM PAY_ACCOUNT ORDER BY SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            // The list starts with capacity for every row the cursor reports, and rows are added
            // in SERIAL_NUMBER order.
            final List<PayAccount> _result = new ArrayList<PayAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PayAccount _item;
                _item = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _item.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _item.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _item.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _item.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _item.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setInclusive(_tmpInclusive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the notes of account id that have exactly the given CHANGE_AT and were created
     * strictly after createAt, newest first. For example, with notes at CHANGE_AT 100 created at
     * 5, 7 and 9, listNotes(id, 100, 7) returns only the note created at 9. Because CHANGE_AT is
     * fixed by the filter, the order is decided by CREATE_AT alone.
     */
    @Override
    public List<BalanceChangeNote> listNotes(long id,long changeAt,long createAt) {
        final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE PAY_ACCOUNT_ID = ? AND CHANGE_AT = ? AND CREATE_AT > ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Arguments are bound in placeholder order: account id, then CHANGE_AT, then the CREATE_AT
        // bound. Swapping any two would change which rows match without raising an error.
        _statement.bindLong(_argIndex++, id);
        _statement.bindLong(_argIndex++, changeAt);
        _statement.bindLong(_argIndex++, createAt);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            // These are the note table's columns. REMARK and FROM here belong to the note, not to
            // PAY_ACCOUNT, even though the names match.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
            final int _cursorIndexOfDifference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
            final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
            final int _cursorIndexOfCreateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
            final int _cursorIndexOfChangeAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
            final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
            final int _cursorIndexOfOtherBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
            final int _cursorIndexOfOtherPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final List<BalanceChangeNote> _result = new ArrayList<BalanceChangeNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                // DIFFERENCE and BALANCE are read as doubles and stay null when NULL, so a missing
                // amount can be told apart from 0.0.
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
                // REMARK and FROM need no null check, since getString returns null for NULL.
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
     * Complement of listNotes for the same CHANGE_AT. It returns the account's notes with
     * CHANGE_AT equal to changeAt and CREATE_AT at or before createAt, newest first. With the
     * notes above, listNotesBetween(id, 100, 7) returns the notes created at 7 and then 5, so the
     * two methods together cover every note of that CHANGE_AT exactly once.
     */
    @Override
    public List<BalanceChangeNote> listNotesBetween(long noteId,long changeAt,long createAt) {
        final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE PAY_ACCOUNT_ID = ? AND CHANGE_AT = ? AND CREATE_AT <= ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The first argument, noteId, fills the PAY_ACCOUNT_ID placeholder, so it is compared
        // against account ids. The second and third arguments fill the CHANGE_AT and CREATE_AT
        // placeholders.
        _statement.bindLong(_argIndex++, noteId);
        _statement.bindLong(_argIndex++, changeAt);
        _statement.bindLong(_argIndex++, createAt);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
            final int _cursorIndexOfDifference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
            final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
            final int _cursorIndexOfCreateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
            final int _cursorIndexOfChangeAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
            final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
            final int _cursorIndexOfOtherBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
            final int _cursorIndexOfOtherPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final List<BalanceChangeNote> _result = new ArrayList<BalanceChangeNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
     * Returns the latest standalone note of an account, meaning one with neither RECORD_ID nor
     * OTHER_BALANCE_CHANGE_NOTE_ID set. It picks the greatest CHANGE_AT and, among equal CHANGE_AT
     * values, the greatest CREATE_AT. For standalone notes (CHANGE_AT 100, CREATE_AT 5), (100, 9)
     * and (80, 20) it returns (100, 9), and it returns null when the account has no such note.
     */
    @Override
    public BalanceChangeNote findNote(long id) {
        // ISNULL is SQLite's postfix form of IS NULL. A note tied to a record or to another note
        // is skipped even when it is the newest.
        final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID ISNULL AND OTHER_BALANCE_CHANGE_NOTE_ID ISNULL AND PAY_ACCOUNT_ID = ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only the account id is bound; the two ISNULL conditions take no arguments.
        _statement.bindLong(_argIndex++, id);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
            final int _cursorIndexOfDifference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
            final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
            final int _cursorIndexOfCreateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
            final int _cursorIndexOfChangeAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
            final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
            final int _cursorIndexOfOtherBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
            final int _cursorIndexOfOtherPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final BalanceChangeNote _result;
            // LIMIT 1 leaves at most one row, and the descending order makes it the latest. An
            // empty cursor gives null.
            if (_cursor.moveToFirst()) {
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
     * Runs the same standalone-note search as findNote, limited to CHANGE_AT strictly below
     * changeAt, which gives the most recent such note before that point. With standalone notes at
     * CHANGE_AT 50, 100 and 150, findNoteBetween(id, 100) returns the note at 50, because a note
     * exactly at 100 is excluded. Returns null when none qualifies.
     */
    @Override
    public BalanceChangeNote findNoteBetween(long id,long changeAt) {
        final String _sql = "SELECT * FROM BALANCE_CHANGE_NOTE WHERE RECORD_ID ISNULL AND OTHER_BALANCE_CHANGE_NOTE_ID ISNULL AND PAY_ACCOUNT_ID = ? AND CHANGE_AT < ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The account id fills the first placeholder and changeAt the second, matching their order
        // in the WHERE clause.
        _statement.bindLong(_argIndex++, id);
        _statement.bindLong(_argIndex++, changeAt);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PAY_ACCOUNT_ID");
            final int _cursorIndexOfDifference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DIFFERENCE");
            final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
            final int _cursorIndexOfCreateAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
            final int _cursorIndexOfChangeAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE_AT");
            final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
            final int _cursorIndexOfOtherBalanceChangeNoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_BALANCE_CHANGE_NOTE_ID");
            final int _cursorIndexOfOtherPayAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_PAY_ACCOUNT_ID");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final BalanceChangeNote _result;
            if (_cursor.moveToFirst()) {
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
     * LiveData holding the number of account rows, recomputed after writes to PAY_ACCOUNT while
     * observed. COUNT(*) always yields one non-NULL row, so an empty table emits 0.
     */
    @Override
    public LiveData<Integer> observeCount() {
        final String _sql = "SELECT COUNT(*) FROM PAY_ACCOUNT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"PAY_ACCOUNT"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each rerun opens a new cursor on the statement acquired above and closes it in
                // the finally block.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The aggregate column has no name to look up, so it is read by its
                        // position, 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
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

            // Releases the pooled query once the Callable is collected, after the LiveData can no
            // longer rerun it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the largest SERIAL_NUMBER in PAY_ACCOUNT, not the number of rows. With serial
     * numbers 1, 2 and 5 it returns 5, while there are three rows. MAX over an empty table gives
     * one NULL row, which Android's cursor reads through getInt as 0, so an empty table returns 0.
     */
    @Override
    public int count() {
        final String _sql = "SELECT MAX(SERIAL_NUMBER) FROM PAY_ACCOUNT ORDER BY SERIAL_NUMBER DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reading into a primitive int means a NULL maximum cannot be told apart from a
                // stored 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists accounts that are not hidden and are inclusive, ordered by SERIAL_NUMBER. A NULL flag
     * counts as the permissive value on both sides: HIDDEN NULL is treated as not hidden and
     * INCLUSIVE NULL as inclusive. For example (HIDDEN, INCLUSIVE) = (0, NULL) is kept, (NULL, 1)
     * is kept, (1, 1) is dropped and (0, 0) is dropped.
     */
    @Override
    public List<PayAccount> getActive() {
        // The SQL tests INCLUSIVE = 1, while reading maps any non-zero value to true. A stored 2
        // would therefore read as true but be filtered out here. The insertion adapter only ever
        // writes 0, 1 or NULL.
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE (HIDDEN = 0 OR HIDDEN ISNULL) AND (INCLUSIVE = 1 OR INCLUSIVE ISNULL) ORDER BY SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            // The result list is newly built for each call and is empty when no account passes
            // both flag tests.
            final List<PayAccount> _result = new ArrayList<PayAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PayAccount _item;
                _item = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _item.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _item.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _item.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _item.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _item.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setInclusive(_tmpInclusive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getActive but without the HIDDEN test. Returns every account whose INCLUSIVE flag is 1
     * or NULL, hidden accounts included, ordered by SERIAL_NUMBER.
     */
    @Override
    public List<PayAccount> getAllList() {
        // An account with INCLUSIVE 0 is the only kind excluded. (HIDDEN, INCLUSIVE) = (1, NULL)
        // is kept, while (0, 0) is dropped.
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE (INCLUSIVE = 1 OR INCLUSIVE ISNULL) ORDER BY SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            final List<PayAccount> _result = new ArrayList<PayAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PayAccount _item;
                _item = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _item.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _item.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _item.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _item.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _item.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setInclusive(_tmpInclusive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns accounts whose HIDDEN flag is 0 or NULL, whatever their INCLUSIVE flag, ordered by
     * SERIAL_NUMBER. An account with (HIDDEN, INCLUSIVE) = (0, 0) appears here but not in
     * getActive or getAllList.
     */
    @Override
    public List<PayAccount> getArchived() {
        final String _sql = "SELECT * FROM PAY_ACCOUNT WHERE (HIDDEN = 0 OR HIDDEN ISNULL) ORDER BY SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfIconPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_PATH");
            final int _cursorIndexOfFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfRemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfSerialNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfMoneyTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MONEY_TYPE_ID");
            final int _cursorIndexOfHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "HIDDEN");
            final int _cursorIndexOfInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "INCLUSIVE");
            final List<PayAccount> _result = new ArrayList<PayAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PayAccount _item;
                _item = new PayAccount();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Integer _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpIconPath;
                _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                _item.setIconPath(_tmpIconPath);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _item.setFrom(_tmpFrom);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final Integer _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                }
                _item.setSerialNumber(_tmpSerialNumber);
                final Long _tmpMoneyTypeId;
                if (_cursor.isNull(_cursorIndexOfMoneyTypeId)) {
                    _tmpMoneyTypeId = null;
                } else {
                    _tmpMoneyTypeId = _cursor.getLong(_cursorIndexOfMoneyTypeId);
                }
                _item.setMoneyTypeId(_tmpMoneyTypeId);
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                _tmpHidden = _tmp == null ? null : _tmp != 0;
                _item.setHidden(_tmpHidden);
                final Boolean _tmpInclusive;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInclusive)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfInclusive);
                }
                _tmpInclusive = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setInclusive(_tmpInclusive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds up DIFFERENCE over the account's notes whose CHANGE_AT is strictly greater than the
     * createAt argument, which is compared against CHANGE_AT. With notes (CHANGE_AT 100, +10),
     * (200, -3) and (300, +5), sumBalance(id, 100) returns 2.0. The lower-case table name reaches
     * the same table as BALANCE_CHANGE_NOTE, because SQLite matches identifiers without regard to
     * case.
     */
    @Override
    public double sumBalance(long payAccountId,long createAt) {
        final String _sql = "SELECT SUM(DIFFERENCE) FROM balance_change_note WHERE CHANGE_AT > ?  AND PAY_ACCOUNT_ID = ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Bind order follows the placeholders, so createAt goes first and payAccountId second,
        // although the parameters are declared the other way round.
        _statement.bindLong(_argIndex++, createAt);
        _statement.bindLong(_argIndex++, payAccountId);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final double _result;
            if (_cursor.moveToFirst()) {
                // SUM over no matching rows returns one NULL row, which getDouble reads as 0.0. An
                // account with no later notes therefore sums to 0.
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sums DIFFERENCE for the account's notes whose CHANGE_AT lies strictly between changeAt and
     * the createAt argument, both ends excluded. With the notes above, sumNotesBetween(id, 100,
     * 300) returns -3.0, since 100 and 300 fall outside the open range. When changeAt is not below
     * createAt, no row fits and the result is 0.
     */
    @Override
    public double sumNotesBetween(long payAccountId,long changeAt,long createAt) {
        final String _sql = "SELECT SUM(DIFFERENCE) FROM balance_change_note WHERE CHANGE_AT > ?  AND PAY_ACCOUNT_ID = ? AND CHANGE_AT < ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // changeAt fills the lower bound in the first placeholder, payAccountId the second, and
        // createAt the upper bound on CHANGE_AT in the third.
        _statement.bindLong(_argIndex++, changeAt);
        _statement.bindLong(_argIndex++, payAccountId);
        _statement.bindLong(_argIndex++, createAt);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final double _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sums DIFFERENCE over every note of the account, whatever its CHANGE_AT, RECORD_ID or link to
     * another note. With the three notes above it returns 12.0, and an account with no notes
     * yields 0.
     */
    @Override
    public double sumNotes(long payAccountId) {
        final String _sql = "SELECT SUM(DIFFERENCE) FROM BALANCE_CHANGE_NOTE WHERE  PAY_ACCOUNT_ID = ? ORDER BY CHANGE_AT DESC,CREATE_AT DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The account id is the only bound value. No time filter applies, so the sum covers the
        // account's whole note history.
        _statement.bindLong(_argIndex++, payAccountId);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final double _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
