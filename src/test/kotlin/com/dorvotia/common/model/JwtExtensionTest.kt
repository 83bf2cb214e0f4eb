/*
 * Checks the String extensions that read a JWT's claims: expiry, the sub claim as the account id,
 * and the issued and expiry dates. The test builds its tokens from base64url segments with a fixed
 * third segment.
 */
package com.dorvotia.common.model

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored JWT decides whether the session is restored (AppLoginHelper) and whose account it is. */
@RunWith(RobolectricTestRunner::class)
class JwtExtensionTest {
    private fun jwt(claims: String): String {
        val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return encode("""{"alg":"HS256","typ":"JWT"}""") + "." + encode(claims) + ".c2lnbmF0dXJl"
    }

    /**
     * A getter, so each token built in a test reads the current time.
     */
    private val nowSeconds get() = System.currentTimeMillis() / 1000

    @Test
    fun aTokenIsExpiredOnceItsExpiryHasPassed() {
        assertFalse(jwt("""{"sub":"1234","exp":${nowSeconds + 3600}}""").isJwtExpired())
        // exp is in epoch seconds, and one second past now already counts as expired.
        assertTrue(jwt("""{"sub":"1234","exp":${nowSeconds - 1}}""").isJwtExpired())
    }

    @Test
    fun aMissingOrUnreadableTokenCountsAsExpired() {
        assertTrue((null as String?).isJwtExpired())
        assertTrue("not-a-jwt".isJwtExpired())
        // Null, a string with no dots and a middle segment that is not base64 all count as
        // expired.
        assertTrue("a.%%%.c".isJwtExpired())
    }

    @Test
    fun theAccountIdIsTheSubjectClaim() {
        assertEquals("10203040", jwt("""{"sub":"10203040","exp":${nowSeconds + 60}}""").fetchIdFromJWTToken())
        // Without a sub claim, the id is null.
        assertNull(jwt("""{"exp":${nowSeconds + 60}}""").fetchIdFromJWTToken())
    }

    @Test
    fun issuedAndExpiryDatesAreReadFromTheClaims() {
        val token = jwt("""{"sub":"1","iat":0,"exp":86400}""")
        // iat 0 and exp 86400 are the epoch and one day later, 1970-01-01 and 1970-01-02 in UTC,
        // so both strings start with 1970-01-0.
        assertTrue(token.getJwtIssuedDateString()!!.startsWith("1970-01-0"))
        assertTrue(token.getJwtExpiredDateString()!!.startsWith("1970-01-0"))
        // A string that is not a token gives null.
        assertNull("x".getJwtExpiredDateString())
    }
}
