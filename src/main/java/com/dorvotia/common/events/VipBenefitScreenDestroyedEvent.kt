/*
 * Immutable value holding only showPaywallFrom; equal when the strings match.
 */
package com.dorvotia.common.events

data class VipBenefitScreenDestroyedEvent(val showPaywallFrom: String)
