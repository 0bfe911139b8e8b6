package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseBean

// 统计 - 概览 数据
data class StatisticsOverview(
    var dateFrom: String?,
    var dateTo: String?,
    @BudgetType var type: Int, // 结余的类型
    var specifiedCategories: String?,
    var countRecordIn: Int = 0,
    var countRecordOut: Int = 0,
    var avgEachRecordIn: Double = 0.0,
    var avgEachRecordOut: Double = 0.0,
    var sumMoneyIn: Double = 0.0,
    var sumMoneyOut: Double = 0.0,
) : BaseBean()
