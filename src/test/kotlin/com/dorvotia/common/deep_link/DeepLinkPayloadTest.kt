/*
 * Parses cloud-messaging data into DatingMessagePayload and checks which conversation it opens. It
 * also checks the helpers that sort push targets into chat-thread and visitors kinds. When a
 * bang_id is present it names the conversation and the type is SWIPED_DOWN. With only a hang_id
 * the type is SWIPED_UP.
 */
package com.dorvotia.common.deep_link

import com.dorvotia.common.model.enums.ProfileMode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat push opens the conversation its payload names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPayloadTest {

    @Test
    fun aBangConversationIsKeyedByItsBangId() {
        // The data holds both ids, match_type 3 and a nested sender. The expected values show that
        // the bang id wins and the name is read from inside the sender object.
        val payload = DatingMessagePayload.parseFromCloudMessaging(
            additionalData = JSONObject(
                """{"bang_id":"b1","hang_id":"h1","match_type":3,
                   "sender":{"name":"Ana","internal_id":"42","profile_pic_url":"https://x.test/a.jpg"}}"""
            )
        )
        assertEquals(ProfileMode.SWIPED_DOWN.value, payload.conversationType)
        assertEquals("b1", payload.conversationId)
        assertEquals("Ana", payload.senderName)
        // isFlirtRequest is true for this bang payload and false for the hang-only payload below.
        assertTrue(payload.isFlirtRequest())
        // The data has no last_read_msg_id_b4_fetch key, so the last read id stays null.
        assertNull(payload.lastUserReadMessageId)
    }

    @Test
    fun withoutABangIdTheHangConversationOpens() {
        // photoUrl is passed as its own argument and ends up as profileImgUrl.
        // last_read_msg_id_b4_fetch 12 reads back as the Long 12.
        val payload = DatingMessagePayload.parseFromCloudMessaging(
            photoUrl = "https://x.test/p.jpg",
            additionalData = JSONObject("""{"hang_id":"h7","last_read_msg_id_b4_fetch":12}"""),
        )
        assertEquals(ProfileMode.SWIPED_UP.value, payload.conversationType)
        assertEquals("h7", payload.conversationId)
        assertEquals("https://x.test/p.jpg", payload.profileImgUrl)
        assertEquals(12L, payload.lastUserReadMessageId)
        assertFalse(payload.isFlirtRequest())
    }

    @Test
    fun chatAndVisitorTargetsAreTold() {
        // The helpers are extensions on the target strings. The match and dating message targets
        // count as chat-thread pushes. Visitors is not one, but counts as a visitors push.
        assertTrue(DeepLinkConstants.DEEP_LINK_TARGET_MATCH.isChatThreadRelatedPn())
        assertTrue(DeepLinkConstants.DEEP_LINK_TARGET_DATING_MESSAGE.isChatThreadRelatedPn())
        assertFalse(DeepLinkConstants.DEEP_LINK_TARGET_VISITORS.isChatThreadRelatedPn())
        assertTrue(DeepLinkConstants.DEEP_LINK_TARGET_VISITORS.isVisitorsRelatedPn())
    }
}
