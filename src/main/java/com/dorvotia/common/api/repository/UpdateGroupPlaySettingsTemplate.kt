/*
 * Sends group play settings to serviceK.updateAccountGroupPlaySettings for the id from
 * getAccountFbId, then applies the returned Account to the repository and sends its group play
 * user properties to analytics. The result type is Unit.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.analytics.sendGroupPlayUserProperties
import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountGroupPlaySettingsRq

internal class UpdateGroupPlaySettingsTemplate(
    private val repository: WebAppRepository,
    private val enableGroupPlay: Boolean?,
    private val partner: String?,
    private val partnerOptions: String?
) : IoTemplate<Account, Unit>() {

    /**
     * All three settings are nullable and go into the request exactly as they were given.
     */
    override suspend fun loadFromNetwork(): Account {
        return repository.serviceK.updateAccountGroupPlaySettings(
            repository.getAccountFbId(),
            UpdateAccountGroupPlaySettingsRq(enableGroupPlay, partner, partnerOptions)
        )
    }

    /**
     * The Account is consumed here and not returned, matching the Unit result type.
     */
    override suspend fun convert(account: Account) {
        repository.updateAccountFromEditProfile(account)
        account.sendGroupPlayUserProperties()
    }
}
