package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseEntity

/**
 * description:历史统计-收支趋势折线图数据
 */
data class MonthHistoryChartBean(val date: String,
                                 val moneyOut: Float, val moneyIn: Float) : BaseEntity()
