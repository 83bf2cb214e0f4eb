/*
 * Wraps a single nullable answer string for an ice-breaker game.
 */
package com.dorvotia.common.model.ice_breaker

data class IceBreakerGameAnswerModel(
    val answer: String?
)
