/*
 * Checks ableToSendLike, which reads the likes quota and its refresh timestamp from AppPref and
 * the VIP state from VirtualGoodsHelper. A quota left allows a like, a zero quota blocks it until
 * the refresh time has passed, and VIP allows it regardless.
 */
package com.dorvotia.common.managers

import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.PreferencesDiModule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The likes quota rule that gates a like on picks: quota, refresh time, VIP. */
@RunWith(RobolectricTestRunner::class)
class DpsManagerLikesQuotaTest {
    private val pref: AppPref = PreferencesDiModule.provideAppPref(ApplicationProvider.getApplicationContext())

    /**
     * Formats now plus the offset in ISO 8601 with a zone offset. For example, 3_600_000 is an
     * hour ahead and -60_000 is a minute ago.
     */
    private fun timestamp(offsetMillis: Long) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(System.currentTimeMillis() + offsetMillis))

    /**
     * The VIP switch is held on the VirtualGoodsHelper object and outlasts the test, so it is
     * turned off after each test.
     */
    @After
    fun tearDown() = VirtualGoodsHelper.enableVipForDebug(false)

    @Test
    fun quotaLeftAllowsALike() {
        pref.likesQuota = 1
        pref.likesQuotaRefreshTimestamp = timestamp(3_600_000)
        assertTrue(ableToSendLike(pref))
    }

    @Test
    fun noQuotaBlocksUntilTheRefreshTimePasses() {
        pref.likesQuota = 0
        pref.likesQuotaRefreshTimestamp = timestamp(3_600_000)
        assertFalse(ableToSendLike(pref))

        // A refresh time in the past allows the like even though the quota is still 0.
        pref.likesQuotaRefreshTimestamp = timestamp(-60_000)
        assertTrue(ableToSendLike(pref))
    }

    @Test
    fun vipLikesWithoutQuota() {
        pref.likesQuota = 0
        pref.likesQuotaRefreshTimestamp = timestamp(3_600_000)
        VirtualGoodsHelper.enableVipForDebug(true)
        assertTrue(ableToSendLike(pref))
    }
}
