/*
 * Holds update details for an app version: download URL, whether the update is forced, change log,
 * numeric code and display name.
 */
package com.velneria.accountbook.model

import com.velneria.accountbook.base.BaseEntity

data class AppVersion(/* 更新地址 */
                      val apkUrl: String?,
                      /* 是否强制更新 */
                      val force: Boolean,
                      /* 更新日志 */
                      val updateLog: String?,
                      /* 版本号 */
                      val versionCode: Int,
                      /* 版本名称 */
                      val versionName: String?) : BaseEntity()
