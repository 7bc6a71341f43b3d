package cn.quadavan.maindriver.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.quadavan.maindriver.room.entity.ArrangeGpsLog;

@Dao
public interface ArrangeGpsLogDao {
    @Insert
    void insert(ArrangeGpsLog... arrangeGpsLogs);

    @Query("DELETE FROM ArrangeGpsLog where arrangeId<>:arrangeId")
    void deleteOtherArrange(int arrangeId);
}
