package cn.quadavan.maindriver.room.entity;

import androidx.room.Entity;

/**
 * 报时的车场围栏记录
 */
@Entity(primaryKeys = {"arrangeId", "fenceId"})
public class ReportTimeArrange {
    public int arrangeId;
    public String arrangeCode;
    public long bdFenceId;
    public int fenceId;
    public String fenceName;
    public String lineName;
    public int estimateTime;
    public double fenceCenterLng;
    public double fenceCenterLat;
    public long reportTime;
    public long createTime;
    public long runTime;
}
