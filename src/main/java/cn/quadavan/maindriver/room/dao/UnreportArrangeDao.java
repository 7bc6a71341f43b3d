/*
 * Declares the data-access operations for UnreportArrange rows: batch insert and update, delete by
 * arrangeId or in full, list all of them, and reportArrange by arrangeId.
 */
package cn.quadavan.maindriver.room.dao;

import cn.quadavan.maindriver.room.entity.UnreportArrange;

import java.util.List;

/**
 * 未上报成功到达的调度
 */
public interface UnreportArrangeDao {
    void insert(UnreportArrange...unreportArranges);
    void update(UnreportArrange... unreportArranges);
    void deleteByArrangeId(int arrangeId);
    void deleteAll();
    List<UnreportArrange> getUnreportArrange();

    void reportArrange(int arrangeId);
}
