/*
 * Liveness result: any non-null verified value counts as success, and false means it awaits manual
 * review.
 */
package com.dorvotia.common.model

data class LivenessVerificationRs(val verified: Boolean?) {

    val isSucceed: Boolean
        get() = verified != null

    fun needToWaitManualReview(): Boolean {
        return verified == false
    }
}
