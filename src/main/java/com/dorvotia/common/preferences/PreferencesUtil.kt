package com.dorvotia.common.preferences

import android.content.Context

/**
 * The older name of AppPref, built from a Context on the same file as the injected AppPref.
 */
typealias PreferencesUtil = AppPref

fun PreferencesUtil(context: Context): PreferencesUtil = context.createAppPref()
