package com.velneria.accountbook.data

import androidx.room.InvalidationTracker

import com.velneria.accountbook.App
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote
import com.velneria.accountbook.model.DatabaseEntity.Category
import com.velneria.accountbook.model.DatabaseEntity.PayAccount
import com.velneria.accountbook.model.DatabaseEntity.Record
import com.velneria.accountbook.model.StatementListItem
import com.velneria.accountbook.util.IdGenerator

import java.util.Comparator
import java.util.concurrent.Executor

/**
 * The app's data: the one way its screens read and write AccountBook.db.
 */
class DataManager private constructor() {
    private var openDatabase: AccountBookDatabase? = null

    /**
     * Opened on first use, and again after closeDatabase, for the running App.
     */
    val database: AccountBookDatabase
        @Synchronized get() = openDatabase ?: AccountBookDatabase.create(App.getInstance()).also { openDatabase = it }

    @Synchronized
    fun closeDatabase() {
        openDatabase?.close()
        openDatabase = null
    }

    fun getPayAccount(id: Long?): PayAccount? = id?.let { database.payAccountDao.findById(it) }

    /**
     * The sum of the account's balance change notes.
     */
    fun getPayAccountBalance(id: Long?): Double = id?.let { database.payAccountDao.sumNotes(it) } ?: 0.0

    fun getCategory(id: Long?): Category? = id?.let { database.categoryDao.findById(it) }

    fun addBalanceChangeNote(note: BalanceChangeNote): Long = database.balanceChangeNoteDao.insert(note)

    fun deleteBalanceChangeNote(id: Long?) {
        if (id != null) database.balanceChangeNoteDao.delete(id)
    }

    fun saveRecords(records: List<Record>) = database.recordDao.insertAll(records)

    /**
     * Saves a new or edited record. A record with a pay account gets a balance change note that
     * takes its money out of the account, or puts it in; an edited record's old note goes first.
     */
    fun saveRecord(record: Record) = execute {
        deleteBalanceChangeNote(record.balanceChangeNoteId)
        record.balanceChangeNoteId = null
        val accountId = record.payAccountId
        if (accountId != null && accountId != PayAccount.EMPTY_ACCOUNT_ID) {
            val difference = if (record.outOrIn == Record.OUT) -record.money else record.money
            val now = System.currentTimeMillis()
            val note = BalanceChangeNote(IdGenerator.nextId(), accountId, difference,
                    getPayAccountBalance(accountId) + difference, now, now, record.id, null, null, record.remark, null)
            addBalanceChangeNote(note)
            record.balanceChangeNoteId = note.id
        }
        database.recordDao.insert(record)
    }

    /**
     * Saves an edited transfer: both of its notes take the new amount (out of one account, into
     * the other), date and remark.
     */
    fun saveTransfer(note: BalanceChangeNote, money: Double, changeAt: Long, remark: String?) = execute {
        for (part in listOfNotNull(note, database.balanceChangeNoteDao.findById(note.otherBalanceChangeNoteId))) {
            val difference = if (part.difference < 0) -money else money
            part.balance = getPayAccountBalance(part.payAccountId) - part.difference + difference
            part.difference = difference
            part.changeAt = changeAt
            part.remark = remark
            addBalanceChangeNote(part)
        }
    }

    fun deleteRecord(id: Long?) {
        if (id != null) database.recordDao.deleteById(id)
    }

    /**
     * Runs the action in one database transaction.
     */
    fun execute(action: () -> Any?) = database.runInTransaction(CallbackRunnable(action))

    /**
     * Transfers are shown on the home list beside the records: a record without a pay account
     * keeps no balance change note, so none of them is taken for a transfer.
     */
    fun enableTransferOnHome() = database.recordDao.vacuum()

    /**
     * The home list leaves transfers out again by the preference alone: no data changes.
     */
    fun disableTransferOnHome() {}

