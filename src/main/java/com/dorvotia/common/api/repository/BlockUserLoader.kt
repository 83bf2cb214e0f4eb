/*
 * Sends a block request for one user through serviceK, and in convert adds the same id to the
 * repository's blacklist.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate

class BlockUserLoader(
    private val repository: WebAppRepository,
    private val targetUserId: String
) : IoTemplate<Unit, Unit>() {
    override suspend fun loadFromNetwork() {
        repository.serviceK.block(targetUserId)
    }

    override suspend fun convert(input: Unit) {
        repository.addProfileIdToBlackList(targetUserId)
    }
}
