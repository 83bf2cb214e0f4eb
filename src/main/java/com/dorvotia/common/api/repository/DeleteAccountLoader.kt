/*
 * Deletes the current account on the server, identified by the repository's accountFbId; convert
 * does nothing.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate

class DeleteAccountLoader(
    private val repository: WebAppRepository
) : IoTemplate<Unit, Unit>() {
    override suspend fun loadFromNetwork() {
        repository.serviceK.deleteAccount(repository.accountFbId)
    }

    override suspend fun convert(input: Unit) {
    }
}
