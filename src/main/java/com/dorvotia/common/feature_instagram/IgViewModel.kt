/*
 * Holds the state for linking an Ig account: it builds the authorization address, sends either the
 * returned code or a status check through the coroutine repository, and copies any non-null
 * response into the User cached by the other repository. initial must run before any other call,
 * since the repository fields are lateinit and throw until set.
 */
package com.dorvotia.common.feature_instagram

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.repository.WebAppRepositoryK
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.api.repository.WebAppRepository_
import com.dorvotia.common.model.IgConnectionRs
import com.dorvotia.common.model.User
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.third_party_service.igClientId

class IgViewModel : ViewModel() {

    private lateinit var pref: PreferencesUtil

    private lateinit var v3RepositoryK: WebAppRepositoryK
    private lateinit var v3Repository: WebAppRepository

    lateinit var action: InstagramActivity.Action
        private set

    fun initial(context: Context, action: InstagramActivity.Action) {
        this.action = action
        pref = PreferencesUtil(context)
        v3RepositoryK = WebAppRepositoryK_.getInstance_(context)
        v3Repository = WebAppRepository_.getInstance_(context)
    }

    private fun getUser(): User? = v3Repository.user

    /**
     * Returns false when no user is cached, not only when the cached user lacks a connection.
     */
    fun hasUserIgAccountConnected() = v3Repository.user?.hasIgConnected() ?: false

    private fun connectIgAccount(data: IgConnectionRs) {
        getUser()?.connectIg(data)
    }

    fun getUserIgPhotoList(): List<String> {
        return getUser()?.getIgPhotoList(null) ?: emptyList()
    }

    suspend fun requestCheckIgConnectStatus(): IgConnectionRs? {
        // A null response leaves the cached user unchanged; a non-null one is applied before being
        // returned, so later calls to hasUserIgAccountConnected see it.
        return v3RepositoryK.checkIgConnectStatus()?.also { data ->
            connectIgAccount(data)
        }
    }

    fun getIgAuthenticateUrl(): String {
        return "https://api.instagram.com/oauth/authorize?client_id=$igClientId&redirect_uri=https://www.host.example/&scope=user_profile,user_media&response_type=code"
    }

    suspend fun requestConnectIgAccount(authCode: String?): IgConnectionRs? {
        return v3RepositoryK.connectIgAccount(authCode)?.also { data ->
            connectIgAccount(data)
        }
    }
}
