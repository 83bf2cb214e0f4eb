package com.dorvotia.common.events

/**
 * Broadcast event sent to skip remaining user profiles
 */
class SkipDpsProfileEvent
