@file:JvmName("IceBreakerApiModelExtensionKt")

package com.dorvotia.common.model.ice_breaker

/**
 *
 * @param gameCompatibleVersion supported game version add from server if not exists set default 0  on null
 * @return WYR question list [IceBreakerGameInfo]
 */
fun IceBreakerMenuRs?.getWyrQuestionList(gameCompatibleVersion: Int?) =
    this?.wyrGameList?.filter { (gameCompatibleVersion ?: 0) >= (it.supportedMinIceBreakerVersion ?: 0) }

/**
 *
 * @param gameCompatibleVersion supported game version add from server if not exists set default 0  on null
 * @return PC question list [IceBreakerGameInfo]
 */
fun IceBreakerMenuRs?.getPcQuestionList(gameCompatibleVersion: Int?) =
    this?.pcGameList?.filter { (gameCompatibleVersion ?: 0) >= (it.supportedMinIceBreakerVersion ?: 0) }
