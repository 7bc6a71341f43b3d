package cn.quadavan.maindriver.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 停车场围栏的一个顶点
 */
@Entity
public class ArrangeFence {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int arrangeId;
    public int fenceId;
    public double lat;
    public double lng;
}
