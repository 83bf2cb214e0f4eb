/*
 * Builds the navigation action from the date-of-birth screen to its confirmation screen, carrying
 * the picked date as three integer arguments.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationDobFragmentDirections private constructor() {
  private data class ToDobConfirmation(
    val year: Int = 0,
    val month: Int = 0,
    val dayOfMonth: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.toDobConfirmation

    /**
     * A new Bundle is built on every read, under the keys "year", "month" and "dayOfMonth", which
     * the receiving screen must read back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("year", this.year)
        result.putInt("month", this.month)
        result.putInt("dayOfMonth", this.dayOfMonth)
        return result
      }
  }

  companion object {
    public fun toDobConfirmation(
      year: Int = 0,
      month: Int = 0,
      dayOfMonth: Int = 0
    ): NavDirections = ToDobConfirmation(year, month, dayOfMonth)
  }
}
