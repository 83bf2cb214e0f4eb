package com.dorvotia.common.model

import android.util.Base64
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val JWT_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * The claims of a JWT (its middle, base64url part), or null when the token is not a JWT.
 */
private fun String.jwtPayload(): JSONObject? = runCatching {
    val payload = split(".")[1]
    JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
}.getOrNull()

/**
 * Seconds since the epoch of a date claim, such as "exp" or "iat".
 */
private fun String?.jwtDateClaim(claim: String): Long? =
    this?.jwtPayload()?.takeIf { it.has(claim) }?.optLong(claim)

/**
 * True for a null or unreadable token, and for one whose "exp" is not in the future.
 * A token without "exp" never expires.
 */
fun String?.isJwtExpired(): Boolean {
    val payload = this?.jwtPayload() ?: return true
    if (!payload.has("exp")) return false
    return payload.optLong("exp") * 1000 <= System.currentTimeMillis()
}

/**
 * The account id the token was issued for: its subject ("sub") claim.
 */
fun String.fetchIdFromJWTToken(): String? =
    jwtPayload()?.optString("sub")?.takeIf { it.isNotEmpty() }

fun String?.getJwtIssuedDateString(): String? = jwtDateClaim("iat")?.toJwtDateString()

fun String?.getJwtExpiredDateString(): String? = jwtDateClaim("exp")?.toJwtDateString()

private fun Long.toJwtDateString(): String =
    SimpleDateFormat(JWT_DATE_PATTERN, Locale.ENGLISH).format(Date(this * 1000))
