package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class CountryCodeModel(
    @SerializedName("name")
    val countryName:String,
    @SerializedName("dial_code")
    val dialCode: String,
    @SerializedName("code")
    val countryCode: String,
    var localizedCountryDisplayName: String,
    var countryFlagEmojiCode: String,
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a missing string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
   )

    /**
     * Fills in the localized country name and builds the flag emoji from the
     * first two letters of the country code. Codes shorter than two characters
     * are left untouched.
     */
    fun initial() {
        // Locale.Builder.setRegion throws IllformedLocaleException unless the region is two
        // letters or three digits.
        countryCode.takeIf { it.length >= 2 }?.let {
            var country = ""
            localizedCountryDisplayName = Locale.Builder().setRegion(it).build().displayCountry
            /**
             * Each letter is shifted into the regional indicator range
             * ('A' + 127397 = 0x1F1E6); two of these combine into a flag emoji.
             */
            country += String(Character.toChars(Character.codePointAt(it, 0) - -127397))
            // The offset assumes uppercase letters: "US" gives U+1F1FA U+1F1F8, which renders as a
            // flag.
            country += String(Character.toChars(Character.codePointAt(it, 1) - -127397))
            countryFlagEmojiCode = country
        }
    }

    fun getDisplay() =
        "$countryFlagEmojiCode $dialCode"

    /**
     * Whitespace-only fields count as empty. The two derived fields are not checked.
     */
    fun isValid(): Boolean {
        return countryName.trim().isNotEmpty()
                && dialCode.trim().isNotEmpty()
                && countryCode.trim().isNotEmpty()
    }

    /**
     * The field order must match the Parcel constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(dialCode)
        parcel.writeString(countryCode)
        parcel.writeString(localizedCountryDisplayName)
        parcel.writeString(countryFlagEmojiCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodeModel> {
        override fun createFromParcel(parcel: Parcel): CountryCodeModel {
            return CountryCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<CountryCodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
