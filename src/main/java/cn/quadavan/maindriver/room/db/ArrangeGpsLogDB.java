package cn.quadavan.maindriver.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.quadavan.maindriver.room.dao.ArrangeGpsLogDao;
import cn.quadavan.maindriver.room.entity.ArrangeGpsLog;

@Database(entities = {ArrangeGpsLog.class}, version = 1, exportSchema = false)
public abstract class ArrangeGpsLogDB extends RoomDatabase {
    private static ArrangeGpsLogDB instance;

    public static synchronized ArrangeGpsLogDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ArrangeGpsLogDB.class, "arrange_gps_log.db").build();
        }
        return instance;
    }

    public abstract ArrangeGpsLogDao getArrangeGpsLogDao();
}
