/*
 * Parses a fixed icebreakers menu with Gson and checks filterValidGames and the question lists for
 * each version. Would You Rather keeps ids 1 and 2: 3 is inactive, and 4, which has no active
 * field, is dropped too. Photo Challenge keeps only 5: 6 has no details, and the last entry, which
 * is active and has details, lacks an id. A version keeps the games whose min_version it reaches:
 * version 2 gets ids 1 and 2, while 1 and null get only id 1.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.getPcQuestionList
import com.dorvotia.common.model.ice_breaker.getWyrQuestionList
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ice breaker games a chat offers, from the menu the server sends (GET v3/icebreakers). */
class IceBreakerMenuTest {
    private val menu = Gson().fromJson(
        """{
          "WouldYouRatherGame": [
            {"id": 1, "active": true, "min_version": 0, "details": {"options": {"a": "Beach", "b": "Mountains"}}},
            {"id": 2, "active": true, "min_version": 2, "details": {"options": {"a": "Tea", "b": "Coffee"}}},
            {"id": 3, "active": false, "details": {"options": {"a": "Cats", "b": "Dogs"}}},
            {"id": 4, "details": {"options": {"a": "Early", "b": "Late"}}}
          ],
          "PhotoChallengeGame": [
            {"id": 5, "active": true, "details": {"question": "Your view right now"}},
            {"id": 6, "active": true},
            {"active": true, "details": {"question": "No id"}}
          ]
        }""",
        IceBreakerMenuRs::class.java
    ).filterValidGames()

    @Test
    fun onlyActiveGamesWithDetailsAreOffered() {
        assertEquals(listOf(1, 2), menu.wyrGameList?.map { it.id })
        assertEquals(listOf(5), menu.pcGameList?.map { it.id })
    }

    @Test
    fun aRoomOnlyGetsTheGamesItsVersionSupports() {
        assertEquals(listOf(1), menu.getWyrQuestionList(null)?.map { it.id })
        assertEquals(listOf(1), menu.getWyrQuestionList(1)?.map { it.id })
        assertEquals(listOf(1, 2), menu.getWyrQuestionList(2)?.map { it.id })
        assertEquals(listOf(5), menu.getPcQuestionList(0)?.map { it.id })
        // A null menu yields a null list rather than an empty one.
        assertNull((null as IceBreakerMenuRs?).getWyrQuestionList(2))
    }
}
