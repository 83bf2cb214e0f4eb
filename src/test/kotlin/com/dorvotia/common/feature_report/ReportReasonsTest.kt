package com.dorvotia.common.feature_report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_report.adapter.ReportProfileVhModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reporting a profile: each category page of the report sheet leads to the reasons the server gets. */
@RunWith(RobolectricTestRunner::class)
class ReportReasonsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Follows a category row of the first page to the reasons on its page. */
    private fun reasonsOf(pages: List<List<ReportProfileVhModel>>, category: Int): List<String> {
        val row = pages[0][category]
        assertTrue(row.indexing)
        return pages[row.toPosition].map { it.reasonForApi }
    }

    @Test
    fun aProfileIsReportedForItsPhotosOrBioOrAtOnce() {
        val pages = ReportProfileVhModel.createDataList(context, fromChat = false)

        assertEquals(3, pages.size)
        assertEquals("photo_nudity", reasonsOf(pages, 0).first())
        assertEquals(7, reasonsOf(pages, 0).size)
        assertEquals(listOf("bio_spam", "bio_selling", "bio_violence", "bio_other"), reasonsOf(pages, 1))
        // Underage and block are sent straight from the first page.
        assertEquals(listOf("profile_underage", "block"), pages[0].drop(2).map { it.reasonForApi })
        assertFalse(pages[0].drop(2).any { it.indexing })
    }

    @Test
    fun aChatIsReportedForItsMessagesBehaviourOrMeetings() {
        val pages = ReportProfileVhModel.createDataList(context, fromChat = true)

        assertEquals(4, pages.size)
        assertEquals(listOf("message_rude", "message_violence"), reasonsOf(pages, 0))
        assertEquals(
            listOf("behavior_suspicious", "behavior_ask_money", "behavior_ad", "behavior_escort"),
            reasonsOf(pages, 1),
        )
        assertEquals(listOf("offline_met", "offline_knew", "offline_other_platform"), reasonsOf(pages, 2))
    }
}
