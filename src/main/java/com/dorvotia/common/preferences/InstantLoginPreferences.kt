/*
 * Stores what instant login needs: a JWT, the login type, display strings derived from an Account,
 * and an avatar URL, all in an injected SharedPreferences. setNeededDataForInstantLogin is the
 * main writer and calls the private setters in turn, each with its own edit. Only the avatar
 * setter is public, so the avatar can be updated without rewriting the rest. Each getter returns
 * null when its key is absent.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.getName
import com.dorvotia.common.data_source_account.getNameAndAge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstantLoginPreferences @Inject constructor(private val pref: SharedPreferences) {
    /**
     * Runs five separate edits in sequence, so there is no single transaction covering all fields.
     */
    fun setNeededDataForInstantLogin(jwtToken: String, loginType: String, account: Account) {
        setJwtToken(jwtToken)
        setAuthType(loginType)
        setAccountBasicInfo(account.getNameAndAge())
        setAccountProfileName(account.getName())
        setAccountAvatarUrl(account.avatar.origin)
    }

    /**
     * Wipes every key in the injected SharedPreferences, not only the five written here.
     */
    fun clear() {
        pref.edit {
            clear()
        }
    }

    private fun setJwtToken(jwtToken: String?) {
        pref.edit {
            putString("jwtToken", jwtToken)
        }
    }

    fun getJwtToken(): String? {
        return pref.getString("jwtToken", null)
    }

    private fun setAuthType(loginType: String?) {
        pref.edit {
            putString("loginType", loginType)
        }
    }

    fun getAuthType(): String? {
        return pref.getString("loginType", null)
    }

    private fun setAccountBasicInfo(accountBasicInfo: String?) {
        pref.edit {
            putString("accountBasicInfo", accountBasicInfo)
        }
    }

    /**
     * Returns the string stored from account.getNameAndAge(), or null before
     * setNeededDataForInstantLogin has run.
     */
    fun geAccountBasicInfo(): String? {
        return pref.getString("accountBasicInfo", null)
    }

    private fun setAccountProfileName(profileName: String?) {
        pref.edit {
            putString("accountProfileName", profileName)
        }
    }

    fun getAccountProfileName(): String? {
        return pref.getString("accountProfileName", null)
    }

    /**
     * Takes a non-null String, while the private setters accept null; it is called on its own as
     * well as from setNeededDataForInstantLogin.
     */
    fun setAccountAvatarUrl(accountAvatarUrl: String) {
        pref.edit {
            putString("accountAvatarUrl", accountAvatarUrl)
        }
    }

    fun getAccountAvatarUrl(): String? {
        return pref.getString("accountAvatarUrl", null)
    }
}
