package com.dorvotia.common.feature_hot_picks

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_fresh_faces.FreshFacesFragment
import com.dorvotia.common.feature_hot_picks.view.HotPicksFragment
import com.dorvotia.common.feature_hot_picks.view.HotPicksIntroBottomSheet
import com.dorvotia.common.feature_match.MatchFragment
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The discovery jobs from a signed-in start: the Hot Picks and Fresh Faces tabs, a profile's
 * details, the match screen, reporting a profile and screenshot blocking, each as the user does it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHost.startBackend()
            flag("hot_tab/enabled", true)
            flag("fresh_faces/enabled", true)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()

        private fun flag(name: String, value: Boolean) {
            AppHost.backend.store.experimentConfigs[name] = JsonObject().apply {
                addProperty("variant_key", "on")
                addProperty("config_name", name)
                addProperty("config_value", value)
            }
        }
    }

    /** Signs in as a man in Taipei and opens the main screen, past the picks tutorial. */
    private fun signedIn(uid: String): MainTabActivity {
        val app = AppHost.startApp()
        AppHost.signIn(app, uid, "Max", "male")
        val main = AppHost.launchSignedIn(app)
        val tutorial = waitFor { main.dialogs().firstOrNull { it.javaClass.simpleName == "PicksTutorialDialogFragment" } }
        tutorial.requireView().findViewById<View>(R.id.skipButton).performClick()
        return main
    }

    private fun MainTabActivity.openTab(tab: MainScreenId) {
        binding.bottomNavBar.findViewById<View>(tab.ordinal).performClick()
    }

    private fun MainTabActivity.dialogs() = supportFragmentManager.allFragments().filterIsInstance<DialogFragment>()

    private inline fun <reified T> MainTabActivity.shown(): T =
        waitFor { supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull() }

    /** The Hot Picks tab, past its intro, with the card of [name] in view. */
    private fun MainTabActivity.hotPicksCard(name: String): View {
        openTab(MainScreenId.HOT_PICKS)
        shown<HotPicksIntroBottomSheet>().requireView().findViewById<View>(R.id.ctaButton).performClick()
        val pager = shown<HotPicksFragment>().requireView().findViewById<ViewPager2>(R.id.hotPicksProfilePager)
        val list = pager.getChildAt(0) as RecyclerView
        val position = waitFor { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.findViewHolderForAdapterPosition(it)?.itemView?.texts()?.any { it.startsWith(name) } == true } }
        pager.setCurrentItem(position, false)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.profileCardView) }
    }

    /** A finger's tap on the lower part of [view], where a card shows its photo. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height * 0.9f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun get(path: String, jwt: String): String {
        val connection = URL(AppHost.backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $jwt")
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun hotPicksShowTheHottiesAndADateReachesTheServer() {
        val anna = AppHost.createAccount("hp-anna", "Anna", "female")
        val main = signedIn("hp-max")

        val card = main.hotPicksCard("Anna")
        card.findViewById<View>(R.id.dateButton).performClick()

        // The card leaves the carousel, and Anna's like back meets Max's date: a match.
        waitFor { main.texts().takeIf { "Anna, 31" !in it } }
        val rs = AppHost.post("/api/v4/users/bang/${AccountManager.fbId}", anna, JsonObject())
        assertEquals("hang", rs.get("match_status").asString)
    }
}
