/*
 * Persists account-creation answers in an injected SharedPreferences, one key per answer, with
 * each save, get and clear running its own edit or read. Lists are flattened into joined strings:
 * intentions with ";", the down-to lists and other photos with ",", and the distance model as Gson
 * JSON. Most getters return null for an absent key, while the age getters fall back to 18 and 70
 * and the down-to lists to an empty list. The properties at the end only delegate to the getters,
 * so every property read goes back to SharedPreferences.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dorvotia.common.data_source_account.coerceAgeToFloat
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.GsonUtil
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountCreationPref @Inject constructor(private val pref: SharedPreferences) {
    /**
     * These keys are shared by the save, get, has and clear methods for age and distance, but
     * every other key is an inline literal, so renaming one means changing each place it appears.
     */
    private val minAgeKey = "min_age"
    private val maxAgeKey = "max_age"
    private val distancePrefKey = "distance_pref"

    /**
     * Removes every entry in the injected SharedPreferences, including keys this class never
     * writes.
     */
    fun clear() {
        pref.edit {
            clear()
        }
    }

    fun saveProfileName(name: String) {
        pref.edit {
            putString("name", name)
        }
    }

    fun getProfileName(): String? = pref.getString("name", null)

    fun saveProfileDob(dob: String) {
        pref.edit {
            putString("dob", dob)
        }
    }

    fun getProfileDob(): String? = pref.getString("dob", null)

    fun saveProfileGender(gender: String) {
        pref.edit {
            putString("gender", gender)
        }
    }

    fun getProfileGender(): String? = pref.getString("gender", null)

    fun saveSexualityKey(sexualityKey: String) {
        pref.edit {
            putString("sexuality_key", sexualityKey)
        }
    }

    fun getSexualityKey(): String? = pref.getString("sexuality_key", null)

    fun clearSexualityKey() {
        pref.edit {
            remove("sexuality_key")
        }
    }

    fun saveRelationshipStatusKey(relationshipStatusKey: String) {
        pref.edit {
            putString("relationship_status_key", relationshipStatusKey)
        }
    }

    fun getRelationshipStatusKey(): String? = pref.getString("relationship_status_key", null)

    fun clearRelationshipStatusKey() {
        pref.edit {
            remove("relationship_status_key")
        }
    }

    fun saveProfileGenderPreference(genderPreference: String) {
        pref.edit {
            putString("gender_preference", genderPreference)
        }
    }

    fun getProfileGenderPreference(): String? = pref.getString("gender_preference", null)

    /**
     * Because getMinAge and getMaxAge return defaults when a bound is missing, this is the only
     * way to tell a saved range from no range.
     */
    fun hasAgeRangePrefSaved(): Boolean {
        return (pref.contains(minAgeKey)) || pref.contains(maxAgeKey)
    }

    /**
     * Both bounds pass through coerceAgeToFloat and are written in a single edit, so they are
     * applied together.
     */
    fun saveAgeRangePref(minAge: Float, maxAge: Float) {
        pref.edit {
            putFloat(minAgeKey, minAge.coerceAgeToFloat())
            putFloat(maxAgeKey, maxAge.coerceAgeToFloat())
        }
    }

    /**
     * Returns 18 when nothing is stored, which together with getMaxAge gives a default range of 18
     * to 70.
     */
    fun getMinAge(): Float = pref.getFloat(minAgeKey, 18.0F)

    fun getMaxAge(): Float = pref.getFloat(maxAgeKey, 70.0F)

    fun clearAgeRangePref() {
        pref.edit {
            remove(minAgeKey)
            remove(maxAgeKey)
        }
    }

    /**
     * A null model, or a null from convertToJson, leaves any previously stored JSON in place
     * rather than removing it.
     */
    fun saveSelectedDistanceModel(model: PicksPreferencesDistanceStepModel?) {
        model?.let {
            GsonUtil.convertToJson(model)?.let { distanceModelJson ->
                pref.edit {
                    putString(distancePrefKey, distanceModelJson)
                }
            }
        }
    }

    /**
     * Parsed with a new Gson each time; malformed JSON is logged and yields null, the same result
     * as a missing key.
     */
    fun getSelectedDistanceModel(): PicksPreferencesDistanceStepModel? =
        pref.getString(distancePrefKey, null)?.let {
            try {
                Gson().fromJson(it, PicksPreferencesDistanceStepModel::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }

    fun clearDistancePref() {
        pref.edit {
            remove(distancePrefKey)
        }
    }

    /**
     * Joined with ";", so for example [a, b] is stored as "a;b", and a key that itself contains
     * ";" reads back as two entries.
     */
    fun saveIntentionKeys(intentionKeys: List<String>) {
        pref.edit {
            putString("intention_keys", intentionKeys.joinToString(";"))
        }
    }

    /**
     * Returns null if nothing was saved; an empty saved list comes back as [""], because
     * "".split(";") returns one empty string.
     */
    fun getIntentionKeys(): List<String>? =
        // Intentions should be saved in the below form
        // key;key;key;key
        pref.getString("intention_keys", null)?.split(";")

    fun clearIntentionKeys() {
        pref.edit {
            remove("intention_keys")
        }
    }

    fun saveGroupPlayEnabled(enabled: Boolean) {
        pref.edit {
            putBoolean("group_play_enabled", enabled)
        }
    }

    /**
     * The contains check means the false default is never returned, so null means unanswered and
     * false means explicitly disabled.
     */
    fun isGroupPlayEnabled(): Boolean? =
        if (pref.contains("group_play_enabled")) pref.getBoolean("group_play_enabled", false) else null

    fun saveGroupPlayPartner(partner: String) {
        pref.edit {
            putString("group_play_partner", partner)
        }
    }

    fun getGroupPlayPartner(): String? = pref.getString("group_play_partner", null)

    /**
     * The partner is removed in one edit and the options in a second edit inside
     * clearGroupPlayPartnerOptions.
     */
    fun clearGroupPlayPartnerAndPartnerOptions() {
        pref.edit {
            remove("group_play_partner")
        }

        clearGroupPlayPartnerOptions()
    }

    fun saveGroupPlayPartnerOptions(partnerOptions: String) {
        pref.edit {
            putString("group_play_partner_options", partnerOptions)
        }
    }

    fun getGroupPlayPartnerOptions(): String? = pref.getString("group_play_partner_options", null)

    fun clearGroupPlayPartnerOptions() {
        pref.edit {
            remove("group_play_partner_options")
        }
    }

    fun saveEthnicityKey(ethnicityKey: String) {
        pref.edit {
            putString("ethnicity_key", ethnicityKey)
        }
    }

    fun getEthnicityKey(): String? = pref.getString("ethnicity_key", null)

    fun clearEthnicityKey() {
        pref.edit {
            remove("ethnicity_key")
        }
    }

    /**
     * The default of 36 is never used because contains is checked first, so an absent key gives
     * null.
     */
    fun getSelectedHeightInInches(): Int? =
        if (pref.contains("height_key")) pref.getInt("height_key", 36) else null

    fun saveHeightInInches(heightInInches: Int) {
        pref.edit {
            putInt("height_key", heightInInches)
        }
    }

    fun clearHeightInInches() {
        pref.edit {
            remove("height_key")
        }
    }

    fun saveSelectedHighlightKey(selectedHighlightKey: String) {
        pref.edit {
            putString("highlight", selectedHighlightKey)
        }
    }

    fun getSelectedHighlightKey(): String? = pref.getString("highlight", null)

    fun clearSelectedHighlightKey() {
        pref.edit {
            remove("highlight")
        }
    }

    /**
     * Comma-joined, so ["x","y"] is stored as "x,y"; an empty list is stored as "", which reads
     * back as [""].
     */
    fun saveSelectedDownToMeetKeyList(selectedDownToMeetKeyList: List<String>) {
        pref.edit {
            putString("down_to_meet", selectedDownToMeetKeyList.joinToString(","))
        }
    }

    /**
     * A missing key gives an empty list via orEmpty, unlike getIntentionKeys and getOtherPhotos,
     * which return null.
     */
    fun getSelectedDownToMeetKeyList(): List<String> =
        pref.getString("down_to_meet", null)?.split(",").orEmpty()

    fun clearDownToMeet() {
        pref.edit {
            remove("down_to_meet")
        }
    }

    fun saveSelectedDownToTryKeyList(selectedDownToTryKeyList: List<String>) {
        pref.edit {
            putString("down_to_try", selectedDownToTryKeyList.joinToString(","))
        }
    }

    fun getSelectedDownToTryKeyList(): List<String> =
        pref.getString("down_to_try", null)?.split(",").orEmpty()

    fun clearDownToTry() {
        pref.edit {
            remove("down_to_try")
        }
    }

    fun saveFirstPhoto(url: String) {
        pref.edit {
            putString("first_photo", url)
        }
    }

    fun getFirstPhoto(): String? = pref.getString("first_photo", null)

    /**
     * Uses the same comma format as the down-to lists, but getOtherPhotos returns null rather than
     * an empty list when nothing is saved.
     */
    fun saveOtherPhotos(urlList: List<String>) {
        pref.edit {
            putString("other_photos", urlList.joinToString(","))
        }
    }

    fun getOtherPhotos(): List<String>? =
        pref.getString("other_photos", null)?.split(",")

    /**
     * Removes both photo keys in one edit, so the first photo and the others are cleared together.
     */
    fun clearPhotos() {
        pref.edit {
            remove("first_photo")
            remove("other_photos")
        }
    }

    fun saveBio(bio: String) {
        pref.edit {
            putString("bio", bio)
        }
    }

    fun getBio(): String? = pref.getString("bio", null)

    fun clearBio() {
        pref.edit {
            remove("bio")
        }
    }

    // Property forms of the accessors above, as their callers read them.
    val profileName: String?
        @JvmName("profileNameValue") get() = getProfileName()
    /**
     * Each getter carries a JvmName because its default JVM name, such as getProfileDob, would
     * clash with the same-named function above.
     */
    val profileDob: String?
        @JvmName("profileDobValue") get() = getProfileDob()
    val profileGender: String?
        @JvmName("profileGenderValue") get() = getProfileGender()
    val sexualityKey: String?
        @JvmName("sexualityKeyValue") get() = getSexualityKey()
    val relationshipStatusKey: String?
        @JvmName("relationshipStatusKeyValue") get() = getRelationshipStatusKey()
    val profileGenderPreference: String?
        @JvmName("profileGenderPreferenceValue") get() = getProfileGenderPreference()
    val intentionKeys: List<String>?
        @JvmName("intentionKeysValue") get() = getIntentionKeys()
    /**
     * Without the JvmName, this getter would compile to isGroupPlayEnabled(), which clashes with
     * the function of that name.
     */
    val isGroupPlayEnabled: Boolean?
        @JvmName("isGroupPlayEnabledValue") get() = isGroupPlayEnabled()
    val groupPlayPartner: String?
        @JvmName("groupPlayPartnerValue") get() = getGroupPlayPartner()
    val groupPlayPartnerOptions: String?
        @JvmName("groupPlayPartnerOptionsValue") get() = getGroupPlayPartnerOptions()
    val ethnicityKey: String?
        @JvmName("ethnicityKeyValue") get() = getEthnicityKey()
    val selectedHeightInInches: Int?
        @JvmName("selectedHeightInInchesValue") get() = getSelectedHeightInInches()
    val selectedHighlightKey: String?
        @JvmName("selectedHighlightKeyValue") get() = getSelectedHighlightKey()
    /**
     * This property is never null; it re-reads and re-splits the stored string on each access.
     */
    val selectedDownToMeetKeyList: List<String>
        @JvmName("selectedDownToMeetKeyListValue") get() = getSelectedDownToMeetKeyList()
    val selectedDownToTryKeyList: List<String>
        @JvmName("selectedDownToTryKeyListValue") get() = getSelectedDownToTryKeyList()
    val firstPhoto: String?
        @JvmName("firstPhotoValue") get() = getFirstPhoto()
    val otherPhotos: List<String>?
        @JvmName("otherPhotosValue") get() = getOtherPhotos()
    val bio: String?
        @JvmName("bioValue") get() = getBio()
    /**
     * Falls back to 18 on each read when no range is stored; hasAgeRangePrefSaved distinguishes
     * that case.
     */
    val minAge: Float
        @JvmName("minAgeValue") get() = getMinAge()
    val maxAge: Float
        @JvmName("maxAgeValue") get() = getMaxAge()
    /**
     * No value is cached, so each read parses the JSON again and may log a parse error again.
     */
    val selectedDistanceModel: PicksPreferencesDistanceStepModel?
        @JvmName("selectedDistanceModelValue") get() = getSelectedDistanceModel()
}
