package com.dorvotia.common.feature_hot_picks

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.feature_hot_picks.view.HotPicksFragment
import com.dorvotia.common.feature_hot_picks.view.HotPicksIntroBottomSheet
import com.dorvotia.common.model.enums.MainScreenId
import com.google.gson.JsonElement
import java.net.HttpURLConnection
import java.net.URL
import com.google.gson.JsonObject

/**
 * The steps the discovery job tests share: the discovery tabs switched on, a signed-in start past
 * the picks tutorial, a tab tapped, a Hot Picks card found and tapped.
 */
object DiscoveryHost {

    /** Starts the stub backend with the Hot Picks and Fresh Faces tabs on. */
    fun startBackend() {
        AppHost.startBackend()
        flag("hot_tab/enabled", true)
        flag("fresh_faces/enabled", true)
    }

    fun flag(name: String, value: Any) {
        AppHost.backend.store.experimentConfigs[name] = JsonObject().apply {
            addProperty("variant_key", "on")
            addProperty("config_name", name)
            when (value) {
                is Boolean -> addProperty("config_value", value)
                is Number -> addProperty("config_value", value)
                is JsonElement -> add("config_value", value)
                else -> addProperty("config_value", value.toString())
            }
        }
    }

    /** Signs in as Max, a man in Taipei, and opens the main screen past the picks tutorial. */
    fun signedIn(uid: String): MainTabActivity {
        val app = AppHost.startApp()
        AppHost.signIn(app, uid, "Max", "male")
        val main = AppHost.launchSignedIn(app)
        val tutorial = waitFor { main.dialogs().firstOrNull { it.javaClass.simpleName == "PicksTutorialDialogFragment" } }
        tutorial.requireView().findViewById<View>(R.id.skipButton).performClick()
        return main
    }

    fun MainTabActivity.openTab(tab: MainScreenId) {
        binding.bottomNavBar.findViewById<View>(tab.ordinal).performClick()
    }

    fun MainTabActivity.dialogs() = supportFragmentManager.allFragments().filterIsInstance<DialogFragment>()

    inline fun <reified T> MainTabActivity.shown(): T =
        waitFor { supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull() }

    /** The Hot Picks tab, past its intro, with the card of [name] in view. */
    fun MainTabActivity.hotPicksCard(name: String): View {
        openTab(MainScreenId.HOT_PICKS)
        shown<HotPicksIntroBottomSheet>().requireView().findViewById<View>(R.id.ctaButton).performClick()
        val pager = shown<HotPicksFragment>().requireView().findViewById<ViewPager2>(R.id.hotPicksProfilePager)
        val list = pager.getChildAt(0) as RecyclerView
        val position = waitFor {
            (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { position ->
                list.findViewHolderForAdapterPosition(position)?.itemView?.texts()?.any { it.startsWith(name) } == true
            }
        }
        pager.setCurrentItem(position, false)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.profileCardView) }
    }

    /** GET [path] on the stub backend as the account of [jwt]. */
    fun get(path: String, jwt: String): String {
        val connection = URL(AppHost.backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $jwt")
        return connection.inputStream.bufferedReader().readText()
    }

    /** A finger's tap on the lower part of [view], where a card shows its photo. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height * 0.9f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The shown view with [text] inside [root] (a row of a list, a button). */
    fun View.withText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
}
