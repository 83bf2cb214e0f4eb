/*
 * Walks the edit-profile screen from a signed-in Me tab and checks the results on the server, not
 * only on screen. openEditProfile captures the jwt and fbId that serverAccount later uses to read
 * the account's settings, so it must run first in each test. editSection and pickPhotoSource find
 * controls by kind, by click listener or by text, not by a fixed option id. Each of them settles
 * the UI with idle or waitFor before taking the next step.
 */
package com.dorvotia.common.feature_edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSourcePicker
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionActivity
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.idle
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.openMe
import com.dorvotia.common.preferences.PreferencesDiModule
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Editing the profile's sections and uploading a photo, from the Me tab of a signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileJobsTest {
    /**
     * A single backend serves every test of the class, and each test signs in with its own uid.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    /**
     * Set by openEditProfile. serverAccount throws UninitializedPropertyAccessException if it runs
     * before them.
     */
    private lateinit var jwt: String
    private lateinit var fbId: String

    /**
     * The edit button only starts an intent, so the test waits until that intent is recorded and
     * then builds EditProfileActivity from it itself.
     */
    private fun openEditProfile(uid: String): EditProfileActivity {
        val main = openMe(uid)
        // jwt!! fails at once if sign-in left no token, rather than letting the later server reads
        // fail.
        jwt = PreferencesDiModule.provideAppPref(main).jwt!!
        fbId = AccountManager.fbId!!
        main.findViewById<View>(R.id.tabStyleEditProfileButton).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        idle()
        return edit
    }

    /** The account as the server keeps it. */
    private fun serverAccount(): JsonObject = JsonParser.parseString(
        (URL(AppHost.backend.baseUrl + "/api/v3/users/fb$fbId/settings").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $jwt") }.inputStream.bufferedReader().readText()
    ).asJsonObject

    /**
     * Flattens a view tree depth first, with the view itself at the front. For example, a group
     * holding A and B, where B holds C, gives [group, A, B, C]. A view that is not a group gives
     * just itself.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** Opens [section] on the overview, picks its second option and saves; back on the overview when the server has it. */
    private fun editSection(edit: EditProfileActivity, section: Int) {
        // The overview is held by identity so the final waitFor can tell when this same instance
        // is current again.
        val overview = edit.currentFragment()!!
        edit.findViewById<View>(section).performClick()
        idle()
        val screen = edit.currentFragment()!!.requireView()
        // Picks the second compound button (index 1) when there are at least two. Otherwise it
        // takes the first clickable view in the second row of the first list that has more than
        // one row. If neither exists, option is null and the save is tapped with nothing chosen.
        val option = screen.all().filterIsInstance<CompoundButton>().getOrNull(1)
            ?: screen.all().filterIsInstance<RecyclerView>().firstOrNull { it.childCount > 1 }?.getChildAt(1)?.all()?.firstOrNull { it.hasOnClickListeners() }
        option?.performClick()
        idle()
        // The save button that shows (the legacy one is a GradientButton, whose card takes the tap).
        listOfNotNull(screen.findViewById(R.id.saveButton), screen.findViewById<View>(R.id.saveButtonLegacy)?.findViewById(R.id.card))
            .first { it.isShown }.performClick()
        // Only the same overview instance (===) counts, so a newly created overview fragment would
        // keep the wait going.
        waitFor { edit.currentFragment()?.takeIf { it === overview } }
    }

    /** Taps the first photo slot, then [source] on the sheet that asks where the photo comes from. */
    private fun pickPhotoSource(edit: EditProfileActivity, source: String) {
        // Slot 0 is the first photo slot. all() lists the row itself first, so the tap may land on
        // the row when the row is clickable.
        edit.findViewById<RecyclerView>(R.id.slotList).getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        idle()
        // first() throws NoSuchElementException if the source picker sheet never attached.
        val picker = edit.supportFragmentManager.fragments.filterIsInstance<PhotoUploadSourcePicker>().first()
        val sources = picker.requireView().findViewById<RecyclerView>(R.id.sourceList)
        (0 until sources.childCount).map { sources.getChildAt(it) }.first { source in it.texts() }
            .all().first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    @Test
    fun eachSectionEditReachesTheServerAndShows() {
        val edit = openEditProfile("edit-user")
        // The sections are edited one after another on one activity. Each editSection returns only
        // back on the overview, so the next section's button can be found.
        for (section in listOf(R.id.sexualitySection, R.id.relationshipStatusSection, R.id.ethnicitySection,
            R.id.intentionsSection, R.id.heightSection, R.id.highlightSection, R.id.dtxSection)) {
            editSection(edit, section)
        }

        val account = serverAccount()
        // Each expected server value follows from the option that editSection picks at index 1 of
        // its section.
        assertEquals("gay", account.get("sexuality").asString)
        assertEquals("restarting", account.get("relationship_status").asString)
        assertEquals("east_asian", account.get("ethnicity").asString)
        assertEquals("explore", account.get("intentions").asString)
        // Height and highlights are checked only for presence, not for a particular value.
        assertTrue(account.has("height_in_inches"))
        assertTrue(account.toString(), account.has("highlights"))
        // Exactly one meeting choice must be stored, the one picked in the Dtx section.
        assertEquals(1, account.getAsJsonArray("dtx_meet").size())
        val texts = edit.texts()
        // These are the display labels of the stored values, for example east_asian shows as East
        // Asian.
        assertTrue(texts.toString(), texts.containsAll(listOf("Gay", "Restarting after a breakup", "East Asian", "Exploring my sexuality")))
        // One of each call to action shows, the reskin's or the legacy one.
        assertEquals(texts.toString(), 1, texts.count { it == "Verify my account" })
    }

    @Test
    fun photoFromTheGalleryIsUploaded() {
        // The server reviews faces itself (ML Kit's model can't run here, so its stand-in finds none).
        AppHost.backend.store.experimentConfigs["photos/face_detection_api_enabled"] = JsonObject().apply {
            addProperty("variant_key", "on")
            addProperty("config_name", "photos/face_detection_api_enabled")
            addProperty("config_value", true)
        }
        // The face detection config is stored before the app starts for this account.
        val edit = openEditProfile("photo-user")

        pickPhotoSource(edit, "Gallery")

        // The system photo picker hands back the photo the user picked.
        val photo = File(edit.cacheDir, "picked.png")
        // Writes an 800 by 800 single-colour PNG at full quality into the cache dir, to be handed
        // back as the picked file.
        Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // The Gallery tap started an activity for result. Its intent is answered with RESULT_OK
        // and the file URI, as the picker would answer.
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Polls the server until the gallery array is non-empty, because the upload completes
        // after the result is handed back.
        val gallery = waitFor { serverAccount().getAsJsonArray("gallery").takeIf { it.size() > 0 } }
        val url = gallery[0].asJsonObject.get("url").asString
        // The photo's URL must lie under this backend's /upload/ path.
        assertTrue(url, url.startsWith(AppHost.backend.baseUrl + "/upload/"))
    }

    @Test
    fun facebookPhotosAskForAFacebookLogin() {
        val edit = openEditProfile("fb-user")
        // What Facebook's init provider does on a device.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The Facebook source starts FacebookPhotoSelectionActivity for result, and that intent is
        // used below to build it.
        pickPhotoSource(edit, "Facebook")

        val selection = Robolectric.buildActivity(FacebookPhotoSelectionActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).setup().get()
        idle()
        // With no Facebook session in the test, the selection screen goes on to FacebookActivity,
        // the SDK's login screen.
        assertEquals(FacebookActivity::class.java.name, shadowOf(selection).nextStartedActivity.component?.className)
    }
}
