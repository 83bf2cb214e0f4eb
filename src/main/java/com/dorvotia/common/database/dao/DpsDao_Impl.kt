/*
 * Stores and loads Profile objects in the Profile table for the DpsDao interface, running every
 * operation as a suspend call on a connection from the given RoomDatabase. Writes go through three
 * adapters: an insert and an update that bind all 32 columns in one fixed order, and a delete that
 * binds only fbId. Picture lists, string lists and Location pass through the two converter fields
 * into text before binding, and back again on read. getSavedProfileList runs one SELECT, resolves
 * each column index by name, then rebuilds each row into a Profile. The column order in each SQL
 * string, the bind indices and the Profile constructor's argument order must all agree, so a new
 * column has to be added in every one of them together.
 */
package com.dorvotia.common.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorvotia.common.database.converter.DpsDbConverter
import com.dorvotia.common.database.converter.GeneralConverter
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.picture.ProfilePicture
import kotlin.reflect.KClass

/**
 * Silences two inspection warnings by name; it has no effect at run time.
 */
@Suppress(names = ["CovariantEquals", "RedundantVisibilityModifier"])
public class DpsDao_Impl(
  private val __db: RoomDatabase,
) : DpsDao {
  /**
   * One instance serves the insert adapter, the update adapter and getSavedProfileList, converting
   * picture lists, string lists and stored booleans to and from column values.
   */
  private val __generalConverter: GeneralConverter = GeneralConverter()

  /**
   * Converts Location to and from a single text column; like the other converter it is built here,
   * which matches the empty list from getRequiredConverters.
   */
  private val __dpsDbConverter: DpsDbConverter = DpsDbConverter()

  /**
   * Insert statement for one Profile per call, reused for every element when saveProfiles passes a
   * list.
   */
  private val __insertAdapterOfProfile: EntityInsertAdapter<Profile> = object :
      EntityInsertAdapter<Profile>() {
    // OR ABORT makes a constraint conflict, such as a duplicate unique value, fail the statement
    // with an exception instead of replacing or skipping the row. The 32 placeholders are filled
    // by bind in exactly the order of this column list.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `Profile` (`fbId`,`internalId`,`uuid`,`name`,`profilePictureList`,`gender`,`age`,`bio`,`verified`,`sexuality`,`relationshipStatus`,`intentions`,`ethnicity`,`enable3Some`,`partner`,`partnerOptions`,`highlightList`,`downToTryList`,`downToMeetList`,`heightInInches`,`lastLoginTimestamp`,`daysSinceLastActive`,`joinedDate`,`locationName`,`location`,`distanceToAccountKm`,`distanceKm`,`actionTypeOfUserSentToProfile`,`actionTypeOfProfileSentToUser`,`justJoined`,`injectionReason`,`skipped`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 32; indices are 1-based and each number must match the column at
    // that position in createQuery. A null field binds SQL NULL, so the column holds NULL rather
    // than an empty string or zero.
    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      // fbId is non-null in Profile, so it is bound with no null check; it is also the value the
      // delete and update adapters match rows on.
      statement.bindText(1, entity.fbId)
      val _tmpInternalId: String? = entity.internalId
      if (_tmpInternalId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpInternalId)
      }
      val _tmpUuid: String? = entity.uuid
      if (_tmpUuid == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpUuid)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpName)
      }
      val _tmpProfilePictureList: List<ProfilePicture>? = entity.profilePictureList
      // The converter decides the null case: if it returns null, NULL is stored, and on read a
      // NULL column skips the converter and gives a null list.
      val _tmp: String? = __generalConverter.fromProfilePictures(_tmpProfilePictureList)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpGender: String? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpGender)
      }
      val _tmpAge: Int? = entity.age
      if (_tmpAge == null) {
        statement.bindNull(7)
      } else {
        // Int widens to Long for SQLite's integer binding; the read path narrows it back with
        // toInt, which is lossless for any value written here.
        statement.bindLong(7, _tmpAge.toLong())
      }
      val _tmpBio: String? = entity.bio
      if (_tmpBio == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpBio)
      }
      // Booleans are stored as 1 or 0; getSavedProfileList turns them back through
      // toNullableBoolean.
      statement.bindLong(9, if (entity.verified) 1L else 0L)
      val _tmpSexuality: String? = entity.sexuality
      if (_tmpSexuality == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSexuality)
      }
      val _tmpRelationshipStatus: String? = entity.relationshipStatus
      if (_tmpRelationshipStatus == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRelationshipStatus)
      }
      val _tmpIntentions: String? = entity.intentions
      if (_tmpIntentions == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpIntentions)
      }
      val _tmpEthnicity: String? = entity.ethnicity
      if (_tmpEthnicity == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpEthnicity)
      }
      statement.bindLong(14, if (entity.enable3Some) 1L else 0L)
      val _tmpPartner: String? = entity.partner
      if (_tmpPartner == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpPartner)
      }
      val _tmpPartnerOptions: String? = entity.partnerOptions
      if (_tmpPartnerOptions == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpPartnerOptions)
      }
      val _tmpHighlightList: List<String>? = entity.highlightList
      // The three string lists share one converter but keep their own columns, 17, 18 and 19;
      // swapping two indices would store each list under the other's name without any error.
      val _tmp_1: String? = __generalConverter.fromStringList(_tmpHighlightList)
      if (_tmp_1 == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmp_1)
      }
      val _tmpDownToTryList: List<String>? = entity.downToTryList
      val _tmp_2: String? = __generalConverter.fromStringList(_tmpDownToTryList)
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_2)
      }
      val _tmpDownToMeetList: List<String>? = entity.downToMeetList
      val _tmp_3: String? = __generalConverter.fromStringList(_tmpDownToMeetList)
      if (_tmp_3 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_3)
      }
      // heightInInches and daysSinceLastActive follow the same nullable Int rule as age.
      val _tmpHeightInInches: Int? = entity.heightInInches
      if (_tmpHeightInInches == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpHeightInInches.toLong())
      }
      val _tmpLastLoginTimestamp: String? = entity.lastLoginTimestamp
      if (_tmpLastLoginTimestamp == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastLoginTimestamp)
      }
      val _tmpDaysSinceLastActive: Int? = entity.daysSinceLastActive
      if (_tmpDaysSinceLastActive == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDaysSinceLastActive.toLong())
      }
      val _tmpJoinedDate: String? = entity.joinedDate
      if (_tmpJoinedDate == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpJoinedDate)
      }
      val _tmpLocationName: String? = entity.locationName
      if (_tmpLocationName == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpLocationName)
      }
      val _tmpLocation: Location? = entity.location
      // Location uses the second converter; its text form is whatever fromLocation returns, and a
      // null result stores NULL.
      val _tmp_4: String? = __dpsDbConverter.fromLocation(_tmpLocation)
      if (_tmp_4 == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmp_4)
      }
      val _tmpDistanceToAccountKm: Float? = entity.distanceToAccountKm
      if (_tmpDistanceToAccountKm == null) {
        statement.bindNull(26)
      } else {
        // The Float is widened to Double for binding; for example 0.1f becomes
        // 0.10000000149011612, and the read path's toFloat gives back exactly 0.1f.
        statement.bindDouble(26, _tmpDistanceToAccountKm.toDouble())
      }
      // distanceKm is an Int stored as an integer, unlike distanceToAccountKm just above, which is
      // stored as a real.
      val _tmpDistanceKm: Int? = entity.distanceKm
      if (_tmpDistanceKm == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _tmpDistanceKm.toLong())
      }
      // Both action-type fields are plain nullable Ints, stored without any mapping.
      val _tmpActionTypeOfUserSentToProfile: Int? = entity.actionTypeOfUserSentToProfile
      if (_tmpActionTypeOfUserSentToProfile == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmpActionTypeOfUserSentToProfile.toLong())
      }
      val _tmpActionTypeOfProfileSentToUser: Int? = entity.actionTypeOfProfileSentToUser
      if (_tmpActionTypeOfProfileSentToUser == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmpActionTypeOfProfileSentToUser.toLong())
      }
      // justJoined is a non-null Boolean, so it always binds 1 or 0 and never NULL.
      statement.bindLong(30, if (entity.justJoined) 1L else 0L)
      val _tmpInjectionReason: String? = entity.injectionReason
      if (_tmpInjectionReason == null) {
        statement.bindNull(31)
      } else {
        statement.bindText(31, _tmpInjectionReason)
      }
      // skipped is the last column, index 32, matching the final placeholder in createQuery.
      statement.bindLong(32, if (entity.skipped) 1L else 0L)
    }
  }

  /**
   * Removes the row whose fbId equals the given profile's; every other field is ignored, so a
   * stale copy of a profile still deletes the stored row.
   */
  private val __deleteAdapterOfProfile: EntityDeleteOrUpdateAdapter<Profile> = object :
      EntityDeleteOrUpdateAdapter<Profile>() {
    protected override fun createQuery(): String = "DELETE FROM `Profile` WHERE `fbId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      statement.bindText(1, entity.fbId)
    }
  }

  /**
   * Update statement that rewrites a whole stored row from a Profile, matched by fbId.
   */
  private val __updateAdapterOfProfile: EntityDeleteOrUpdateAdapter<Profile> = object :
      EntityDeleteOrUpdateAdapter<Profile>() {
    // Rewrites every column of the row matched by fbId, fbId included; there are 33 placeholders,
    // the last one being the WHERE value. OR ABORT turns a constraint conflict into an exception,
    // while a WHERE that matches no row changes nothing and raises nothing.
    protected override fun createQuery(): String = "UPDATE OR ABORT `Profile` SET `fbId` = ?,`internalId` = ?,`uuid` = ?,`name` = ?,`profilePictureList` = ?,`gender` = ?,`age` = ?,`bio` = ?,`verified` = ?,`sexuality` = ?,`relationshipStatus` = ?,`intentions` = ?,`ethnicity` = ?,`enable3Some` = ?,`partner` = ?,`partnerOptions` = ?,`highlightList` = ?,`downToTryList` = ?,`downToMeetList` = ?,`heightInInches` = ?,`lastLoginTimestamp` = ?,`daysSinceLastActive` = ?,`joinedDate` = ?,`locationName` = ?,`location` = ?,`distanceToAccountKm` = ?,`distanceKm` = ?,`actionTypeOfUserSentToProfile` = ?,`actionTypeOfProfileSentToUser` = ?,`justJoined` = ?,`injectionReason` = ?,`skipped` = ? WHERE `fbId` = ?"

    // Binds 1 to 32 in the same order and with the same null and converter rules as the insert
    // adapter; the two bind methods must change together when a column is added.
    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      statement.bindText(1, entity.fbId)
      val _tmpInternalId: String? = entity.internalId
      if (_tmpInternalId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpInternalId)
      }
      val _tmpUuid: String? = entity.uuid
      if (_tmpUuid == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpUuid)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpName)
      }
      val _tmpProfilePictureList: List<ProfilePicture>? = entity.profilePictureList
      // Same converter call as on insert, so an updated row stores the picture list in the same
      // text form.
      val _tmp: String? = __generalConverter.fromProfilePictures(_tmpProfilePictureList)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpGender: String? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpGender)
      }
      val _tmpAge: Int? = entity.age
      if (_tmpAge == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpAge.toLong())
      }
      val _tmpBio: String? = entity.bio
      if (_tmpBio == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpBio)
      }
      statement.bindLong(9, if (entity.verified) 1L else 0L)
      val _tmpSexuality: String? = entity.sexuality
      if (_tmpSexuality == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSexuality)
      }
      val _tmpRelationshipStatus: String? = entity.relationshipStatus
      if (_tmpRelationshipStatus == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpRelationshipStatus)
      }
      val _tmpIntentions: String? = entity.intentions
      if (_tmpIntentions == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpIntentions)
      }
      val _tmpEthnicity: String? = entity.ethnicity
      if (_tmpEthnicity == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpEthnicity)
      }
      statement.bindLong(14, if (entity.enable3Some) 1L else 0L)
      val _tmpPartner: String? = entity.partner
      if (_tmpPartner == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpPartner)
      }
      val _tmpPartnerOptions: String? = entity.partnerOptions
      if (_tmpPartnerOptions == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpPartnerOptions)
      }
      val _tmpHighlightList: List<String>? = entity.highlightList
      val _tmp_1: String? = __generalConverter.fromStringList(_tmpHighlightList)
      if (_tmp_1 == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmp_1)
      }
      val _tmpDownToTryList: List<String>? = entity.downToTryList
      val _tmp_2: String? = __generalConverter.fromStringList(_tmpDownToTryList)
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_2)
      }
      val _tmpDownToMeetList: List<String>? = entity.downToMeetList
      val _tmp_3: String? = __generalConverter.fromStringList(_tmpDownToMeetList)
      if (_tmp_3 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_3)
      }
      val _tmpHeightInInches: Int? = entity.heightInInches
      if (_tmpHeightInInches == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpHeightInInches.toLong())
      }
      val _tmpLastLoginTimestamp: String? = entity.lastLoginTimestamp
      if (_tmpLastLoginTimestamp == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpLastLoginTimestamp)
      }
      val _tmpDaysSinceLastActive: Int? = entity.daysSinceLastActive
      if (_tmpDaysSinceLastActive == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDaysSinceLastActive.toLong())
      }
      val _tmpJoinedDate: String? = entity.joinedDate
      if (_tmpJoinedDate == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpJoinedDate)
      }
      val _tmpLocationName: String? = entity.locationName
      if (_tmpLocationName == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpLocationName)
      }
      val _tmpLocation: Location? = entity.location
      val _tmp_4: String? = __dpsDbConverter.fromLocation(_tmpLocation)
      if (_tmp_4 == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmp_4)
      }
      val _tmpDistanceToAccountKm: Float? = entity.distanceToAccountKm
      if (_tmpDistanceToAccountKm == null) {
        statement.bindNull(26)
      } else {
        // Same Float-to-Double widening as on insert, so a value round-trips identically after an
        // update.
        statement.bindDouble(26, _tmpDistanceToAccountKm.toDouble())
      }
      val _tmpDistanceKm: Int? = entity.distanceKm
      if (_tmpDistanceKm == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _tmpDistanceKm.toLong())
      }
      val _tmpActionTypeOfUserSentToProfile: Int? = entity.actionTypeOfUserSentToProfile
      if (_tmpActionTypeOfUserSentToProfile == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmpActionTypeOfUserSentToProfile.toLong())
      }
      val _tmpActionTypeOfProfileSentToUser: Int? = entity.actionTypeOfProfileSentToUser
      if (_tmpActionTypeOfProfileSentToUser == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmpActionTypeOfProfileSentToUser.toLong())
      }
      statement.bindLong(30, if (entity.justJoined) 1L else 0L)
      val _tmpInjectionReason: String? = entity.injectionReason
      if (_tmpInjectionReason == null) {
        statement.bindNull(31)
      } else {
        statement.bindText(31, _tmpInjectionReason)
      }
      statement.bindLong(32, if (entity.skipped) 1L else 0L)
      // Placeholder 33 feeds the WHERE clause with the same fbId as placeholder 1, so the key
      // column is rewritten with its own value and a profile cannot move to a new fbId through
      // this call.
      statement.bindText(33, entity.fbId)
    }
  }

  /**
   * Runs on a writable connection (isReadOnly false) inside a transaction (inTransaction true).
   * The adapter inserts the list one row at a time; an exception from any row propagates out and
   * the transaction is not committed, so none of the batch stays written. An empty list inserts
   * nothing.
   */
  public override suspend fun saveProfiles(profileList: List<Profile>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfile.insert(_connection, profileList)
  }

  /**
   * Deletes in a writable transaction; the deleted-row count from handle is dropped, so callers
   * cannot tell whether a matching row existed.
   */
  public override suspend fun removeAProfile(profile: Profile): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProfile.handle(_connection, profile)
  }

  /**
   * As with removeAProfile, the affected-row count is dropped; updating a profile that was never
   * saved does not insert it, and the call still returns normally.
   */
  public override suspend fun updateProfile(profile: Profile): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProfile.handle(_connection, profile)
  }

  /**
   * Reads every stored profile in one pass; there is no ORDER BY, so list order is whatever SQLite
   * returns, and an empty table yields an empty list.
   */
  public override suspend fun getSavedProfileList(): List<Profile> {
    // Lowercase profile still names the Profile table because SQLite matches table names without
    // regard to case.
    val _sql: String = "SELECT * FROM profile"
    // true, false asks for a read-only connection with no transaction around the query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a column lookup or a converter throws.
      try {
        // Indices are resolved by name once, before the loop, so the column order of SELECT * does
        // not matter; a column missing from the table throws here instead of reading the wrong
        // data.
        val _columnIndexOfFbId: Int = getColumnIndexOrThrow(_stmt, "fbId")
        val _columnIndexOfInternalId: Int = getColumnIndexOrThrow(_stmt, "internalId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProfilePictureList: Int = getColumnIndexOrThrow(_stmt, "profilePictureList")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfSexuality: Int = getColumnIndexOrThrow(_stmt, "sexuality")
        val _columnIndexOfRelationshipStatus: Int = getColumnIndexOrThrow(_stmt, "relationshipStatus")
        val _columnIndexOfIntentions: Int = getColumnIndexOrThrow(_stmt, "intentions")
        val _columnIndexOfEthnicity: Int = getColumnIndexOrThrow(_stmt, "ethnicity")
        val _columnIndexOfEnable3Some: Int = getColumnIndexOrThrow(_stmt, "enable3Some")
        val _columnIndexOfPartner: Int = getColumnIndexOrThrow(_stmt, "partner")
        val _columnIndexOfPartnerOptions: Int = getColumnIndexOrThrow(_stmt, "partnerOptions")
        val _columnIndexOfHighlightList: Int = getColumnIndexOrThrow(_stmt, "highlightList")
        val _columnIndexOfDownToTryList: Int = getColumnIndexOrThrow(_stmt, "downToTryList")
        val _columnIndexOfDownToMeetList: Int = getColumnIndexOrThrow(_stmt, "downToMeetList")
        val _columnIndexOfHeightInInches: Int = getColumnIndexOrThrow(_stmt, "heightInInches")
        val _columnIndexOfLastLoginTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastLoginTimestamp")
        val _columnIndexOfDaysSinceLastActive: Int = getColumnIndexOrThrow(_stmt, "daysSinceLastActive")
        val _columnIndexOfJoinedDate: Int = getColumnIndexOrThrow(_stmt, "joinedDate")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "locationName")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfDistanceToAccountKm: Int = getColumnIndexOrThrow(_stmt, "distanceToAccountKm")
        val _columnIndexOfDistanceKm: Int = getColumnIndexOrThrow(_stmt, "distanceKm")
        val _columnIndexOfActionTypeOfUserSentToProfile: Int = getColumnIndexOrThrow(_stmt, "actionTypeOfUserSentToProfile")
        val _columnIndexOfActionTypeOfProfileSentToUser: Int = getColumnIndexOrThrow(_stmt, "actionTypeOfProfileSentToUser")
        val _columnIndexOfJustJoined: Int = getColumnIndexOrThrow(_stmt, "justJoined")
        val _columnIndexOfInjectionReason: Int = getColumnIndexOrThrow(_stmt, "injectionReason")
        val _columnIndexOfSkipped: Int = getColumnIndexOrThrow(_stmt, "skipped")
        // Filled in the order rows are stepped, one Profile per row.
        val _result: MutableList<Profile> = mutableListOf()
        // step returns true while a row is available and false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: Profile
          val _tmpFbId: String
          // fbId is read with no null check, matching its non-null binding on write.
          _tmpFbId = _stmt.getText(_columnIndexOfFbId)
          val _tmpInternalId: String?
          if (_stmt.isNull(_columnIndexOfInternalId)) {
            _tmpInternalId = null
          } else {
            _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
          }
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpProfilePictureList: List<ProfilePicture>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfProfilePictureList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfProfilePictureList)
          }
          // A NULL column skips the converter and gives a null list, so toProfilePictureList is
          // only ever called with text.
          if (_tmp == null) {
            _tmpProfilePictureList = null
          } else {
            _tmpProfilePictureList = __generalConverter.toProfilePictureList(_tmp)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            // getLong then toInt: a stored value outside Int range would wrap, for example
            // 4294967297 becomes 1; values written by this class come from Ints and so always fit.
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpVerified: Boolean
          val _tmp_1: Int
          // verified is read with no NULL check; the stored 1 or 0 becomes an Int and
          // toNullableBoolean turns it into the non-null Boolean the Profile field needs.
          _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
          _tmpVerified = __generalConverter.toNullableBoolean(_tmp_1)
          val _tmpSexuality: String?
          if (_stmt.isNull(_columnIndexOfSexuality)) {
            _tmpSexuality = null
          } else {
            _tmpSexuality = _stmt.getText(_columnIndexOfSexuality)
          }
          val _tmpRelationshipStatus: String?
          if (_stmt.isNull(_columnIndexOfRelationshipStatus)) {
            _tmpRelationshipStatus = null
          } else {
            _tmpRelationshipStatus = _stmt.getText(_columnIndexOfRelationshipStatus)
          }
          val _tmpIntentions: String?
          if (_stmt.isNull(_columnIndexOfIntentions)) {
            _tmpIntentions = null
          } else {
            _tmpIntentions = _stmt.getText(_columnIndexOfIntentions)
          }
          val _tmpEthnicity: String?
          if (_stmt.isNull(_columnIndexOfEthnicity)) {
            _tmpEthnicity = null
          } else {
            _tmpEthnicity = _stmt.getText(_columnIndexOfEthnicity)
          }
          val _tmpEnable3Some: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfEnable3Some).toInt()
          // enable3Some, justJoined and skipped are decoded the same way as verified.
          _tmpEnable3Some = __generalConverter.toNullableBoolean(_tmp_2)
          val _tmpPartner: String?
          if (_stmt.isNull(_columnIndexOfPartner)) {
            _tmpPartner = null
          } else {
            _tmpPartner = _stmt.getText(_columnIndexOfPartner)
          }
          val _tmpPartnerOptions: String?
          if (_stmt.isNull(_columnIndexOfPartnerOptions)) {
            _tmpPartnerOptions = null
          } else {
            _tmpPartnerOptions = _stmt.getText(_columnIndexOfPartnerOptions)
          }
          val _tmpHighlightList: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfHighlightList)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHighlightList)
          }
          if (_tmp_3 == null) {
            _tmpHighlightList = null
          } else {
            // Each list column is decoded on its own, so a NULL in one leaves only that list null.
            _tmpHighlightList = __generalConverter.toStringList(_tmp_3)
          }
          val _tmpDownToTryList: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfDownToTryList)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfDownToTryList)
          }
          if (_tmp_4 == null) {
            _tmpDownToTryList = null
          } else {
            _tmpDownToTryList = __generalConverter.toStringList(_tmp_4)
          }
          val _tmpDownToMeetList: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfDownToMeetList)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfDownToMeetList)
          }
          if (_tmp_5 == null) {
            _tmpDownToMeetList = null
          } else {
            _tmpDownToMeetList = __generalConverter.toStringList(_tmp_5)
          }
          val _tmpHeightInInches: Int?
          if (_stmt.isNull(_columnIndexOfHeightInInches)) {
            _tmpHeightInInches = null
          } else {
            // Same getLong-then-toInt narrowing as age, with NULL kept as null.
            _tmpHeightInInches = _stmt.getLong(_columnIndexOfHeightInInches).toInt()
          }
          val _tmpLastLoginTimestamp: String?
          if (_stmt.isNull(_columnIndexOfLastLoginTimestamp)) {
            _tmpLastLoginTimestamp = null
          } else {
            _tmpLastLoginTimestamp = _stmt.getText(_columnIndexOfLastLoginTimestamp)
          }
          val _tmpDaysSinceLastActive: Int?
          if (_stmt.isNull(_columnIndexOfDaysSinceLastActive)) {
            _tmpDaysSinceLastActive = null
          } else {
            _tmpDaysSinceLastActive = _stmt.getLong(_columnIndexOfDaysSinceLastActive).toInt()
          }
          val _tmpJoinedDate: String?
          if (_stmt.isNull(_columnIndexOfJoinedDate)) {
            _tmpJoinedDate = null
          } else {
            _tmpJoinedDate = _stmt.getText(_columnIndexOfJoinedDate)
          }
          val _tmpLocationName: String?
          if (_stmt.isNull(_columnIndexOfLocationName)) {
            _tmpLocationName = null
          } else {
            _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          }
          val _tmpLocation: Location?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLocation)
          }
          // Unlike the list columns, toLocation is called even when the column is NULL, so that
          // converter receives null and decides what Location, if any, to return.
          _tmpLocation = __dpsDbConverter.toLocation(_tmp_6)
          val _tmpDistanceToAccountKm: Float?
          if (_stmt.isNull(_columnIndexOfDistanceToAccountKm)) {
            _tmpDistanceToAccountKm = null
          } else {
            // Stored as a double and narrowed back to Float, undoing the widening done at bind
            // time.
            _tmpDistanceToAccountKm = _stmt.getDouble(_columnIndexOfDistanceToAccountKm).toFloat()
          }
          val _tmpDistanceKm: Int?
          if (_stmt.isNull(_columnIndexOfDistanceKm)) {
            _tmpDistanceKm = null
          } else {
            _tmpDistanceKm = _stmt.getLong(_columnIndexOfDistanceKm).toInt()
          }
          val _tmpActionTypeOfUserSentToProfile: Int?
          if (_stmt.isNull(_columnIndexOfActionTypeOfUserSentToProfile)) {
            _tmpActionTypeOfUserSentToProfile = null
          } else {
            // Action types come back as the same Ints that were bound, with NULL kept as null.
            _tmpActionTypeOfUserSentToProfile =
                _stmt.getLong(_columnIndexOfActionTypeOfUserSentToProfile).toInt()
          }
          val _tmpActionTypeOfProfileSentToUser: Int?
          if (_stmt.isNull(_columnIndexOfActionTypeOfProfileSentToUser)) {
            _tmpActionTypeOfProfileSentToUser = null
          } else {
            _tmpActionTypeOfProfileSentToUser =
                _stmt.getLong(_columnIndexOfActionTypeOfProfileSentToUser).toInt()
          }
          val _tmpJustJoined: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfJustJoined).toInt()
          _tmpJustJoined = __generalConverter.toNullableBoolean(_tmp_7)
          val _tmpInjectionReason: String?
          if (_stmt.isNull(_columnIndexOfInjectionReason)) {
            _tmpInjectionReason = null
          } else {
            _tmpInjectionReason = _stmt.getText(_columnIndexOfInjectionReason)
          }
          val _tmpSkipped: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSkipped).toInt()
          // skipped is the last column decoded before the Profile is built.
          _tmpSkipped = __generalConverter.toNullableBoolean(_tmp_8)
          // Arguments are positional, so this order must match both the Profile constructor and
          // the order the adapters bind on write; a swapped pair of same-typed fields would
          // compile and silently mix the values.
          _item = Profile(_tmpFbId,_tmpInternalId,_tmpUuid,_tmpName,_tmpProfilePictureList,_tmpGender,_tmpAge,_tmpBio,_tmpVerified,_tmpSexuality,_tmpRelationshipStatus,_tmpIntentions,_tmpEthnicity,_tmpEnable3Some,_tmpPartner,_tmpPartnerOptions,_tmpHighlightList,_tmpDownToTryList,_tmpDownToMeetList,_tmpHeightInInches,_tmpLastLoginTimestamp,_tmpDaysSinceLastActive,_tmpJoinedDate,_tmpLocationName,_tmpLocation,_tmpDistanceToAccountKm,_tmpDistanceKm,_tmpActionTypeOfUserSentToProfile,_tmpActionTypeOfProfileSentToUser,_tmpJustJoined,_tmpInjectionReason,_tmpSkipped)
          _result.add(_item)
        }
        // The list is the value of the try block and so of the lambda and the method; the finally
        // block still closes the statement first.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every profile row in a writable transaction; on an empty table it succeeds and changes
   * nothing.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM profile"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so one step runs it to completion; the step's return
        // value is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because both converters are built as fields of this class rather than supplied by the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
