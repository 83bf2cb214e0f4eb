/*
 * Saves the selected relationship status key for the repository's accountFbId and returns the
 * Account that the server sends back.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountRelationshipStatusRq

class RelationshipStatusUpdate(
  private val repository: WebAppRepository,
  private val relationshipStatusKey: String
) : IoTemplate<Account, Account>() {

  override suspend fun loadFromNetwork(): Account {
    return repository.serviceK.updateAccountRelationshipStatus(
      repository.accountFbId,
      UpdateAccountRelationshipStatusRq(relationshipStatusKey)
    )
  }

  override suspend fun convert(account: Account): Account {
    // Storing the returned account in the repository keeps other readers of the profile in step
    // with the newly saved status.
    repository.updateAccountFromEditProfile(account)
    return account
  }

}
