/*
 * Passes flag lists to FlagrConfig.setConfigs as a launch fetch would, then reads the parsed
 * values back from FlagrConfig's getters. All fetches in a test write to the same app preferences
 * and ConfigPresetsPreferences, built from the Robolectric application context. FlagrConfig is
 * called as an object, so values set by one fetch are still there for the next one in the same
 * test. FirebaseApp is set up before each test, ahead of any fetch.
 */
package com.dorvotia.common.configs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.preferences.createAppPref
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote flags (Flagr) as the launch fetch hands them to FlagrConfig, with a QA config preset stored. */
@RunWith(RobolectricTestRunner::class)
class FlagrConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val pref = context.createAppPref()
    private val presets = ConfigPresetsPreferences(context)

    @Before
    fun startFirebase() {
        // The default FirebaseApp outlives a single test, and initializing it a second time
        // throws, so it is set up only when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test")
                .setApiKey("AIza" + "0".repeat(35)).build()
        )
    }

    /**
     * Each name-value pair becomes a FlagrConfigItemModel with variant key "on". Location,
     * scenario and version are fixed, so calls differ only in succeed and the configs.
     */
    private fun fetch(succeed: Boolean, vararg configs: Pair<String, Any?>) = FlagrConfig.setConfigs(
        lat = null, lng = null, scenario = "login", version = "75", succeed = succeed,
        pref = pref, configPresetsPref = presets,
        configList = configs.map { (name, value) -> FlagrConfigItemModel("on", name, value) }
    )

    @Test
    fun remoteValuesApplyAndAFailedFetchKeepsTheLastGoodOnes() {
        // This fetch names no fresh-faces flag, so both read back as defaults: off, and a batch
        // size of 30.
        fetch(true, "onboarding/height" to emptyMap<String, Any>())
        assertFalse(FlagrConfig.enableFreshFaces())
        assertEquals(30, FlagrConfig.freshFacesBatchSize)

        // The batch size arrives as the Double 12.0 and reads back as the Int 12. hot_tab/enabled
        // is sent as the string "true", which leaves enableHotPicksTab false.
        fetch(true, "fresh_faces/enabled" to true, "fresh_faces/batch_size" to 12.0, "hot_tab/enabled" to "true")
        assertTrue(FlagrConfig.enableFreshFaces())
        assertEquals(12, FlagrConfig.freshFacesBatchSize)
        assertFalse(FlagrConfig.enableHotPicksTab())

        // This failed fetch carries no configs, and the values from the last successful fetch must
        // still hold.
        fetch(false)
        assertTrue(FlagrConfig.enableFreshFaces())
        assertEquals(12, FlagrConfig.freshFacesBatchSize)
    }

    @Test
    fun aBrokenConfigPresetDoesNotStopTheFetchFromApplying() {
        // The saved preset cannot be decoded. The fetch must still apply its flag and store it in
        // pref.flagrConfigs.
        presets.saveConfigPresets("not base64 json")
        fetch(true, "fresh_faces/enabled" to true)
        assertTrue(FlagrConfig.enableFreshFaces())
        assertTrue(pref.flagrConfigs.contains("fresh_faces/enabled"))
    }
}
