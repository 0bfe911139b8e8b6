/*
 * Describes one third-party project for a licenses list, mapped by Gson through its SerializedName
 * keys; year is typed Any, so it can hold whatever JSON value appears there.
 */
package com.velneria.accountbook.model

import com.google.gson.annotations.SerializedName
import com.velneria.accountbook.base.BaseBean

data class License(
        @SerializedName("project")
        var project: String? = "",
        @SerializedName("description")
        var description: String? = "",
        @SerializedName("version")
        var version: String? = "",
        @SerializedName("developers")
        var developers: List<String>? = emptyList(),
        @SerializedName("url")
        var url: String? = "",
        @SerializedName("year")
        var year: Any? = Any(),
        @SerializedName("licenses")
        var licenses: List<LicenseBean>? = emptyList()
) : BaseBean()
