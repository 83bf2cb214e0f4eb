/*
 * Reasons a location request, or turning it into a place name, can fail.
 */
package com.dorvotia.common.feature_location_permission.util

enum class RequestLocationFailedReason {
    PERMISSION_NOT_GRANTED,
    LOCATION_NOT_ENABLED,
    TIMEOUT,
    REQUEST_LOCATION_SUCCEED_WITH_NULL,
    REQUEST_LOCATION_FAILED,
    CAN_NOT_CONVERT_GEO_TO_LOCATION_NAME
}
