/*
 * Holds one cost line of an order as strings, together with an optional ItemOtherInfoBean that
 * carries extra per-item details such as duration, distance, fence and park text, and ride mode.
 * The class only stores and returns values; it does no parsing, computing or checking, so whatever
 * fills it decides their format. Fields are declared between the accessors rather than at the top,
 * which does not change behaviour.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;

public class OrderCostItem implements Serializable {


    private String itemGroup;
    private String itemType;

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemTypeTxt() {
        return itemTypeTxt;
    }

    public void setItemTypeTxt(String itemTypeTxt) {
        this.itemTypeTxt = itemTypeTxt;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * The amount is a string, unlike the int costAmount of OrderCostItemGroup, so callers must
     * parse it before doing arithmetic.
     */
    public String getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getAmountCalculateBizNo() {
        return amountCalculateBizNo;
    }

    public void setAmountCalculateBizNo(String amountCalculateBizNo) {
        this.amountCalculateBizNo = amountCalculateBizNo;
    }

    public String getAmountCalculateDesc() {
        return amountCalculateDesc;
    }

    public void setAmountCalculateDesc(String amountCalculateDesc) {
        this.amountCalculateDesc = amountCalculateDesc;
    }

    private String itemTypeTxt;
    private String itemTitle;
    private String itemAmount;
    private String amountCalculateBizNo;
    private String amountCalculateDesc;

    public ItemOtherInfoBean getItemOtherInfo() {
        return itemOtherInfo;
    }

    public void setItemOtherInfo(ItemOtherInfoBean itemOtherInfo) {
        this.itemOtherInfo = itemOtherInfo;
    }

    /**
     * Null until set, so callers of getItemOtherInfo must handle a missing details object.
     */
    private ItemOtherInfoBean itemOtherInfo;

    public String getArrangeSectionNo() {
        return arrangeSectionNo;
    }

    public void setArrangeSectionNo(String arrangeSectionNo) {
        this.arrangeSectionNo = arrangeSectionNo;
    }

    private String arrangeSectionNo;

    public String getArrangeNo() {
        return arrangeNo;
    }

    public void setArrangeNo(String arrangeNo) {
        this.arrangeNo = arrangeNo;
    }

    private String arrangeNo;

    private String customCostItemDesc;//费用项目描述
    public String getCustomCostItemDesc() {
        return customCostItemDesc;
    }

    public void setCustomCostItemDesc(String customCostItemDesc) {
        this.customCostItemDesc = customCostItemDesc;
    }

    /**
     * Must implement Serializable because the outer object holds it in a non-transient field.
     * Otherwise Java serialization of an OrderCostItem with details attached would throw
     * NotSerializableException.
     */
    public static class ItemOtherInfoBean implements Serializable {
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

        public String getPointXy() {
            return pointXy;
        }

        public void setPointXy(String pointXy) {
            this.pointXy = pointXy;
        }

        /**
         * pointXy is separate from fencePointXy; the two are set and read independently.
         */
        private String pointXy;
        private String provideServiceChannel;

        private int howToRide;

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

        public String getFencePointXy() {
            return fencePointXy;
        }

        public void setFencePointXy(String fencePointXy) {
            this.fencePointXy = fencePointXy;
        }

        public String getCostItemArrangeSeatIds() {
            return costItemArrangeSeatIds;
        }

        public void setCostItemArrangeSeatIds(String costItemArrangeSeatIds) {
            this.costItemArrangeSeatIds = costItemArrangeSeatIds;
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
