/*
 * These are the accepted string values for match and room status. The StringDef annotation lets
 * lint flag strings that fall outside this set. With SOURCE retention, the annotation is not kept
 * after compilation.
 */
package com.dorvotia.common.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

//region ---------- Snap Match message status -----------------
const val MATCH_STATUS_SUCCESS = "success"
const val MATCH_STATUS_ACCEPTED = "accepted"
const val MATCH_STATUS_CHATROOM = "chatroom"
const val MATCH_STATUS_DECLINED = "declined"
const val MATCH_STATUS_EXPIRED = "expired"
const val MATCH_STATUS_IGNORED = "ignored"
//SnapMatchRoom status
const val ROOM_DECLINED = "declined"
/**
 * SnapMatchRoom.isValidRoom compares against this value; it matches MATCH_STATUS_EXPIRED.
 */
const val ROOM_EXPIRED = "expired"

@StringDef(
        MATCH_STATUS_SUCCESS, MATCH_STATUS_ACCEPTED, MATCH_STATUS_CHATROOM, MATCH_STATUS_DECLINED,
        MATCH_STATUS_EXPIRED, MATCH_STATUS_IGNORED,
        //SnapMatchRoom status
        ROOM_DECLINED, ROOM_EXPIRED
)
@Retention(AnnotationRetention.SOURCE)
annotation class SnapMatchStatus
//endregion
