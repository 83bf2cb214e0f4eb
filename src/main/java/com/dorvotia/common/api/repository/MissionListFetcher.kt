/*
 * Fetches the mission list from serviceK and hands the response to MissionManager.updateMissions.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.managers.MissionManager

class MissionListFetcher(
    private val repository: WebAppRepository
) : IoTemplateAsync() {
    override suspend fun execute() {
        val rs = repository.serviceK.getMissionList()
        MissionManager.updateMissions(rs)
    }
}
