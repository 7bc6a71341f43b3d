package cn.quadavan.maindriver.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.quadavan.maindriver.room.dao.UnreportArrangeDao;
import cn.quadavan.maindriver.room.dao.UnreportArrangeDao_Impl;

public final class UnreportArrangeDB_Impl extends UnreportArrangeDB {
  private volatile UnreportArrangeDao _unreportArrangeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnreportArrange` (`arrangeId` INTEGER NOT NULL, `reported` INTEGER NOT NULL, PRIMARY KEY(`arrangeId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UnreportArrange`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "UnreportArrange-c019b4c6605e3083c27e4aa31b265a30");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UnreportArrange");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `UnreportArrange`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public UnreportArrangeDao getUnreportArrangeDao() {
    if (_unreportArrangeDao == null) {
      synchronized (this) {
        if (_unreportArrangeDao == null) {
          _unreportArrangeDao = new UnreportArrangeDao_Impl(this);
        }
      }
    }
    return _unreportArrangeDao;
  }
}
