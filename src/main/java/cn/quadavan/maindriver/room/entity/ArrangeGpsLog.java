package cn.quadavan.maindriver.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 调度的GPS状态上报记录
 */
@Entity
public class ArrangeGpsLog {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int arrangeId;
    public long createTime;
}
