/*
 * Holds one point of a year history chart: a month label, its date range, and money out and in.
 */
package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseEntity

data class YearHistoryChartBean(
    val month: String,
    val dateFrom: String,
    val dateTo: String,
    val moneyOut: Float,
    val moneyIn: Float
 ) : BaseEntity()
