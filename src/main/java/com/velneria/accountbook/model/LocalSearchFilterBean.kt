/*
 * Holds the conditions a local search filters by: an optional keyword, an optional start and end
 * time, and an income or expense type.
 */
package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseBean

/**
 * description:本地搜索过滤条件model
 */
data class LocalSearchFilterBean(val keyword: CharSequence?, val startTime: CharSequence?, val endTime: CharSequence?,
                                 val type: Int = LocalSearchFilterBean.TYPE_ALL) : BaseBean() {

    /**
     * 关键字、起止时间均为空且类型为所有时，视为没有过滤条件
     */
    fun isEmpty(): Boolean {
        return keyword.isNullOrEmpty() && startTime.isNullOrEmpty() && endTime.isNullOrEmpty() && type == TYPE_ALL
    }

    companion object {
        /**
         * The type defaults to TYPE_ALL, so a bean with only blank strings counts as empty.
         */
        const val TYPE_ALL = 0//所有
        const val TYPE_ONLY_IN = 1//只看收入
        const val TYPE_ONLY_OUT = 2//只看支出
    }
}
