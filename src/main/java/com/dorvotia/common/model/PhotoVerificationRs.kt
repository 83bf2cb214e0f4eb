/*
 * Photo verification result; verified is nullable, so an absent value stays null.
 */
package com.dorvotia.common.model

data class PhotoVerificationRs(
    val verified: Boolean?
)
