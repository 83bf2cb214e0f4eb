/*
 * Request body that sends two string lists under the dtx_meet and dtx_try keys.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountDtxRq(

		@SerializedName("dtx_meet")
		val downToMeetList: List<String>,

		@SerializedName("dtx_try")
		val downToTryList: List<String>
)
