/*
 * Runs end-to-end daily-picks flows against DiscoveryHost's backend. Class setup seeds that
 * backend with flags (distance filter placement, gender and age controls, two free filters) and
 * four women's accounts, whose JWTs are kept in girls by name. Each test signs in its own account,
 * finds the pick in view with picksShowing and acts through real views. It then polls the backend
 * or the screen with waitFor until the change shows. Cards read "Name, 31", which NAMES matches
 * exactly, and the helper strips the age to key girls.
 */
package com.dorvotia.common.feature_picks

import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_hot_picks.DiscoveryHost
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.dialogs
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.shown
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesModal
import com.dorvotia.common.feature_picks_preferences.view.PicksPreferencesOverviewFragment
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceFragment
import com.dorvotia.common.preferences.PreferencesDiModule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The daily picks from a signed-in start: a like, a skip, a filter change, a preferences change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicksJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend must be running before flags and accounts are written into it.
            DiscoveryHost.startBackend()
            DiscoveryHost.flag("picks_preferences/distance_filter_placement", "daily_picks")
            DiscoveryHost.flag("picks_preferences/controls_available", JsonObject().apply {
                addProperty("gender_enabled", true)
                addProperty("age_range_enabled", true)
            })
            DiscoveryHost.flag("daily_picks/filter_list", JsonArray().apply {
                add(filter("nearby", "Nearby"))
                add(filter("verified", "Verified"))
            })
            // Each account's JWT is stored under its first name. A test can then act as the pick
            // on screen, for example to like back.
            for (name in listOf("Robin", "Kim", "Sam", "Lee")) girls[name] = AppHost.createAccount("p-$name", name, "female")
        }

        /** The women the picks can show, with their JWTs. */
        private val girls = mutableMapOf<String, String>()
        /**
         * These are exact card texts, so other texts that merely contain a name do not count as a
         * card.
         */
        private val NAMES = listOf("Robin", "Kim", "Sam", "Lee").map { "$it, 31" }

        /**
         * Builds a filter entry that is free and shows no dot.
         */
        private fun filter(id: String, label: String) = JsonObject().apply {
            addProperty("id", id)
            addProperty("label", label)
            addProperty("free", true)
            addProperty("dot", false)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    /** The picks tab, and the name of the pick in view. */
    private fun MainTabActivity.picksShowing(): Pair<PicksFragment, String> {
        // Waits for the pager, then takes its inner RecyclerView, which is ViewPager2's only
        // child. It reads the view holder at the current item and returns its first text in NAMES.
        // For example, "Kim, 31" gives "Kim".
        val picks = shown<PicksFragment>()
        val pager = waitFor { picks.view?.findViewById<ViewPager2>(R.id.profilePager) }
        val list = pager.getChildAt(0) as RecyclerView
        val name = waitFor {
            list.findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.texts()?.firstOrNull { it in NAMES }
        }
        return picks to name.substringBefore(",")
    }

    /**
     * Throws if the app holds no JWT, that is, if the user is not signed in.
     */
    private fun jwt(main: MainTabActivity) = PreferencesDiModule.provideAppPref(main).getJwt()!!

    @Test
    fun aDateOnAPickReachesTheServer() {
        val main = DiscoveryHost.signedIn("pl-max")
        val (picks, name) = main.picksShowing()

        // After the date tap, the check below retries until the pick's like back returns a
        // match_status. girls.getValue throws if the shown name was not seeded.
        picks.requireView().findViewById<View>(R.id.datingActionDateButton).performClick()

        // The pick's like back meets Max's date: a match.
        waitFor { AppHost.post("/api/v4/users/bang/${AccountManager.fbId}", girls.getValue(name), JsonObject()).get("match_status") }
    }

    @Test
    fun aSkippedPickIsNotPickedAgain() {
        val main = DiscoveryHost.signedIn("ps-max")
        val (picks, name) = main.picksShowing()
        val pager = picks.requireView().findViewById<ViewPager2>(R.id.profilePager)

        // The user swipes on to the next pick.
        pager.setCurrentItem(pager.currentItem + 1, true)

        // Polls the picks list until the skipped name no longer appears. The name is matched in
        // quotes so that it is not found inside a longer string.
        waitFor { get("/api/v4/users/picks", jwt(main)).takeIf { "\"$name\"" !in it } }
    }

    @Test
    fun aFilterChangeShowsTheFiltersPicks() {
        val main = DiscoveryHost.signedIn("pf-max")
        val (picks, _) = main.picksShowing()

        val filters = picks.requireView().findViewById<RecyclerView>(R.id.picksFilterList)
        // Retries until the filter list has laid out a chip whose texts include "Verified", then
        // taps it.
        waitFor { (0 until filters.childCount).map { filters.getChildAt(it) }.firstOrNull { "Verified" in it.texts() } }.performClick()

        // No one here has verified photos: the picks' cards go.
        waitFor { main.texts().takeIf { t -> t.none { it in NAMES } } }
        // The chosen filter's id is also kept in app preferences.
        assertEquals("verified", PreferencesDiModule.provideAppPref(main).getSavedFilterId())
    }

    @Test
    fun aGenderPreferenceChangeReachesTheServer() {
        val main = DiscoveryHost.signedIn("pp-max")
        val (picks, _) = main.picksShowing()

        // Opens preferences, then the gender section, picks non-binary and saves.
        picks.requireView().findViewById<View>(R.id.preferencesButtonOnNewFilter).performClick()
        main.shown<PicksPreferencesOverviewFragment>().requireView().findViewById<View>(R.id.genderPreferenceSection).performClick()
        val gender = main.shown<PicksPreferencesGenderPreferenceFragment>().requireView()
        gender.findViewById<RadioGroup>(R.id.genderPreferenceGroup).check(R.id.nonBinaryButton)
        gender.findViewById<View>(R.id.saveButton).performClick()

        // The test expects the non-binary choice to reach the server as interested_in "both".
        // takeIf keeps polling until it does.
        val settings = waitFor { JsonParser.parseString(get("/api/v3/users/fb${AccountManager.fbId}/settings", jwt(main))).asJsonObject.takeIf { it.get("interested_in")?.asString == "both" } }
        assertFalse(settings.isJsonNull)
    }

    @Test
    fun openPreferencesCloseWhenThePhoneIsTurned() {
        val main = DiscoveryHost.signedIn("pr-max")
        val (picks, _) = main.picksShowing()
        picks.requireView().findViewById<View>(R.id.preferencesButtonOnNewFilter).performClick()
        // The modal must be on screen before the rotation for the check to mean anything.
        main.shown<PicksPreferencesModal>()

        // The user turns the phone: the main screen is made again with them open.
        main.recreate()
        // recreate builds a new MainTabActivity instance. It is found as the resumed one that is
        // not the old activity.
        val rotated = waitFor {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .firstOrNull { it is MainTabActivity && it !== main } as MainTabActivity?
        }

        // The picks would not hear of a change made in them, so they close.
        waitFor { rotated.dialogs().takeIf { dialogs -> dialogs.none { it is PicksPreferencesModal } } }
    }

    private fun get(path: String, jwt: String) = DiscoveryHost.get(path, jwt)
}
