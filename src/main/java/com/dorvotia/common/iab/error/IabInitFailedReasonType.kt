/*
 * Names the two initialization failure causes that IabFailedHelper records.
 */
package com.dorvotia.common.iab.error

internal enum class IabInitFailedReasonType {
    PLAY_STORE_VERSION,
    NETWORK
}
