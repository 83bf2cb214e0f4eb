/*
 * Shared string constants: status values, message variants compared with SnapMatchMessage.variant,
 * game type names, and the timestamp pattern with milliseconds and offset used to parse message
 * times.
 */
package com.dorvotia.common.model

const val STATUS_INIT = "init"
const val STATUS_ACTIVE = "active"
const val STATUS_EXPIRED = "expired"
const val STATUS_DECLINE = "declined"
const val STATUS_CONVERTED = "converted"

const val VARIANT_TEXT = "text"
const val VARIANT_GIF = "gif"
const val VARIANT_ICEBREAKER = "icebreaker"
const val VARIANT_COMMENT = "comment"

const val SNAP_MATCH_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

const val GAME_TYPE_WOULD_YOU_RATHER = "WouldYouRatherGame"
const val GAME_TYPE_PHOTO_CHALLENGE = "PhotoChallengeGame"
