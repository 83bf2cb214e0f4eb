/*
 * These are the accepted message variant strings, which lint checks through StringDef.
 * SnapMatchRoom.getSafeVariant defaults to the text variant.
 */
package com.dorvotia.common.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

//Chat message variant
//region --------------Snap Match message variant-----------------
const val CHAT_FREQ_VARIANT_TEXT = "text"
const val CHAT_FREQ_VARIANT_PHOTO = "photo"
const val CHAT_FREQ_VARIANT_PLAN_INVITE = "plan_invite"

@StringDef(
        CHAT_FREQ_VARIANT_TEXT, CHAT_FREQ_VARIANT_PHOTO, CHAT_FREQ_VARIANT_PLAN_INVITE
)
@Retention(AnnotationRetention.SOURCE)
annotation class SnapMatchVariant
//endregion
