/*
 * Request body with one nullable field and no SerializedName annotation.
 */
package com.dorvotia.common.model

data class UpdateAccountIntentionsRq(
    val intentions: String?
)
