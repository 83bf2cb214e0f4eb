/*
 * Implements AppDatabase for Room by supplying the open delegate that creates, drops and validates
 * the Profile and Account tables, an invalidation tracker over the same two tables, and lazily
 * built DAOs. Room calls createAllTables when the file is new, dropAllTables when it recreates the
 * schema, and onValidateSchema to compare the live tables with the expected column maps, failing
 * on the first table that differs. Table names, column definitions and the identity hash are
 * repeated across the CREATE statements, the validation maps, the tracker, clearAllTables and
 * dropAllTables. A change to one of them must be mirrored in all of them.
 */
package com.dorvotia.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dorvotia.common.database.dao.AccountDao
import com.dorvotia.common.database.dao.AccountDao_Impl
import com.dorvotia.common.database.dao.DpsDao
import com.dorvotia.common.database.dao.DpsDao_Impl
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "ktlint:standard:property-naming")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to dpsDao() and kept for later calls; Kotlin's default lazy mode is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val _dpsDao: Lazy<DpsDao> = lazy {
    DpsDao_Impl(this)
  }

  /**
   * Same lazy, shared construction as _dpsDao, serving accountDao().
   */
  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }

  /**
   * Room asks for this delegate when opening the database and drives table creation, validation
   * and migration hooks through it.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 40 must equal the version in the @Database annotation; the first hash is the same string
    // createAllTables stores in room_master_table, which Room compares on later opens to detect a
    // schema that changed without a version bump.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(40, "37838a8e19683696b42517a31853a645", "f2b2b1b4a5dd09a463eae9c6cc0081c0") {
      // Runs when the database is first created and after a destructive recreate; IF NOT EXISTS
      // keeps it harmless when a table is already present.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Types, NOT NULL flags and the primary key here must match _columnsProfile in
        // onValidateSchema; for example fbId is TEXT NOT NULL and the sole primary key, which the
        // validator records as notNull true and key position 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`fbId` TEXT NOT NULL, `internalId` TEXT, `uuid` TEXT, `name` TEXT, `profilePictureList` TEXT, `gender` TEXT, `age` INTEGER, `bio` TEXT, `verified` INTEGER NOT NULL, `sexuality` TEXT, `relationshipStatus` TEXT, `intentions` TEXT, `ethnicity` TEXT, `enable3Some` INTEGER NOT NULL, `partner` TEXT, `partnerOptions` TEXT, `highlightList` TEXT, `downToTryList` TEXT, `downToMeetList` TEXT, `heightInInches` INTEGER, `lastLoginTimestamp` TEXT, `daysSinceLastActive` INTEGER, `joinedDate` TEXT, `locationName` TEXT, `location` TEXT, `distanceToAccountKm` REAL, `distanceKm` INTEGER, `actionTypeOfUserSentToProfile` INTEGER, `actionTypeOfProfileSentToUser` INTEGER, `justJoined` INTEGER NOT NULL, `injectionReason` TEXT, `skipped` INTEGER NOT NULL, PRIMARY KEY(`fbId`))")
        // Account is keyed by the integer internalId, not by fbId; fbId is only NOT NULL and has
        // no unique index, so the schema allows two rows with the same fbId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`internalId` INTEGER NOT NULL, `fbId` TEXT NOT NULL, `name` TEXT, `profilePictureList` TEXT, `gender` TEXT, `bio` TEXT, `sexuality` TEXT, `relationshipStatus` TEXT, `intentions` TEXT, `ethnicity` TEXT, `enable3Some` INTEGER NOT NULL, `partner` TEXT, `partnerOptions` TEXT, `highlightList` TEXT, `downToMeetList` TEXT, `downToTryList` TEXT, `heightInInches` INTEGER, `interestedGender` TEXT, `birthday` TEXT, `photoVerified` INTEGER NOT NULL, `photoVerificationStatus` TEXT, `lastLoginTimestamp` TEXT, `daysSinceLastActive` INTEGER, `accountCreationCounter` INTEGER, `freeVipTimestamp` TEXT, `vipSelectedLocation` TEXT, `deviceLat` REAL, `deviceLng` REAL, `deviceLocationName` TEXT, `userIceBreakerVersion` INTEGER, `slowModeEnabled` INTEGER NOT NULL, `accountCreatedDate` TEXT, `sentLiked` INTEGER NOT NULL, `roleList` TEXT, `flirts` INTEGER, `ban` INTEGER, PRIMARY KEY(`internalId`))")
        // Room's bookkeeping table; the identity hash stored here is read back on later opens and
        // must equal the first hash passed to the delegate above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed primary key keeps a single row, so rerunning creation
        // overwrites the stored hash rather than adding another row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37838a8e19683696b42517a31853a645')")
      }

      // Drops just the two entity tables and leaves room_master_table; IF EXISTS makes the call do
      // nothing for a table that is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Profile`")
        connection.execSQL("DROP TABLE IF EXISTS `Account`")
      }

      // Runs on each open and prepares the invalidation tracker on this connection, so observers
      // of Profile and Account learn about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Nothing extra is inserted after creation; the tables come from createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Removes any full-text-search sync triggers before a migration alters tables; no FTS tables
      // are declared here, as the shadow-table map below is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the live one from the connection and
      // compares them; the first table that differs makes the result invalid with an
      // Expected/Found message, so Account is not checked when Profile already fails.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keyed by column name; map equality ignores insertion order, so only the names and the
        // attributes of each column decide the comparison.
        val _columnsProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Arguments are name, type affinity, notNull, primary-key position (1 for the first key
        // column, 0 for none) and default value; fbId gives TEXT, true, 1, null, matching `fbId`
        // TEXT NOT NULL with PRIMARY KEY(`fbId`).
        _columnsProfile.put("fbId", TableInfo.Column("fbId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("internalId", TableInfo.Column("internalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("profilePictureList", TableInfo.Column("profilePictureList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("age", TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // verified is INTEGER NOT NULL as in its CREATE clause; a live column of the same type but
        // nullable would still fail, because notNull differs.
        _columnsProfile.put("verified", TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("sexuality", TableInfo.Column("sexuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("relationshipStatus", TableInfo.Column("relationshipStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("intentions", TableInfo.Column("intentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("ethnicity", TableInfo.Column("ethnicity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("enable3Some", TableInfo.Column("enable3Some", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("partner", TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("partnerOptions", TableInfo.Column("partnerOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("highlightList", TableInfo.Column("highlightList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("downToTryList", TableInfo.Column("downToTryList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("downToMeetList", TableInfo.Column("downToMeetList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("heightInInches", TableInfo.Column("heightInInches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("lastLoginTimestamp", TableInfo.Column("lastLoginTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("daysSinceLastActive", TableInfo.Column("daysSinceLastActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("joinedDate", TableInfo.Column("joinedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("locationName", TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("distanceToAccountKm", TableInfo.Column("distanceToAccountKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("distanceKm", TableInfo.Column("distanceKm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("actionTypeOfUserSentToProfile", TableInfo.Column("actionTypeOfUserSentToProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("actionTypeOfProfileSentToUser", TableInfo.Column("actionTypeOfProfileSentToUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("justJoined", TableInfo.Column("justJoined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("injectionReason", TableInfo.Column("injectionReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("skipped", TableInfo.Column("skipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets: the expected Profile table has no foreign keys and no indices.
        val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile: TableInfo = TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        // Reads the table's current columns, foreign keys and indices from the open connection.
        val _existingProfile: TableInfo = read(connection, "Profile")
        // The message names the entity class and prints both descriptions; Room turns an invalid
        // result into a failed open instead of working against a mismatched table.
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Profile(com.dorvotia.common.model.profile.Profile).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        // Same check for Account, reached only when Profile matched.
        val _columnsAccount: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // internalId is INTEGER NOT NULL with key position 1, mirroring PRIMARY KEY(`internalId`);
        // fbId is also NOT NULL but has position 0, so it is not part of the key.
        _columnsAccount.put("internalId", TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("fbId", TableInfo.Column("fbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("profilePictureList", TableInfo.Column("profilePictureList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("sexuality", TableInfo.Column("sexuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("relationshipStatus", TableInfo.Column("relationshipStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("intentions", TableInfo.Column("intentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("ethnicity", TableInfo.Column("ethnicity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("enable3Some", TableInfo.Column("enable3Some", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("partner", TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("partnerOptions", TableInfo.Column("partnerOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("highlightList", TableInfo.Column("highlightList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("downToMeetList", TableInfo.Column("downToMeetList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("downToTryList", TableInfo.Column("downToTryList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("heightInInches", TableInfo.Column("heightInInches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("interestedGender", TableInfo.Column("interestedGender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("photoVerified", TableInfo.Column("photoVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("photoVerificationStatus", TableInfo.Column("photoVerificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("lastLoginTimestamp", TableInfo.Column("lastLoginTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("daysSinceLastActive", TableInfo.Column("daysSinceLastActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("accountCreationCounter", TableInfo.Column("accountCreationCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("freeVipTimestamp", TableInfo.Column("freeVipTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("vipSelectedLocation", TableInfo.Column("vipSelectedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("deviceLat", TableInfo.Column("deviceLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("deviceLng", TableInfo.Column("deviceLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("deviceLocationName", TableInfo.Column("deviceLocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("userIceBreakerVersion", TableInfo.Column("userIceBreakerVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("slowModeEnabled", TableInfo.Column("slowModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("accountCreatedDate", TableInfo.Column("accountCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("sentLiked", TableInfo.Column("sentLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("roleList", TableInfo.Column("roleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("flirts", TableInfo.Column("flirts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("ban", TableInfo.Column("ban", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccount: TableInfo = TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
        val _existingAccount: TableInfo = read(connection, "Account")
        if (!_infoAccount.equals(_existingAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Account(com.dorvotia.common.data_source_account.Account).
              | Expected:
              |""".trimMargin() + _infoAccount + """
              |
              | Found:
              |""".trimMargin() + _existingAccount)
        }
        // Both tables matched, so no message is needed.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tells Room which tables to watch for changes: both entity tables, with no FTS shadow tables
   * and no views mapped onto them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile", "Account")
  }

  /**
   * Deletes every row from Profile and Account but keeps the tables; false tells performClear
   * there are no foreign keys to suspend, consistent with the empty foreign-key sets above.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Profile", "Account")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that every required converter was supplied to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DpsDao::class, DpsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs and, below, no auto-migrations, so version changes rely on the
   * builder's destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DpsDao on every call.
   */
  public override fun dpsDao(): DpsDao = _dpsDao.value

  /**
   * Likewise for the shared AccountDao.
   */
  public override fun accountDao(): AccountDao = _accountDao.value
}
