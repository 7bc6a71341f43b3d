package cn.quadavan.maindriver.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.quadavan.maindriver.room.dao.ArrangeGpsLogDao;
import cn.quadavan.maindriver.room.dao.ArrangeGpsLogDao_Impl;

public final class ArrangeGpsLogDB_Impl extends ArrangeGpsLogDB {
  private volatile ArrangeGpsLogDao _arrangeGpsLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArrangeGpsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arrangeId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ArrangeGpsLog`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "ArrangeGpsLog-d1d3e8993fc90fd126aebfcb69bdc116");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ArrangeGpsLog");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `ArrangeGpsLog`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ArrangeGpsLogDao getArrangeGpsLogDao() {
    if (_arrangeGpsLogDao == null) {
      synchronized (this) {
        if (_arrangeGpsLogDao == null) {
          _arrangeGpsLogDao = new ArrangeGpsLogDao_Impl(this);
        }
      }
    }
    return _arrangeGpsLogDao;
  }
}
