package cn.quadavan.maindriver.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.quadavan.maindriver.room.dao.UnreportArrangeDao;
import cn.quadavan.maindriver.room.entity.UnreportArrange;

@Database(entities = {UnreportArrange.class}, version = 1, exportSchema = false)
public abstract class UnreportArrangeDB extends RoomDatabase {
    private static UnreportArrangeDB instance;

    public static synchronized UnreportArrangeDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), UnreportArrangeDB.class, "unreport_arrange.db").build();
        }
        return instance;
    }

    public abstract UnreportArrangeDao getUnreportArrangeDao();
}
