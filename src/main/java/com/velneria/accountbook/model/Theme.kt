package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseBean

/**
 * Holds a theme's display name, its color value and its id.
 */
data class Theme(
    var name: String,
    var color: Int, // color value of this theme
    val themeId: Int
 ) : BaseBean()
