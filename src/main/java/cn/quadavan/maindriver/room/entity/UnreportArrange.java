package cn.quadavan.maindriver.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 未上报成功到达的调度
 */
@Entity
public class UnreportArrange {
    @PrimaryKey
    public int arrangeId;
    public boolean reported;
}
