/*
 * Request body that sends a string list under the highlights key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateUserHighlightsRq(

		@SerializedName("highlights")
		val highlightList: List<String>
)
