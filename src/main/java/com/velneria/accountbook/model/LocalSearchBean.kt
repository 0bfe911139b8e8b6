/*
 * Carries one page of local search results for a key, together with category and record counts and
 * the income and expense totals.
 */
package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseBean

data class LocalSearchBean(
        val key: CharSequence?,
        val page: Int,//当前页
        val sumOfCategory: Int,//总的分类数
        val sumOfRecord: Int,//总条目
        val sumOfIn: Double,//总收入
        val sumOfOut: Double,//总支出
        val list: List<MonthRecordDetail>//搜索结果
) : BaseBean()
