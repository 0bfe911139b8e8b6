/*
 * Holds one month's budget record: the month key, budget amount, timestamps, remark and a running
 * outgoing total. The period's start and end date strings are derived on first read from the month
 * and a preference day limit.
 */
package com.velneria.accountbook.model.DatabaseEntity

import android.text.TextUtils
import com.velneria.accountbook.base.BaseEntity
import com.velneria.accountbook.util.IdGenerator
import com.velneria.accountbook.util.PreferenceUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The month must be in "yyyy-MM" form because initDateRange parses it with that pattern. The id
 * defaults to a generated value, and updateAt defaults to createAt.
 */
data class BudgetHistory(var id: Long = IdGenerator.nextId(),
                         var month: String,
                         var budget :Double = 0.0,
                         var createAt :Long = System.currentTimeMillis(),
                         var updateAt :Long = createAt,
                         var remark :String? = null) : BaseEntity() {
    var sumMoneyOfOut :Double = 0.0
    var dateFrom :String = ""
        get(){
            if (TextUtils.isEmpty(field))
                initDateRange()
            return field
        }
        private set
    var dateTo :String = ""
        get(){
            if (TextUtils.isEmpty(field))
                initDateRange()
            return field
        }
        private set

    // The budget period starts on the configured day of this month and ends the day before that day in the next month.
    private fun initDateRange(){
        val df = DateFormat.getInstance() as SimpleDateFormat
        df.applyPattern("yyyy-MM")
        val startMonth = df.parse(this.month)
        df.applyPattern("yyyy-MM-dd")

        val monthLimit = PreferenceUtils.getDayLimit()
        val calendar = Calendar.getInstance()
        calendar.time = startMonth
        // The day is clamped to the month's length. For example, with limit 31 and month 2023-02,
        // the start is 2023-02-28.
        calendar.set(Calendar.DAY_OF_MONTH,Math.min(calendar.getActualMaximum(Calendar.DAY_OF_MONTH),monthLimit))
        val startDate = calendar.timeInMillis

        calendar.add(Calendar.MONTH,1)
        calendar.set(Calendar.DAY_OF_MONTH,Math.min(calendar.getActualMaximum(Calendar.DAY_OF_MONTH),monthLimit))
        // For that example the next boundary is 2023-03-31, so stepping back one day ends the
        // period on 2023-03-30.
        calendar.add(Calendar.DAY_OF_YEAR,-1)
        val endDate = calendar.timeInMillis
        this.dateFrom = df.format(startDate)
        this.dateTo = df.format(endDate)
    }

    companion object {
        const val TABLE_NAME = "BUDGET_HISTORY"
        const val EMPTY_ID = -1L
        @JvmOverloads
        fun newBudgetHistory(month :String, budget :Double, id :Long = EMPTY_ID,
                             createAt :Long = System.currentTimeMillis(), updateAt :Long = createAt,
                             remark :String? = null) : BudgetHistory {
            return BudgetHistory(id,month,budget,createAt,updateAt,remark)
        }
    }
}
