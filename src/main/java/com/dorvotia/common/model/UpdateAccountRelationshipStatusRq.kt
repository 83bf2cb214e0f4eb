/*
 * Request body with one nullable relationship status, keyed relationship_status.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountRelationshipStatusRq(
    @SerializedName("relationship_status") val relationshipStatus: String?
)
