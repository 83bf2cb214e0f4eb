/*
 * Holds the height-screen config per gender, which Gson fills from the "females" and "males" keys.
 */
package com.dorvotia.common.feature_account_creation.section3.height.model

import com.google.gson.annotations.SerializedName

/**
 * @see [HeightDetailsConfigModel]
 */
data class HeightConfigModel(

  @SerializedName("females")
  val femalesDetails: HeightDetailsConfigModel,

  @SerializedName("males")
  val malesDetails: HeightDetailsConfigModel
) {
  companion object {
    /**
     * Both genders get identical defaults: not enabled and skippable.
     */
    fun default() = HeightConfigModel(
      femalesDetails = HeightDetailsConfigModel.default(),
      malesDetails = HeightDetailsConfigModel.default()
    )
  }
}
