/*
 * Carries one row of a statement list or report: a count, a date range, category data, amounts for
 * the current and previous period, and a percentage. To travel as a Parcelable, writeToParcel
 * writes the fields in constructor order and then percentage. The Parcel constructor reads them
 * back in that same order, so both must change together. getDemoData builds a filled-in item for
 * demo display.
 */
package com.velneria.accountbook.model

import android.os.Parcel
import android.os.Parcelable
import com.velneria.accountbook.App
import com.velneria.accountbook.base.BaseBean
import com.velneria.accountbook.util.ThemeUtils
import com.velneria.jizhangshouce.R

/**
 * description:详细列表item,以及用来返回报表的存放
 * 字段对应下面
 */
data class StatementListItem(
        var count: Int = 0, var dateFrom: String? = null, var dateTo: String? = null, var categoryId: Long? = null,
        var categoryName: String? = null, var categoryColor: Int = 0, var moneyOfAll: Double = 0.toDouble(),
        var moneyOfCategory: Double = 0.toDouble(), var type: Int = 0,
        var categoryIcon: String? = null, var previousDateFrom: String? = null, var previousDateTo: String? = null, var previousCount: Int = 0,
        var previousMoneyOfCategory: Double = 0.0,
        var isHasPreviousData: Boolean = false, var isCategory: Boolean = false, @BudgetType var budgetType: Int = 1//预算收支类型
) : BaseBean(), Parcelable {

    /**
     * The getter replaces a stored NaN with 0 and keeps that value, for example a share computed
     * as 0f/0f. Other values, infinities included, pass through unchanged.
     */
    var percentage: Float = 0.toFloat()
        get() {
            if (java.lang.Float.isNaN(field)) {
                field = 0f//百分比为NaN时置0
            }
            return field
        }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Booleans come back true
     * only for 1. Percentage is read last, in the body, after the primary constructor has run.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readDouble(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt()
    ) {
        percentage = source.readFloat()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        // writeValue keeps a null categoryId, which matches readValue and the Long? cast on the
        // reading side.
        dest.writeValue(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(categoryColor)
        dest.writeDouble(moneyOfAll)
        dest.writeDouble(moneyOfCategory)
        dest.writeInt(type)
        dest.writeString(categoryIcon)
        dest.writeString(previousDateFrom)
        dest.writeString(previousDateTo)
        dest.writeInt(previousCount)
        dest.writeDouble(previousMoneyOfCategory)
        dest.writeInt((if (isHasPreviousData) 1 else 0))
        dest.writeInt((if (isCategory) 1 else 0))
        dest.writeInt(budgetType)
        // Percentage is written last and through its getter, so a NaN is written as 0.
        dest.writeFloat(percentage)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StatementListItem> = object : Parcelable.Creator<StatementListItem> {
            override fun createFromParcel(source: Parcel): StatementListItem {
                return StatementListItem(source)
            }

            override fun newArray(size: Int): Array<StatementListItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 获取item的demo数据，演示状态下使用
         */
        fun getDemoData(type: Int, isCategory: Boolean, @BudgetType budgetType: Int): StatementListItem {
            // Built from the defaults, so the previous-period fields stay zero or null and
            // isHasPreviousData stays false. moneyOfCategory equals moneyOfAll, which makes the
            // category cover the whole 66.66.
            val item = StatementListItem()

            item.dateFrom = "2017-06-06"
            item.dateTo = "2017-06-06"
            item.categoryId = 1L
            // The colour comes from the theme's colorPrimary, so App.getInstance() must already be
            // available when this is called.
            item.categoryColor = ThemeUtils.getAttrColor(App.getInstance(), R.attr.colorPrimary)
            item.categoryName = "演示数据"
            item.moneyOfAll = 66.66
            item.moneyOfCategory = item.moneyOfAll
            item.type = type
            item.isCategory = isCategory
            item.budgetType = budgetType
            item.count = 1

            return item
        }
    }
}
