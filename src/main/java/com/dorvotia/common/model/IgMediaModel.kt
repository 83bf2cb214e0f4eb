/*
 * Holds one media item's type and URL, read from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, type then url.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention.SOURCE

data class IgMediaModel(
    @SerializedName("media_type") @CREATOR.IgMediaType val type: String?,
    @SerializedName("media_url") val url: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Carousel albums count as having an image, while video, unknown and null types do not.
     */
    fun hasImage() = type == TYPE_CAROUSEL_ALBUM || type == TYPE_IMAGE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IgMediaModel> {
        const val TYPE_CAROUSEL_ALBUM = "CAROUSEL_ALBUM"
        const val TYPE_IMAGE = "IMAGE"
        const val TYPE_VIDEO = "VIDEO"

        /**
         * Lint-only check that limits type to the three constants and has no runtime effect.
         */
        @Retention(SOURCE)
        @StringDef(TYPE_CAROUSEL_ALBUM, TYPE_IMAGE, TYPE_VIDEO)
        annotation class IgMediaType

        override fun createFromParcel(parcel: Parcel): IgMediaModel {
            return IgMediaModel(parcel)
        }

        override fun newArray(size: Int): Array<IgMediaModel?> {
            return arrayOfNulls(size)
        }
    }
}
