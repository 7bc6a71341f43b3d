package cn.quadavan.maindriver.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.quadavan.maindriver.room.entity.UnreportArrange;

import java.util.ArrayList;
import java.util.List;

public final class UnreportArrangeDao_Impl implements UnreportArrangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnreportArrange> __insertionAdapterOfUnreportArrange;

  private final EntityDeletionOrUpdateAdapter<UnreportArrange> __updateAdapterOfUnreportArrange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByArrangeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfReportArrange;

  public UnreportArrangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnreportArrange = new EntityInsertionAdapter<UnreportArrange>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnreportArrange`(`arrangeId`,`reported`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnreportArrange value) {
        stmt.bindLong(1, value.arrangeId);
        stmt.bindLong(2, value.reported ? 1 : 0);
      }
    };
    this.__updateAdapterOfUnreportArrange = new EntityDeletionOrUpdateAdapter<UnreportArrange>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UnreportArrange` SET `arrangeId` = ?,`reported` = ? WHERE `arrangeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnreportArrange value) {
        stmt.bindLong(1, value.arrangeId);
        stmt.bindLong(2, value.reported ? 1 : 0);
        stmt.bindLong(3, value.arrangeId);
      }
    };
    this.__preparedStmtOfDeleteByArrangeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UnreportArrange where arrangeId=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UnreportArrange";
      }
    };
    this.__preparedStmtOfReportArrange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE UnreportArrange SET reported=1 where arrangeId=?";
      }
    };
  }

  @Override
  public void insert(UnreportArrange... unreportArranges) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnreportArrange.insert(unreportArranges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UnreportArrange... unreportArranges) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUnreportArrange.handleMultiple(unreportArranges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByArrangeId(int arrangeId) {
    __execute(__preparedStmtOfDeleteByArrangeId, arrangeId);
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
  public void reportArrange(int arrangeId) {
    __execute(__preparedStmtOfReportArrange, arrangeId);
  }

  private void __execute(SharedSQLiteStatement _shared, int arrangeId) {
    final SupportSQLiteStatement _stmt = _shared.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, arrangeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public List<UnreportArrange> getUnreportArrange() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UnreportArrange where reported=0", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfArrangeId = _cursor.getColumnIndexOrThrow("arrangeId");
      final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("reported");
      final List<UnreportArrange> _result = new ArrayList<UnreportArrange>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnreportArrange _item = new UnreportArrange();
        _item.arrangeId = _cursor.getInt(_cursorIndexOfArrangeId);
        _item.reported = _cursor.getInt(_cursorIndexOfReported) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
