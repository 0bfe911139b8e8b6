package com.velneria.accountbook.data

import androidx.room.InvalidationTracker

import com.velneria.accountbook.model.StatementListItem

import java.util.Comparator
import java.util.concurrent.Executor

class DataManager {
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
                database.g().b(observer!!)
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
            return compareValues((o2 as StatementListItem).getMoneyOfCategory(), (o1 as StatementListItem).getMoneyOfCategory())
        }
    }

    class MoneyAscComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as StatementListItem).getMoneyOfCategory(), (o2 as StatementListItem).getMoneyOfCategory())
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
}
