/*
 * Declares a Gson type token for reading a nullable list of AccountGenderSelectionModel in this
 * module.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.feature_account_creation.section1.account_gender.AccountGenderSelectionModel
import com.google.gson.reflect.TypeToken

internal class OnboardingGenderSelectionTypeToken :
    TypeToken<List<AccountGenderSelectionModel?>?>()
