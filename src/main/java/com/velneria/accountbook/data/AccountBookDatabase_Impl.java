/*
 * Sets up the Room-backed SQLite database for the account book. It supplies the open helper that
 * creates, drops and checks six tables, the invalidation tracker that watches those same tables,
 * and DAO instances built on first use. Room calls createOpenHelper and createInvalidationTracker
 * while the database object is being set up. The helper's delegate then runs createAllTables on a
 * new file, validateMigration after migrations, and onOpen whenever a connection opens; onOpen
 * stores the connection and starts the tracker. Each DAO getter builds its implementation once,
 * passing this database, and caches it in a volatile field guarded by double-checked locking on
 * this.
 */
package com.velneria.accountbook.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velneria.accountbook.data.dao.BalanceChangeNoteDao;
import com.velneria.accountbook.data.dao.BalanceChangeNoteDaoImpl;
import com.velneria.accountbook.data.dao.BudgetHistoryDao;
import com.velneria.accountbook.data.dao.BudgetHistoryDaoImpl;
import com.velneria.accountbook.data.dao.CategoryDao;
import com.velneria.accountbook.data.dao.CategoryDaoImpl;
import com.velneria.accountbook.data.dao.PayAccountDao;
import com.velneria.accountbook.data.dao.PayAccountDaoImpl;
import com.velneria.accountbook.data.dao.RecordDao;
import com.velneria.accountbook.data.dao.RecordDaoImpl;
import com.velneria.accountbook.data.dao.RecordSummaryDaoImpl;
import com.velneria.accountbook.data.dao.ReportDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AccountBookDatabase_Impl extends AccountBookDatabase {
  /**
   * Caches the RecordDao built by getRecordDao. It is volatile so a thread reading it outside the
   * lock sees a fully constructed instance.
   */
  private volatile RecordDao balanceChangeNoteDao;

  /**
   * Caches the CategoryDao built by getCategoryDao.
   */
  private volatile CategoryDao payAccountDao;

  /**
   * Caches the PayAccountDao built by getPayAccountDao.
   */
  private volatile PayAccountDao recordDao;

  /**
   * Caches the BalanceChangeNoteDao built by getBalanceChangeNoteDao.
   */
  private volatile BalanceChangeNoteDao budgetHistoryDao;

  /**
   * Caches the ReportDao built by getReportDao.
   */
  private volatile ReportDao categoryDao;

  /**
   * Caches the BudgetHistoryDao built by getBudgetHistoryDao.
   */
  private volatile BudgetHistoryDao moneyTypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate declares schema version 14, and RoomOpenHelper calls its methods when the file
    // is created, opened or migrated. The first hash string passed after the delegate is the same
    // one createAllTables writes into room_master_table, so Room can compare the stored hash with
    // the expected one when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that is already present.
        // Every table except BUDGET_HISTORY declares _id as a plain nullable INTEGER primary key,
        // so SQLite assigns a rowid when an insert leaves _id null. All identifiers are
        // backquoted, which also lets the FROM column, an SQL keyword, be used as a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BALANCE_CHANGE_NOTE` (`_id` INTEGER, `PAY_ACCOUNT_ID` INTEGER NOT NULL, `DIFFERENCE` REAL NOT NULL, `BALANCE` REAL NOT NULL, `CREATE_AT` INTEGER NOT NULL, `CHANGE_AT` INTEGER NOT NULL, `RECORD_ID` INTEGER, `OTHER_BALANCE_CHANGE_NOTE_ID` INTEGER, `OTHER_PAY_ACCOUNT_ID` INTEGER, `REMARK` TEXT, `FROM` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CATEGORY` (`_id` INTEGER, `CATEGORY_NAME` TEXT NOT NULL, `CATEGORY_ICON_RID` TEXT NOT NULL, `CATEGORY_COLOR` INTEGER NOT NULL, `IS_ACTIVATE` INTEGER NOT NULL, `SERIAL_NUMBER` INTEGER NOT NULL, `USER_OBJECT_ID` TEXT, `OBJECT_ID` TEXT, `SYNCED` INTEGER, `REMARK` TEXT, `FROM` TEXT, `DEF_PAY_TYPE` INTEGER, `DEF_PAY_ACCOUNT_ID` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MONEY_TYPE` (`_id` INTEGER, `NAME` TEXT, `REMARK` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PAY_ACCOUNT` (`_id` INTEGER, `NAME` TEXT, `COLOR` INTEGER NOT NULL, `TYPE` INTEGER NOT NULL, `ICON_PATH` TEXT, `FROM` TEXT, `REMARK` TEXT, `SERIAL_NUMBER` INTEGER, `MONEY_TYPE_ID` INTEGER, `HIDDEN` INTEGER, `INCLUSIVE` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECORD` (`_id` INTEGER, `MONEY` REAL NOT NULL, `CREATE_DATE` TEXT NOT NULL, `CREATE_TIME` TEXT NOT NULL, `OUT_OR_IN` INTEGER NOT NULL, `CATEGORY_ID` INTEGER NOT NULL, `USER_OBJECT_ID` TEXT, `OBJECT_ID` TEXT, `CATEGORY_OBJECT_ID` TEXT, `SYNCED` INTEGER, `PAY_ACCOUNT_ID` INTEGER, `BALANCE_CHANGE_NOTE_ID` INTEGER, `REMARK` TEXT, `FROM` TEXT, `EXCEPT_BUDGET` INTEGER, PRIMARY KEY(`_id`))");
        // BUDGET_HISTORY is the only table whose _id is NOT NULL AUTOINCREMENT, which matches the
        // notNull flag its _id gets in validateMigration. AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BUDGET_HISTORY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MONTH` TEXT NOT NULL, `BUDGET` REAL NOT NULL, `CREATE_AT` INTEGER NOT NULL, `UPDATE_AT` INTEGER NOT NULL, `REMARK` TEXT)");
        // Row 42 of room_master_table holds this schema's identity hash. The string must stay
        // identical to the first hash handed to RoomOpenHelper below, or opening the file fails
        // the identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29363b1e6ad39576122c5917568491a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six entity tables and leaves room_master_table in place. createAllTables
        // later overwrites its single row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `BALANCE_CHANGE_NOTE`");
        _db.execSQL("DROP TABLE IF EXISTS `CATEGORY`");
        _db.execSQL("DROP TABLE IF EXISTS `MONEY_TYPE`");
        _db.execSQL("DROP TABLE IF EXISTS `PAY_ACCOUNT`");
        _db.execSQL("DROP TABLE IF EXISTS `RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `BUDGET_HISTORY`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase callbacks registered when the database was built, and
        // it may be null. Each callback receives onCreate in the order it was registered.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is initialised before any user
        // callback runs. This way a callback that queries through this database already finds an
        // open connection and a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations. For each of the six tables it builds the expected TableInfo and
      // compares it with what TableInfo.read finds in the file. On the first table that differs,
      // it throws IllegalStateException showing both descriptions. Each Column gives a name, an
      // SQL type, a not-null flag and a primary-key position, where 1 marks _id and 0 marks every
      // other column.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity (11 here) only sizes the map. What matters is that every entry matches
        // the CREATE TABLE text in createAllTables. A column that is added there but not here, or
        // that has a different NOT NULL flag, makes a migrated file fail this comparison.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBALANCECHANGENOTE = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        // _id has notNull=false because the CREATE statement leaves it nullable. Position 1
        // mirrors PRIMARY KEY(`_id`).
        _columnsBALANCECHANGENOTE.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsBALANCECHANGENOTE.put("PAY_ACCOUNT_ID", new androidx.room.util.TableInfo.Column("PAY_ACCOUNT_ID", "INTEGER", true, 0));
        _columnsBALANCECHANGENOTE.put("DIFFERENCE", new androidx.room.util.TableInfo.Column("DIFFERENCE", "REAL", true, 0));
        _columnsBALANCECHANGENOTE.put("BALANCE", new androidx.room.util.TableInfo.Column("BALANCE", "REAL", true, 0));
        _columnsBALANCECHANGENOTE.put("CREATE_AT", new androidx.room.util.TableInfo.Column("CREATE_AT", "INTEGER", true, 0));
        _columnsBALANCECHANGENOTE.put("CHANGE_AT", new androidx.room.util.TableInfo.Column("CHANGE_AT", "INTEGER", true, 0));
        _columnsBALANCECHANGENOTE.put("RECORD_ID", new androidx.room.util.TableInfo.Column("RECORD_ID", "INTEGER", false, 0));
        _columnsBALANCECHANGENOTE.put("OTHER_BALANCE_CHANGE_NOTE_ID", new androidx.room.util.TableInfo.Column("OTHER_BALANCE_CHANGE_NOTE_ID", "INTEGER", false, 0));
        _columnsBALANCECHANGENOTE.put("OTHER_PAY_ACCOUNT_ID", new androidx.room.util.TableInfo.Column("OTHER_PAY_ACCOUNT_ID", "INTEGER", false, 0));
        _columnsBALANCECHANGENOTE.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        _columnsBALANCECHANGENOTE.put("FROM", new androidx.room.util.TableInfo.Column("FROM", "TEXT", false, 0));
        // No foreign keys or indices are expected, so both sets are empty.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBALANCECHANGENOTE = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBALANCECHANGENOTE = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBALANCECHANGENOTE = new androidx.room.util.TableInfo("BALANCE_CHANGE_NOTE", _columnsBALANCECHANGENOTE, _foreignKeysBALANCECHANGENOTE, _indicesBALANCECHANGENOTE);
        // TableInfo.read inspects the live table in the file. A missing table reads back with no
        // columns, so it does not equal the expected info and also throws.
        final androidx.room.util.TableInfo _existingBALANCECHANGENOTE = androidx.room.util.TableInfo.read(_db, "BALANCE_CHANGE_NOTE");
        if (!_infoBALANCECHANGENOTE.equals(_existingBALANCECHANGENOTE)) {
          throw new IllegalStateException("Migration didn't properly handle BALANCE_CHANGE_NOTE(com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote).\n"
                  + " Expected:\n" + _infoBALANCECHANGENOTE + "\n"
                  + " Found:\n" + _existingBALANCECHANGENOTE);
        }
        // CATEGORY expects 13 columns. CATEGORY_NAME, CATEGORY_ICON_RID, CATEGORY_COLOR,
        // IS_ACTIVATE and SERIAL_NUMBER must be NOT NULL, as in createAllTables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCATEGORY = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsCATEGORY.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsCATEGORY.put("CATEGORY_NAME", new androidx.room.util.TableInfo.Column("CATEGORY_NAME", "TEXT", true, 0));
        _columnsCATEGORY.put("CATEGORY_ICON_RID", new androidx.room.util.TableInfo.Column("CATEGORY_ICON_RID", "TEXT", true, 0));
        _columnsCATEGORY.put("CATEGORY_COLOR", new androidx.room.util.TableInfo.Column("CATEGORY_COLOR", "INTEGER", true, 0));
        _columnsCATEGORY.put("IS_ACTIVATE", new androidx.room.util.TableInfo.Column("IS_ACTIVATE", "INTEGER", true, 0));
        _columnsCATEGORY.put("SERIAL_NUMBER", new androidx.room.util.TableInfo.Column("SERIAL_NUMBER", "INTEGER", true, 0));
        _columnsCATEGORY.put("USER_OBJECT_ID", new androidx.room.util.TableInfo.Column("USER_OBJECT_ID", "TEXT", false, 0));
        _columnsCATEGORY.put("OBJECT_ID", new androidx.room.util.TableInfo.Column("OBJECT_ID", "TEXT", false, 0));
        _columnsCATEGORY.put("SYNCED", new androidx.room.util.TableInfo.Column("SYNCED", "INTEGER", false, 0));
        _columnsCATEGORY.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        _columnsCATEGORY.put("FROM", new androidx.room.util.TableInfo.Column("FROM", "TEXT", false, 0));
        _columnsCATEGORY.put("DEF_PAY_TYPE", new androidx.room.util.TableInfo.Column("DEF_PAY_TYPE", "INTEGER", false, 0));
        _columnsCATEGORY.put("DEF_PAY_ACCOUNT_ID", new androidx.room.util.TableInfo.Column("DEF_PAY_ACCOUNT_ID", "INTEGER", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCATEGORY = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCATEGORY = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCATEGORY = new androidx.room.util.TableInfo("CATEGORY", _columnsCATEGORY, _foreignKeysCATEGORY, _indicesCATEGORY);
        final androidx.room.util.TableInfo _existingCATEGORY = androidx.room.util.TableInfo.read(_db, "CATEGORY");
        if (!_infoCATEGORY.equals(_existingCATEGORY)) {
          throw new IllegalStateException("Migration didn't properly handle CATEGORY(com.velneria.accountbook.model.DatabaseEntity.Category).\n"
                  + " Expected:\n" + _infoCATEGORY + "\n"
                  + " Found:\n" + _existingCATEGORY);
        }
        // MONEY_TYPE has only three columns, and none of them is NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMONEYTYPE = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsMONEYTYPE.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMONEYTYPE.put("NAME", new androidx.room.util.TableInfo.Column("NAME", "TEXT", false, 0));
        _columnsMONEYTYPE.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMONEYTYPE = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMONEYTYPE = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMONEYTYPE = new androidx.room.util.TableInfo("MONEY_TYPE", _columnsMONEYTYPE, _foreignKeysMONEYTYPE, _indicesMONEYTYPE);
        final androidx.room.util.TableInfo _existingMONEYTYPE = androidx.room.util.TableInfo.read(_db, "MONEY_TYPE");
        if (!_infoMONEYTYPE.equals(_existingMONEYTYPE)) {
          throw new IllegalStateException("Migration didn't properly handle MONEY_TYPE(com.velneria.accountbook.model.DatabaseEntity.MoneyType).\n"
                  + " Expected:\n" + _infoMONEYTYPE + "\n"
                  + " Found:\n" + _existingMONEYTYPE);
        }
        // In PAY_ACCOUNT, only COLOR and TYPE are NOT NULL. SERIAL_NUMBER is nullable here, unlike
        // the column of the same name in CATEGORY.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPAYACCOUNT = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        _columnsPAYACCOUNT.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsPAYACCOUNT.put("NAME", new androidx.room.util.TableInfo.Column("NAME", "TEXT", false, 0));
        _columnsPAYACCOUNT.put("COLOR", new androidx.room.util.TableInfo.Column("COLOR", "INTEGER", true, 0));
        _columnsPAYACCOUNT.put("TYPE", new androidx.room.util.TableInfo.Column("TYPE", "INTEGER", true, 0));
        _columnsPAYACCOUNT.put("ICON_PATH", new androidx.room.util.TableInfo.Column("ICON_PATH", "TEXT", false, 0));
        _columnsPAYACCOUNT.put("FROM", new androidx.room.util.TableInfo.Column("FROM", "TEXT", false, 0));
        _columnsPAYACCOUNT.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        _columnsPAYACCOUNT.put("SERIAL_NUMBER", new androidx.room.util.TableInfo.Column("SERIAL_NUMBER", "INTEGER", false, 0));
        _columnsPAYACCOUNT.put("MONEY_TYPE_ID", new androidx.room.util.TableInfo.Column("MONEY_TYPE_ID", "INTEGER", false, 0));
        _columnsPAYACCOUNT.put("HIDDEN", new androidx.room.util.TableInfo.Column("HIDDEN", "INTEGER", false, 0));
        _columnsPAYACCOUNT.put("INCLUSIVE", new androidx.room.util.TableInfo.Column("INCLUSIVE", "INTEGER", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPAYACCOUNT = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPAYACCOUNT = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPAYACCOUNT = new androidx.room.util.TableInfo("PAY_ACCOUNT", _columnsPAYACCOUNT, _foreignKeysPAYACCOUNT, _indicesPAYACCOUNT);
        final androidx.room.util.TableInfo _existingPAYACCOUNT = androidx.room.util.TableInfo.read(_db, "PAY_ACCOUNT");
        if (!_infoPAYACCOUNT.equals(_existingPAYACCOUNT)) {
          throw new IllegalStateException("Migration didn't properly handle PAY_ACCOUNT(com.velneria.accountbook.model.DatabaseEntity.PayAccount).\n"
                  + " Expected:\n" + _infoPAYACCOUNT + "\n"
                  + " Found:\n" + _existingPAYACCOUNT);
        }
        // RECORD expects 15 columns. MONEY, CREATE_DATE, CREATE_TIME, OUT_OR_IN and CATEGORY_ID
        // are NOT NULL, and the links to PAY_ACCOUNT and BALANCE_CHANGE_NOTE rows are nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRECORD = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsRECORD.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsRECORD.put("MONEY", new androidx.room.util.TableInfo.Column("MONEY", "REAL", true, 0));
        _columnsRECORD.put("CREATE_DATE", new androidx.room.util.TableInfo.Column("CREATE_DATE", "TEXT", true, 0));
        _columnsRECORD.put("CREATE_TIME", new androidx.room.util.TableInfo.Column("CREATE_TIME", "TEXT", true, 0));
        _columnsRECORD.put("OUT_OR_IN", new androidx.room.util.TableInfo.Column("OUT_OR_IN", "INTEGER", true, 0));
        _columnsRECORD.put("CATEGORY_ID", new androidx.room.util.TableInfo.Column("CATEGORY_ID", "INTEGER", true, 0));
        _columnsRECORD.put("USER_OBJECT_ID", new androidx.room.util.TableInfo.Column("USER_OBJECT_ID", "TEXT", false, 0));
        _columnsRECORD.put("OBJECT_ID", new androidx.room.util.TableInfo.Column("OBJECT_ID", "TEXT", false, 0));
        _columnsRECORD.put("CATEGORY_OBJECT_ID", new androidx.room.util.TableInfo.Column("CATEGORY_OBJECT_ID", "TEXT", false, 0));
        _columnsRECORD.put("SYNCED", new androidx.room.util.TableInfo.Column("SYNCED", "INTEGER", false, 0));
        _columnsRECORD.put("PAY_ACCOUNT_ID", new androidx.room.util.TableInfo.Column("PAY_ACCOUNT_ID", "INTEGER", false, 0));
        _columnsRECORD.put("BALANCE_CHANGE_NOTE_ID", new androidx.room.util.TableInfo.Column("BALANCE_CHANGE_NOTE_ID", "INTEGER", false, 0));
        _columnsRECORD.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        _columnsRECORD.put("FROM", new androidx.room.util.TableInfo.Column("FROM", "TEXT", false, 0));
        _columnsRECORD.put("EXCEPT_BUDGET", new androidx.room.util.TableInfo.Column("EXCEPT_BUDGET", "INTEGER", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRECORD = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRECORD = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRECORD = new androidx.room.util.TableInfo("RECORD", _columnsRECORD, _foreignKeysRECORD, _indicesRECORD);
        final androidx.room.util.TableInfo _existingRECORD = androidx.room.util.TableInfo.read(_db, "RECORD");
        if (!_infoRECORD.equals(_existingRECORD)) {
          throw new IllegalStateException("Migration didn't properly handle RECORD(com.velneria.accountbook.model.DatabaseEntity.Record).\n"
                  + " Expected:\n" + _infoRECORD + "\n"
                  + " Found:\n" + _existingRECORD);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBUDGETHISTORY = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // Unlike the other tables, BUDGET_HISTORY has _id with notNull=true, matching its NOT NULL
        // AUTOINCREMENT declaration.
        _columnsBUDGETHISTORY.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsBUDGETHISTORY.put("MONTH", new androidx.room.util.TableInfo.Column("MONTH", "TEXT", true, 0));
        _columnsBUDGETHISTORY.put("BUDGET", new androidx.room.util.TableInfo.Column("BUDGET", "REAL", true, 0));
        _columnsBUDGETHISTORY.put("CREATE_AT", new androidx.room.util.TableInfo.Column("CREATE_AT", "INTEGER", true, 0));
        _columnsBUDGETHISTORY.put("UPDATE_AT", new androidx.room.util.TableInfo.Column("UPDATE_AT", "INTEGER", true, 0));
        _columnsBUDGETHISTORY.put("REMARK", new androidx.room.util.TableInfo.Column("REMARK", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBUDGETHISTORY = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBUDGETHISTORY = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBUDGETHISTORY = new androidx.room.util.TableInfo("BUDGET_HISTORY", _columnsBUDGETHISTORY, _foreignKeysBUDGETHISTORY, _indicesBUDGETHISTORY);
        final androidx.room.util.TableInfo _existingBUDGETHISTORY = androidx.room.util.TableInfo.read(_db, "BUDGET_HISTORY");
        if (!_infoBUDGETHISTORY.equals(_existingBUDGETHISTORY)) {
          throw new IllegalStateException("Migration didn't properly handle BUDGET_HISTORY(com.velneria.accountbook.model.DatabaseEntity.BudgetHistory).\n"
                  + " Expected:\n" + _infoBUDGETHISTORY + "\n"
                  + " Found:\n" + _existingBUDGETHISTORY);
        }
      }
    }, "29363b1e6ad39576122c5917568491a2", "7acb90dc885ca7f222c7c68f3f3eb5b4");
    // Wraps the Room callback in a SupportSQLiteOpenHelper configuration that names the database
    // file after configuration.name. The configured factory then builds the helper. The callback
    // is what connects the delegate above to SQLite's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables or views, so both maps are empty. The tracker
    // watches the same six table names that createAllTables creates. A table left out of this list
    // would not notify observers when its rows change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BALANCE_CHANGE_NOTE","CATEGORY","MONEY_TYPE","PAY_ACCOUNT","RECORD","BUDGET_HISTORY");
  }

  @Override
  public BalanceChangeNoteDao getBalanceChangeNoteDao() {
    // Double-checked locking: the read outside the lock returns the cached DAO on the common path.
    // The second null check inside synchronized(this) stops two threads that both saw null from
    // each building an instance. This DAO is cached in the field named budgetHistoryDao.
    if (budgetHistoryDao != null) {
      return budgetHistoryDao;
    } else {
      synchronized(this) {
        if(budgetHistoryDao == null) {
          budgetHistoryDao = new BalanceChangeNoteDaoImpl(this);
        }
        return budgetHistoryDao;
      }
    }
  }

  @Override
  public BudgetHistoryDao getBudgetHistoryDao() {
    // Uses the same double-checked pattern, with the BudgetHistoryDao cached in the field named
    // moneyTypeDao.
    if (moneyTypeDao != null) {
      return moneyTypeDao;
    } else {
      synchronized(this) {
        if(moneyTypeDao == null) {
          moneyTypeDao = new BudgetHistoryDaoImpl(this);
        }
        return moneyTypeDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Uses the same double-checked pattern, with the CategoryDao cached in the field named
    // payAccountDao.
    if (payAccountDao != null) {
      return payAccountDao;
    } else {
      synchronized(this) {
        if(payAccountDao == null) {
          payAccountDao = new CategoryDaoImpl(this);
        }
        return payAccountDao;
      }
    }
  }

  @Override
  public ReportDao getReportDao() {
    // Uses the same double-checked pattern, with the ReportDao cached in the field named
    // categoryDao.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          // The ReportDao is served by a RecordSummaryDaoImpl built on this database.
          categoryDao = new RecordSummaryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public PayAccountDao getPayAccountDao() {
    // Uses the same double-checked pattern, with the PayAccountDao cached in the field named
    // recordDao.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new PayAccountDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public RecordDao getRecordDao() {
    // Uses the same double-checked pattern, with the RecordDao cached in the field named
    // balanceChangeNoteDao.
    if (balanceChangeNoteDao != null) {
      return balanceChangeNoteDao;
    } else {
      synchronized(this) {
        if(balanceChangeNoteDao == null) {
          balanceChangeNoteDao = new RecordDaoImpl(this);
        }
        return balanceChangeNoteDao;
      }
    }
  }
}
