package cn.quadavan.maindriver.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.quadavan.maindriver.room.entity.ArrangeGpsLog;

public final class ArrangeGpsLogDao_Impl implements ArrangeGpsLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArrangeGpsLog> __insertionAdapterOfArrangeGpsLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherArrange;

  public ArrangeGpsLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArrangeGpsLog = new EntityInsertionAdapter<ArrangeGpsLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArrangeGpsLog`(`id`,`arrangeId`,`createTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArrangeGpsLog value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.arrangeId);
        stmt.bindLong(3, value.createTime);
      }
    };
    this.__preparedStmtOfDeleteOtherArrange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ArrangeGpsLog where arrangeId<>?";
      }
    };
  }

  @Override
  public void insert(ArrangeGpsLog... arrangeGpsLogs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArrangeGpsLog.insert(arrangeGpsLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOtherArrange(int arrangeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherArrange.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, arrangeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherArrange.release(_stmt);
    }
  }
}
