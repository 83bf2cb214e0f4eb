/*
 * Checks the Fresh Faces tab end to end, with the discovery tabs switched on through
 * DiscoveryHost. Kim and Eve are created before Max signs in. The intro is passed, and Kim's cell
 * is found in the grid by its text and opened. The profile details must show "Kim, 31", and the
 * server's fresh faces list must then leave Kim out while keeping Eve.
 */
package com.dorvotia.common.feature_fresh_faces

import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_hot_picks.DiscoveryHost
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.openTab
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.shown
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.preferences.PreferencesDiModule
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Fresh Faces tab: the newest faces in a grid, one opened, and not suggested again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreshFacesJobTest {
    /**
     * The backend starts through DiscoveryHost so that the discovery flags are set, and it stops
     * through AppHost.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = DiscoveryHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun aFreshFaceOpensAndIsNotSuggestedAgain() {
        // Both women are created before Max signs in, so the grid has two faces to show.
        AppHost.createAccount("ff-kim", "Kim", "female")
        AppHost.createAccount("ff-eve", "Eve", "female")
        val main = DiscoveryHost.signedIn("ff-max")

        main.openTab(MainScreenId.FRESH_FACES)
        main.shown<FreshFacesIntroModal>().requireView().findViewById<android.view.View>(R.id.ctaButton).performClick()
        val grid = main.shown<FreshFacesFragment>().requireView().findViewById<RecyclerView>(R.id.profileList)
        // Kim's cell is the first grid child with a text starting with Kim, which would also match
        // a label such as "Kim, 31". waitFor retries until such a cell has loaded.
        val kim = waitFor { (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.texts().any { t -> t.startsWith("Kim") } } }
        // Eve is only looked for in all of the screen's texts joined into one string, not in a
        // particular cell.
        assertTrue("Eve" in main.texts().joinToString())
        kim.performClick()

        val details = main.shown<ProfileDetailsFragment>()
        // Name and age together, "Kim, 31", is the text the details must show for Kim.
        waitFor { details.view?.takeIf { "Kim, 31" in it.texts() } }
        val jwt = PreferencesDiModule.provideAppPref(main).getJwt()!!
        // Polls the server until Kim, who was opened, is gone and Eve, who was not, is still
        // listed. The quotes make the match a JSON string equal to the name.
        waitFor { DiscoveryHost.get("/api/v4/filters/fresh_faces", jwt).takeIf { "\"Kim\"" !in it && "\"Eve\"" in it } }
    }
}
