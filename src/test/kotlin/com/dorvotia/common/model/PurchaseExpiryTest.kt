/*
 * Checks how a purchase history decides VIP status and the supercharge state. A helper turns
 * sku-and-expiry pairs into a JSON body with a google_play_purchases array, Gson parses it into
 * PurchaseApiRs, and each test reads the result through containsValidVip or
 * getSuperchargeDataPair.
 */
package com.dorvotia.common.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** VIP and supercharge status from the purchase history the server sends (VirtualGoodsHelper). */
class PurchaseExpiryTest {
    private val past = "2001-01-01T00:00:00+00:00"
    private val future = "2999-01-01T00:00:00+00:00"

    /**
     * A null expiry drops the expire_at key, so ("vip_weekly" to null) gives {"sku":
     * "vip_weekly"}, and no pairs give an empty array.
     */
    private fun purchases(vararg skuAndExpiry: Pair<String, String?>): PurchaseApiRs = Gson().fromJson(
        """{"flirts": 3, "google_play_purchases": [${
            skuAndExpiry.joinToString { (sku, expiry) ->
                """{"sku": "$sku"${expiry?.let { ""","expire_at": "$it"""" } ?: ""}}"""
            }
        }]}""",
        PurchaseApiRs::class.java
    )

    @Test
    fun onlyAnUnexpiredSubscriptionIsVip() {
        assertTrue(purchases("vip_weekly" to future).containsValidVip())
        assertFalse(purchases("vip_weekly" to past).containsValidVip())
        // A VIP subscription with no expiry at all does not count as VIP.
        assertFalse(purchases("vip_weekly" to null).containsValidVip())
        assertFalse(purchases("supercharge_weekly" to future).containsValidVip())
        assertFalse((null as PurchaseApiRs?).containsValidVip())
    }

    @Test
    fun superchargeIsActiveUntilItsExpiry() {
        val (active, until) = purchases("vip_weekly" to future, "supercharge_weekly" to future).getSuperchargeDataPair()
        assertTrue(active)
        // The second value is the supercharge expiry in epoch milliseconds: 2999-01-01T00:00:00Z
        // is 375835 days after 1970, and 375835 × 86400000 = 32472144000000.
        assertEquals(32472144000000L, until)

        assertEquals(false to null, purchases("supercharge_weekly" to past).getSuperchargeDataPair())
        // A VIP purchase alone does not make supercharge active.
        assertEquals(false to null, purchases("vip_weekly" to future).getSuperchargeDataPair())
        assertNull(purchases().getSuperchargeDataPair().second)
    }
}
