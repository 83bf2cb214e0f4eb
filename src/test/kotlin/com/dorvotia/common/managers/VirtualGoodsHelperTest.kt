/*
 * Feeds VirtualGoodsHelper a purchase history with a VIP product and a supercharge product that
 * share one expiry, then reads its VIP and supercharge state. The state is kept on the object and
 * replaced by each validation. An expiry an hour ahead grants both. An expiry an hour past clears
 * both and sets the supercharge end time to null. A null history leaves the user without VIP.
 */
package com.dorvotia.common.managers

import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.PurchaseApiRsDetails
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VIP and supercharge hold only while the latest purchase history has them unexpired. */
@RunWith(RobolectricTestRunner::class)
class VirtualGoodsHelperTest {
    /**
     * The expiry string is now plus expiresInMillis, in ISO 8601 with a zone offset. The other
     * fields are fixed.
     */
    private fun purchase(productId: String, expiresInMillis: Long) = PurchaseApiRsDetails(
        1L, productId, "order-1",
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(System.currentTimeMillis() + expiresInMillis)),
        null, null
    )

    private fun validate(expiresInMillis: Long) = VirtualGoodsHelper.validateVirtualGoodFromPurchaseResult(
        PurchaseApiRs(listOf(purchase("vip_1_month", expiresInMillis), purchase("supercharge_1_hour", expiresInMillis)), null)
    )

    @Test
    fun entitlementsEndWhenThePurchasesExpire() {
        validate(3_600_000)
        assertTrue(VirtualGoodsHelper.isVip())
        assertTrue(VirtualGoodsHelper.supercharged)
        assertTrue(VirtualGoodsHelper.superchargeValidUntilUnixTime!! > System.currentTimeMillis())

        validate(-3_600_000)
        assertFalse(VirtualGoodsHelper.isVip())
        assertFalse(VirtualGoodsHelper.supercharged)
        assertNull(VirtualGoodsHelper.superchargeValidUntilUnixTime)

        // A null purchase result still resets the state rather than keeping the previous one.
        VirtualGoodsHelper.validateVirtualGoodFromPurchaseResult(null)
        assertFalse(VirtualGoodsHelper.isVip())
    }
}
