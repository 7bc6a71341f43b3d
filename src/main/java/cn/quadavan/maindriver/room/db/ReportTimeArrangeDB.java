package cn.quadavan.maindriver.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao;
import cn.quadavan.maindriver.room.entity.ReportTimeArrange;

@Database(entities = {ReportTimeArrange.class}, version = 1, exportSchema = false)
public abstract class ReportTimeArrangeDB extends RoomDatabase {
    private static ReportTimeArrangeDB instance;

    public static synchronized ReportTimeArrangeDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ReportTimeArrangeDB.class, "report_time_arrange.db").build();
        }
        return instance;
    }

    public abstract ReportTimeArrangeDao getReportTimeArrangeDao();
}
