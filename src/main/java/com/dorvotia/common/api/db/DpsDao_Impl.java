/*
 * Implements DpsDao by storing Friend profiles in the Friend table and reading them back. The
 * constructor prepares three SQL helpers against the given database: an insert adapter, an update
 * adapter keyed on fbId, and a shared DELETE statement. Each method wraps its work in a Callable
 * and passes it to CoroutinesRoom.execute, which runs it and resumes the continuation with the
 * result. Writes run inside a transaction. The read turns each cursor row back into a Friend, and
 * DpsDbConverter and GeneralConverter handle the list, location and flag columns in both
 * directions.
 */
package com.dorvotia.common.api.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvotia.common.api.db.converter.DpsDbConverter;
import com.dorvotia.common.api.db.converter.GeneralConverter;
import com.dorvotia.common.model.Friend;
import com.dorvotia.common.model.IgMediaModel;
import com.dorvotia.common.model.Location;
import com.dorvotia.common.model.ProfilePhotoMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DpsDao_Impl implements DpsDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Writes Friend rows with INSERT OR ABORT, so a constraint conflict aborts the statement and
   * throws instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<Friend> __insertionAdapterOfFriend;

  /**
   * Turns the Instagram media list, the location and the profile photo list into strings for
   * storage, and turns them back on read.
   */
  private final DpsDbConverter __dpsDbConverter = new DpsDbConverter();

  /**
   * Converts the highlight string list for storage and maps the stored int flags back to booleans
   * on read.
   */
  private final GeneralConverter __generalConverter = new GeneralConverter();

  /**
   * Rewrites every column of the row whose fbId matches the entity's own fbId.
   */
  private final EntityDeletionOrUpdateAdapter<Friend> __updateAdapterOfFriend;

  /**
   * A reusable DELETE statement; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DpsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriend = new EntityInsertionAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder positions 1 to 23 used in bind below.
        // Adding or moving a column means changing both the list and every index after it.
        return "INSERT OR ABORT INTO `Friend` (`fbId`,`name`,`bio`,`leadingProfilePictureUrl`,`otherProfilePictureUrls`,`age`,`verified`,`enable3Some`,`partner`,`partnerOptions`,`igMediaList`,`hasMoreIgPhotos`,`highlightList`,`heightInInches`,`work`,`hangOrBangSet`,`typeFlag`,`gender`,`locationName`,`location`,`skipped`,`justJoined`,`profilePhotoList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        // Each nullable reference field is checked first and bound as SQL NULL, rather than passed
        // to bindString.
        if (value.getFbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBio());
        }
        if (value.getLeadingProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeadingProfilePictureUrl());
        }
        if (value.getOtherProfilePictureUrls() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtherProfilePictureUrls());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          // Age is an Integer; the non-null value is unboxed and widened to long for the bind.
          stmt.bindLong(6, value.getAge());
        }
        final int _tmp;
        // Flags are stored as 1 for true and 0 for false, and these primitive booleans never bind
        // NULL.
        _tmp = value.getVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnable3Some() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getPartner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartner());
        }
        if (value.getPartnerOptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartnerOptions());
        }
        // The converter turns the media list into a single string; if it returns null, column 11
        // stores NULL.
        final String _tmp_2 = __dpsDbConverter.fromIgModelList(value.getIgMediaList());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getHasMoreIgPhotos() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // The highlight list goes through GeneralConverter rather than DpsDbConverter; the same
        // null-to-NULL rule applies to column 13.
        final String _tmp_4 = __generalConverter.fromStringList(value.getHighlightList());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getHeightInInches() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getHeightInInches());
        }
        if (value.getWork() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWork());
        }
        final int _tmp_5;
        _tmp_5 = value.getHangOrBangSet() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getTypeFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTypeFlag());
        }
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocationName());
        }
        // The location is stored as one converted string in column 20.
        final String _tmp_6 = __dpsDbConverter.fromLocation(value.getLocation());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.getSkipped() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getJustJoined() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        // Column 23 holds the converted profile photo list; toProfilePhotoMetaList reverses this
        // on read.
        final String _tmp_9 = __dpsDbConverter.fromProfilePhotoMetaList(value.getProfilePhotoList());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
      }
    };
    this.__updateAdapterOfFriend = new EntityDeletionOrUpdateAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        // The SET list takes the new values at positions 1 to 23 and the WHERE clause takes fbId
        // at 24, so the key column is also written, with the value it already matched.
        return "UPDATE OR ABORT `Friend` SET `fbId` = ?,`name` = ?,`bio` = ?,`leadingProfilePictureUrl` = ?,`otherProfilePictureUrls` = ?,`age` = ?,`verified` = ?,`enable3Some` = ?,`partner` = ?,`partnerOptions` = ?,`igMediaList` = ?,`hasMoreIgPhotos` = ?,`highlightList` = ?,`heightInInches` = ?,`work` = ?,`hangOrBangSet` = ?,`typeFlag` = ?,`gender` = ?,`locationName` = ?,`location` = ?,`skipped` = ?,`justJoined` = ?,`profilePhotoList` = ? WHERE `fbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        // Positions 1 to 23 mirror the insert adapter's bind exactly, so any column change must be
        // made in both adapters and in the read mapping.
        if (value.getFbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBio());
        }
        if (value.getLeadingProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeadingProfilePictureUrl());
        }
        if (value.getOtherProfilePictureUrls() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtherProfilePictureUrls());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAge());
        }
        final int _tmp;
        _tmp = value.getVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnable3Some() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getPartner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartner());
        }
        if (value.getPartnerOptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartnerOptions());
        }
        final String _tmp_2 = __dpsDbConverter.fromIgModelList(value.getIgMediaList());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getHasMoreIgPhotos() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4 = __generalConverter.fromStringList(value.getHighlightList());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getHeightInInches() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getHeightInInches());
        }
        if (value.getWork() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWork());
        }
        final int _tmp_5;
        _tmp_5 = value.getHangOrBangSet() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getTypeFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTypeFlag());
        }
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocationName());
        }
        final String _tmp_6 = __dpsDbConverter.fromLocation(value.getLocation());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.getSkipped() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getJustJoined() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final String _tmp_9 = __dpsDbConverter.fromProfilePhotoMetaList(value.getProfilePhotoList());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        // Position 24 feeds the WHERE clause. A null fbId binds NULL, and because NULL = NULL is
        // not true in SQL, no row is updated.
        if (value.getFbId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the whole table.
        final String _query = "DELETE FROM friend";
        return _query;
      }
    };
  }

  @Override
  public Object saveProfiles(final List<Friend> profileList,
      final Continuation<? super kotlin.Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction. If any row aborts, endTransaction runs without
        // setTransactionSuccessful and every row inserted by this call is rolled back.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and commits an empty transaction.
          __insertionAdapterOfFriend.insert(profileList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Because this is in finally, the transaction ends even when an insert throws, and a
          // failed insert rolls back instead of leaving the transaction open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProfile(final Friend profile, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. A profile whose fbId matches no row
          // changes nothing and raises no error.
          __updateAdapterOfFriend.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so the shared statement is given back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The affected row count that executeUpdateDelete returns is dropped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSavedProfileList(
      final Continuation<? super List<Friend>> continuation) {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM friend";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Friend>>() {
      @Override
      public List<Friend> call() throws Exception {
        // The false argument leaves the cursor uncopied, so rows are read straight from the query
        // as the loop advances.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. If any listed column is
          // missing, the whole read fails here before any row is mapped.
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfLeadingProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "leadingProfilePictureUrl");
          final int _cursorIndexOfOtherProfilePictureUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "otherProfilePictureUrls");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfEnable3Some = CursorUtil.getColumnIndexOrThrow(_cursor, "enable3Some");
          final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
          final int _cursorIndexOfPartnerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerOptions");
          final int _cursorIndexOfIgMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "igMediaList");
          final int _cursorIndexOfHasMoreIgPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMoreIgPhotos");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightList");
          final int _cursorIndexOfHeightInInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightInInches");
          final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
          final int _cursorIndexOfHangOrBangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "hangOrBangSet");
          final int _cursorIndexOfTypeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFlag");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
          final int _cursorIndexOfJustJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "justJoined");
          final int _cursorIndexOfProfilePhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhotoList");
          // Pre-sized to the row count; an empty table gives an empty list, not null.
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Friend _item;
            final String _tmpFbId;
            // Text and integer columns check isNull first, so an SQL NULL becomes a Java null
            // rather than an empty string or zero.
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final String _tmpLeadingProfilePictureUrl;
            if (_cursor.isNull(_cursorIndexOfLeadingProfilePictureUrl)) {
              _tmpLeadingProfilePictureUrl = null;
            } else {
              _tmpLeadingProfilePictureUrl = _cursor.getString(_cursorIndexOfLeadingProfilePictureUrl);
            }
            final String _tmpOtherProfilePictureUrls;
            if (_cursor.isNull(_cursorIndexOfOtherProfilePictureUrls)) {
              _tmpOtherProfilePictureUrls = null;
            } else {
              _tmpOtherProfilePictureUrls = _cursor.getString(_cursorIndexOfOtherProfilePictureUrls);
            }
            final Integer _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              // getInt on a non-null cell is autoboxed into the Integer.
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final boolean _tmpVerified;
            final int _tmp;
            // Flag columns are read with getInt and no isNull check, and the converter maps that
            // int to the primitive boolean the constructor needs.
            _tmp = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = __generalConverter.toNullableBoolean(_tmp);
            final boolean _tmpEnable3Some;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnable3Some);
            _tmpEnable3Some = __generalConverter.toNullableBoolean(_tmp_1);
            final String _tmpPartner;
            if (_cursor.isNull(_cursorIndexOfPartner)) {
              _tmpPartner = null;
            } else {
              _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
            }
            final String _tmpPartnerOptions;
            if (_cursor.isNull(_cursorIndexOfPartnerOptions)) {
              _tmpPartnerOptions = null;
            } else {
              _tmpPartnerOptions = _cursor.getString(_cursorIndexOfPartnerOptions);
            }
            final String _tmp_2;
            // Serialised columns are read as raw strings first. The converter receives null when
            // the cell is NULL and decides what list to return.
            if (_cursor.isNull(_cursorIndexOfIgMediaList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIgMediaList);
            }
            final List<IgMediaModel> _tmpIgMediaList;
            // This reverses fromIgModelList, which produced column 11 on write.
            _tmpIgMediaList = __dpsDbConverter.toIgModeList(_tmp_2);
            final boolean _tmpHasMoreIgPhotos;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasMoreIgPhotos);
            _tmpHasMoreIgPhotos = __generalConverter.toNullableBoolean(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighlightList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighlightList);
            }
            final List<String> _tmpHighlightList;
            // This reverses fromStringList from the bind step and gets null when the highlight
            // column is NULL.
            _tmpHighlightList = __generalConverter.toStringList(_tmp_4);
            final Integer _tmpHeightInInches;
            if (_cursor.isNull(_cursorIndexOfHeightInInches)) {
              _tmpHeightInInches = null;
            } else {
              _tmpHeightInInches = _cursor.getInt(_cursorIndexOfHeightInInches);
            }
            final String _tmpWork;
            if (_cursor.isNull(_cursorIndexOfWork)) {
              _tmpWork = null;
            } else {
              _tmpWork = _cursor.getString(_cursorIndexOfWork);
            }
            final boolean _tmpHangOrBangSet;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHangOrBangSet);
            _tmpHangOrBangSet = __generalConverter.toNullableBoolean(_tmp_5);
            final Integer _tmpTypeFlag;
            if (_cursor.isNull(_cursorIndexOfTypeFlag)) {
              _tmpTypeFlag = null;
            } else {
              _tmpTypeFlag = _cursor.getInt(_cursorIndexOfTypeFlag);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Location _tmpLocation;
            // This reverses fromLocation; the string read from column 20 is turned back into a
            // Location.
            _tmpLocation = __dpsDbConverter.toLocation(_tmp_6);
            final boolean _tmpSkipped;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSkipped);
            _tmpSkipped = __generalConverter.toNullableBoolean(_tmp_7);
            final boolean _tmpJustJoined;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfJustJoined);
            _tmpJustJoined = __generalConverter.toNullableBoolean(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfProfilePhotoList)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfProfilePhotoList);
            }
            final List<ProfilePhotoMeta> _tmpProfilePhotoList;
            // This reverses fromProfilePhotoMetaList and rebuilds the photo list from its stored
            // string.
            _tmpProfilePhotoList = __dpsDbConverter.toProfilePhotoMetaList(_tmp_9);
            // Constructor arguments follow the same 23-column order as the insert statement.
            // Swapping two parameters of the same type in Friend's constructor would still compile
            // but would misplace values.
            _item = new Friend(_tmpFbId,_tmpName,_tmpBio,_tmpLeadingProfilePictureUrl,_tmpOtherProfilePictureUrls,_tmpAge,_tmpVerified,_tmpEnable3Some,_tmpPartner,_tmpPartnerOptions,_tmpIgMediaList,_tmpHasMoreIgPhotos,_tmpHighlightList,_tmpHeightInInches,_tmpWork,_tmpHangOrBangSet,_tmpTypeFlag,_tmpGender,_tmpLocationName,_tmpLocation,_tmpSkipped,_tmpJustJoined,_tmpProfilePhotoList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query object are both released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports that no converter needs to be supplied from outside; both converters used here are
   * created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
