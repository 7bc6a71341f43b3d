package cn.quadavan.maindriver.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.quadavan.maindriver.room.entity.ArrangeFence;

import java.util.ArrayList;
import java.util.List;

public final class ArrangeFenceDao_Impl implements ArrangeFenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArrangeFence> __insertionAdapterOfArrangeFence;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByArrangeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ArrangeFenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArrangeFence = new EntityInsertionAdapter<ArrangeFence>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArrangeFence`(`id`,`arrangeId`,`fenceId`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArrangeFence value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.arrangeId);
        stmt.bindLong(3, value.fenceId);
        stmt.bindDouble(4, value.lat);
        stmt.bindDouble(5, value.lng);
      }
    };
    this.__preparedStmtOfDeleteByArrangeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ArrangeFence where arrangeId=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ArrangeFence";
      }
    };
  }

  @Override
  public void insert(ArrangeFence... arrangeFences) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArrangeFence.insert(arrangeFences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByArrangeId(int arrangeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByArrangeId.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, arrangeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByArrangeId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ArrangeFence> getArrangeFences(int arrangeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArrangeFence where arrangeId=? order by id", 1);
    _statement.bindLong(1, arrangeId);
    return __query(_statement);
  }

  @Override
  public List<ArrangeFence> getArrangeFences(int arrangeId, int fenceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArrangeFence where arrangeId=? and fenceId=? order by id", 2);
    _statement.bindLong(1, arrangeId);
    _statement.bindLong(2, fenceId);
    return __query(_statement);
  }

  private List<ArrangeFence> __query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfFenceId = _cursor.getColumnIndexOrThrow("fenceId");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final List<ArrangeFence> _result = new ArrayList<ArrangeFence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArrangeFence _item = new ArrangeFence();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
