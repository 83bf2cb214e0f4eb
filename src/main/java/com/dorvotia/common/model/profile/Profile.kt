/*
 * Holds another user's profile, with Gson field names for parsing it from JSON. It can also be
 * built from an account, a visitor, placeholder values or a crush target, and it travels between
 * Android components as a Parcelable. Two action codes record what the user sent to this profile
 * and what it sent back, and the readers treat a missing code as ProfileMode.NONE, so null and
 * NONE behave alike. Mutable fields declared in the class body track viewing state, picture
 * loading and visitor freshness; they sit outside data-class equality and copy, and none of them
 * is written to the parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dorvotia.common.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.getLocation
import com.dorvotia.common.data_source_account.getLocationName
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.model.profile.picture.toProfilePicture
import com.dorvotia.common.model.visitors.Visitor
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

/**
 * Only these constructor parameters take part in equals, hashCode, copy and toString, so two
 * profiles with the same server data compare equal even when their currentPage or viewedBio
 * differ.
 */
data class Profile(
  @SerializedName(value = "fb_id", alternate = ["facebook_id"])
  val fbId: String,
  @SerializedName(value = "user_id", alternate = ["id"])
  val internalId: String?,
  val uuid: String?,
  val name: String?,
  @SerializedName("gallery")
  val profilePictureList: List<ProfilePicture>?,
  val gender: String?,
  val age: Int?,
  @SerializedName("about_me")
  val bio: String?,
  val verified: Boolean,
  val sexuality: String?,
  @SerializedName("relationship_status")
  val relationshipStatus: String?,
  val intentions: String?,
  val ethnicity: String?,
  @SerializedName("threesomes")
  val enable3Some: Boolean,
  val partner: String?,
  @SerializedName("partner_options")
  val partnerOptions: String?,
  @SerializedName("highlights")
  val highlightList: List<String>?,
  @SerializedName("dtx_try")
  val downToTryList: List<String>?,
  @SerializedName("dtx_meet")
  val downToMeetList: List<String>?,
  @SerializedName("height_in_inches")
  var heightInInches: Int?,
  @SerializedName("last_login")
  val lastLoginTimestamp: String?,
  @SerializedName("days_since_last_active")
  val daysSinceLastActive: Int?,
  @SerializedName("joined_date")
  val joinedDate: String?,
  @SerializedName("loc")
  val locationName: String?,
  @SerializedName("fuck_location")
  val location: Location?,
  @SerializedName("distance_to_user_km")
  val distanceToAccountKm: Float?,
  @SerializedName("distance_km")
  val distanceKm: Int?,
  @SerializedName("type_flag")
  var actionTypeOfUserSentToProfile: Int?,
  @SerializedName("action_made_by_this_user")
  val actionTypeOfProfileSentToUser: Int?,
  @SerializedName("just_joined")
  val justJoined: Boolean,
  @SerializedName("injection_reason")
  val injectionReason: String?,
  var skipped: Boolean,
) : Parcelable {
  // picture origin url -> whether that picture has finished loading
  private var photoLoadedMap: ConcurrentHashMap<String, Boolean>? = null
  var additionalMessage: String? = null
  var viewedBio: Boolean = false
  var viewedMorePictures: Boolean = false
  // Index into the picture list of the page now shown; checkPhotoLoaded looks up the picture at
  // this index.
  var currentPage: Int = 0
  var hotPicksVisited: Boolean = false

  // Set only by the visitor constructor; it stays 0 for every other constructor and after a parcel
  // round trip.
  var visitorUnixTime: Long = 0
  var newVisitor: Boolean = false

  var filterId: String? = null

  // Rebuilds the map from scratch with every picture origin marked false, which discards any
  // loaded flags already recorded. Duplicate origins collapse into one entry.
  fun resetPhotoLoadedMap() {
    photoLoadedMap = ConcurrentHashMap()
    for(pp in getProfilePicturesList()) {
      photoLoadedMap?.put(pp.origin, false)
    }
  }

  // Creates the map on first use so that the other pictures start as not loaded, then marks this
  // url true. A url that is not among the picture origins is added as a new true entry.
  fun setPhotoLoaded(url: String) {
    if(photoLoadedMap == null) {
      resetPhotoLoadedMap()
    }
    photoLoadedMap?.set(url, true)
  }

  /** Reports an analytics event when the picture on the current page is still loading. */
  fun checkPhotoLoaded() {
    // Does nothing until the map exists, that is, until resetPhotoLoadedMap or setPhotoLoaded has
    // run once.
    photoLoadedMap?.let { map ->
      val pp = getProfilePicturesList().getOrNull(currentPage) ?: return
      val url = pp.origin?: return
      // Only an explicit false counts: a url missing from the map gives null, which is not equal
      // to false, so no event is sent. For example, after a reset with origins a and b and only a
      // marked loaded, page 1 sends the event and page 0 does not.
      val notLoaded = map[url] ==false
      if(notLoaded) {
        AnalyticsManager.sendAnalyticsEvent("dailypicks_photo_spinner_seen")
      }
    }
  }

  val friendName: String get() {
    return name?: ""
  }

  // Skips whichever of name and age is null. Name "Ana" and age 29 give "Ana • 29", a missing age
  // gives "Ana", and both missing give an empty string.
  fun getFriendNameAndAge(separator: String = " • ") : String {
    return listOfNotNull(name, age).joinToString(separator)
  }

  val profileId: String get() {
    return fbId ?: internalId ?: ""
  }

  // Exact, case-sensitive match; isUnicorn compares gender ignoring case instead.
  fun isFemale(): Boolean {
    return gender == "female"
  }

  val isVerifiedProfile: Boolean get() {
    return verified
  }

  // Gives the same result as didProfileSentLikeToUser, since a null code counts as NONE there too.
  fun likedYou(): Boolean {
    return actionTypeOfProfileSentToUser != null &&
           actionTypeOfProfileSentToUser != ProfileMode.NONE.value
  }

  fun hasBeenSkipped(): Boolean {
    return skipped
  }

  val isJustJoinedProfile: Boolean get() {
    return justJoined
  }

  private fun getUserSentToProfileAction(): Int {
    return actionTypeOfUserSentToProfile ?: ProfileMode.NONE.value
  }

  // Falls back to NONE both when no code is stored and when ProfileMode.getValueOf does not
  // recognise the stored code.
  val userSentToProfileActionMode: ProfileMode get() {
    return ProfileMode.getValueOf(getUserSentToProfileAction())?: ProfileMode.NONE
  }

  fun didUserSentFlirtToUser(): Boolean {
    return getUserSentToProfileAction() == ProfileMode.CRUSH.value
  }

  // Any action other than NONE counts as a like, including a crush. A profile that got a crush
  // therefore answers true both here and in didUserSentFlirtToUser.
  fun didUserSentLikeToProfile(): Boolean {
    return getUserSentToProfileAction() != ProfileMode.NONE.value
  }

  // Overwrites the stored code, so isACleanProfile and the user-sent checks see the new action at
  // once.
  fun updateActionFromUserSentToProfile(profileMode: ProfileMode) {
    actionTypeOfUserSentToProfile = profileMode.value
  }

  fun getProfileSentToUserAction(): Int {
    return actionTypeOfProfileSentToUser ?: ProfileMode.NONE.value
  }

  val profileSentToUserActionMode: ProfileMode get() {
    return ProfileMode.getValueOf(getProfileSentToUserAction())?: ProfileMode.NONE
  }

  fun didProfileSentFlirtToUser(): Boolean {
    return getProfileSentToUserAction() == ProfileMode.CRUSH.value
  }

  fun didProfileSentLikeToUser(): Boolean {
    return getProfileSentToUserAction() != ProfileMode.NONE.value
  }

  // Prefers the separate location-name field and falls back to the name inside the location
  // object; the result is null when both are missing.
  val friendLocationName: String? get() {
    return locationName ?: location?.name
  }

  // An empty bio counts as missing, but a bio made only of spaces counts as present.
  fun hasBio(): Boolean {
    return bio != null && bio.isNotEmpty()
  }

  val isGroupPlayEnabled: Boolean get() {
    return enable3Some
  }

  /** A female profile open to group play and without a partner. */
  val isUnicorn: Boolean get() {
    // partner is either null or "no_partner" when there is none
    return (enable3Some &&
               (partner == null || partner.equals("no_partner", true)) &&
               gender?.equals("female", true)?: false)
  }

  // Removes every space, splits on commas and drops empty pieces, so " a, b,,c" becomes [a, b, c].
  // A null field gives an empty list.
  val groupPlayPartnerOptions: List<String> get() {
    return partnerOptions?.replace(" ", "")?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
  }

  // Only the first highlight is used; the result is null for a null or empty list.
  val profileHighlightKey: String? get() {
    return highlightList?.firstOrNull()
  }

  fun hasDownToMeet(): Boolean {
    return !downToMeetList.isNullOrEmpty()
  }

  fun hasDownToTry(): Boolean {
    return !downToTryList.isNullOrEmpty()
  }

  fun getUserSelectedDownToMeetList(): List<String> {
    return downToMeetList?: listOf()
  }

  fun getUserSelectedDownToTryList(): List<String> {
    return downToTryList?: listOf()
  }

  // True only while the user has sent no action to this profile and has not skipped it.
  fun isACleanProfile(): Boolean {
    return !didUserSentLikeToProfile() && !hasBeenSkipped()
  }

  // Copies the account's fields and sets both action codes to NONE. Server-only fields such as
  // joinedDate and the distances stay null.
  constructor(account: Account) : this(
    fbId = account.fbId,
    internalId = account.internalId.toString(),
    uuid = null,
    name = account.name,
    profilePictureList = account.profilePictureList,
    gender = account.gender,
    age = account.age,
    bio = account.bio,
    verified = account.isVerified(),
    sexuality = account.sexuality,
    relationshipStatus = account.relationshipStatus,
    intentions = account.intentions,
    ethnicity = account.ethnicity,
    enable3Some = account.enable3Some,
    partner = account.partner,
    partnerOptions = account.partnerOptions,
    highlightList = account.highlightList,
    downToTryList = account.downToTryList,
    downToMeetList = account.downToMeetList,
    heightInInches = account.heightInInches,
    lastLoginTimestamp = account.lastLoginTimestamp,
    daysSinceLastActive = account.daysSinceLastActive,
    joinedDate = null,
    locationName = account.getLocationName(),
    location = account.getLocation(),
    distanceToAccountKm = null,
    distanceKm = null,
    actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
    actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
    justJoined = false,
    injectionReason = null,
    skipped = false,
  )

  /** Builds a profile from a visitor; it counts as new when seen at or after the last visitors view. */
  constructor(visitor: Visitor, lastViewVisitorsUnixTime: Long) : this (
    fbId = visitor.fbId,
    internalId = visitor.internalId ?: "",
    uuid = visitor.uuid,
    name = visitor.name,
    profilePictureList = visitor.profilePictureList,
    gender = visitor.gender,
    age = visitor.age,
    bio = visitor.bio,
    verified = visitor.verified ?: false,
    sexuality = visitor.sexuality,
    relationshipStatus = visitor.relationshipStatus,
    intentions = visitor.intentions,
    ethnicity = visitor.ethnicity,
    enable3Some = visitor.enable3Some ?: false,
    partner = visitor.partner,
    partnerOptions = visitor.partnerOptions,
    highlightList = visitor.highlightList,
    downToTryList = visitor.downToTryList,
    downToMeetList = visitor.downToMeetList,
    heightInInches = visitor.heightInInches,
    lastLoginTimestamp = visitor.lastLoginTimestamp,
    daysSinceLastActive = visitor.daysSinceLastActive,
    joinedDate = null,
    locationName = null,
    location = visitor.location,
    distanceToAccountKm = visitor.distanceToAccountKm,
    distanceKm = null,
    actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
    actionTypeOfProfileSentToUser = visitor.actionTypeOfProfileSentToUser?.value,
    justJoined = false,
    injectionReason = visitor.injectionReason,
    skipped = false,
  ) {
    // The visitor's timestamp time becomes visitorUnixTime, or 0 when there is none. Because
    // newVisitor uses <=, a visit at exactly the last view time still counts as new: a last view
    // of 1000 and a visit of 1000 give true, and a visit of 999 gives false.
    visitor.timestamp?.time.let {
      visitorUnixTime = it ?: 0L
      newVisitor = (lastViewVisitorsUnixTime <= visitorUnixTime)
    }
  }

  /** Placeholder profile built from a fake name, age and two pictures. */
  constructor(fakeName: String, fakeAge: Int, fakeLeadingPicture: String, fakeOtherPictures: String): this(
    fbId = "",
    internalId = "",
    uuid = null,
    name = fakeName,
    profilePictureList = listOf(fakeLeadingPicture.toProfilePicture(), fakeOtherPictures.toProfilePicture()),
    gender = null,
    age = fakeAge,
    bio = null,
    verified = false,
    sexuality = null,
    relationshipStatus = null,
    intentions = null,
    ethnicity = null,
    enable3Some = false,
    partner = null,
    partnerOptions = null,
    highlightList = null,
    downToTryList = null,
    downToMeetList = null,
    heightInInches = null,
    lastLoginTimestamp = null,
    daysSinceLastActive = null,
    joinedDate = null,
    locationName = null,
    location = null,
    distanceToAccountKm = null,
    distanceKm = null,
    actionTypeOfUserSentToProfile = ProfileMode.NONE.value,
    actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
    justJoined = false,
    injectionReason = null,
    skipped = false,
  )

  /** Minimal profile the user has sent a crush to. */
  constructor(id: String, name: String, photo: String): this(
    fbId = id,
    internalId = id,
    uuid = null,
    name = name,
    profilePictureList = listOf(photo.toProfilePicture()),
    gender = null,
    age = null,
    bio = null,
    verified = false,
    sexuality = null,
    relationshipStatus = null,
    intentions = null,
    ethnicity = null,
    enable3Some = false,
    partner = null,
    partnerOptions = null,
    highlightList = null,
    downToTryList = null,
    downToMeetList = null,
    heightInInches = null,
    lastLoginTimestamp = null,
    daysSinceLastActive = null,
    joinedDate = null,
    locationName = null,
    location = null,
    distanceToAccountKm = null,
    distanceKm = null,
    actionTypeOfUserSentToProfile = ProfileMode.CRUSH.value,
    actionTypeOfProfileSentToUser = ProfileMode.NONE.value,
    justJoined = false,
    injectionReason = null,
    skipped = false,
  )

  // No file descriptors are written, so no special content flags are reported.
  override fun describeContents() = 0

  // Each nullable non-string value is preceded by a flag int: 0 for null, or 1 followed by the
  // value. A null age writes just 0, and age 31 writes 1 then 31. Strings and string lists carry
  // their own null marker.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(fbId)
      writeString(internalId)
      writeString(uuid)
      writeString(name)
      // The list is written as a flag, then a count, then each picture in turn; MutableList in
      // createFromParcel reads the same count of pictures back.
      if(profilePictureList == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(profilePictureList.size)
        profilePictureList.forEach {
          it.writeToParcel(this, flags)
        }
      }
      writeString(gender)
      if (age == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(age)
      }
      writeString(bio)
      writeInt(if (verified) 1 else 0)
      writeString(sexuality)
      writeString(relationshipStatus)
      writeString(intentions)
      writeString(ethnicity)
      writeInt(if (enable3Some) 1 else 0)
      writeString(partner)
      writeString(partnerOptions)
      // Paired with createStringArrayList, which returns null for a list that was written as null.
      writeStringList(highlightList)
      writeStringList(downToTryList)
      writeStringList(downToMeetList)
      if (heightInInches == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(heightInInches!!)
      }
      writeString(lastLoginTimestamp)
      if(daysSinceLastActive == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(daysSinceLastActive)
      }
      writeString(joinedDate)
      writeString(locationName)
      if(location == null) {
        writeInt(0)
      } else {
        writeInt(1)
        location.writeToParcel(this, flags)
      }
      if(distanceToAccountKm == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeFloat(distanceToAccountKm)
      }
      if(distanceKm == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(distanceKm)
      }
      if(actionTypeOfUserSentToProfile == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(actionTypeOfUserSentToProfile!!)
      }
      if(actionTypeOfProfileSentToUser == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(actionTypeOfProfileSentToUser)
      }
      writeInt(if (justJoined) 1 else 0)
      writeString(injectionReason)
      // This is the last field written. A new constructor parameter needs a write here and a read
      // at the matching position in createFromParcel.
      writeInt(if (skipped) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<Profile> {
    /**
     * Arguments are positional and are read in exactly the order writeToParcel wrote them, so a
     * mismatch shifts every later read. fbId is never null when written, which is why its read is
     * asserted non-null. Body fields such as currentPage and filterId are not in the parcel and
     * come back with their defaults.
     */
    override fun createFromParcel(parcel: Parcel) = Profile(
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null
      else MutableList(parcel.readInt()) { ProfilePicture.CREATOR.createFromParcel(parcel) },
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readString(),
      parcel.createStringArrayList(),
      parcel.createStringArrayList(),
      parcel.createStringArrayList(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readFloat(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readInt() != 0
    )

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<Profile?> {
      return arrayOfNulls(size)
    }
  }
}