    /**
     * Each category's total among the records dated from dateFrom to dateTo that go out (1) or in
     * (0), with its share of all of them, largest first.
     */
    fun getStatementItems(dateFrom: String, dateTo: String, outOrIn: Int): List<StatementListItem> {
        val items = ArrayList<StatementListItem>()
        val sql = SelectQueryBuilder("CATEGORY_ID, TOTAL(MONEY), COUNT(*)") +
                "WHERE CREATE_DATE >= ? AND CREATE_DATE <= ? AND OUT_OR_IN = ? GROUP BY CATEGORY_ID"
        database.query(sql, arrayOf<Any>(dateFrom, dateTo, outOrIn)).use {
            while (it.moveToNext()) {
                val category = getCategory(it.getLong(0)) ?: Category.unknow()
                items.add(StatementListItem(count = it.getInt(2), dateFrom = dateFrom, dateTo = dateTo,
                        categoryId = it.getLong(0), categoryName = category.categoryName,
                        categoryColor = category.categoryColor, moneyOfCategory = it.getDouble(1),
                        type = outOrIn, categoryIcon = category.categoryIcon, isCategory = true))
            }
        }
        val total = items.sumOf { it.moneyOfCategory }
        for (item in items) {
            item.moneyOfAll = total
            item.percentage = (item.moneyOfCategory / total * 100).toFloat()
        }
        items.sortWith(MoneyDescComparator())
        return items
    }

    /**
     * The total money of the records dated from dateFrom to dateTo (both "yyyy-MM-dd", inclusive)
     * that go out (1) or in (0). includeExceptBudget 0 leaves out the records kept out of the
     * budget; byCategory with a categoryId counts that category only.
     */
    fun calculateMoney(dateFrom: String, dateTo: String, outOrIn: Int, includeExceptBudget: Int,
                       byCategory: Boolean, categoryId: Long?): Double {
        val args = arrayListOf<Any>(dateFrom, dateTo, outOrIn)
        var where = "WHERE CREATE_DATE >= ? AND CREATE_DATE <= ? AND OUT_OR_IN = ?"
        if (includeExceptBudget == 0) where += " AND (EXCEPT_BUDGET ISNULL OR EXCEPT_BUDGET = 0)"
        if (byCategory && categoryId != null) {
            where += " AND CATEGORY_ID = ?"
            args.add(categoryId)
        }
        database.query(SelectQueryBuilder("TOTAL(MONEY)") + where, args.toTypedArray()).use {
            return if (it.moveToFirst()) it.getDouble(0) else 0.0
        }
    }

    inner class TableLiveData(
            private val tableName: String,
            private val tableNames: Array<String>,
            executor: Executor
    )
        : ComputableLiveData<Set<String>>(executor) {
        private var observer: TableObserver? = null
        private var tables: Set<String>? = null

        /**
         * The observer is created and registered lazily on the first compute, and only once per
         * instance.
         */
        override fun compute(): Set<String> {
            if (null == observer) {
                observer = TableObserver(tableName, tableNames.copyOf())
                database.invalidationTracker.addObserver(observer!!)
            }
             // This returns a copy of the last invalidated table set, or an empty set before any
             // invalidation.
             return tables?.toSet() ?: setOf()
        }

        inner class TableObserver(tableName: String, tableNames: Array<String>)
            : InvalidationTracker.Observer(tableName, *tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                // Each invalidation stores the changed tables and triggers a recompute, which
                // publishes them to observers.
                this@TableLiveData.tables = tables
                refresh()
            }
        }
    }

    /**
     * The arguments are compared in reverse, so the largest amount comes first; items that are not
     * StatementListItem throw ClassCastException.
     */
    class MoneyDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as StatementListItem).moneyOfCategory, (o1 as StatementListItem).moneyOfCategory)
        }
    }

    class MoneyAscComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as StatementListItem).moneyOfCategory, (o2 as StatementListItem).moneyOfCategory)
        }
    }

    object SelectQueryBuilder : (String) -> String {

        /**
         * The trailing space lets a WHERE or ORDER BY clause be appended directly.
         */
        override fun invoke(selectWhat: String): String {
            return "SELECT $selectWhat FROM RECORD "
        }
    }

    companion object {
        @Volatile
        private var instance: DataManager? = null

        @JvmStatic
        fun getInstance(): DataManager = instance ?: synchronized(this) {
            instance ?: DataManager().also { instance = it }
        }
    }
}
