/*
 * Payload-free event; receivers react only to its type arriving.
 */
package com.dorvotia.common.feature_paywall.event_bus

class NtoStartedBroadcastEvent()
