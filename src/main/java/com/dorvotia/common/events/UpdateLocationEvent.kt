package com.dorvotia.common.events

/**
 * Broadcast event sent when user location is updated
 */
class UpdateLocationEvent
