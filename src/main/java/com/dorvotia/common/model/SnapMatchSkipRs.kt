/*
 * Response model holding one nullable success flag, null when absent.
 */
package com.dorvotia.common.model

data class SnapMatchSkipRs(
        val success: Boolean?
)
