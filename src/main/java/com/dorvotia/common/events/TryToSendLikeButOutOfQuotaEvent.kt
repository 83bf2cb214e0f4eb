/*
 * Declares no fields, so an instance carries only its type.
 */
package com.dorvotia.common.events

class TryToSendLikeButOutOfQuotaEvent
