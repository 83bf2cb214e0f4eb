/*
 * Reports a user to the server with a reason and source, and in convert adds that user's id to the
 * repository's blacklist, as BlockUserLoader does.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate

class ReportUserLoader(
    private val repository: WebAppRepository,
    private val targetUserId: String,
    private val reason: String,
    private val source: String
) : IoTemplate<Unit, Unit>() {
    override suspend fun loadFromNetwork() {
        repository.serviceK.reportUser(targetUserId, reason, source)
    }

    override suspend fun convert(input: Unit) {
        repository.addProfileIdToBlackList(targetUserId)
    }
}
