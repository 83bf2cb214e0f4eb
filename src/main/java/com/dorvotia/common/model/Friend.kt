/*
 * Holds one other person's profile for display, filled either by Gson from server JSON using the
 * serialized field names, from a Parcel, or from an Account, a Visitor, a SnapMatchProfile or a
 * few raw values. Getters turn nullable server fields into usable defaults and decode the
 * comma-separated picture string into an ordered, duplicate-free URL list. The photo-load tracking
 * and the picture paging both read that list. Actions in both directions are kept as ProfileMode
 * integer values and read back with NONE as the fallback. Parceling writes every constructor field
 * in parameter order, then the two viewed-tab flags, and the Parcel constructor must read them
 * back in exactly that order.
 */
package com.dorvotia.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.getBio
import com.dorvotia.common.data_source_account.getLocation
import com.dorvotia.common.data_source_account.getLocationName
import com.dorvotia.common.data_source_account.getName
import com.dorvotia.common.data_source_account.getOriginPictureList
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.screens.Screen
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

/**
 * Only primary-constructor properties take part in the generated equals, hashCode, copy and
 * toString. The body properties (currentPage, the viewed flags, photoLoadedMap, visitorUnixTime,
 * newVisitor) are left out of equality and are reset by copy.
 */
data class Friend (
    @SerializedName("fb_id")
    val fbId: String,
    val name: String?,
    @SerializedName("about_me")
    val bio: String?,
    @SerializedName("profile_pic_url")
    val leadingProfilePictureUrl: String?,
    @SerializedName("pictures")
    val otherProfilePictureUrls: String?,
    val age: Int?,
    val verified: Boolean,
    @SerializedName("last_login")
    val lastLoginTimestamp: String?,
    @SerializedName("dtx_meet")
    val downToMeetList: List<String>?,
    @SerializedName("dtx_try")
    val downToTryList: List<String>?,
    @SerializedName("threesomes")
    val enable3Some: Boolean,
    val partner: String?,
    @SerializedName("partner_options")
    val partnerOptions: String?,
    @SerializedName("highlights")
    val highlightList: List<String>?,
    val gender: String?,
    @SerializedName("loc")
    val locationName: String?,
    @SerializedName("action_made_by_this_user")
    val actionTypeOfProfileSentToUser: Int?,
    @SerializedName("type_flag")
    var actionTypeOfUserSentToProfile: Int?,
    @SerializedName("distance_to_user_km")
    val distanceToAccountKm: Float?,
    @SerializedName("days_since_last_active")
    val daysSinceLastActive: Int?,
    @SerializedName("injection_reason")
    val injectionReason: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("fuck_location")
    val location: Location?,
    var skipped: Boolean,
    @SerializedName("just_joined")
    val justJoined: Boolean,
    @SerializedName("joined_date")
    val joinedDate: String?,
    @SerializedName("user_id")
    val internalId: String?,
    @SerializedName("profile_pic_url_medium_thumbnail")
    val mediumThumbnail: String?,
    @SerializedName("distance_km")
    val distanceKm: Int?
) : Parcelable {
    // Because the companion is named CREATOR and implements Parcelable.Creator, Friend exposes the
    // static CREATOR field that the Android Parcel machinery looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<Friend> {
        const val STATUS_DOWN = "bang"
        const val STATUS_DATE = "hang"

        /**
         * Delegates to the Parcel constructor, which reads fields in the same order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Friend {
            return Friend(parcel)
        }

        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls(size)
        }
    }

    // index of the picture currently shown
    var currentPage = 0

    /* tab bio - user clicked and seen bio of the character */
    var viewedBio = false
    /* tab pictures - user clicked and seen more pictures of the character */
    var viewedMorePictures = false

    // Stays null until resetPhotoLoadedMap or setPhotoLoaded runs. While it is null,
    // checkPhotoLoaded does nothing.
    private var photoLoadedMap: ConcurrentHashMap<String, Boolean>? = null

    // Arguments are positional, so each read must match the primary-constructor parameter order
    // and the write order in writeToParcel. Inserting or reordering a field on one side shifts
    // every later value. A null fbId is read back as an empty string, and a null
    // distanceToAccountKm comes back as 0f, because it is written as 0f.
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readFloat(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        ParcelCompat.readParcelable(parcel, Location::class.java.classLoader, Location::class.java),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        // Read here rather than positionally because these two flags are not constructor
        // parameters. They are written last, after distanceKm.
        viewedBio = parcel.readByte() != 0.toByte() /* bio - tab */
        viewedMorePictures = parcel.readByte() != 0.toByte()
    }

    // Builds a profile of the account holder from the Account and the AccountManager id. Example:
    // pictures [p1, p2, p3] become leading "p1" and others "p2,p3". With no pictures, leading is
    // null and others is "". Both action fields start as NONE.
    constructor(account: Account): this (
        fbId = AccountManager.getInternalId().toString(),
        name = account.getName(),
        bio = account.getBio(),
        leadingProfilePictureUrl = account.getOriginPictureList().firstOrNull(),
        otherProfilePictureUrls = account.getOriginPictureList().drop(1).joinToString(","),
        age = account.age,
        verified = account.isVerified,
        lastLoginTimestamp = account.lastLoginTimestamp,
        downToMeetList = account.downToMeetList,
        downToTryList = account.downToTryList,
        enable3Some = account.enable3Some,
        partner = account.partner,
        partnerOptions = account.partnerOptions,
        highlightList = account.highlightList,
        gender = account.gender,
        locationName = account.getLocationName(),
        actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
        actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
        distanceToAccountKm = null,
        uuid = null,
        distanceKm = null,
        daysSinceLastActive = null,
        injectionReason = null,
        location = account.getLocation(),
        skipped = false,
        justJoined = false,
        joinedDate = null,
        internalId = null,
        mediumThumbnail = null,
    )

    // Wraps a profile visitor. The visitor's type becomes the profile-to-user action, so likedYou
    // is true whenever that type is present and not NONE.
    constructor(
        visitor: Visitor,
        lastViewVisitorsUnixTime: Long
    ) : this(
        fbId = visitor.fbId,
        name = visitor.visitorName,
        bio = visitor.bio,
        leadingProfilePictureUrl = visitor.visitorLeadingPictureUrl,
        otherProfilePictureUrls = visitor.visitorOtherPictureList.joinToString(","),
        age = visitor.age,
        verified = visitor.verified == true,
        lastLoginTimestamp = visitor.lastLoginTimestamp,
        downToMeetList = visitor.downToMeetList,
        downToTryList = visitor.downToTryList,
        enable3Some = visitor.enable3Some == true,
        partner = visitor.partner,
        partnerOptions = visitor.partnerOptions,
        highlightList = visitor.highlightList,
        gender = visitor.gender,
        locationName = visitor.location?.name,
        actionTypeOfProfileSentToUser = visitor.type?.value,
        actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
        distanceToAccountKm = visitor.distanceToAccountKm,
        uuid = visitor.uuid,
        distanceKm = null,
        daysSinceLastActive = visitor.daysSinceLastActive,
        injectionReason = visitor.injectionReason,
        location = visitor.location,
        skipped = false,
        justJoined = false,
        joinedDate = null,
        internalId = null,
        mediumThumbnail = null,
    ) {
        // Runs after the primary constructor and the class-body initializers, so these assignments
        // overwrite the default 0 and false. A missing timestamp becomes 0.
        visitorUnixTime =
            visitor.timestamp?.time ?: 0 /* unix time of the visit */
        // Equality counts as new. Example: last viewed at 1000 and visit at 1000 gives true, while
        // a visit at 999 gives false.
        newVisitor =
            lastViewVisitorsUnixTime <= visitorUnixTime /* check lastViewVisitors to determine if new visitor */
    }

    // Builds a profile that only carries a name, an age and pictures. Every flag is false and
    // every optional field is null, with NONE for both actions.
    constructor(
        fakeName: String,
        fakeAge: Int,
        fakeLeadingPicture: String,
        fakeOtherPictures: String
    ) : this(
        fbId = "",
        name = fakeName,
        bio = null,
        leadingProfilePictureUrl = fakeLeadingPicture,
        otherProfilePictureUrls = fakeOtherPictures,
        age = fakeAge,
        verified = false,
        lastLoginTimestamp = null,
        downToMeetList = null,
        downToTryList = null,
        enable3Some = false,
        partner = null,
        partnerOptions = null,
        highlightList = null,
        gender = null,
        locationName = null,
        actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
        actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
        distanceToAccountKm = null,
        uuid = null,
        distanceKm = null,
        daysSinceLastActive = null,
        injectionReason = null,
        location = null,
        skipped = false,
        justJoined = false,
        joinedDate = null,
        internalId = null,
        mediumThumbnail = null,
    )

    // A null otherPhotoUrlList leaves otherProfilePictureUrls null, so the picture list then holds
    // only the profilePhotoUrl entry, if that is non-empty.
    constructor(
        data: SnapMatchProfile
    ) : this (
        fbId = data.internalIdString,
        name = data.name,
        bio = data.bio,
        leadingProfilePictureUrl = data.profilePhotoUrl,
        otherProfilePictureUrls = data.otherPhotoUrlList?.joinToString(","),
        age = data.age,
        verified = data.photoVerified == true,
        lastLoginTimestamp = data.lastLoginDateTime,
        downToMeetList = null,
        downToTryList = null,
        enable3Some = false,
        partner = null,
        partnerOptions = null,
        highlightList = null,
        gender = null,
        locationName = data.locationName,
        actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
        actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
        distanceToAccountKm = null,
        uuid = null,
        distanceKm = null,
        daysSinceLastActive = null,
        injectionReason = null,
        location = null,
        skipped = false,
        justJoined = false,
        joinedDate = null,
        internalId = null,
        mediumThumbnail = data.mediumThumbnailPictureUrl,
    )

    // Minimal profile with an id, a name and one photo. The user-to-profile action is preset to
    // CRUSH, so didUserSentFlirtToUser and didUserSentLikeToProfile both return true.
    constructor(
        id: String,
        name: String,
        photo: String,
    ) : this (
        fbId = id,
        name = name,
        bio = null,
        leadingProfilePictureUrl = photo,
        otherProfilePictureUrls = null,
        age = null,
        verified = false,
        lastLoginTimestamp = null,
        downToMeetList = null,
        downToTryList = null,
        enable3Some = false,
        partner = null,
        partnerOptions = null,
        highlightList = null,
        gender = null,
        locationName = null,
        actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
        actionTypeOfUserSentToProfile = ProfileMode.CRUSH.value,
        distanceToAccountKm = null,
        uuid = null,
        distanceKm = null,
        daysSinceLastActive = null,
        injectionReason = null,
        location = null,
        skipped = false,
        justJoined = false,
        joinedDate = null,
        internalId = null,
        mediumThumbnail = null,
    )

    /* unix time of the visit, and whether it is not older than the last time visitors were viewed */
    var visitorUnixTime: Long = 0
    // Neither visitor field is written to the Parcel, so both fall back to 0 and false after a
    // round trip.
    var newVisitor: Boolean = false

    // Replaces any previous map and marks every current picture URL as not loaded. Calling it
    // again discards load marks already recorded.
    fun resetPhotoLoadedMap() {
        photoLoadedMap = ConcurrentHashMap()
        friendAllPictureUrlList.forEach { url ->
            photoLoadedMap?.put(url, false)
        }
    }

    // Lazily creates the map first, so a load reported before any reset still pre-fills the other
    // URLs as false.
    fun setPhotoLoaded(url: String) {
        if (photoLoadedMap == null) {
            resetPhotoLoadedMap()
        }
        photoLoadedMap?.put(url, true)
    }

    // Sends the spinner event only when the page currently shown has a URL that is known to be
    // unloaded. A URL missing from the map returns null rather than false, so no event fires. An
    // out-of-range currentPage also sends nothing.
    fun checkPhotoLoaded() {
        if (photoLoadedMap != null) {
            val photoUrl = friendAllPictureUrlList.getOrNull(currentPage)
            if (photoUrl != null && photoLoadedMap?.get(photoUrl) == false) {
                AnalyticsManager.sendAnalyticsEvent("dailypicks_photo_spinner_seen")
            }
        }
    }

    /****************************/
    /****** PROFILE NAME ********/
    /****************************/
    val friendName get() = name ?: ""

    // Drops whichever of name and age is null. Example: "Ana" and 29 give "Ana • 29", a null name
    // gives "29", and both null give "".
    fun getFriendNameAndAge(separator: String = " • ") = listOfNotNull(name, age).joinToString(separator)

    /****************************/
    /****** PROFILE ID **********/
    /****************************/
    val profileId get() = fbId ?: internalId ?: ""

    /***************************/
    /****** FRIEND GENDER ******/
    /***************************/
    fun isFemale() = gender == "female"

    /*************************************/
    /****** PROFILE VERIFICATION *********/
    /*************************************/
    fun isVerifiedProfile() = verified

    /***************************/
    /****** EVENT / MATCH ******/
    /***************************/
    fun likedYou() = actionTypeOfProfileSentToUser != null && actionTypeOfProfileSentToUser != ProfileMode.NONE.value
    // skipped is a mutable constructor property, so setting it changes the result of equals and
    // hashCode.
    fun hasBeenSkipped() = skipped


    /******************************/
    /****** JUST JOINED ***********/
    /******************************/
    fun isJustJoinedProfile() = justJoined

    /*************************************/
    /****** USER SENT TO PROFILE *********/
    /*************************************/
    private fun getUserSentToProfileAction(): Int {
        // A null action is treated as NONE, so every user-to-profile check below sees null and
        // NONE alike.
        return actionTypeOfUserSentToProfile ?: ProfileMode.NONE.value
    }

    // Falls back to NONE when getValueOf returns null for an integer it does not recognise.
    fun getUserSentToProfileActionMode(): ProfileMode {
        return ProfileMode.getValueOf(getUserSentToProfileAction()) ?: ProfileMode.NONE
    }

    fun didUserSentFlirtToUser(): Boolean {
        return getUserSentToProfileAction() == ProfileMode.CRUSH.value
    }

    // Any value other than NONE counts, including CRUSH.
    fun didUserSentLikeToProfile(): Boolean {
        return getUserSentToProfileAction() != ProfileMode.NONE.value
    }

    // Mutates a constructor property, so instances compared before and after the update are no
    // longer equal.
    fun updateActionFromUserSentToProfile(profileMode: ProfileMode) {
        this.actionTypeOfUserSentToProfile = profileMode.value
    }

    /*************************************/
    /****** PROFILE SENT TO USER *********/
    /*************************************/
    fun getProfileSentToUserAction(): Int {
        // Null maps to NONE, so didProfileSentLikeToUser matches likedYou for every input.
        return actionTypeOfProfileSentToUser ?: ProfileMode.NONE.value
    }

    fun getProfileSentToUserActionMode(): ProfileMode {
        return ProfileMode.getValueOf(getProfileSentToUserAction()) ?: ProfileMode.NONE
    }

    fun didProfileSentFlirtToUser(): Boolean {
        return getProfileSentToUserAction() == ProfileMode.CRUSH.value
    }

    fun didProfileSentLikeToUser(): Boolean {
        return getProfileSentToUserAction() != ProfileMode.NONE.value
    }

    /*************************************/
    /****** LOCATION DETAILS *************/
    /*************************************/
    val friendLocationName get() = locationName ?: location?.name

    /*************************************/
    /****** PROFILE PICTURE  *************/
    /*************************************/
    val friendLeadingPictureUrl get() = leadingProfilePictureUrl ?: getFriendOtherPictureList()?.firstOrNull() ?: ""

    // Splits on commas without trimming and removes entries equal to the leading URL. If the
    // leading URL is null, nothing is removed. Empty pieces stay here and are dropped later by
    // friendAllPictureUrlList.
    private fun getFriendOtherPictureList() = otherProfilePictureUrls?.split(",")?.toMutableList()?.filter { it != leadingProfilePictureUrl }

    /**
     * Leading picture followed by the other pictures, without duplicates or empty entries
     */
    val friendAllPictureUrlList: MutableList<String> get() {
        // mutableSetOf keeps insertion order while removing duplicates, and the list is rebuilt on
        // every access. Example: leading "a" with others "a,b,,b" gives filtered others [b, "",
        // b], then the set {a, b, ""}, then [a, b].
        return mutableSetOf<String>().also {
            leadingProfilePictureUrl?.let { lpu -> it.add(lpu) }
            getFriendOtherPictureList()?.let { opl -> it.addAll(opl) }
        }.filter { it.isNotEmpty() }.toMutableList()
    }

    // Returns at most the first limit URLs, or an empty list when there are none. chunked throws
    // IllegalArgumentException when limit is not positive. Example: five URLs with limit 3 gives
    // the first three.
    fun getFriendAllPictureUrlList(limit: Int): List<String> =
        friendAllPictureUrlList.chunked(limit).firstOrNull()?.toMutableList() ?: mutableListOf()

    // Returns an empty string rather than null when no thumbnail was supplied.
    fun getMediumThumbnailPictureUrl() = mediumThumbnail ?: ""

    /*************************************/
    /****** FRIEND Bio ******************/
    /*************************************/
    fun getFriendBio() = bio?.replace("\n", " ") ?: ""

    // A bio that is only whitespace still counts as present.
    fun hasBio() = !bio.isNullOrEmpty()

    /****************************/
    /****** 3SOME ENABLED *******/
    /****************************/
    fun is3SomeEnabled() = enable3Some

    /******************************/
    /******* Is UNICORN **********/
    /******************************/
    fun isUnicorn(): Boolean {
        // All three tests must pass. Both string comparisons ignore case, so a gender of "Female"
        // qualifies here, while isFemale compares exactly and would return false for it.
        return enable3Some && /* 3some is enabled */
                (partner == null || partner.equals("no_partner", true)) && /* no partner */
                (gender != null && gender.equals("female", true)) /* female */
    }

    /******************************/
    /******** 3SOME PARTNER ******/
    /******************************/
    fun get3SomePartnerOptions(): List<String> {
        // Removes every space before splitting and drops empty entries. Example: "a, b,,c" gives
        // [a, b, c], and a null value gives an empty list.
        return partnerOptions?.replace(" ", "")?.split(",")?.filter { it.isNotEmpty() } ?: listOf()
    }

    /*********************************/
    /******** PROFILE HIGHLIGHT ******/
    /*********************************/
    fun getProfileHighlightKey() = highlightList?.firstOrNull()

    /***************************************/
    /******** PROFILE Down To Meet Tab *****/
    /***************************************/
    fun hasDownToMeet() = !downToMeetList.isNullOrEmpty()
    // An empty list counts the same as null, both here and in hasDownToMeet.
    fun hasDownToTry() = !downToTryList.isNullOrEmpty()
    fun getUserSelectedDownToMeetList() = downToMeetList ?: listOf()
    fun getUserSelectedDownToTryList() = downToTryList ?: listOf()

    /*************************************/
    /************** Parcelable ***********/
    /*************************************/
    override fun describeContents(): Int {
        return 0
    }

    // The write order defines the Parcel layout that the Parcel constructor reads. Nullable Ints
    // use writeValue so that null survives the trip, and string lists go through writeStringList
    // to pair with createStringArrayList.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.run {
            writeString(fbId)
            writeString(name)
            writeString(bio)
            writeString(leadingProfilePictureUrl)
            writeString(otherProfilePictureUrls)
            writeValue(age)
            writeByte(if (verified) 1 else 0)
            writeString(lastLoginTimestamp)
            writeStringList(downToMeetList)
            writeStringList(downToTryList)
            writeByte(if (enable3Some) 1 else 0)
            writeString(partner)
            writeString(partnerOptions)
            writeStringList(highlightList)
            writeString(gender)
            writeString(locationName)
            writeValue(actionTypeOfProfileSentToUser)
            writeValue(actionTypeOfUserSentToProfile) /* user => profile */
            // writeFloat cannot carry null, so a missing distance is written as 0f and read back
            // as 0f, not null.
            writeFloat(distanceToAccountKm ?: 0f)
            writeValue(daysSinceLastActive)
            writeString(injectionReason)
            writeString(uuid)
            // Pairs with ParcelCompat.readParcelable in the Parcel constructor, which uses
            // Location's class loader.
            writeParcelable(location, flags)
            writeByte(if (skipped) 1 else 0)
            writeByte(if (justJoined) 1 else 0)
            writeString(joinedDate)
            writeString(internalId)
            writeString(mediumThumbnail)
            writeValue(distanceKm)

            // These two flags come after all constructor fields because the Parcel constructor
            // reads them in its body, after the positional arguments.
            writeByte(if (viewedBio) 1 else 0) /* bio - tab */
            writeByte(if (viewedMorePictures) 1 else 0) /* pictures - tab */
        }
    }

    /**************************/
    /***** InjectionReason ****/
    /**************************/
    fun getInjectReasonByScreen(screen: Screen): String? {
        // The branches are tested in order, so a skipped profile on DPS reports "swipe_back" ahead
        // of anything else. YOU_LIKE always reports "regular", and every other screen returns the
        // server's injectionReason, which may be null.
        return when {
            screen == Screen.DPS && hasBeenSkipped() -> "swipe_back"
            screen == Screen.YOU_LIKE -> "regular"
            else -> injectionReason
        }
    }

    // Mirrors getInjectReasonByScreen but keys on the match source. A null source falls through to
    // injectionReason.
    fun getInjectReasonByMatchSource(source: MatchPv.MatchSource?): String? {
        return when {
            source == MatchPv.MatchSource.DPS && hasBeenSkipped() -> "swipe_back"
            source == MatchPv.MatchSource.YOU_LIKED -> "regular"
            else -> injectionReason
        }
    }

}
