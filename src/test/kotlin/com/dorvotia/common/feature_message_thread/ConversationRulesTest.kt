/*
 * Unit-level checks of the rules under the conversation screens, each run against a
 * RecordingWebApp. It answers from the replies map keyed by path and records each request as a
 * text line starting with method and path, which web.next() returns. The paging source, the flirt
 * count helper, the visitors filter manager and the flirt request view model all use the same
 * repository built from that host, and web.stop() runs after every test.
 */
package com.dorvotia.common.feature_message_thread

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_message_thread.data_manager.MessageThreadPagingSource
import com.dorvotia.common.feature_picks.RecordingWebApp
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.PreferencesDiModule
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rules the conversation jobs rest on, against a recording webapp host. */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pref = PreferencesDiModule.provideAppPref(context)
    private val web = RecordingWebApp()
    private val repo = web.repository(context, pref)

    @After
    fun stop() = web.stop()

    /**
     * Builds a JSON array of text messages from Bob, one per id in the order given; callers pass
     * descending ranges, so the newest message comes first.
     */
    private fun messages(ids: IntProgression) = ids.joinToString(",", "[", "]") {
        """{"id":$it,"message":"m$it","variant":"text","timestamp":"2026-01-01T00:00:00Z","sender":{"user_id":2,"name":"Bob"}}"""
    }

    @Test
    fun olderMessagesAreAskedForOnlyAfterAFullPageAndFromItsOldestMessage() = runBlocking {
        val source = MessageThreadPagingSource(repo, "7", "Bob") {}
        web.replies["v4/users/bangs/7/show_with_paging"] = 200 to """{"id":7,"messages":${messages(200 downTo 101)}}"""
        // A refresh with page size 100 gets ids 200 down to 101, a full page: prevKey becomes the
        // oldest id, 101, and nextKey stays null because nothing newer is loaded.
        val newest = source.load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page
        assertEquals(101L, newest.prevKey)
        assertNull(newest.nextKey)

        web.replies["v4/users/bangs/7/show_with_paging"] = 200 to """{"id":7,"messages":${messages(100 downTo 98)}}"""
        // Prepending from key 101 returns three messages, fewer than the 100 asked for, so prevKey
        // is null and paging stops at the start of the thread.
        val oldest = source.load(PagingSource.LoadParams.Prepend(101L, 100, false)) as PagingSource.LoadResult.Page
        assertNull(oldest.prevKey)

        web.replies["v4/users/bangs/7/show_with_paging"] = 500 to "{}"
        // A 500 reply comes back as a LoadResult.Error value from load, not as a thrown exception.
        assertTrue(source.load(PagingSource.LoadParams.Refresh(null, 100, false)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun theRemainingFlirtsAreTheLargerCountAndASentFlirtSetsThem() {
        val account = Gson().fromJson("""{"flirts":3}""", Account::class.java)
        // The account says 3 flirts and the purchase history says 5; the helper keeps the larger,
        // 5. Each update is followed by idling the main looper before the count is read.
        VirtualGoodsHelper.validateVirtualGoodFromSettingsAndPurchaseHistory(account, PurchaseApiRs(emptyList(), 5))
        ShadowLooper.idleMainLooper()
        assertEquals(5, VirtualGoodsHelper.getRemainingFlirts())

        // With no purchase history, only the account's 3 counts.
        VirtualGoodsHelper.validateVirtualGoodFromSettingsAndPurchaseHistory(account, null)
        ShadowLooper.idleMainLooper()
        assertEquals(3, VirtualGoodsHelper.getRemainingFlirts())

        // A send-like reply carrying 0 flirts sets the count outright, leaving none.
        VirtualGoodsHelper.updateRemainingFlirts(Gson().fromJson("""{"flirts":0}""", SendLikeRs::class.java))
        ShadowLooper.idleMainLooper()
        assertFalse(VirtualGoodsHelper.hasRemainingFlirts())
    }

    @Test
    fun theVisitorsFiltersGoToTheServerWithAgesClamped() {
        val visitors = VisitorsDataManager(repo, pref).apply {
            // A minimum age of 16 goes out as 18, while the maximum of 30 passes as set.
            selectedMinAge = 16
            selectedMaxAge = 30
            selectedIntentionKeys = listOf("dates")
            selectedActivityStatus = "active_now"
        }
        visitors.loadFilteredVisitors(true)
        val request = web.next()!!
        assertTrue(request, request.startsWith("POST v5/users/visitors "))
        // The recorded line is the method, the path, a space and the JSON body; Gson reads untyped
        // numbers as doubles, hence 18.0 and 30.0.
        val body = Gson().fromJson(request.substringAfter("visitors "), Map::class.java)
        assertEquals(18.0, body["min_age"])
        assertEquals(30.0, body["max_age"])
        assertEquals(listOf("dates"), body["intentions"])
        assertEquals("active_now", body["activity_status"])
        // No distance was chosen, so the body has no distance key.
        assertNull(body["max_distance_km"])

        visitors.resetFilters()
        assertFalse(visitors.hasAnyFilterEnabled())
    }

    @Test
    fun acceptingAFlirtRequestLikesTheSenderAndDecliningBlocksThem() {
        val viewModel = FlirtRequestsViewModel(repo, pref, MatchesDataManager(context, repo, pref))
        val sender = Gson().fromJson("""{"fb_id":"42","name":"Dan"}""", Profile::class.java)
        viewModel.acceptFlirtRequest(sender)
        // Accepting sends a like back, a hang, to the sender's fb_id, 42.
        assertTrue(web.next()!!.startsWith("POST v4/users/hang/42 "))

        val request = Gson().fromJson("""{"match_id":"request-42","sender":{"fb_id":"42","name":"Dan"}}""", MatchApiModel::class.java)
        // The decline result is observed before the request is read; the block goes to 42, the
        // sender's fb_id, and not to the match id request-42.
        viewModel.declineFlirtRequest(request)!!.observeForever {}
        assertEquals("DELETE v4/users/block/42", web.next())
    }
}
