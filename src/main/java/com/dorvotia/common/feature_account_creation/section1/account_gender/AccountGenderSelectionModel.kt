/*
 * Holds one gender option for the radio buttons: a stored key and its display text.
 */
package com.dorvotia.common.feature_account_creation.section1.account_gender

import com.dorvotia.common.data_source_account.getGenderDisplayText

/**
 * region: this model is for gender selection radio buttons
 */

data class AccountGenderSelectionModel(
    val key: String,
    val display: String
) {

    companion object {

        /**
         * Gives the two fixed options, female then male, with each display text derived from its
         * key by getGenderDisplayText.
         */
        fun default(): List<AccountGenderSelectionModel> = listOf(
            AccountGenderSelectionModel(
                key = "female",
                display = "female".getGenderDisplayText()
            ),
            AccountGenderSelectionModel(
                key = "male",
                display = "male".getGenderDisplayText()
            )
        )
    }
}
