package com.dorvotia.common.feature_account_creation.section3.height.model

import com.google.gson.annotations.SerializedName

/**
 * @param [canSkip] whether the user can skip the height screen
 */
data class HeightDetailsConfigModel(

  val enabled: Boolean?,

  @SerializedName("can_skip")
  val canSkip: Boolean
) {
  companion object {
    /**
     * When config is absent, these defaults keep the height screen off and skippable.
     */
    const val DEFAULT_ENABLED = false
    const val DEFAULT_CAN_SKIP = true

    fun default() = HeightDetailsConfigModel(
      enabled = DEFAULT_ENABLED,
      canSkip = DEFAULT_CAN_SKIP
    )
  }
}
