/*
 * Credit and flirt counts; only credits can be reassigned later.
 */
package com.dorvotia.common.model

data class MissionUserInfo(
    var credits: Int,
    val flirts: Int
)
