/*
 * Event with no data that signals a location update.
 */
package com.dorvotia.common.events

class LocationUpdatedEvent
