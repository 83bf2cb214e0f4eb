/*
 * Stores profile-creation answers in the injected SharedPreferences under fixed string keys, with
 * a save, get and often a clear method per answer. Every write goes through the core-ktx edit
 * block, which applies asynchronously while the in-memory values update at once, so a get right
 * after a save sees the new value. Most getters return null when a key was never saved, but the
 * two down-to lists return an empty list instead. List answers are stored as one joined string and
 * split again on read, so an element must not contain its separator.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileCreationPref @Inject constructor(private val pref: SharedPreferences) {
    /**
     * Removes every entry in the injected SharedPreferences, including any keys this class does
     * not write.
     */
    fun clear() {
        pref.edit { clear() }
    }

    fun saveProfileName(name: String) {
        pref.edit { putString("name", name) }
    }

    fun getProfileName(): String? {
        return pref.getString("name", null)
    }

    fun saveProfileDob(dob: String) {
        pref.edit { putString("dob", dob) }
    }

    fun getProfileDob(): String? {
        return pref.getString("dob", null)
    }

    fun saveProfileGender(gender: String) {
        pref.edit { putString("gender", gender) }
    }

    fun getProfileGender(): String? {
        return pref.getString("gender", null)
    }

    fun saveSexualityKey(sexualityKey: String) {
        pref.edit { putString("sexuality_key", sexualityKey) }
    }

    fun getSexualityKey(): String? {
        return pref.getString("sexuality_key", null)
    }

    fun clearSexualityKey() {
        pref.edit { remove("sexuality_key") }
    }

    fun saveRelationshipStatusKey(relationshipStatusKey: String) {
        pref.edit { putString("relationship_status_key", relationshipStatusKey) }
    }

    fun getRelationshipStatusKey(): String? {
        return pref.getString("relationship_status_key", null)
    }

    fun clearRelationshipStatusKey() {
        pref.edit { remove("relationship_status_key") }
    }

    fun saveProfileGenderPreference(genderPreference: String) {
        pref.edit { putString("gender_preference", genderPreference) }
    }

    fun getProfileGenderPreference(): String? {
        return pref.getString("gender_preference", null)
    }

    /**
     * Joined with ";" rather than ",", so intention keys must not contain ";"; for example
     * ["a","b"] is stored as "a;b".
     */
    fun saveIntentionKeys(intentionKeys: List<String>) {
        pref.edit { putString("intention_keys", intentionKeys.joinToString(";")) }
    }

    fun getIntentionKeys(): List<String>? {
        return pref.getString("intention_keys", null)?.split(";")
    }

    fun clearIntentionKeys() {
        pref.edit { remove("intention_keys") }
    }

    fun save3someEnabled(enabled: Boolean) {
        pref.edit { putBoolean("3_some_enabled", enabled) }
    }

    /**
     * Returns null when nothing was ever saved, so callers can tell an unanswered question from an
     * explicit false; the false default is never returned in that branch.
     */
    fun is3SomeEnabled(): Boolean? {
        return if (pref.contains("3_some_enabled")) {
            pref.getBoolean("3_some_enabled", false)
        } else {
            null
        }
    }

    fun save3somePartner(partner: String) {
        pref.edit { putString("3_some_partner", partner) }
    }

    fun get3somePartner(): String? {
        return pref.getString("3_some_partner", null)
    }

    /**
     * The two removals are applied as two separate edits, one after the other.
     */
    fun clear3somePartnerAndPartnerOptions() {
        pref.edit { remove("3_some_partner") }
        clear3somePartnerOptions()
    }

    fun save3somePartnerOptions(partnerOptions: String) {
        pref.edit { putString("3_some_partner_options", partnerOptions) }
    }

    fun get3somePartnerOptions(): String? {
        return pref.getString("3_some_partner_options", null)
    }

    fun clear3somePartnerOptions() {
        pref.edit { remove("3_some_partner_options") }
    }

    fun saveEthnicityKey(ethnicityKey: String) {
        pref.edit { putString("ethnicity_key", ethnicityKey) }
    }

    fun getEthnicityKey(): String? {
        return pref.getString("ethnicity_key", null)
    }

    fun clearEthnicityKey() {
        pref.edit { remove("ethnicity_key") }
    }

    fun saveSelectedHighlightKey(selectedHighlightKey: String) {
        pref.edit { putString("highlight", selectedHighlightKey) }
    }

    fun getSelectedHighlightKey(): String? {
        return pref.getString("highlight", null)
    }

    fun clearSelectedHighlightKey() {
        pref.edit { remove("highlight") }
    }

    /**
     * True if at least one of the two down-to lists has an element after decoding.
     */
    fun hasSelectedDtx(): Boolean {
        return getSelectedDownToMeetKeyList().isNotEmpty() || getSelectedDownToTryKeyList().isNotEmpty()
    }

    /**
     * Both keys are removed in one edit, so they are applied together.
     */
    fun clearDtx() {
        pref.edit {
            remove("down_to_meet")
            remove("down_to_try")
        }
    }

    fun saveSelectedDownToMeetKeyList(selectedDownToMeetKeyList: List<String>) {
        // Joined with ",", so keys must not contain ",". An empty list is stored as "" and reads
        // back as an empty list.
        pref.edit { putString("down_to_meet", selectedDownToMeetKeyList.joinToString(",")) }
    }

    /**
     * The takeIf check keeps a stored "" from splitting into a one-element list holding "", so
     * hasSelectedDtx stays false for it; "a,b" reads back as ["a","b"].
     */
    fun getSelectedDownToMeetKeyList(): List<String> {
        return pref.getString("down_to_meet", null)?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    fun clearDownToMeet() {
        pref.edit { remove("down_to_meet") }
    }

    /**
     * Uses the same "," format and empty-string handling as the down-to-meet list.
     */
    fun saveSelectedDownToTryKeyList(selectedDownToTryKeyList: List<String>) {
        pref.edit { putString("down_to_try", selectedDownToTryKeyList.joinToString(",")) }
    }

    fun getSelectedDownToTryKeyList(): List<String> {
        return pref.getString("down_to_try", null)?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    fun clearDownToTry() {
        pref.edit { remove("down_to_try") }
    }

    fun saveFirstPhoto(url: String) {
        pref.edit { putString("first_photo", url) }
    }

    fun getFirstPhoto(): String? {
        return pref.getString("first_photo", null)
    }

    fun saveOtherPhotos(urlList: List<String>) {
        pref.edit { putString("other_photos", urlList.joinToString(",")) }
    }

    /**
     * Split on ",", so a URL containing a comma comes back as several elements; the first photo is
     * kept under its own key and is not part of this list.
     */
    fun getOtherPhotos(): List<String>? {
        return pref.getString("other_photos", null)?.split(",")
    }

    fun clearPhotos() {
        pref.edit {
            remove("first_photo")
            remove("other_photos")
        }
    }

    fun saveBio(bio: String) {
        pref.edit { putString("bio", bio) }
    }

    fun getBio(): String? {
        return pref.getString("bio", null)
    }

    fun clearBio() {
        pref.edit { remove("bio") }
    }
}
