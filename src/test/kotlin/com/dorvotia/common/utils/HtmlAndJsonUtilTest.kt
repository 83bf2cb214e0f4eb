package com.dorvotia.common.utils

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlAndJsonUtilTest {

    /** Official-account messages in a thread lose their inline styles (MessageThreadPagingSource). */
    @Test
    fun officialMessageMarkupKeepsItsTagsButLosesStyles() {
        val message = """<p style="color:red">Hi <b style='font-size:20px'>there</b></p>"""
        assertTrue(message.containsHtmlTags())
        assertFalse("3 < 4 and 5 > 2".containsHtmlTags())
        assertEquals("<p>Hi <b>there</b></p>", message.removeHtmlStylesAttributes())
    }

    /** The flirts paywall legal text: plain text to show, and each link's text mapped to its address. */
    @Test
    fun legalTextGivesPlainTextAndItsLinks() {
        val legal = """By buying you agree to our <a href="https://x.test/terms">Terms</a> and <A HREF='https://x.test/privacy'><b>Privacy</b> Policy</A>."""
        assertEquals("By buying you agree to our Terms and Privacy Policy.", legal.stripHtmlTags())
        assertEquals(
            mapOf("Terms" to "https://x.test/terms", "Privacy Policy" to "https://x.test/privacy"),
            legal.parseHyperLinks(),
        )
    }

    /** Purchase event properties and config presets go out as plain maps. */
    @Test
    fun jsonBecomesPlainMapsAndLists() {
        val map = JSONObject("""{"a":1,"b":{"c":[1,"x",null]},"d":null}""").toMap()
        assertEquals(1, map["a"])
        assertEquals(mapOf("c" to listOf(1, "x", null)), map["b"])
        assertTrue(map.containsKey("d"))
        assertNull(map["d"])
    }
}
