/*
 * Runs the picks cache DAO against a real app database, built through AppDatabaseDiModule on the
 * Robolectric context. Profiles come from Gson parsing JSON with an fb_id, a name, an empty
 * gallery and one highlight. The one test goes through save, read, update, single removal and
 * clear in order, and each check depends on the rows the step before left.
 */
package com.dorvotia.common.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.model.profile.Profile
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picks cache that DpsManager reads before the picks API answers. */
@RunWith(RobolectricTestRunner::class)
class DpsDaoTest {
    /**
     * JUnit makes a new instance for each test method, so every test opens its own database, and
     * tearDown closes that same one.
     */
    private val db = AppDatabaseDiModule.provideAppDatabase(ApplicationProvider.getApplicationContext<Context>())
    private val dao = AppDbHelper(db).dpsDao

    private fun profile(fbId: String): Profile =
        Gson().fromJson("""{"fb_id":"$fbId","name":"Pick $fbId","gallery":[],"highlights":["h1"]}""", Profile::class.java)

    @After
    fun tearDown() = db.close()

    @Test
    fun savedPicksAreReadBackUpdatedAndCleared() = runBlocking {
        dao.saveProfiles(listOf(profile("1"), profile("2")))
        val saved = dao.getSavedProfileList()
        assertEquals(setOf("1", "2"), saved.map { it.fbId }.toSet())
        // The JSON's highlights array comes back as highlightList after the save and read.
        assertEquals(listOf("h1"), saved.first().highlightList)

        // Profile 1 is updated with skipped set on the object that was read back. Profile 2 is
        // removed by passing a freshly parsed object rather than a saved one.
        dao.updateProfile(saved.first { it.fbId == "1" }.apply { skipped = true })
        dao.removeAProfile(profile("2"))
        val left = dao.getSavedProfileList()
        assertEquals(listOf("1"), left.map { it.fbId })
        assertTrue(left.single().skipped)

        dao.deleteAll()
        assertTrue(dao.getSavedProfileList().isEmpty())
    }

}
