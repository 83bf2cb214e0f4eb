/*
 * Nullable single-field request body that, like UpdateAccountIntentionsRq, has no SerializedName
 * key.
 */
package com.dorvotia.common.model

data class UpdateAccountSexualityRq(
    val sexuality: String?
)
