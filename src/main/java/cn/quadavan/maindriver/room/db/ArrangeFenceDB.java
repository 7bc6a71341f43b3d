package cn.quadavan.maindriver.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.quadavan.maindriver.room.dao.ArrangeFenceDao;
import cn.quadavan.maindriver.room.entity.ArrangeFence;

@Database(entities = {ArrangeFence.class}, version = 1, exportSchema = false)
public abstract class ArrangeFenceDB extends RoomDatabase {
    private static ArrangeFenceDB instance;

    public static synchronized ArrangeFenceDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ArrangeFenceDB.class, "arrange_fence.db").build();
        }
        return instance;
    }

    public abstract ArrangeFenceDao getArrangeFenceDao();
}
