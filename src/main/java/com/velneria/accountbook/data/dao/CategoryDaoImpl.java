/*
 * Maps rows of the CATEGORY table to Category objects and back for Room, and sums MONEY from the
 * RECORD table per category. Writes go through a shared insertion statement (INSERT OR REPLACE
 * over thirteen columns), a deletion statement keyed on _id, and two shared DELETE statements.
 * Each write runs in its own transaction, so a batch either fully applies or rolls back. One-shot
 * reads bind their arguments into a pooled RoomSQLiteQuery, refuse to run on the main thread,
 * rebuild each Category from the cursor, and release the query in a finally block. The observe
 * methods instead hand a Callable to the invalidation tracker, which reruns the same bound query
 * whenever a listed table changes and returns the query to the pool only when the Callable is
 * finalized. The IS_ACTIVATE and SYNCED flags are stored as nullable integers, 1 for true and 0
 * for false, so each flag has three states.
 */
package com.velneria.accountbook.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velneria.accountbook.model.DatabaseEntity.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("ALL")
public final class CategoryDaoImpl extends CategoryDao {
    /**
     * The database that every method queries and opens transactions on. Its invalidation tracker
     * also produces the LiveData results, so observers only see changes that go through this same
     * database instance.
     */
    private final RoomDatabase db;

