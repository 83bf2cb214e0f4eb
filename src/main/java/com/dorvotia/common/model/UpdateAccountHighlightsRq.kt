/*
 * Request body sending a list of strings under key highlights.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountHighlightsRq(
    @SerializedName("highlights") val highlightList: List<String>
)
