/*
 * Pairs a license name with its URL; toString prints the name and a space, then the URL on the
 * next line.
 */
package com.velneria.accountbook.model

import com.google.gson.annotations.SerializedName
import com.velneria.accountbook.base.BaseBean

data class LicenseBean(
        @SerializedName("license")
        var license: String? = "",
        @SerializedName("license_url")
        var licenseUrl: String? = ""
) : BaseBean() {
    override fun toString(): String {
        return "$license \n$licenseUrl"
    }
}
