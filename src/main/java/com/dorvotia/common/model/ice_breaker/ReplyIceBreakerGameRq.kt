/*
 * Request body that sends an ice breaker answer under the meta key.
 */
package com.dorvotia.common.model.ice_breaker

data class ReplyIceBreakerGameRq(
    val meta: IceBreakerGameAnswerModel?
)
