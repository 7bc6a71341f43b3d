/*
 * Holds one cost group of an order: name, code, integer amount, descriptions, a refund flag and an
 * optional ExnInfoBean with per-group details. Like OrderCostItem it only stores values set by
 * callers and computes nothing. ExnInfoBean has the same fields as OrderCostItem.ItemOtherInfoBean
 * but is a distinct type, so one cannot be passed where the other is expected, and data must be
 * copied field by field.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;

public class OrderCostItemGroup implements Serializable {


    private String costName;
    private String costCode;
    /**
     * An int, so an unset amount reads as 0. This class does not fix its unit.
     */
    private int costAmount;
    private String costDesc;
    private String amountCalculateDesc;
    /**
     * A boxed Boolean, so it is null until set. A caller that unboxes getIsRefundSeat into a
     * boolean without a null check gets a NullPointerException.
     */
    private Boolean isRefundSeat;

    public String getCustomCostItemDesc() {
        return customCostItemDesc;
    }

    public void setCustomCostItemDesc(String customCostItemDesc) {
        this.customCostItemDesc = customCostItemDesc;
    }

    private String customCostItemDesc;//费用项目描述

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public int getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(int costAmount) {
        this.costAmount = costAmount;
    }

    public String getCostDesc() {
        return costDesc;
    }

    public void setCostDesc(String costDesc) {
        this.costDesc = costDesc;
    }

    public String getAmountCalculateDesc() {
        return amountCalculateDesc;
    }

    public void setAmountCalculateDesc(String amountCalculateDesc) {
        this.amountCalculateDesc = amountCalculateDesc;
    }

    public Boolean getIsRefundSeat() {
        return isRefundSeat;
    }

    public void setIsRefundSeat(Boolean isRefundSeat) {
        this.isRefundSeat = isRefundSeat;
    }

    public ExnInfoBean getExnInfo() {
        return exnInfo;
    }

    public void setExnInfo(ExnInfoBean exnInfo) {
        this.exnInfo = exnInfo;
    }

    /**
     * Null until set. The nested type is Serializable so that serializing a group with details
     * attached does not fail.
     */
    private ExnInfoBean exnInfo;


    public static class ExnInfoBean implements Serializable {

        private String costItemArrangeSeatIds;
        /**
         * duration, distance and howToRide are primitives, so an unset value reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        private int duration;
        private int distance;
        private String fenceType;
        private String parkName;
        private String fencePointXy;
        private String additional;
        private String provideServiceChannel;
        private int howToRide;

        public String getPointXy() {
            return pointXy;
        }

        public void setPointXy(String pointXy) {
            this.pointXy = pointXy;
        }

        private String pointXy;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getFenceType() {
            return fenceType;
        }

        public void setFenceType(String fenceType) {
            this.fenceType = fenceType;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public String getCostItemArrangeSeatIds() {
            return costItemArrangeSeatIds;
        }

        public void setCostItemArrangeSeatIds(String costItemArrangeSeatIds) {
            this.costItemArrangeSeatIds = costItemArrangeSeatIds;
        }

        public String getFencePointXy() {
            return fencePointXy;
        }

        public void setFencePointXy(String fencePointXy) {
            this.fencePointXy = fencePointXy;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public String getProvideServiceChannel() {
            return provideServiceChannel;
        }

        public void setProvideServiceChannel(String provideServiceChannel) {
            this.provideServiceChannel = provideServiceChannel;
        }

        public int getHowToRide() {
            return howToRide;
        }

        public void setHowToRide(int howToRide) {
            this.howToRide = howToRide;
        }
    }
}
