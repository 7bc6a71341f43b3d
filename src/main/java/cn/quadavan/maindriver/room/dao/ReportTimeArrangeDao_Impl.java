/*
 * Implements the ReportTimeArrange data-access contract on a Room database by pairing fixed SQL
 * with code that binds entity fields to parameters and copies cursor rows back into entities.
 * Inserts and updates write all twelve columns. Entity deletes and updates match rows on the
 * (arrangeId, fenceId) pair, while the bulk deletes match on arrangeId alone or on nothing. Every
 * write runs inside a transaction on the shared database, so a failing statement rolls back the
 * whole call. Reads return either a list, which is empty when nothing matches, or a single entity
 * that is null when nothing matches.
 */
package cn.quadavan.maindriver.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.quadavan.maindriver.room.entity.ReportTimeArrange;

import java.util.ArrayList;
import java.util.List;

public final class ReportTimeArrangeDao_Impl implements ReportTimeArrangeDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against;
   * each write method begins and ends its transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its SQL is compiled once and rebound for each entity in the array
   * passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReportTimeArrange;

  /**
   * Its WHERE clause reads only arrangeId and fenceId, so every other field of the entity passed
   * in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReportTimeArrange;

  /**
   * Matches each row by its current (arrangeId, fenceId) and rewrites all twelve columns, key
   * columns included.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReportTimeArrange;

  /**
   * Shared statements are compiled once and lent out by acquire; each must be given back with
   * release, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByArrangeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherArrange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportTimeArrangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportTimeArrange = new EntityInsertionAdapter<ReportTimeArrange>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 12 used below, so a column added or
        // moved must be changed in both places.
        return "INSERT OR ABORT INTO `ReportTimeArrange`(`arrangeId`,`arrangeCode`,`bdFenceId`,`fenceId`,`fenceName`,`lineName`,`estimateTime`,`fenceCenterLng`,`fenceCenterLat`,`reportTime`,`createTime`,`runTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTimeArrange value) {
        // Primitive fields are bound directly, while each String field is checked first, because a
        // null string has to be bound with bindNull rather than bindString.
        stmt.bindLong(1, value.arrangeId);
        if (value.arrangeCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.arrangeCode);
        }
        stmt.bindLong(3, value.bdFenceId);
        stmt.bindLong(4, value.fenceId);
        if (value.fenceName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fenceName);
        }
        if (value.lineName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lineName);
        }
        stmt.bindLong(7, value.estimateTime);
        // Longitude and latitude are stored as doubles through bindDouble, so no precision is lost
        // to an integer column binding.
        stmt.bindDouble(8, value.fenceCenterLng);
        stmt.bindDouble(9, value.fenceCenterLat);
        stmt.bindLong(10, value.reportTime);
        stmt.bindLong(11, value.createTime);
        stmt.bindLong(12, value.runTime);
      }
    };
    this.__deletionAdapterOfReportTimeArrange = new EntityDeletionOrUpdateAdapter<ReportTimeArrange>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReportTimeArrange` WHERE `arrangeId` = ? AND `fenceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTimeArrange value) {
        // Only these two values reach the statement; for example, an entity with arrangeId 7 and
        // fenceId 3 deletes just the row keyed (7, 3).
        stmt.bindLong(1, value.arrangeId);
        stmt.bindLong(2, value.fenceId);
      }
    };
    this.__updateAdapterOfReportTimeArrange = new EntityDeletionOrUpdateAdapter<ReportTimeArrange>(__db) {
      @Override
      public String createQuery() {
        // The key columns are set to the same values the WHERE clause matches on, so an update
        // cannot move a row to a new key; an entity whose key matches no row updates nothing.
        return "UPDATE OR ABORT `ReportTimeArrange` SET `arrangeId` = ?,`arrangeCode` = ?,`bdFenceId` = ?,`fenceId` = ?,`fenceName` = ?,`lineName` = ?,`estimateTime` = ?,`fenceCenterLng` = ?,`fenceCenterLat` = ?,`reportTime` = ?,`createTime` = ?,`runTime` = ? WHERE `arrangeId` = ? AND `fenceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTimeArrange value) {
        stmt.bindLong(1, value.arrangeId);
        if (value.arrangeCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.arrangeCode);
        }
        stmt.bindLong(3, value.bdFenceId);
        stmt.bindLong(4, value.fenceId);
        if (value.fenceName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fenceName);
        }
        if (value.lineName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lineName);
        }
        stmt.bindLong(7, value.estimateTime);
        stmt.bindDouble(8, value.fenceCenterLng);
        stmt.bindDouble(9, value.fenceCenterLat);
        stmt.bindLong(10, value.reportTime);
        stmt.bindLong(11, value.createTime);
        stmt.bindLong(12, value.runTime);
        // Indexes 13 and 14 fill the WHERE clause from the same entity, so the row is located by
        // the key the object already holds.
        stmt.bindLong(13, value.arrangeId);
        stmt.bindLong(14, value.fenceId);
      }
    };
    this.__preparedStmtOfDeleteByArrangeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, arrangeId 12 removes every fence row of arrangement 12 and leaves all other
        // arrangements in place.
        String _query = "DELETE  FROM ReportTimeArrange where arrangeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherArrange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the inverse of the delete by arrangeId: arrangeId 12 keeps only arrangement 12's
        // rows and removes every row belonging to any other arrangement.
        String _query = "DELETE  FROM ReportTimeArrange where arrangeId<>?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM ReportTimeArrange";
        return _query;
      }
    };
  }

  @Override
  public void insert(ReportTimeArrange... reportTimeArrange) {
    __db.beginTransaction();
    try {
      // An empty array inserts nothing and commits an empty transaction. A conflict that triggers
      // INSERT OR ABORT throws before setTransactionSuccessful, so endTransaction rolls back the
      // rows already inserted in this call.
      __insertionAdapterOfReportTimeArrange.insert(reportTimeArrange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReportTimeArrange... reportTimeArrange) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows it affected, and that count is discarded here;
      // entities that match no row are passed over without an error.
      __deletionAdapterOfReportTimeArrange.handleMultiple(reportTimeArrange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReportTimeArrange... reportTimeArranges) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReportTimeArrange.handleMultiple(reportTimeArranges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByArrangeId(int arrangeId) {
    // The statement is acquired before the transaction opens and released only after
    // endTransaction in the finally block, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByArrangeId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int argument is widened to long for binding, so any int value is stored without loss.
      _stmt.bindLong(_argIndex, arrangeId);
      // The count of deleted rows is discarded, so deleting an arrangeId that has no rows ends
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByArrangeId.release(_stmt);
    }
  }

  @Override
  public void deleteOtherArrange(int arrangeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherArrange.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, arrangeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherArrange.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The statement has no parameters to bind, so it clears the table in a single statement
      // inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ReportTimeArrange> getReportTimeArranges() {
    // Rows come back in ascending reportTime order, so rows whose reportTime is 0 come before any
    // larger value.
    final String _sql = "SELECT * FROM ReportTimeArrange order by reportTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once per query rather than once per row; a missing
      // column throws here, before any row is read.
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfArrangeCode = _cursor.getColumnIndexOrThrow("arrangeCode");
      final int _cursorIndexOfBdFenceId = _cursor.getColumnIndexOrThrow("bdFenceId");
      final int _cursorIndexOfFenceId = _cursor.getColumnIndexOrThrow("fenceId");
      final int _cursorIndexOfFenceName = _cursor.getColumnIndexOrThrow("fenceName");
      final int _cursorIndexOfLineName = _cursor.getColumnIndexOrThrow("lineName");
      final int _cursorIndexOfEstimateTime = _cursor.getColumnIndexOrThrow("estimateTime");
      final int _cursorIndexOfFenceCenterLng = _cursor.getColumnIndexOrThrow("fenceCenterLng");
      final int _cursorIndexOfFenceCenterLat = _cursor.getColumnIndexOrThrow("fenceCenterLat");
      final int _cursorIndexOfReportTime = _cursor.getColumnIndexOrThrow("reportTime");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfRunTime = _cursor.getColumnIndexOrThrow("runTime");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are added, and
      // zero rows gives an empty list rather than null.
      final List<ReportTimeArrange> _result = new ArrayList<ReportTimeArrange>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTimeArrange _item;
        _item = new ReportTimeArrange();
        // Each field is read with the getter that matches its Java type: arrangeId, fenceId and
        // estimateTime are read as int, while bdFenceId and the three time fields are read as
        // long.
        _item.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _item.arrangeCode = _cursor.getString(_cursorIndexOfArrangeCode);
        _item.bdFenceId = _cursor.getLong(_cursorIndexOfBdFenceId);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.fenceName = _cursor.getString(_cursorIndexOfFenceName);
        _item.lineName = _cursor.getString(_cursorIndexOfLineName);
        _item.estimateTime = _cursor.getInt(_cursorIndexOfEstimateTime);
        _item.fenceCenterLng = _cursor.getDouble(_cursorIndexOfFenceCenterLng);
        _item.fenceCenterLat = _cursor.getDouble(_cursorIndexOfFenceCenterLat);
        _item.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.runTime = _cursor.getLong(_cursorIndexOfRunTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReportTimeArrange> getReportTimeArrange(int arrangeId) {
    // No ORDER BY is given, so callers must not rely on the order in which the fence rows of one
    // arrangement are returned.
    final String _sql = "SELECT * FROM ReportTimeArrange where arrangeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arrangeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfArrangeCode = _cursor.getColumnIndexOrThrow("arrangeCode");
      final int _cursorIndexOfBdFenceId = _cursor.getColumnIndexOrThrow("bdFenceId");
      final int _cursorIndexOfFenceId = _cursor.getColumnIndexOrThrow("fenceId");
      final int _cursorIndexOfFenceName = _cursor.getColumnIndexOrThrow("fenceName");
      final int _cursorIndexOfLineName = _cursor.getColumnIndexOrThrow("lineName");
      final int _cursorIndexOfEstimateTime = _cursor.getColumnIndexOrThrow("estimateTime");
      final int _cursorIndexOfFenceCenterLng = _cursor.getColumnIndexOrThrow("fenceCenterLng");
      final int _cursorIndexOfFenceCenterLat = _cursor.getColumnIndexOrThrow("fenceCenterLat");
      final int _cursorIndexOfReportTime = _cursor.getColumnIndexOrThrow("reportTime");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfRunTime = _cursor.getColumnIndexOrThrow("runTime");
      final List<ReportTimeArrange> _result = new ArrayList<ReportTimeArrange>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTimeArrange _item;
        _item = new ReportTimeArrange();
        _item.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _item.arrangeCode = _cursor.getString(_cursorIndexOfArrangeCode);
        _item.bdFenceId = _cursor.getLong(_cursorIndexOfBdFenceId);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.fenceName = _cursor.getString(_cursorIndexOfFenceName);
        _item.lineName = _cursor.getString(_cursorIndexOfLineName);
        _item.estimateTime = _cursor.getInt(_cursorIndexOfEstimateTime);
        _item.fenceCenterLng = _cursor.getDouble(_cursorIndexOfFenceCenterLng);
        _item.fenceCenterLat = _cursor.getDouble(_cursorIndexOfFenceCenterLat);
        _item.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.runTime = _cursor.getLong(_cursorIndexOfRunTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportTimeArrange getReportTimeArrange(int arrangeId, int fenceId) {
    // limit 1 caps the cursor at one row, so at most one entity is built even if several rows
    // share this key pair.
    final String _sql = "SELECT  * FROM ReportTimeArrange where arrangeId=? and fenceId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arrangeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fenceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfArrangeCode = _cursor.getColumnIndexOrThrow("arrangeCode");
      final int _cursorIndexOfBdFenceId = _cursor.getColumnIndexOrThrow("bdFenceId");
      final int _cursorIndexOfFenceId = _cursor.getColumnIndexOrThrow("fenceId");
      final int _cursorIndexOfFenceName = _cursor.getColumnIndexOrThrow("fenceName");
      final int _cursorIndexOfLineName = _cursor.getColumnIndexOrThrow("lineName");
      final int _cursorIndexOfEstimateTime = _cursor.getColumnIndexOrThrow("estimateTime");
      final int _cursorIndexOfFenceCenterLng = _cursor.getColumnIndexOrThrow("fenceCenterLng");
      final int _cursorIndexOfFenceCenterLat = _cursor.getColumnIndexOrThrow("fenceCenterLat");
      final int _cursorIndexOfReportTime = _cursor.getColumnIndexOrThrow("reportTime");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfRunTime = _cursor.getColumnIndexOrThrow("runTime");
      final ReportTimeArrange _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new ReportTimeArrange();
        _result.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _result.arrangeCode = _cursor.getString(_cursorIndexOfArrangeCode);
        _result.bdFenceId = _cursor.getLong(_cursorIndexOfBdFenceId);
        _result.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _result.fenceName = _cursor.getString(_cursorIndexOfFenceName);
        _result.lineName = _cursor.getString(_cursorIndexOfLineName);
        _result.estimateTime = _cursor.getInt(_cursorIndexOfEstimateTime);
        _result.fenceCenterLng = _cursor.getDouble(_cursorIndexOfFenceCenterLng);
        _result.fenceCenterLat = _cursor.getDouble(_cursorIndexOfFenceCenterLat);
        _result.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.runTime = _cursor.getLong(_cursorIndexOfRunTime);
      } else {
        // Callers must handle null. For example, asking for arrangeId 5 with fenceId 9 when only
        // (5, 8) is stored returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReportTimeArrange> getReportingArrange() {
    // Only rows whose reportTime is still 0 are selected. Because every matched row then has the
    // same reportTime, the ORDER BY leaves their order relative to each other up to SQLite.
    final String _sql = "SELECT  * FROM ReportTimeArrange where reportTime=0 order by reportTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfArrangeCode = _cursor.getColumnIndexOrThrow("arrangeCode");
      final int _cursorIndexOfBdFenceId = _cursor.getColumnIndexOrThrow("bdFenceId");
      final int _cursorIndexOfFenceId = _cursor.getColumnIndexOrThrow("fenceId");
      final int _cursorIndexOfFenceName = _cursor.getColumnIndexOrThrow("fenceName");
      final int _cursorIndexOfLineName = _cursor.getColumnIndexOrThrow("lineName");
      final int _cursorIndexOfEstimateTime = _cursor.getColumnIndexOrThrow("estimateTime");
      final int _cursorIndexOfFenceCenterLng = _cursor.getColumnIndexOrThrow("fenceCenterLng");
      final int _cursorIndexOfFenceCenterLat = _cursor.getColumnIndexOrThrow("fenceCenterLat");
      final int _cursorIndexOfReportTime = _cursor.getColumnIndexOrThrow("reportTime");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfRunTime = _cursor.getColumnIndexOrThrow("runTime");
      final List<ReportTimeArrange> _result = new ArrayList<ReportTimeArrange>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTimeArrange _item;
        _item = new ReportTimeArrange();
        _item.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _item.arrangeCode = _cursor.getString(_cursorIndexOfArrangeCode);
        _item.bdFenceId = _cursor.getLong(_cursorIndexOfBdFenceId);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.fenceName = _cursor.getString(_cursorIndexOfFenceName);
        _item.lineName = _cursor.getString(_cursorIndexOfLineName);
        _item.estimateTime = _cursor.getInt(_cursorIndexOfEstimateTime);
        _item.fenceCenterLng = _cursor.getDouble(_cursorIndexOfFenceCenterLng);
        _item.fenceCenterLat = _cursor.getDouble(_cursorIndexOfFenceCenterLat);
        _item.reportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.runTime = _cursor.getLong(_cursorIndexOfRunTime);
        _result.add(_item);
      }
      // An empty list, not null, is returned when every stored row has a nonzero reportTime.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
