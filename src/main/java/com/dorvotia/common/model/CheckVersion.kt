/*
 * Plain holder for an app version and an alert time.
 */
package com.dorvotia.common.model

data class CheckVersion(
    val appVersion: Int,
    val timeToShowAlert: Long
)
