/*
 * Wraps a nullable success flag, so callers must treat null separately from false.
 */
package com.dorvotia.common.model

data class DeleteUserFieldRs(
    val success: Boolean?
)
