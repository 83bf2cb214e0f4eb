/*
 * Stores one Account entity in the Account table of a Room database and reads it back, mapping its
 * 36 columns to and from the Account properties by position when writing and by column name when
 * reading. The two write adapters are built once in init and then reused. insertAccount runs an
 * INSERT OR REPLACE, and updateAccount runs an UPDATE that binds the same 36 values plus
 * internalId for its WHERE clause. Lists and the Location travel as text through GeneralConverter
 * and DpsDbConverter, booleans become 1 or 0, and absent nullable values become SQL NULL.
 * getAccountInfo builds an Account from the first row only, deleteAccount empties the table, and
 * every call runs on the RoomDatabase kept in __db.
 */
package com.dorvotia.common.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.database.converter.DpsDbConverter
import com.dorvotia.common.database.converter.GeneralConverter
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.picture.ProfilePicture
import kotlin.reflect.KClass

/**
 * Silences the named inspection warnings for the whole class; it changes nothing at runtime.
 */
@Suppress(names = ["REDUNDANT_PROJECTION", "RedundantCast", "ArrayInDataClass", "DEPRECATION"])
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  /**
   * The database every operation runs against. performBlocking and performSuspending take it to
   * obtain a connection and, for writes, a transaction, so it must be set before any DAO method is
   * called.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter created once in init. Its SQL is prepared and its bind fills all 36 parameters
   * on each call to insertAccount.
   */
  private val __insertAdapterOfAccount: EntityInsertAdapter<Account>

  /**
   * Update adapter created once in init. On each call to updateAccount its bind fills the 36 SET
   * parameters plus the WHERE key, 37 in all.
   */
  private val __updateAdapterOfAccount: EntityDeleteOrUpdateAdapter<Account>

  /**
   * Each DAO instance owns its own GeneralConverter. It turns the profile picture list and the
   * four string lists into text and back, and on read it also maps the four non-null boolean
   * columns.
   */
  private val __generalConverter: GeneralConverter = GeneralConverter()

  /**
   * Used only for vipSelectedLocation, in both directions: fromLocation when binding and
   * toLocation when reading.
   */
  private val __dpsDbConverter: DpsDbConverter = DpsDbConverter()

  /**
   * Assigns __db before building the adapters. The adapters do not use __db themselves;
   * insertAccount and updateAccount hand them a connection later.
   */
  init {
    this.__db = __db
    // Overrides createQuery and bind; the base adapter uses them to prepare the SQL and fill its
    // parameters for each entity it inserts.
    this.__insertAdapterOfAccount = object : EntityInsertAdapter<Account>() {
      // INSERT OR REPLACE means that when the new row clashes with an existing one on a unique
      // key, such as the internalId the update matches on, SQLite deletes the old row and inserts
      // this one. Inserting internalId 5 twice therefore leaves one row holding the second call's
      // values. The column list, the 36 placeholders and the bind indices below must stay in the
      // same order, so adding a property to Account needs a column name, a ? and a bind call at
      // the matching index.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Account` (`internalId`,`fbId`,`name`,`profilePictureList`,`gender`,`bio`,`sexuality`,`relationshipStatus`,`intentions`,`ethnicity`,`enable3Some`,`partner`,`partnerOptions`,`highlightList`,`downToMeetList`,`downToTryList`,`heightInInches`,`interestedGender`,`birthday`,`photoVerified`,`photoVerificationStatus`,`lastLoginTimestamp`,`daysSinceLastActive`,`accountCreationCounter`,`freeVipTimestamp`,`vipSelectedLocation`,`deviceLat`,`deviceLng`,`deviceLocationName`,`userIceBreakerVersion`,`slowModeEnabled`,`accountCreatedDate`,`sentLiked`,`roleList`,`flirts`,`ban`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and follow the column list above, so index 1 is internalId
      // and index 36 is ban. Each nullable value gets either its typed bind or bindNull, so every
      // index is set on every call.
      protected override fun bind(statement: SQLiteStatement, entity: Account) {
        // internalId and fbId are bound without a null check because the entity types them as
        // non-null.
        statement.bindLong(index = 1, value = entity.internalId)
        statement.bindText(index = 2, value = entity.fbId)
        // Copying the property into a local lets the null check smart-cast it to String for
        // bindText. The same pattern repeats for every nullable column below.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindText(index = 3, value = _tmpName)
        }
        val _tmpProfilePictureList: List<ProfilePicture>? = entity.profilePictureList
        // The converter runs before the null check, so the column becomes NULL whenever
        // fromProfilePictures returns null, and any stored text is exactly what the converter
        // produces for the list.
        val _tmpProfilePictureList_: String? = __generalConverter.fromProfilePictures(value =
            _tmpProfilePictureList)
        if (_tmpProfilePictureList_ == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindText(index = 4, value = _tmpProfilePictureList_)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindText(index = 5, value = _tmpGender)
        }
        val _tmpBio: String? = entity.bio
        if (_tmpBio == null) {
          statement.bindNull(index = 6)
        } else {
          statement.bindText(index = 6, value = _tmpBio)
        }
        val _tmpSexuality: String? = entity.sexuality
        if (_tmpSexuality == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindText(index = 7, value = _tmpSexuality)
        }
        val _tmpRelationshipStatus: String? = entity.relationshipStatus
        if (_tmpRelationshipStatus == null) {
          statement.bindNull(index = 8)
        } else {
          statement.bindText(index = 8, value = _tmpRelationshipStatus)
        }
        val _tmpIntentions: String? = entity.intentions
        if (_tmpIntentions == null) {
          statement.bindNull(index = 9)
        } else {
          statement.bindText(index = 9, value = _tmpIntentions)
        }
        val _tmpEthnicity: String? = entity.ethnicity
        if (_tmpEthnicity == null) {
          statement.bindNull(index = 10)
        } else {
          statement.bindText(index = 10, value = _tmpEthnicity)
        }
        // Non-null booleans are stored as integers, true as 1 and false as 0, and never as NULL.
        // photoVerified, slowModeEnabled and sentLiked follow the same rule at indices 20, 31 and
        // 33.
        val _tmp: Int = if (entity.enable3Some) 1 else 0
        statement.bindLong(index = 11, value = _tmp.toLong())
        val _tmpPartner: String? = entity.partner
        if (_tmpPartner == null) {
          statement.bindNull(index = 12)
        } else {
          statement.bindText(index = 12, value = _tmpPartner)
        }
        val _tmpPartnerOptions: String? = entity.partnerOptions
        if (_tmpPartnerOptions == null) {
          statement.bindNull(index = 13)
        } else {
          statement.bindText(index = 13, value = _tmpPartnerOptions)
        }
        val _tmpHighlightList: List<String>? = entity.highlightList
        // The same fromStringList conversion serves highlightList, downToMeetList, downToTryList
        // and roleList, so all four columns share one text format.
        val _tmpHighlightList_: String? = __generalConverter.fromStringList(value =
            _tmpHighlightList)
        if (_tmpHighlightList_ == null) {
          statement.bindNull(index = 14)
        } else {
          statement.bindText(index = 14, value = _tmpHighlightList_)
        }
        val _tmpDownToMeetList: List<String>? = entity.downToMeetList
        val _tmpDownToMeetList_: String? = __generalConverter.fromStringList(value =
            _tmpDownToMeetList)
        if (_tmpDownToMeetList_ == null) {
          statement.bindNull(index = 15)
        } else {
          statement.bindText(index = 15, value = _tmpDownToMeetList_)
        }
        val _tmpDownToTryList: List<String>? = entity.downToTryList
        val _tmpDownToTryList_: String? = __generalConverter.fromStringList(value =
            _tmpDownToTryList)
        if (_tmpDownToTryList_ == null) {
          statement.bindNull(index = 16)
        } else {
          statement.bindText(index = 16, value = _tmpDownToTryList_)
        }
        // The Int is widened to Long for bindLong, which never loses value; for example, 70 binds
        // as 70L. The other nullable Int columns at 23, 24, 30 and 35 do the same.
        val _tmpHeightInInches: Int? = entity.heightInInches
        if (_tmpHeightInInches == null) {
          statement.bindNull(index = 17)
        } else {
          statement.bindLong(index = 17, value = _tmpHeightInInches.toLong())
        }
        val _tmpInterestedGender: String? = entity.interestedGender
        if (_tmpInterestedGender == null) {
          statement.bindNull(index = 18)
        } else {
          statement.bindText(index = 18, value = _tmpInterestedGender)
        }
        // Text columns such as birthday, the timestamps and the status bind the string unchanged.
        // Whatever format they hold is set by the code that fills the Account, not here.
        val _tmpBirthday: String? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(index = 19)
        } else {
          statement.bindText(index = 19, value = _tmpBirthday)
        }
        val _tmp_1: Int = if (entity.photoVerified) 1 else 0
        statement.bindLong(index = 20, value = _tmp_1.toLong())
        val _tmpPhotoVerificationStatus: String? = entity.photoVerificationStatus
        if (_tmpPhotoVerificationStatus == null) {
          statement.bindNull(index = 21)
        } else {
          statement.bindText(index = 21, value = _tmpPhotoVerificationStatus)
        }
        val _tmpLastLoginTimestamp: String? = entity.lastLoginTimestamp
        if (_tmpLastLoginTimestamp == null) {
          statement.bindNull(index = 22)
        } else {
          statement.bindText(index = 22, value = _tmpLastLoginTimestamp)
        }
        val _tmpDaysSinceLastActive: Int? = entity.daysSinceLastActive
        if (_tmpDaysSinceLastActive == null) {
          statement.bindNull(index = 23)
        } else {
          statement.bindLong(index = 23, value = _tmpDaysSinceLastActive.toLong())
        }
        val _tmpAccountCreationCounter: Int? = entity.accountCreationCounter
        if (_tmpAccountCreationCounter == null) {
          statement.bindNull(index = 24)
        } else {
          statement.bindLong(index = 24, value = _tmpAccountCreationCounter.toLong())
        }
        val _tmpFreeVipTimestamp: String? = entity.freeVipTimestamp
        if (_tmpFreeVipTimestamp == null) {
          statement.bindNull(index = 25)
        } else {
          statement.bindText(index = 25, value = _tmpFreeVipTimestamp)
        }
        val _tmpVipSelectedLocation: Location? = entity.vipSelectedLocation
        // fromLocation is called even when the Location is null, and its result alone decides
        // whether index 26 is NULL or text.
        val _tmpVipSelectedLocation_: String? = __dpsDbConverter.fromLocation(value =
            _tmpVipSelectedLocation)
        if (_tmpVipSelectedLocation_ == null) {
          statement.bindNull(index = 26)
        } else {
          statement.bindText(index = 26, value = _tmpVipSelectedLocation_)
        }
        // Coordinates bind as REAL values and a null coordinate binds NULL, so a stored 0.0 stays
        // distinct from a missing one.
        val _tmpDeviceLat: Double? = entity.deviceLat
        if (_tmpDeviceLat == null) {
          statement.bindNull(index = 27)
        } else {
          statement.bindDouble(index = 27, value = _tmpDeviceLat)
        }
        val _tmpDeviceLng: Double? = entity.deviceLng
        if (_tmpDeviceLng == null) {
          statement.bindNull(index = 28)
        } else {
          statement.bindDouble(index = 28, value = _tmpDeviceLng)
        }
        val _tmpDeviceLocationName: String? = entity.deviceLocationName
        if (_tmpDeviceLocationName == null) {
          statement.bindNull(index = 29)
        } else {
          statement.bindText(index = 29, value = _tmpDeviceLocationName)
        }
        val _tmpUserIceBreakerVersion: Int? = entity.userIceBreakerVersion
        if (_tmpUserIceBreakerVersion == null) {
          statement.bindNull(index = 30)
        } else {
          statement.bindLong(index = 30, value = _tmpUserIceBreakerVersion.toLong())
        }
        val _tmp_2: Int = if (entity.slowModeEnabled) 1 else 0
        statement.bindLong(index = 31, value = _tmp_2.toLong())
        val _tmpAccountCreatedDate: String? = entity.accountCreatedDate
        if (_tmpAccountCreatedDate == null) {
          statement.bindNull(index = 32)
        } else {
          statement.bindText(index = 32, value = _tmpAccountCreatedDate)
        }
        val _tmp_3: Int = if (entity.sentLiked) 1 else 0
        statement.bindLong(index = 33, value = _tmp_3.toLong())
        val _tmpRoleList: List<String>? = entity.roleList
        val _tmpRoleList_: String? = __generalConverter.fromStringList(value = _tmpRoleList)
        if (_tmpRoleList_ == null) {
          statement.bindNull(index = 34)
        } else {
          statement.bindText(index = 34, value = _tmpRoleList_)
        }
        val _tmpFlirts: Int? = entity.flirts
        if (_tmpFlirts == null) {
          statement.bindNull(index = 35)
        } else {
          statement.bindLong(index = 35, value = _tmpFlirts.toLong())
        }
        val _tmpBan: Boolean? = entity.ban
        // ban is the only nullable boolean, so it has three stored states: null binds NULL, true
        // binds 1 and false binds 0.
        val _tmp_4: Int? = _tmpBan?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(index = 36)
        } else {
          statement.bindLong(index = 36, value = _tmp_4.toLong())
        }
      }
    }
    // The update adapter binds exactly what the insert adapter binds at indices 1 to 36, so a
    // change to one bind method must be repeated in the other.
    this.__updateAdapterOfAccount = object : EntityDeleteOrUpdateAdapter<Account>() {
      // The SET list writes every column, internalId included, and the WHERE matches on
      // internalId. When no row has that key, the statement changes nothing and raises no error. A
      // constraint violation aborts the statement and throws, because of OR ABORT.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Account` SET `internalId` = ?,`fbId` = ?,`name` = ?,`profilePictureList` = ?,`gender` = ?,`bio` = ?,`sexuality` = ?,`relationshipStatus` = ?,`intentions` = ?,`ethnicity` = ?,`enable3Some` = ?,`partner` = ?,`partnerOptions` = ?,`highlightList` = ?,`downToMeetList` = ?,`downToTryList` = ?,`heightInInches` = ?,`interestedGender` = ?,`birthday` = ?,`photoVerified` = ?,`photoVerificationStatus` = ?,`lastLoginTimestamp` = ?,`daysSinceLastActive` = ?,`accountCreationCounter` = ?,`freeVipTimestamp` = ?,`vipSelectedLocation` = ?,`deviceLat` = ?,`deviceLng` = ?,`deviceLocationName` = ?,`userIceBreakerVersion` = ?,`slowModeEnabled` = ?,`accountCreatedDate` = ?,`sentLiked` = ?,`roleList` = ?,`flirts` = ?,`ban` = ? WHERE `internalId` = ?"

      // Every column is rewritten, so the Account passed in must carry all current values. A
      // property left at a stale value overwrites what is stored; there is no partial update.
      protected override fun bind(statement: SQLiteStatement, entity: Account) {
        // internalId is written back into its own column here. Because index 37 carries the same
        // value, the row's key does not change.
        statement.bindLong(index = 1, value = entity.internalId)
        statement.bindText(index = 2, value = entity.fbId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindText(index = 3, value = _tmpName)
        }
        val _tmpProfilePictureList: List<ProfilePicture>? = entity.profilePictureList
        val _tmpProfilePictureList_: String? = __generalConverter.fromProfilePictures(value =
            _tmpProfilePictureList)
        if (_tmpProfilePictureList_ == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindText(index = 4, value = _tmpProfilePictureList_)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindText(index = 5, value = _tmpGender)
        }
        val _tmpBio: String? = entity.bio
        if (_tmpBio == null) {
          statement.bindNull(index = 6)
        } else {
          statement.bindText(index = 6, value = _tmpBio)
        }
        val _tmpSexuality: String? = entity.sexuality
        if (_tmpSexuality == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindText(index = 7, value = _tmpSexuality)
        }
        val _tmpRelationshipStatus: String? = entity.relationshipStatus
        if (_tmpRelationshipStatus == null) {
          statement.bindNull(index = 8)
        } else {
          statement.bindText(index = 8, value = _tmpRelationshipStatus)
        }
        val _tmpIntentions: String? = entity.intentions
        if (_tmpIntentions == null) {
          statement.bindNull(index = 9)
        } else {
          statement.bindText(index = 9, value = _tmpIntentions)
        }
        val _tmpEthnicity: String? = entity.ethnicity
        if (_tmpEthnicity == null) {
          statement.bindNull(index = 10)
        } else {
          statement.bindText(index = 10, value = _tmpEthnicity)
        }
        val _tmp: Int = if (entity.enable3Some) 1 else 0
        statement.bindLong(index = 11, value = _tmp.toLong())
        val _tmpPartner: String? = entity.partner
        if (_tmpPartner == null) {
          statement.bindNull(index = 12)
        } else {
          statement.bindText(index = 12, value = _tmpPartner)
        }
        val _tmpPartnerOptions: String? = entity.partnerOptions
        if (_tmpPartnerOptions == null) {
          statement.bindNull(index = 13)
        } else {
          statement.bindText(index = 13, value = _tmpPartnerOptions)
        }
        val _tmpHighlightList: List<String>? = entity.highlightList
        val _tmpHighlightList_: String? = __generalConverter.fromStringList(value =
            _tmpHighlightList)
        if (_tmpHighlightList_ == null) {
          statement.bindNull(index = 14)
        } else {
          statement.bindText(index = 14, value = _tmpHighlightList_)
        }
        val _tmpDownToMeetList: List<String>? = entity.downToMeetList
        val _tmpDownToMeetList_: String? = __generalConverter.fromStringList(value =
            _tmpDownToMeetList)
        if (_tmpDownToMeetList_ == null) {
          statement.bindNull(index = 15)
        } else {
          statement.bindText(index = 15, value = _tmpDownToMeetList_)
        }
        val _tmpDownToTryList: List<String>? = entity.downToTryList
        val _tmpDownToTryList_: String? = __generalConverter.fromStringList(value =
            _tmpDownToTryList)
        if (_tmpDownToTryList_ == null) {
          statement.bindNull(index = 16)
        } else {
          statement.bindText(index = 16, value = _tmpDownToTryList_)
        }
        val _tmpHeightInInches: Int? = entity.heightInInches
        if (_tmpHeightInInches == null) {
          statement.bindNull(index = 17)
        } else {
          statement.bindLong(index = 17, value = _tmpHeightInInches.toLong())
        }
        val _tmpInterestedGender: String? = entity.interestedGender
        if (_tmpInterestedGender == null) {
          statement.bindNull(index = 18)
        } else {
          statement.bindText(index = 18, value = _tmpInterestedGender)
        }
        val _tmpBirthday: String? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(index = 19)
        } else {
          statement.bindText(index = 19, value = _tmpBirthday)
        }
        val _tmp_1: Int = if (entity.photoVerified) 1 else 0
        statement.bindLong(index = 20, value = _tmp_1.toLong())
        val _tmpPhotoVerificationStatus: String? = entity.photoVerificationStatus
        if (_tmpPhotoVerificationStatus == null) {
          statement.bindNull(index = 21)
        } else {
          statement.bindText(index = 21, value = _tmpPhotoVerificationStatus)
        }
        val _tmpLastLoginTimestamp: String? = entity.lastLoginTimestamp
        if (_tmpLastLoginTimestamp == null) {
          statement.bindNull(index = 22)
        } else {
          statement.bindText(index = 22, value = _tmpLastLoginTimestamp)
        }
        val _tmpDaysSinceLastActive: Int? = entity.daysSinceLastActive
        if (_tmpDaysSinceLastActive == null) {
          statement.bindNull(index = 23)
        } else {
          statement.bindLong(index = 23, value = _tmpDaysSinceLastActive.toLong())
        }
        val _tmpAccountCreationCounter: Int? = entity.accountCreationCounter
        if (_tmpAccountCreationCounter == null) {
          statement.bindNull(index = 24)
        } else {
          statement.bindLong(index = 24, value = _tmpAccountCreationCounter.toLong())
        }
        val _tmpFreeVipTimestamp: String? = entity.freeVipTimestamp
        if (_tmpFreeVipTimestamp == null) {
          statement.bindNull(index = 25)
        } else {
          statement.bindText(index = 25, value = _tmpFreeVipTimestamp)
        }
        val _tmpVipSelectedLocation: Location? = entity.vipSelectedLocation
        val _tmpVipSelectedLocation_: String? = __dpsDbConverter.fromLocation(value =
            _tmpVipSelectedLocation)
        if (_tmpVipSelectedLocation_ == null) {
          statement.bindNull(index = 26)
        } else {
          statement.bindText(index = 26, value = _tmpVipSelectedLocation_)
        }
        val _tmpDeviceLat: Double? = entity.deviceLat
        if (_tmpDeviceLat == null) {
          statement.bindNull(index = 27)
        } else {
          statement.bindDouble(index = 27, value = _tmpDeviceLat)
        }
        val _tmpDeviceLng: Double? = entity.deviceLng
        if (_tmpDeviceLng == null) {
          statement.bindNull(index = 28)
        } else {
          statement.bindDouble(index = 28, value = _tmpDeviceLng)
        }
        val _tmpDeviceLocationName: String? = entity.deviceLocationName
        if (_tmpDeviceLocationName == null) {
          statement.bindNull(index = 29)
        } else {
          statement.bindText(index = 29, value = _tmpDeviceLocationName)
        }
        val _tmpUserIceBreakerVersion: Int? = entity.userIceBreakerVersion
        if (_tmpUserIceBreakerVersion == null) {
          statement.bindNull(index = 30)
        } else {
          statement.bindLong(index = 30, value = _tmpUserIceBreakerVersion.toLong())
        }
        val _tmp_2: Int = if (entity.slowModeEnabled) 1 else 0
        statement.bindLong(index = 31, value = _tmp_2.toLong())
        val _tmpAccountCreatedDate: String? = entity.accountCreatedDate
        if (_tmpAccountCreatedDate == null) {
          statement.bindNull(index = 32)
        } else {
          statement.bindText(index = 32, value = _tmpAccountCreatedDate)
        }
        val _tmp_3: Int = if (entity.sentLiked) 1 else 0
        statement.bindLong(index = 33, value = _tmp_3.toLong())
        val _tmpRoleList: List<String>? = entity.roleList
        val _tmpRoleList_: String? = __generalConverter.fromStringList(value = _tmpRoleList)
        if (_tmpRoleList_ == null) {
          statement.bindNull(index = 34)
        } else {
          statement.bindText(index = 34, value = _tmpRoleList_)
        }
        val _tmpFlirts: Int? = entity.flirts
        if (_tmpFlirts == null) {
          statement.bindNull(index = 35)
        } else {
          statement.bindLong(index = 35, value = _tmpFlirts.toLong())
        }
        val _tmpBan: Boolean? = entity.ban
        // Same three-state mapping as the insert bind, so an update whose Account has ban set to
        // null clears the stored value back to NULL.
        val _tmp_4: Int? = _tmpBan?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(index = 36)
        } else {
          statement.bindLong(index = 36, value = _tmp_4.toLong())
        }
        // Index 37 fills the WHERE placeholder with the same internalId as index 1. An Account
        // with internalId 42 thus produces SET internalId = 42 ... WHERE internalId = 42 and
        // touches that row only.
        statement.bindLong(index = 37, value = entity.internalId)
      }
    }
  }

  /**
   * Blocks the calling thread until the insert finishes. The flags request a writable connection
   * (isReadOnly false) inside a transaction (inTransaction true), and the adapter prepares, binds
   * and runs its statement on the connection passed into the lambda.
   */
  public override fun insertAccount(account: Account) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAccount.insert(_connection, account)
    }
  }

  /**
   * Suspends instead of blocking, with the same write-and-transaction flags as insertAccount.
   * handle returns the number of rows it changed, but the Unit return type discards that count, so
   * callers cannot tell whether a row matched.
   */
  public override suspend fun updateAccount(account: Account): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAccount.handle(_connection, account)
  }

  /**
   * Returns null when the table is empty; otherwise returns an Account built from the first row
   * the query yields.
   */
  public override suspend fun getAccountInfo(): Account? {
    // The query has no WHERE, ORDER BY or LIMIT. The code below steps only once, so rows beyond
    // the first are ignored, and SQL guarantees no order for which row comes first.
    val _sql: String = "SELECT * FROM Account"
    // Runs on a read-only connection without a transaction, the opposite of the flags the write
    // methods pass.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      // The finally block closes the statement even if a column lookup or a converter throws
      // partway through.
      try {
        // Indices are looked up by name, so the table's physical column order does not matter. A
        // column missing from the result makes the lookup throw before any row is read.
        val _columnIndexOfInternalId: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "internalId")
        val _columnIndexOfFbId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "fbId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _columnIndexOfProfilePictureList: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "profilePictureList")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(stmt = _stmt, name = "gender")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(stmt = _stmt, name = "bio")
        val _columnIndexOfSexuality: Int = getColumnIndexOrThrow(stmt = _stmt, name = "sexuality")
        val _columnIndexOfRelationshipStatus: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "relationshipStatus")
        val _columnIndexOfIntentions: Int = getColumnIndexOrThrow(stmt = _stmt, name = "intentions")
        val _columnIndexOfEthnicity: Int = getColumnIndexOrThrow(stmt = _stmt, name = "ethnicity")
        val _columnIndexOfEnable3Some: Int = getColumnIndexOrThrow(stmt = _stmt, name = "enable3Some")
        val _columnIndexOfPartner: Int = getColumnIndexOrThrow(stmt = _stmt, name = "partner")
        val _columnIndexOfPartnerOptions: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "partnerOptions")
        val _columnIndexOfHighlightList: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "highlightList")
        val _columnIndexOfDownToMeetList: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "downToMeetList")
        val _columnIndexOfDownToTryList: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "downToTryList")
        val _columnIndexOfHeightInInches: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "heightInInches")
        val _columnIndexOfInterestedGender: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "interestedGender")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(stmt = _stmt, name = "birthday")
        val _columnIndexOfPhotoVerified: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "photoVerified")
        val _columnIndexOfPhotoVerificationStatus: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "photoVerificationStatus")
        val _columnIndexOfLastLoginTimestamp: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "lastLoginTimestamp")
        val _columnIndexOfDaysSinceLastActive: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "daysSinceLastActive")
        val _columnIndexOfAccountCreationCounter: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "accountCreationCounter")
        val _columnIndexOfFreeVipTimestamp: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "freeVipTimestamp")
        val _columnIndexOfVipSelectedLocation: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "vipSelectedLocation")
        val _columnIndexOfDeviceLat: Int = getColumnIndexOrThrow(stmt = _stmt, name = "deviceLat")
        val _columnIndexOfDeviceLng: Int = getColumnIndexOrThrow(stmt = _stmt, name = "deviceLng")
        val _columnIndexOfDeviceLocationName: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "deviceLocationName")
        val _columnIndexOfUserIceBreakerVersion: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "userIceBreakerVersion")
        val _columnIndexOfSlowModeEnabled: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "slowModeEnabled")
        val _columnIndexOfAccountCreatedDate: Int = getColumnIndexOrThrow(stmt = _stmt, name =
            "accountCreatedDate")
        val _columnIndexOfSentLiked: Int = getColumnIndexOrThrow(stmt = _stmt, name = "sentLiked")
        val _columnIndexOfRoleList: Int = getColumnIndexOrThrow(stmt = _stmt, name = "roleList")
        val _columnIndexOfFlirts: Int = getColumnIndexOrThrow(stmt = _stmt, name = "flirts")
        val _columnIndexOfBan: Int = getColumnIndexOrThrow(stmt = _stmt, name = "ban")
        // Stays null unless step finds a row.
        val _result: Account?
        if (_stmt.step()) {
          val _tmpInternalId: Long
          // internalId is read without an isNull check because Account takes it as a non-null
          // Long.
          _tmpInternalId = _stmt.getLong(index = _columnIndexOfInternalId)
          val _tmpFbId: String
          // fbId is read as non-null text with no isNull check, matching how the insert bound it
          // without one.
          _tmpFbId = _stmt.getText(index = _columnIndexOfFbId)
          val _tmpName: String?
          if (_stmt.isNull(index = _columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(index = _columnIndexOfName)
          }
          // Reads in two steps: a NULL column gives a null list without calling the converter, and
          // only non-NULL text reaches toProfilePictureList.
          val _tmpProfilePictureList: List<ProfilePicture>?
          val _tmp: String?
          if (_stmt.isNull(index = _columnIndexOfProfilePictureList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(index = _columnIndexOfProfilePictureList)
          }
          if (_tmp == null) {
            _tmpProfilePictureList = null
          } else {
            _tmpProfilePictureList = __generalConverter.toProfilePictureList(value = _tmp)
          }
          val _tmpGender: String?
          if (_stmt.isNull(index = _columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(index = _columnIndexOfGender)
          }
          val _tmpBio: String?
          if (_stmt.isNull(index = _columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(index = _columnIndexOfBio)
          }
          val _tmpSexuality: String?
          if (_stmt.isNull(index = _columnIndexOfSexuality)) {
            _tmpSexuality = null
          } else {
            _tmpSexuality = _stmt.getText(index = _columnIndexOfSexuality)
          }
          val _tmpRelationshipStatus: String?
          if (_stmt.isNull(index = _columnIndexOfRelationshipStatus)) {
            _tmpRelationshipStatus = null
          } else {
            _tmpRelationshipStatus = _stmt.getText(index = _columnIndexOfRelationshipStatus)
          }
          val _tmpIntentions: String?
          if (_stmt.isNull(index = _columnIndexOfIntentions)) {
            _tmpIntentions = null
          } else {
            _tmpIntentions = _stmt.getText(index = _columnIndexOfIntentions)
          }
          val _tmpEthnicity: String?
          if (_stmt.isNull(index = _columnIndexOfEthnicity)) {
            _tmpEthnicity = null
          } else {
            _tmpEthnicity = _stmt.getText(index = _columnIndexOfEthnicity)
          }
          val _tmp_1: Int
          // The four non-null boolean columns (enable3Some, photoVerified, slowModeEnabled,
          // sentLiked) are read as integers with no isNull check and passed to toNullableBoolean.
          // Its result goes into a non-null Boolean.
          _tmp_1 = _stmt.getLong(index = _columnIndexOfEnable3Some).toInt()
          val _tmpEnable3Some: Boolean
          _tmpEnable3Some = __generalConverter.toNullableBoolean(value = _tmp_1)
          val _tmpPartner: String?
          if (_stmt.isNull(index = _columnIndexOfPartner)) {
            _tmpPartner = null
          } else {
            _tmpPartner = _stmt.getText(index = _columnIndexOfPartner)
          }
          val _tmpPartnerOptions: String?
          if (_stmt.isNull(index = _columnIndexOfPartnerOptions)) {
            _tmpPartnerOptions = null
          } else {
            _tmpPartnerOptions = _stmt.getText(index = _columnIndexOfPartnerOptions)
          }
          // highlightList, downToMeetList, downToTryList and roleList all use this two-step read
          // with toStringList, the counterpart of the fromStringList call made when binding.
          val _tmpHighlightList: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(index = _columnIndexOfHighlightList)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(index = _columnIndexOfHighlightList)
          }
          if (_tmp_2 == null) {
            _tmpHighlightList = null
          } else {
            _tmpHighlightList = __generalConverter.toStringList(value = _tmp_2)
          }
          val _tmpDownToMeetList: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(index = _columnIndexOfDownToMeetList)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(index = _columnIndexOfDownToMeetList)
          }
          if (_tmp_3 == null) {
            _tmpDownToMeetList = null
          } else {
            _tmpDownToMeetList = __generalConverter.toStringList(value = _tmp_3)
          }
          val _tmpDownToTryList: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(index = _columnIndexOfDownToTryList)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(index = _columnIndexOfDownToTryList)
          }
          if (_tmp_4 == null) {
            _tmpDownToTryList = null
          } else {
            _tmpDownToTryList = __generalConverter.toStringList(value = _tmp_4)
          }
          val _tmpHeightInInches: Int?
          if (_stmt.isNull(index = _columnIndexOfHeightInInches)) {
            _tmpHeightInInches = null
          } else {
            // Long.toInt keeps the low 32 bits, so a stored 70 reads back as 70, while a stored
            // value beyond Int range, such as 4294967366, would also read as 70. Values bound from
            // an Int always fit, so they round-trip exactly.
            _tmpHeightInInches = _stmt.getLong(index = _columnIndexOfHeightInInches).toInt()
          }
          val _tmpInterestedGender: String?
          if (_stmt.isNull(index = _columnIndexOfInterestedGender)) {
            _tmpInterestedGender = null
          } else {
            _tmpInterestedGender = _stmt.getText(index = _columnIndexOfInterestedGender)
          }
          val _tmpBirthday: String?
          if (_stmt.isNull(index = _columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(index = _columnIndexOfBirthday)
          }
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(index = _columnIndexOfPhotoVerified).toInt()
          val _tmpPhotoVerified: Boolean
          _tmpPhotoVerified = __generalConverter.toNullableBoolean(value = _tmp_5)
          val _tmpPhotoVerificationStatus: String?
          if (_stmt.isNull(index = _columnIndexOfPhotoVerificationStatus)) {
            _tmpPhotoVerificationStatus = null
          } else {
            _tmpPhotoVerificationStatus =
                _stmt.getText(index = _columnIndexOfPhotoVerificationStatus)
          }
          val _tmpLastLoginTimestamp: String?
          if (_stmt.isNull(index = _columnIndexOfLastLoginTimestamp)) {
            _tmpLastLoginTimestamp = null
          } else {
            _tmpLastLoginTimestamp = _stmt.getText(index = _columnIndexOfLastLoginTimestamp)
          }
          val _tmpDaysSinceLastActive: Int?
          if (_stmt.isNull(index = _columnIndexOfDaysSinceLastActive)) {
            _tmpDaysSinceLastActive = null
          } else {
            _tmpDaysSinceLastActive = _stmt.getLong(index = _columnIndexOfDaysSinceLastActive).toInt()
          }
          val _tmpAccountCreationCounter: Int?
          if (_stmt.isNull(index = _columnIndexOfAccountCreationCounter)) {
            _tmpAccountCreationCounter = null
          } else {
            _tmpAccountCreationCounter =
                _stmt.getLong(index = _columnIndexOfAccountCreationCounter).toInt()
          }
          val _tmpFreeVipTimestamp: String?
          if (_stmt.isNull(index = _columnIndexOfFreeVipTimestamp)) {
            _tmpFreeVipTimestamp = null
          } else {
            _tmpFreeVipTimestamp = _stmt.getText(index = _columnIndexOfFreeVipTimestamp)
          }
          val _tmpVipSelectedLocation: Location?
          val _tmp_6: String?
          if (_stmt.isNull(index = _columnIndexOfVipSelectedLocation)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(index = _columnIndexOfVipSelectedLocation)
          }
          // Unlike the list columns, toLocation is called even when the column is NULL, so the
          // converter alone decides what a missing location becomes.
          _tmpVipSelectedLocation = __dpsDbConverter.toLocation(value = _tmp_6)
          val _tmpDeviceLat: Double?
          if (_stmt.isNull(index = _columnIndexOfDeviceLat)) {
            _tmpDeviceLat = null
          } else {
            // Read back as Double, mirroring bindDouble; a NULL column gives null rather than 0.0.
            _tmpDeviceLat = _stmt.getDouble(index = _columnIndexOfDeviceLat)
          }
          val _tmpDeviceLng: Double?
          if (_stmt.isNull(index = _columnIndexOfDeviceLng)) {
            _tmpDeviceLng = null
          } else {
            _tmpDeviceLng = _stmt.getDouble(index = _columnIndexOfDeviceLng)
          }
          val _tmpDeviceLocationName: String?
          if (_stmt.isNull(index = _columnIndexOfDeviceLocationName)) {
            _tmpDeviceLocationName = null
          } else {
            _tmpDeviceLocationName = _stmt.getText(index = _columnIndexOfDeviceLocationName)
          }
          val _tmpUserIceBreakerVersion: Int?
          if (_stmt.isNull(index = _columnIndexOfUserIceBreakerVersion)) {
            _tmpUserIceBreakerVersion = null
          } else {
            _tmpUserIceBreakerVersion =
                _stmt.getLong(index = _columnIndexOfUserIceBreakerVersion).toInt()
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfSlowModeEnabled).toInt()
          val _tmpSlowModeEnabled: Boolean
          _tmpSlowModeEnabled = __generalConverter.toNullableBoolean(value = _tmp_7)
          val _tmpAccountCreatedDate: String?
          if (_stmt.isNull(index = _columnIndexOfAccountCreatedDate)) {
            _tmpAccountCreatedDate = null
          } else {
            _tmpAccountCreatedDate = _stmt.getText(index = _columnIndexOfAccountCreatedDate)
          }
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfSentLiked).toInt()
          val _tmpSentLiked: Boolean
          _tmpSentLiked = __generalConverter.toNullableBoolean(value = _tmp_8)
          val _tmpRoleList: List<String>?
          val _tmp_9: String?
          if (_stmt.isNull(index = _columnIndexOfRoleList)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(index = _columnIndexOfRoleList)
          }
          if (_tmp_9 == null) {
            _tmpRoleList = null
          } else {
            _tmpRoleList = __generalConverter.toStringList(value = _tmp_9)
          }
          val _tmpFlirts: Int?
          if (_stmt.isNull(index = _columnIndexOfFlirts)) {
            _tmpFlirts = null
          } else {
            _tmpFlirts = _stmt.getLong(index = _columnIndexOfFlirts).toInt()
          }
          val _tmp_10: Int?
          if (_stmt.isNull(index = _columnIndexOfBan)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(index = _columnIndexOfBan).toInt()
          }
          val _tmpBan: Boolean?
          _tmpBan = _tmp_10?.let { it != 0 }
          // Named arguments tie each value to its property, so the parameter order in Account does
          // not matter here. Each property read above must still exist in Account's constructor.
          _result = Account(
            internalId = _tmpInternalId,
            fbId = _tmpFbId,
            name = _tmpName,
            profilePictureList = _tmpProfilePictureList,
            gender = _tmpGender,
            bio = _tmpBio,
            sexuality = _tmpSexuality,
            relationshipStatus = _tmpRelationshipStatus,
            intentions = _tmpIntentions,
            ethnicity = _tmpEthnicity,
            enable3Some = _tmpEnable3Some,
            partner = _tmpPartner,
            partnerOptions = _tmpPartnerOptions,
            highlightList = _tmpHighlightList,
            downToMeetList = _tmpDownToMeetList,
            downToTryList = _tmpDownToTryList,
            heightInInches = _tmpHeightInInches,
            interestedGender = _tmpInterestedGender,
            birthday = _tmpBirthday,
            photoVerified = _tmpPhotoVerified,
            photoVerificationStatus = _tmpPhotoVerificationStatus,
            lastLoginTimestamp = _tmpLastLoginTimestamp,
            daysSinceLastActive = _tmpDaysSinceLastActive,
            accountCreationCounter = _tmpAccountCreationCounter,
            freeVipTimestamp = _tmpFreeVipTimestamp,
            vipSelectedLocation = _tmpVipSelectedLocation,
            deviceLat = _tmpDeviceLat,
            deviceLng = _tmpDeviceLng,
            deviceLocationName = _tmpDeviceLocationName,
            userIceBreakerVersion = _tmpUserIceBreakerVersion,
            slowModeEnabled = _tmpSlowModeEnabled,
            accountCreatedDate = _tmpAccountCreatedDate,
            sentLiked = _tmpSentLiked,
            roleList = _tmpRoleList,
            flirts = _tmpFlirts,
            ban = _tmpBan,
          )
        } else {
          // An empty table makes step return false, so the method returns null.
          _result = null
        }
        // The label returns from the lambda, handing _result to performSuspending, which then
        // returns it from getAccountInfo.
        return@performSuspending _result
      } finally {
        // Releases the prepared statement on every path, including when the mapping above throws.
        _stmt.close()
      }
    }
  }

  /**
   * Empties the Account table; afterwards getAccountInfo returns null until an insert adds a row.
   */
  public override suspend fun deleteAccount(): Unit {
    // With no WHERE clause every row is deleted, not only the one getAccountInfo would return.
    val _sql: String = "DELETE FROM Account"
    // Uses a writable connection inside a transaction, the same flags as the insert and update.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        // A single step runs the DELETE. It yields no rows, so the Boolean that step returns is
        // ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because this class creates both converters itself with no-argument constructors, so
     * the database does not need to supply any converter instances for this DAO.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
