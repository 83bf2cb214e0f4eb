package com.dorvotia.common.feature_paywall.model.settings

import java.util.Calendar

// Property forms of the night-time-offer times in PaywallSettingsExtension.kt, as their callers read them.

val PaywallSettings.ntoStartTime: Calendar?
    get() = getNtoStartTime()

val PaywallSettings.ntoEndTime: Calendar?
    get() = getNtoEndTime()
