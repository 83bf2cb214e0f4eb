package com.dorvotia.common.feature_account_creation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.component_height.AppHeightPicker
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSourcePicker
import com.dorvotia.common.feature_account_creation.section1.AccountCreationAgeConfirmationBottomSheet
import com.dorvotia.common.feature_account_creation.section1.AccountCreationDobFragment
import com.dorvotia.common.feature_account_creation.section1.AccountCreationNameFragment
import com.dorvotia.common.feature_account_creation.section1.AccountCreationRelationshipStatusFragment
import com.dorvotia.common.feature_account_creation.section1.AccountCreationSexualityFragment
import com.dorvotia.common.feature_account_creation.section1.account_gender.AccountCreationGenderSelectionFragment
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2InterstitialFragment
import com.dorvotia.common.feature_account_creation.section3.height.AccountCreationHeightFragment
import com.dorvotia.common.feature_age_policy.AgeLockActivity
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_location_permission.ui.LocationPermissionFragment
import com.dorvotia.common.feature_location_permission.ui.city_selection.CitySelectionFragment
import com.dorvotia.common.feature_login.PhoneSignInSteps
import com.dorvotia.common.feature_login.PhoneSignInSteps.allowRequestedPermissions
import com.dorvotia.common.feature_login.PhoneSignInSteps.enterCode
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.view.LivenessVerificationFragment
import com.dorvotia.common.preferences.PreferencesDiModule
import com.dorvotia.common.data_source_account.AccountManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Locale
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Sign-up from a new number's phone sign-in: the account-creation steps, the age lock, photo verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class, shadows = [SignUpJobsTest.CityGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    /** The device's geocoder, for the city search: it knows one city, Taipei. */
    @Implements(Geocoder::class)
    class CityGeocoder {
        @Implementation
        fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(listOf(Address(Locale.US).apply {
                latitude = 25.03; longitude = 121.56; locality = "Taipei"; adminArea = "Taipei City"; countryCode = "TW"
            }))
        }
    }

    /**
     * Every step the app shows, in the graph's order, until the server holds the account and the
     * launch goes on through the permission screens and the city search to the main tabs.
     */
    @Test
    fun aNewUserSignsUpThroughEveryStep() {
        val (launch, creationIntent, creation, steps) = signUpUntilVerification("4155552681", "Bea")
        creation.findViewById<View>(R.id.skipButton).performClick()        // verification: skip

        waitFor { creation.isFinishing.takeIf { it } }
        assertEquals(listOf(
            "AccountCreationSection1InterstitialFragment", "AccountCreationNameFragment",
            "AccountCreationDobFragment", "AccountCreationGenderSelectionFragment",
            "AccountCreationSection2InterstitialFragment", "AccountCreationGenderPreferenceSelectionFragment",
            "AccountCreationSection3InterstitialFragment", "AccountCreationHighlightsFragment",
            "AccountCreationMultiPhotoUploadStartFragment", "AccountCreationMultiPhotoUploadEndFragment",
            "AccountCreationBioFragment", "AccountCreationVerificationInterstitialFragment",
            "AccountCreationVerificationFragment",
        ), steps)

        shadowOf(launch).receiveResult(creationIntent, shadowOf(creation).resultCode, null)
        waitFor { launch.currentFragment() as? PnPermissionFragment }.cta()
        launch.allowRequestedPermissions()
        waitFor { launch.currentFragment() as? LocationPermissionFragment }
        launch.allowRequestedPermissions()
        val city = waitFor { launch.supportFragmentManager.allFragments().firstOrNull { it is CitySelectionFragment } }
        city.requireView().findViewById<TextInputLayout>(R.id.searchCityInputArea).editText!!.setText("Taipei")
        city.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitFor { city.requireView().findViewById<RecyclerView>(R.id.cityList).getChildAt(0) }.performClick()
        val main = waitFor { shadowOf(launch).nextStartedActivity }
        assertEquals(MainTabActivity::class.java.name, main.component?.className)
        // The account as the server gave it back to the launch.
        assertEquals("Bea" to "female", AccountManager.getProfileName() to AccountManager.getGender())
        assertEquals(1, AccountManager.getPictureCount())
    }

    /**
     * The order's branches after the gender: the sexuality and relationship status steps come only
     * when the server's config adds them, each skippable, before the section 2 intro.
     */
    @Test
    fun optionalStepsFollowTheGenderWhenTheConfigAddsThem() {
        PreferencesDiModule.provideAppPref(ApplicationProvider.getApplicationContext<DownApplication>()).flagrConfigs = """[
            {"variant_key":"on","config_name":"profile_details/can_add_sexuality_onboarding_females","config_value":true},
            {"variant_key":"on","config_name":"profile_details/can_add_relationship_status_onboarding_females","config_value":true}]"""
        val creation = signUpAsWoman("4155552684", "Fay")

        waitFor { creation.step() as? AccountCreationSexualityFragment }
        creation.findViewById<View>(R.id.skipButton).performClick()
        waitFor { creation.step() as? AccountCreationRelationshipStatusFragment }
        creation.findViewById<View>(R.id.skipButton).performClick()
        waitFor { creation.step() as? AccountCreationSection2InterstitialFragment }
    }

    /** With no section 3 intro and no ethnicity step, the height step the config adds follows the gender preference. */
    @Test
    fun theHeightStepFollowsTheGenderPreferenceWhenTheConfigAddsIt() {
        signUpUntilHeight("4155552685")
    }

    /** The height picker, set up by its view and again by the height step, reports each stop of its list once. */
    @Test
    fun theHeightPickerReportsEachStopOnce() {
        val picker = signUpUntilHeight("4155552686").requireView().findViewById<AppHeightPicker>(R.id.heightPicker)
        val list = picker.findViewById<RecyclerView>(R.id.list)
        val reported = mutableListOf<Int>()
        var stops = 0
        picker.setPickerCenteredValueChangedListener { reported += it }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) stops++
            }
        })
        list.smoothScrollBy(0, list.getChildAt(0).height)
        waitFor { stops.takeIf { it > 0 && list.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
        assertEquals(stops, reported.size)
    }

    /** An under-age birthday locks the app, and a later start goes straight to the lock. */
    @Test
    fun anUnderAgeBirthdayLeadsToTheAgeLock() {
        val (_, _, creation) = openAccountCreation("4155552682")
        waitFor { creation.step() }.cta()
        waitFor { creation.step() as? AccountCreationNameFragment }
            .requireView().findViewById<TextInputLayout>(R.id.nameInputLayout).editText!!.setText("Kid")
        creation.step()!!.cta()
        enterBirthday(creation, waitFor { creation.step() as? AccountCreationDobFragment }, 2015)
        val lock = waitFor { shadowOf(creation).nextStartedActivity }
        assertEquals(AgeLockActivity::class.java.name, lock.component?.className)
        Robolectric.buildActivity(AgeLockActivity::class.java, lock).setup()

        val laterStart = AppHost.launch(AppHost.startApp())
        val next = waitFor { shadowOf(laterStart).nextStartedActivity }
        assertEquals(AgeLockActivity::class.java.name, next.component?.className)
        assertTrue(laterStart.isFinishing)
    }

    /**
     * Photo verification from the sign-up's verification step, as far as it runs here: after the
     * consent and the camera permission the liveness screen waits for a face that no camera gives
     * (ML Kit's stand-in finds none); the user skips, and the sign-up goes on to create the account.
     */
    @Test
    fun photoVerificationFromSignUp() {
        val (_, _, creation, _) = signUpUntilVerification("4155552683", "Cid")
        creation.step()!!.requireView().findViewById<View>(R.id.agreementCheckBox).performClick()
        creation.step()!!.cta()
        val intent = waitFor { shadowOf(creation).nextStartedActivity }
        assertEquals(VerificationActivity::class.java.name, intent.component?.className)
        val verification = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        verification.allowRequestedPermissions()
        waitFor { verification.supportFragmentManager.allFragments().firstOrNull { it is LivenessVerificationFragment } }
        println("Verification: " + verification.texts())

        verification.findViewById<View>(R.id.skipButton).performClick()
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(verification).resultCode)
        shadowOf(creation).receiveResult(intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        waitFor { creation.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(creation).resultCode)
    }

    data class SignUp(val launch: LaunchActivity, val creationIntent: Intent, val creation: AccountCreationActivity, val steps: List<String>)

    /** Phone sign-in with a new number, then each account-creation step as a user answers it, up to the verification step. */
    private fun signUpUntilVerification(number: String, name: String): SignUp {
        // ML Kit's stand-in finds no face, so a photo passes only by the server's review, which the
        // app asks for when the server's config (cached on this device by an earlier session) says so.
        PreferencesDiModule.provideAppPref(ApplicationProvider.getApplicationContext<DownApplication>()).flagrConfigs =
            """[{"variant_key":"on","config_name":"photos/face_detection_api_enabled","config_value":true}]"""
        val (launch, creationIntent, creation) = openAccountCreation(number)
        val steps = mutableListOf<String>()
        fun next(): Fragment = waitFor { creation.step()?.takeIf { it.javaClass.simpleName != steps.lastOrNull() } }
            .also { steps += it.javaClass.simpleName }

        next().cta()                                                        // section 1 intro
        next().requireView().findViewById<TextInputLayout>(R.id.nameInputLayout).editText!!.setText(name)
        creation.step()!!.cta()
        enterBirthday(creation, next(), 1995)
        next().requireView().choices().first { (it as? android.widget.TextView)?.text == "Woman" }.performClick()
        next().cta()                                                        // section 2 intro
        next().requireView().choices().first { (it as? android.widget.TextView)?.text == "Male" }.performClick()
        next().cta()                                                        // section 3 intro
        next().requireView().findViewById<RecyclerView>(R.id.highlightList).getChildAt(0)
            .findViewById<View>(R.id.highlightCard).performClick()
        creation.step()!!.cta()
        next().requireView().choices().first().performClick()              // the first photo slot
        pickPhotoFromGallery(creation)
        val end = next().requireView().findViewById<View>(R.id.ctaButton)
        waitFor { end.isEnabled.takeIf { it } }                            // uploaded and reviewed
        end.performClick()
        next().cta()                                                        // bio
        next().cta()                                                        // verification intro
        next()
        return SignUp(launch, creationIntent, creation, steps)
    }

    /** Sign-up as a woman who prefers men, with the config's height step and no section 3 intro, up to the height step. */
    private fun signUpUntilHeight(number: String): AccountCreationHeightFragment {
        PreferencesDiModule.provideAppPref(ApplicationProvider.getApplicationContext<DownApplication>()).flagrConfigs = """[
            {"variant_key":"on","config_name":"onboarding/profile_intro_enabled","config_value":false},
            {"variant_key":"on","config_name":"onboarding/height","config_value":{"females":{"enabled":true,"can_skip":true}}}]"""
        val creation = signUpAsWoman(number, "Gia")
        waitFor { creation.step() as? AccountCreationSection2InterstitialFragment }.cta()
        waitFor { creation.step()?.takeIf { it.javaClass.simpleName == "AccountCreationGenderPreferenceSelectionFragment" } }
            .requireView().choices().first { (it as? android.widget.TextView)?.text == "Male" }.performClick()
        return waitFor { creation.step() as? AccountCreationHeightFragment }
    }

    /** Opens account creation for [number] and enters [name], a 1995 birthday and the gender Woman. */
    private fun signUpAsWoman(number: String, name: String): AccountCreationActivity {
        val (_, _, creation) = openAccountCreation(number)
        waitFor { creation.step() }.cta()
        waitFor { creation.step() as? AccountCreationNameFragment }
            .requireView().findViewById<TextInputLayout>(R.id.nameInputLayout).editText!!.setText(name)
        creation.step()!!.cta()
        enterBirthday(creation, waitFor { creation.step() as? AccountCreationDobFragment }, 1995)
        waitFor { creation.step() as? AccountCreationGenderSelectionFragment }
            .requireView().choices().first { (it as? android.widget.TextView)?.text == "Woman" }.performClick()
        return creation
    }

    private fun openAccountCreation(number: String): Triple<LaunchActivity, Intent, AccountCreationActivity> {
        val launch = PhoneSignInSteps.startAndEnterPhoneNumber(number)
        launch.enterCode(number.takeLast(6))
        val intent = waitFor { shadowOf(launch).nextStartedActivity }
        return Triple(launch, intent, Robolectric.buildActivity(AccountCreationActivity::class.java, intent).setup().get())
    }

    /** Sets the date picker to May 5 of [year], continues and confirms the age in the bottom sheet. */
    private fun enterBirthday(creation: AccountCreationActivity, dob: Fragment, year: Int) {
        dob.requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(year, 4, 5)
        dob.cta()
        val sheet = waitFor { creation.supportFragmentManager.allFragments().firstOrNull { it is AccountCreationAgeConfirmationBottomSheet } as DialogFragment? }
        waitFor { sheet.view }.findViewById<View>(R.id.positiveButton).performClick()
    }

    /** The gallery photo the user picks: a plain 800x800 picture. */
    private fun pickPhotoFromGallery(creation: AccountCreationActivity) {
        val picker = waitFor { creation.supportFragmentManager.allFragments().firstOrNull { it is PhotoUploadSourcePicker } }
        val sources = waitFor { picker.view }.findViewById<RecyclerView>(R.id.sourceList)
        waitFor { sources.getChildAt(0) }.performClick()                    // Gallery
        val pick = waitFor { shadowOf(creation).nextStartedActivity }
        val file = File.createTempFile("photo", ".png")
        Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(creation).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun FragmentActivity.step(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.primaryNavigationFragment

    private fun Fragment.cta() = requireView().findViewById<View>(R.id.ctaButton).performClick()

    private fun View.choices(): List<View> = when {
        !isShown -> emptyList()
        this is android.widget.CompoundButton || this is com.google.android.material.card.MaterialCardView -> listOf(this)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).choices() }
        else -> emptyList()
    }
}
