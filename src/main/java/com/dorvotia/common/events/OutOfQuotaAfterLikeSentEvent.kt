package com.dorvotia.common.events

/**
 * Broadcast event sent to notify that out of quota has reached after like was sent
 */
class OutOfQuotaAfterLikeSentEvent
