/*
 * Shared log tag for location code in this package.
 */
@file:JvmName("LocationLogTagKt")

package com.dorvotia.common.feature_location_permission.util

internal const val LocationLogTag = "LocationLogTag"
