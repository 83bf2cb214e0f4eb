/*
 * Builds an AppPref without injection, over the same "pref_name" file that provideAppPref uses, so
 * both see the same values.
 */
@file:JvmName("PreferencesDiModuleKt")

package com.dorvotia.common.preferences

import android.content.Context

fun Context.createAppPref(): AppPref =
    AppPref_Factory.newInstance(PreferencesDiModule.createSharedPreference(this, "pref_name"))

@JvmName("createAppPrefFor")
fun createAppPref(context: Context): AppPref = context.createAppPref()
