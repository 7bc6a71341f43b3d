package cn.quadavan.maindriver.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao;
import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao_Impl;

public final class ReportTimeArrangeDB_Impl extends ReportTimeArrangeDB {
  private volatile ReportTimeArrangeDao _reportTimeArrangeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportTimeArrange` (`arrangeId` INTEGER NOT NULL, `arrangeCode` TEXT, `bdFenceId` INTEGER NOT NULL, `fenceId` INTEGER NOT NULL, `fenceName` TEXT, `lineName` TEXT, `estimateTime` INTEGER NOT NULL, `fenceCenterLng` REAL NOT NULL, `fenceCenterLat` REAL NOT NULL, `reportTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `runTime` INTEGER NOT NULL, PRIMARY KEY(`arrangeId`, `fenceId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ReportTimeArrange`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "ReportTimeArrange-ddec55cc466e27b3acbf673ae2c2b561");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ReportTimeArrange");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `ReportTimeArrange`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ReportTimeArrangeDao getReportTimeArrangeDao() {
    if (_reportTimeArrangeDao == null) {
      synchronized (this) {
        if (_reportTimeArrangeDao == null) {
          _reportTimeArrangeDao = new ReportTimeArrangeDao_Impl(this);
        }
      }
    }
    return _reportTimeArrangeDao;
  }
}
