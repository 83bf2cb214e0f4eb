package com.dorvotia.common.model

/**
 * This raw model is used for Ice Breaker rule.
 */
data class IceBreakerGameAnswerRq(
    val meta: IceBreakerGameAnswerModel?
)
