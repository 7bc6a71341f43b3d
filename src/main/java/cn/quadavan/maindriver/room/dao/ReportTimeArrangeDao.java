package cn.quadavan.maindriver.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.quadavan.maindriver.room.entity.ReportTimeArrange;

import java.util.List;

@Dao
public interface ReportTimeArrangeDao {
    @Insert
    void insert(ReportTimeArrange... reportTimeArrange);

    @Delete
    void delete(ReportTimeArrange... reportTimeArrange);

    @Update
    void update(ReportTimeArrange... reportTimeArranges);

    @Query("DELETE  FROM ReportTimeArrange where arrangeId=:arrangeId")
    void deleteByArrangeId(int arrangeId);

    @Query("DELETE  FROM ReportTimeArrange where arrangeId<>:arrangeId")
    void deleteOtherArrange(int arrangeId);

    @Query("DELETE FROM ReportTimeArrange")
    void deleteAll();

    @Query("SELECT * FROM ReportTimeArrange order by reportTime")
    List<ReportTimeArrange> getReportTimeArranges();

    @Query("SELECT * FROM ReportTimeArrange where arrangeId=:arrangeId")
    List<ReportTimeArrange> getReportTimeArrange(int arrangeId);

    @Query("SELECT  * FROM ReportTimeArrange where arrangeId=:arrangeId and fenceId=:fenceId limit 1")
    ReportTimeArrange getReportTimeArrange(int arrangeId, int fenceId);

    @Query("SELECT  * FROM ReportTimeArrange where reportTime=0 order by reportTime")
    List<ReportTimeArrange> getReportingArrange();
}
