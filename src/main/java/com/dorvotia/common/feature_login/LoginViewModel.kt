/*
 * Supplies the login screen with cached account details and runs instant login. The three account
 * getters read InstantLoginPreferences on every access and turn missing values into empty strings,
 * while authType passes the stored value through and may be null. performInstantLogin runs
 * AppLoginHelper inside viewModelScope and reports back through exactly one of its two callbacks.
 */
package com.dorvotia.common.feature_login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.InstantLoginPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val appPref: AppPref,
    val appLoginHelper: AppLoginHelper,
    private val instantLoginPref: InstantLoginPreferences
) : ViewModel() {

    val accountAvatarFromInstantLoginPref: String
        get() = instantLoginPref.getAccountAvatarUrl().orEmpty()

    val accountProfileNameFromInstantLoginPref: String
        get() = instantLoginPref.getAccountProfileName().orEmpty()

    val accountInfoFromInstantLoginPref: String
        get() = instantLoginPref.geAccountBasicInfo().orEmpty()

    val authType: String?
        get() = appPref.authType

    fun performInstantLogin(
        failedCallback: () -> Unit,
        authSucceedCallback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val loginResult = appLoginHelper.performInstantLogin()

            // ACCOUNT_EXIST passes true and ACCOUNT_NOT_EXIST passes false to authSucceedCallback;
            // any other result calls failedCallback instead.
            when (loginResult) {
                AppLoginHelper.LoginResult.ACCOUNT_EXIST -> {
                    authSucceedCallback.invoke(true)
                }
                AppLoginHelper.LoginResult.ACCOUNT_NOT_EXIST -> {
                    authSucceedCallback.invoke(false)
                }
                else -> failedCallback.invoke()
            }
        }
    }

}