    /**
     * Shared by insert and updateAll. Because its statement is INSERT OR REPLACE, writing a
     * Category whose _id already exists replaces that row instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCategory;

    /**
     * Shared by delete(Category), delete(Category...) and deleteList. It matches rows on _id
     * alone, so the other fields of the Category passed in play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategory;

    /**
     * Statement with no WHERE clause, used only by deleteAll to empty the whole CATEGORY table.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Statement with one placeholder for the row id, used only by deleteById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only wires helpers to the given database and keeps the database for the query methods. Each
     * helper supplies its SQL text through createQuery and its argument values through bind.
     */
    public CategoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder positions that bind fills, 1 for _id
                // through 13 for DEF_PAY_ACCOUNT_ID. Adding, removing or reordering a column means
                // changing both this text and every bind index below. The FROM column is quoted
                // with backticks because FROM is an SQL keyword.
                return "INSERT OR REPLACE INTO `CATEGORY`(`_id`,`CATEGORY_NAME`,`CATEGORY_ICON_RID`,`CATEGORY_COLOR`,`IS_ACTIVATE`,`SERIAL_NUMBER`,`USER_OBJECT_ID`,`OBJECT_ID`,`SYNCED`,`REMARK`,`FROM`,`DEF_PAY_TYPE`,`DEF_PAY_ACCOUNT_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // Each boxed field is checked before binding. Passing a null Long straight to
                // bindLong would throw a NullPointerException on unboxing, so a null is written as
                // SQL NULL instead.
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                // The icon is stored as text in CATEGORY_ICON_RID, so it is bound with bindString
                // rather than as a number.
                if (value.getCategoryIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryIcon());
                }
                if (value.getCategoryColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCategoryColor());
                }
                // Converts the nullable Boolean in two steps: true becomes 1, false becomes 0, and
                // null stays null. This keeps the third state that observeAll treats differently
                // from 0.
                final Integer _tmp;
                if (value.getIsActivate() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getIsActivate() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                // The serial number is bound without a null branch, unlike the fields around it.
                // Every ordered read in this class sorts on this column.
                stmt.bindLong(6, value.getSerialNumber());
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
                // SYNCED uses the same three-state mapping as IS_ACTIVATE: true is 1, false is 0,
                // and null is SQL NULL.
                final Integer _tmp_1;
                if (value.getSynced() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getSynced() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRemark());
                }
                // The FROM value is bound by position 11. Any hand-written SQL that names this
                // column needs the same backtick quoting that the insert text uses.
                if (value.getFrom() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrom());
                }
                // The two default-payment fields are optional numbers. A null here leaves the
                // column NULL, and the readers below map that back to null rather than 0.
                if (value.getDefPayType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getDefPayType());
                }
                if (value.getDefPayAccountId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getDefPayAccountId());
                }
            }
        };
        // Deletion adapter whose statement removes at most one row per Category, the row whose _id
        // equals the object's id.
        this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CATEGORY` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // A Category with a null id binds NULL. Since `_id = NULL` is never true in SQL,
                // deleting an unsaved Category removes no row and raises no error.
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getCategoryId());
                }
            }
        };
        // The update adapter is built but never stored or used.
        new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `CATEGORY` SET `_id` = ?,`CATEGORY_NAME` = ?,`CATEGORY_ICON_RID` = ?,`CATEGORY_COLOR` = ?,`IS_ACTIVATE` = ?,`SERIAL_NUMBER` = ?,`USER_OBJECT_ID` = ?,`OBJECT_ID` = ?,`SYNCED` = ?,`REMARK` = ?,`FROM` = ?,`DEF_PAY_TYPE` = ?,`DEF_PAY_ACCOUNT_ID` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                if (value.getCategoryIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryIcon());
                }
                if (value.getCategoryColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCategoryColor());
                }
                final Integer _tmp;
                if (value.getIsActivate() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getIsActivate() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                stmt.bindLong(6, value.getSerialNumber());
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
                final Integer _tmp_1;
                if (value.getSynced() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getSynced() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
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
                if (value.getDefPayType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getDefPayType());
                }
                if (value.getDefPayAccountId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getDefPayAccountId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getCategoryId());
                }
            }
        };
        // Statement that clears every category row at once. Records or other tables referring to
        // those ids are not touched by this statement.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CATEGORY";
                return _query;
            }
        };
        // Reusable single-row delete. The id is bound into it afresh on each deleteById call.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CATEGORY WHERE _id = ?";
                return _query;
            }
        };
    }

    /**
     * Observes the sum of MONEY over RECORD rows that belong to one category and have the given
     * OUT_OR_IN value. Unlike the other observers, it watches the RECORD table, so adding or
     * editing a record updates it while editing a category does not.
     */
    @Override
    public LiveData<Double> observeTotal(Long categoryId, int outOrIn) {
        // The extra spaces in the SQL text are harmless. The query returns one aggregate row
        // whatever the number of matching records.
        final String _sql = "SELECT SUM(MONEY) FROM RECORD WHERE CATEGORY_ID  = ?  AND OUT_OR_IN  = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null categoryId binds NULL, and `CATEGORY_ID = NULL` never matches any row. The sum is
        // then taken over zero rows, so the LiveData emits null.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, categoryId);
        }
        _argIndex = 2;
        // outOrIn is bound as a plain integer and compared exactly. Only records whose OUT_OR_IN
        // holds that same number are summed.
        _statement.bindLong(_argIndex, outOrIn);
        // The tracker reruns this Callable whenever RECORD is invalidated while the LiveData is
        // observed. The false argument means the query is not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"RECORD"}, false, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final Double _result;
                    // SUM over no rows still yields one row, but its value is NULL. The isNull
                    // branch therefore turns an empty category into null rather than 0.0. For
                    // example, records of 12.5 and 7.5 give 20.0, and no records gives null.
                    if (_cursor.moveToFirst()) {
                        final Double _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getDouble(0);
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

            // The same bound query is reused on every rerun, so it cannot be released after each
            // call. It goes back to the pool only when the Callable itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up a category by exact name. Ties are resolved by serial number, and null is returned
     * when no row has the name.
     */
    @Override
    public Category findByName(String categoryName) {
        // With two rows named the same, at serial numbers 4 and 2, ORDER BY with LIMIT 1 returns
        // the row at serial 2. The comparison is exact, unlike the LIKE used in findFirstByName.
        final String _sql = "SELECT * FROM CATEGORY WHERE CATEGORY_NAME = ? ORDER BY SERIAL_NUMBER ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        // Checked after binding but before touching the database. Room throws here on the main
        // thread unless the database was built to allow main-thread queries.
        this.db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            // Column positions are looked up once by name, so the mapping works whatever order
            // SELECT * returns the columns in. A missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
            final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
            final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
            final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
            final Category _result;
            // If no row matches, the method returns null instead of an empty Category, so callers
            // must check for null.
            if (_cursor.moveToFirst()) {
                _result = new Category();
                final Long _tmp;
                // The id is read only after an isNull check, so a NULL _id stays null on the
                // Category instead of turning into a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setCategoryId(_tmp);
                final String _tmp_1;
                // Text columns are read with getString directly, with no isNull branch, and the
                // value is handed to the setter as it comes.
                _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategoryName(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                _result.setCategoryIcon(_tmp_2);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                }
                _result.setCategoryColor(_tmp_3);
                final Boolean _tmp_4;
                final Integer _tmp_5;
                // Reverses the binding done at insert time. NULL becomes null, and any non-zero
                // integer becomes true: a stored 1 reads as true, 0 as false, and 2 would also
                // read as true.
                if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                }
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 != 0;
                }
                _result.setIsActivate(_tmp_4);
                // The serial number is read into a primitive int, which matches the unconditional
                // bindLong used when writing it.
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                _result.setSerialNumber(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                _result.setUserObjectId(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                _result.setObjectId(_tmp_8);
                final Boolean _tmp_9;
                final Integer _tmp_10;
                // SYNCED is decoded the same way as IS_ACTIVATE, keeping null distinct from false.
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                }
                if (_tmp_10 == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _tmp_10 != 0;
                }
                _result.setSynced(_tmp_9);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmp_11);
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmp_12);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                }
                _result.setDefPayType(_tmp_13);
                final Long _tmp_14;
                // DEF_PAY_ACCOUNT_ID is read as a long to match the bindLong at write time. NULL
                // stays null so that "no default account" is not confused with an account id.
                if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                }
                _result.setDefPayAccountId(_tmp_14);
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
     * Removes every category row inside one transaction. Observers of CATEGORY then see an empty
     * list and a count of zero.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotMainThread();
        // The shared statement is acquired before the transaction starts. It is released in
        // finally after the transaction ends, so the next caller can reuse it even if the delete
        // fails.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        // setTransactionSuccessful runs only after executeUpdateDelete returns. If the delete
        // throws, endTransaction rolls the change back.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            // Ending the transaction through Room is what lets its invalidation tracker pick up
            // the CATEGORY change and rerun the observe methods.
            this.db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Deletes the single row whose _id equals category's id. The number of rows removed is not
     * reported back to the caller.
     */
    @Override
    public void delete(Category category) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // handle binds the id through the deletion adapter and executes the delete. A Category
            // whose id matches no row changes nothing.
            this.__deletionAdapterOfCategory.handle(category);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes by raw id without needing a Category object. A null id binds NULL and so matches no
     * row.
     */
    @Override
    public void deleteById(Long id) {
        this.db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, id);
        }
        // The id is bound before the transaction opens. The statement is released after
        // endTransaction, in the same order deleteAll uses.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Deletes each listed category in one transaction. If any delete throws, none of them stick.
     * An empty list opens and commits a transaction that changes nothing.
     */
    @Override
    public void deleteList(List<? extends Category> category) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // handleMultiple runs the bound delete once per element, each matching on that
            // element's _id.
            this.__deletionAdapterOfCategory.handleMultiple(category);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Varargs form of deleteList with the same all-or-nothing transaction. Passing no arguments
     * deletes nothing.
     */
    @Override
    public void delete(Category... category) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfCategory.handleMultiple(category);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Writes one category with INSERT OR REPLACE and returns the SQLite row id of the written row.
     * A category whose _id already exists overwrites that row rather than failing.
     */
    @Override
    public long insert(Category category) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // The id is captured before setTransactionSuccessful. It is returned only after
            // endTransaction has run in finally, so the row is committed by the time the caller
            // sees the id.
            long _result = this.__insertionAdapterOfCategory.insertAndReturnId(category);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Live list of categories whose IS_ACTIVATE is 1 or NULL, with rows whose flag is 0 left out.
     * It refreshes on any CATEGORY change.
     */
    @Override
    public LiveData<List<Category>> observeAll() {
        // SQLite sorts NULL below every number, so IS_ACTIVATE DESC puts rows with 1 before rows
        // with NULL, and SERIAL_NUMBER orders rows within each group. For example, rows (flag
        // NULL, serial 1), (1, 3), (0, 2) and (1, 2) come out as (1, 2), (1, 3), (NULL, 1), with
        // the 0 row excluded.
        final String _sql = "SELECT * FROM CATEGORY WHERE (IS_ACTIVATE = 1 OR IS_ACTIVATE ISNUll)ORDER BY IS_ACTIVATE DESC,SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only CATEGORY is tracked. Changes to other tables do not refresh this list, and any
        // CATEGORY write reruns the full query.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
                    final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
                    final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
                    // The list is sized from the row count up front. An empty table yields an
                    // empty list, never null.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last.
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        _item = new Category();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setCategoryId(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                        _item.setCategoryIcon(_tmp_2);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                        }
                        _item.setCategoryColor(_tmp_3);
                        final Boolean _tmp_4;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                        }
                        if (_tmp_5 == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _tmp_5 != 0;
                        }
                        _item.setIsActivate(_tmp_4);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _item.setSerialNumber(_tmp_6);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                        _item.setUserObjectId(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                        _item.setObjectId(_tmp_8);
                        final Boolean _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSynced)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                        }
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 != 0;
                        }
                        _item.setSynced(_tmp_9);
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                        _item.setFrom(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                        }
                        _item.setDefPayType(_tmp_13);
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                        }
                        _item.setDefPayAccountId(_tmp_14);
                        // Each Category is a new object per row. Observers get fresh instances on
                        // every rerun rather than mutated old ones.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query with no bound arguments only once the Callable is collected,
            // because every rerun reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the category with the given _id, or null when none exists or when id is null.
     */
    @Override
    public Category findById(Long id) {
        final String _sql = "SELECT * FROM CATEGORY WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // Arguments are bound first, then the main-thread check runs before any database access,
        // as in findByName.
        this.db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
            final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
            final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
            final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
            final Category _result;
            // At most one row can match an exact _id, so reading only the first row loses nothing.
            if (_cursor.moveToFirst()) {
                _result = new Category();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setCategoryId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategoryName(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                _result.setCategoryIcon(_tmp_2);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                }
                _result.setCategoryColor(_tmp_3);
                final Boolean _tmp_4;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                }
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 != 0;
                }
                _result.setIsActivate(_tmp_4);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                _result.setSerialNumber(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                _result.setUserObjectId(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                _result.setObjectId(_tmp_8);
                final Boolean _tmp_9;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                }
                if (_tmp_10 == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _tmp_10 != 0;
                }
                _result.setSynced(_tmp_9);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmp_11);
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmp_12);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                }
                _result.setDefPayType(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                }
                _result.setDefPayAccountId(_tmp_14);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup matches the other one-shot reads: close the cursor, then hand the query back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like findByName but matched with LIKE, so % and _ in the argument act as wildcards, and
     * ASCII letters match regardless of case by SQLite's default. For example, "fo%" matches both
     * "Food" and "Fork", and the one with the lower serial number is returned.
     */
    @Override
    public Category findFirstByName(String categoryName) {
        final String _sql = "SELECT * FROM CATEGORY WHERE CATEGORY_NAME LIKE ? ORDER BY SERIAL_NUMBER ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        // LIKE can match many rows, but LIMIT 1 with the serial-number order means at most one
        // Category is built here.
        this.db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
            final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
            final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
            final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
            final Category _result;
            if (_cursor.moveToFirst()) {
                _result = new Category();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setCategoryId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategoryName(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                _result.setCategoryIcon(_tmp_2);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                }
                _result.setCategoryColor(_tmp_3);
                final Boolean _tmp_4;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                }
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 != 0;
                }
                _result.setIsActivate(_tmp_4);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                _result.setSerialNumber(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                _result.setUserObjectId(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                _result.setObjectId(_tmp_8);
                final Boolean _tmp_9;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                }
                if (_tmp_10 == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _tmp_10 != 0;
                }
                _result.setSynced(_tmp_9);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmp_11);
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmp_12);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                }
                _result.setDefPayType(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                }
                _result.setDefPayAccountId(_tmp_14);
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
     * Writes every category with the insertion adapter's INSERT OR REPLACE. Rows with a matching
     * _id are overwritten, and categories with no matching row are added. All writes share one
     * transaction, so a failure on one element undoes the others.
     */
    @Override
    public void updateAll(List<? extends Category> categories) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // The row ids produced by the batch insert are discarded. Callers that need the ids
            // must use insert one at a time.
            this.__insertionAdapterOfCategory.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Live view of one category by _id. It emits null when the row does not exist or after it is
     * deleted.
     */
    @Override
    public LiveData<Category> observeById(Long id) {
        final String _sql = "SELECT * FROM CATEGORY WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // The tracker watches the whole CATEGORY table, so changes to other category rows also
        // rerun this query and may emit an equal Category again.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, new Callable<Category>() {
            @Override
            public Category call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
                    final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
                    final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
                    final Category _result;
                    // A missing row produces null instead of an exception, so an observer sees
                    // deletion as a null emission.
                    if (_cursor.moveToFirst()) {
                        _result = new Category();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setCategoryId(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                        _result.setCategoryName(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                        _result.setCategoryIcon(_tmp_2);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                        }
                        _result.setCategoryColor(_tmp_3);
                        final Boolean _tmp_4;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                        }
                        if (_tmp_5 == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _tmp_5 != 0;
                        }
                        _result.setIsActivate(_tmp_4);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _result.setSerialNumber(_tmp_6);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                        _result.setUserObjectId(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                        _result.setObjectId(_tmp_8);
                        final Boolean _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSynced)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                        }
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 != 0;
                        }
                        _result.setSynced(_tmp_9);
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                        _result.setRemark(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                        _result.setFrom(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                        }
                        _result.setDefPayType(_tmp_13);
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                        }
                        _result.setDefPayAccountId(_tmp_14);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement bound to this id stays out of the pool until the Callable is
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every category, active or not, as a one-shot list. IS_ACTIVATE DESC orders flags as
     * 1, then 0, then NULL, so rows with flags 0, NULL and 1 come back as 1, 0, NULL, each group
     * ordered by SERIAL_NUMBER.
     */
    @Override
    public List<Category> getAll() {
        final String _sql = "SELECT * FROM CATEGORY ORDER BY IS_ACTIVATE DESC,SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query takes no arguments, so the main-thread check is the first thing that can fail
        // before the database is read.
        this.db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
            final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
            final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
            final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
            final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
            final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
            // Presizing from getCount avoids regrowth. A table with no rows gives an empty list.
            final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                _item = new Category();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setCategoryId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                _item.setCategoryIcon(_tmp_2);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                }
                _item.setCategoryColor(_tmp_3);
                final Boolean _tmp_4;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                }
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 != 0;
                }
                _item.setIsActivate(_tmp_4);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                _item.setSerialNumber(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                _item.setUserObjectId(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                _item.setObjectId(_tmp_8);
                final Boolean _tmp_9;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                }
                if (_tmp_10 == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _tmp_10 != 0;
                }
                _item.setSynced(_tmp_9);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmp_11);
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                _item.setFrom(_tmp_12);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                }
                _item.setDefPayType(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                }
                _item.setDefPayAccountId(_tmp_14);
                _result.add(_item);
            }
            // The list is returned after the finally block has closed the cursor. Every Category
            // in it is already fully populated, so nothing depends on the closed cursor.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Live counterpart of getAll with the same SQL and ordering, including inactive and
     * NULL-flagged rows. It reruns whenever CATEGORY changes.
     */
    @Override
    public LiveData<List<Category>> observeAllList() {
        final String _sql = "SELECT * FROM CATEGORY ORDER BY IS_ACTIVATE DESC,SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
                    final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
                    final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
                    // Rebuilt from scratch on each rerun. The list an observer already holds is
                    // not modified.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        _item = new Category();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setCategoryId(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                        _item.setCategoryIcon(_tmp_2);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                        }
                        _item.setCategoryColor(_tmp_3);
                        final Boolean _tmp_4;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                        }
                        if (_tmp_5 == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _tmp_5 != 0;
                        }
                        _item.setIsActivate(_tmp_4);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _item.setSerialNumber(_tmp_6);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                        _item.setUserObjectId(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                        _item.setObjectId(_tmp_8);
                        final Boolean _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSynced)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                        }
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 != 0;
                        }
                        _item.setSynced(_tmp_9);
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                        _item.setFrom(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                        }
                        _item.setDefPayType(_tmp_13);
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                        }
                        _item.setDefPayAccountId(_tmp_14);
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

    /**
     * Live row count of CATEGORY. For example, five rows followed by deleteById on one of them
     * makes the observer receive 5 and then 4.
     */
    @Override
    public LiveData<Integer> observeCount() {
        final String _sql = "SELECT COUNT(*) FROM CATEGORY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final Integer _result;
                    // COUNT(*) returns one row even for an empty table, and its value is 0 in that
                    // case.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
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

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the largest SERIAL_NUMBER, not the number of rows. For example, three rows with
     * serial numbers 1, 2 and 9 give 9. Run as a one-shot read off the main thread.
     */
    @Override
    public int count() {

        // MAX over the whole table ignores IS_ACTIVATE, so inactive categories count toward the
        // result too.
        final String _sql = "SELECT MAX(SERIAL_NUMBER) FROM CATEGORY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            final int _result;
            // The single aggregate row is read with getInt and no isNull branch, so the value goes
            // straight into a primitive int.
            if (_cursor.moveToFirst()) {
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
     * Live list of only the rows whose IS_ACTIVATE is exactly 0. Rows with NULL fail `= 0` and
     * appear in observeAll instead, while any other value, such as 2, appears in neither list.
     */
    @Override
    public LiveData<List<Category>> observeList() {

        // All matching rows share IS_ACTIVATE 0, so in practice SERIAL_NUMBER alone decides the
        // order.
        final String _sql = "SELECT * FROM CATEGORY WHERE IS_ACTIVATE = 0 ORDER BY IS_ACTIVATE DESC,SERIAL_NUMBER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY"}, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(CategoryDaoImpl.this.db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ICON_RID");
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_COLOR");
                    final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVATE");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SERIAL_NUMBER");
                    final int _cursorIndexOfUserObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_OBJECT_ID");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "OBJECT_ID");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNCED");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM");
                    final int _cursorIndexOfDefPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_TYPE");
                    final int _cursorIndexOfDefPayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_PAY_ACCOUNT_ID");
                    // As in the other list readers, no matching rows means an empty list is
                    // emitted, never null.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        _item = new Category();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setCategoryId(_tmp);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmp_1);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIcon);
                        _item.setCategoryIcon(_tmp_2);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryColor);
                        }
                        _item.setCategoryColor(_tmp_3);
                        final Boolean _tmp_4;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsActivate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsActivate);
                        }
                        if (_tmp_5 == null) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _tmp_5 != 0;
                        }
                        _item.setIsActivate(_tmp_4);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _item.setSerialNumber(_tmp_6);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserObjectId);
                        _item.setUserObjectId(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfObjectId);
                        _item.setObjectId(_tmp_8);
                        final Boolean _tmp_9;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSynced)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
                        }
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 != 0;
                        }
                        _item.setSynced(_tmp_9);
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfFrom);
                        _item.setFrom(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfDefPayType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfDefPayType);
                        }
                        _item.setDefPayType(_tmp_13);
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfDefPayAccountId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfDefPayAccountId);
                        }
                        _item.setDefPayAccountId(_tmp_14);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns this observer's query to the pool only when the Callable is
            // garbage-collected, matching the other observe methods.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
