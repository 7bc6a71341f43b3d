package cn.quadavan.maindriver.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.quadavan.maindriver.room.entity.ArrangeFence;

import java.util.List;

@Dao
public interface ArrangeFenceDao {
    @Insert
    void insert(ArrangeFence... arrangeFences);

    @Query("DELETE FROM ArrangeFence where arrangeId=:arrangeId")
    void deleteByArrangeId(int arrangeId);

    @Query("DELETE FROM ArrangeFence")
    void deleteAll();

    @Query("SELECT * FROM ArrangeFence where arrangeId=:arrangeId order by id")
    List<ArrangeFence> getArrangeFences(int arrangeId);

    @Query("SELECT * FROM ArrangeFence where arrangeId=:arrangeId and fenceId=:fenceId order by id")
    List<ArrangeFence> getArrangeFences(int arrangeId, int fenceId);
}
