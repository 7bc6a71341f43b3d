package cn.quadavan.maindriver.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.quadavan.maindriver.room.dao.ArrangeFenceDao;
import cn.quadavan.maindriver.room.dao.ArrangeFenceDao_Impl;

public final class ArrangeFenceDB_Impl extends ArrangeFenceDB {
  private volatile ArrangeFenceDao _arrangeFenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArrangeFence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arrangeId` INTEGER NOT NULL, `fenceId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ArrangeFence`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "ArrangeFence-05d939d0aa57653388fd71c0fdba5841");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ArrangeFence");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `ArrangeFence`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ArrangeFenceDao getArrangeFenceDao() {
    if (_arrangeFenceDao == null) {
      synchronized (this) {
        if (_arrangeFenceDao == null) {
          _arrangeFenceDao = new ArrangeFenceDao_Impl(this);
        }
      }
    }
    return _arrangeFenceDao;
  }
}
