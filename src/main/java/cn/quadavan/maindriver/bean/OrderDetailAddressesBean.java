/*
 * Holds a serializable data record of plain fields, each with one getter and one setter, plus two
 * nested static classes that carry grouped cost entries and their extra details. An
 * OrderDetailAddressesBean keeps a list of orderCostItemGroupsBean, and each of those points to
 * one ExnInfoBean, so the record forms a tree that is reached from the outer object by reference.
 * No method validates, copies or derives anything: each setter stores exactly the value or
 * reference it receives, and each getter returns it unchanged. Fields never set keep the Java
 * defaults of null, 0 or false, and the methods may be called in any order.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every list and nested object it references, so the whole
 * graph, including the OrderCostItem elements, must be serializable or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so Java derives one from the class
 * structure, and adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
public class OrderDetailAddressesBean implements Serializable {

    private String arrangeNo;
    private String arrangeSectionNo;
    private String address;
    /**
     * A primitive int, so it reads 0 rather than null when never set, and a caller cannot tell an
     * unset value from an explicit 0. distributeTypeName is a separate field that nothing here
     * keeps in step with this number.
     */
    private int distributeType;
    private String distributeTypeName;
    private String parkId;
    /**
     * The start and end park location fields, and the two city name fields, are declared as
     * Object, so any value can be stored and a caller must check the runtime type and cast before
     * using it.
     */
    private Object startParkProvinceName;
    private Object startParkCityName;
    private Object startParkDistrictName;
    private Object startParkPointXy;
    private Object endParkProvinceName;
    private Object endParkCityName;
    private Object endParkDistrictName;
    private Object endParkPointXy;
    private String parkName;
    /**
     * Held as a String, unlike the int distance in ExnInfoBean, so this class does no numeric
     * conversion or range check.
     */
    private String distance;
    private Object startCityName;
    private Object endCityName;
    /**
     * The amount is kept as text; no arithmetic or formatting happens in this class.
     */
    private String itemAmount;
    /**
     * Every List field is null until its setter is called, so callers must null-check before
     * iterating. The setter stores the caller's list itself, so later changes to that list are
     * visible through the getter.
     */
    private List<OrderCostItem> orderCostItems;
    /**
     * The element type is the nested orderCostItemGroupsBean defined below, while orderCostItems
     * uses the separate OrderCostItem type.
     */
    private List<orderCostItemGroupsBean> orderCostItemGroups;
    private List<String> passengerNames;
    /**
     * arrangeSeatIds and arrangeChildrenSeatIds are independent lists, and nothing here requires
     * their sizes to match each other or passengerNames.
     */
    private List<String> arrangeSeatIds;
    private List<String> arrangeChildrenSeatIds;
    private List<String> orderItemNos;

    public String getArrangeNo() {
        return arrangeNo;
    }

    public void setArrangeNo(String arrangeNo) {
        this.arrangeNo = arrangeNo;
    }

    public String getArrangeSectionNo() {
        return arrangeSectionNo;
    }

    public void setArrangeSectionNo(String arrangeSectionNo) {
        this.arrangeSectionNo = arrangeSectionNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public String getDistributeTypeName() {
        return distributeTypeName;
    }

    public void setDistributeTypeName(String distributeTypeName) {
        this.distributeTypeName = distributeTypeName;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public Object getStartParkProvinceName() {
        return startParkProvinceName;
    }

    public void setStartParkProvinceName(Object startParkProvinceName) {
        this.startParkProvinceName = startParkProvinceName;
    }

    public Object getStartParkCityName() {
        return startParkCityName;
    }

    public void setStartParkCityName(Object startParkCityName) {
        this.startParkCityName = startParkCityName;
    }

    public Object getStartParkDistrictName() {
        return startParkDistrictName;
    }

    public void setStartParkDistrictName(Object startParkDistrictName) {
        this.startParkDistrictName = startParkDistrictName;
    }

    public Object getStartParkPointXy() {
        return startParkPointXy;
    }

    public void setStartParkPointXy(Object startParkPointXy) {
        this.startParkPointXy = startParkPointXy;
    }

    public Object getEndParkProvinceName() {
        return endParkProvinceName;
    }

    public void setEndParkProvinceName(Object endParkProvinceName) {
        this.endParkProvinceName = endParkProvinceName;
    }

    public Object getEndParkCityName() {
        return endParkCityName;
    }

    public void setEndParkCityName(Object endParkCityName) {
        this.endParkCityName = endParkCityName;
    }

    public Object getEndParkDistrictName() {
        return endParkDistrictName;
    }

    public void setEndParkDistrictName(Object endParkDistrictName) {
        this.endParkDistrictName = endParkDistrictName;
    }

    public Object getEndParkPointXy() {
        return endParkPointXy;
    }

    public void setEndParkPointXy(Object endParkPointXy) {
        this.endParkPointXy = endParkPointXy;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Object getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(Object startCityName) {
        this.startCityName = startCityName;
    }

    public Object getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(Object endCityName) {
        this.endCityName = endCityName;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public List<OrderCostItem> getOrderCostItems() {
        return orderCostItems;
    }

    /**
     * Stores the given reference without copying it; passing null clears the list.
     */
    public void setOrderCostItems(List<OrderCostItem> orderCostItems) {
        this.orderCostItems = orderCostItems;
    }

    public List<orderCostItemGroupsBean> getOrderCostItemGroups() {
        return orderCostItemGroups;
    }

    public void setOrderCostItemGroups(List<orderCostItemGroupsBean> orderCostItemGroups) {
        this.orderCostItemGroups = orderCostItemGroups;
    }

    public List<String> getPassengerNames() {
        return passengerNames;
    }

    public void setPassengerNames(List<String> passengerNames) {
        this.passengerNames = passengerNames;
    }

    public List<String> getArrangeSeatIds() {
        return arrangeSeatIds;
    }

    public void setArrangeSeatIds(List<String> arrangeSeatIds) {
        this.arrangeSeatIds = arrangeSeatIds;
    }

    public List<String> getArrangeChildrenSeatIds() {
        return arrangeChildrenSeatIds;
    }

    public void setArrangeChildrenSeatIds(List<String> arrangeChildrenSeatIds) {
        this.arrangeChildrenSeatIds = arrangeChildrenSeatIds;
    }

    public List<String> getOrderItemNos() {
        return orderItemNos;
    }

    public void setOrderItemNos(List<String> orderItemNos) {
        this.orderItemNos = orderItemNos;
    }


    /**
     * A static nested class, so it can be created without an outer instance. It implements
     * Serializable separately because serialization checks each object's class on its own.
     */
    public static class orderCostItemGroupsBean implements Serializable {

        private String costName;
        private String costCode;
        /**
         * Kept as text like itemAmount, so the class does no summing or comparing of cost amounts.
         */
        private String costAmount;
        private String costDesc;
        private String amountCalculateDesc;
        /**
         * Typed as Object, so a Boolean, a String or null may be stored here, and callers must
         * test the type before reading it as a flag. Under JavaBeans naming, getIsRefundSeat maps
         * to the property "isRefundSeat".
         */
        private Object isRefundSeat;
        /**
         * Holds a single nested object rather than a list, and stays null until setExnInfo is
         * called, so callers must null-check before reading its fields.
         */
        private ExnInfoBean exnInfo;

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

        public String getCostAmount() {
            return costAmount;
        }

        public void setCostAmount(String costAmount) {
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

        public Object getIsRefundSeat() {
            return isRefundSeat;
        }

        public void setIsRefundSeat(Object isRefundSeat) {
            this.isRefundSeat = isRefundSeat;
        }

        public ExnInfoBean getExnInfo() {
            return exnInfo;
        }

        public void setExnInfo(ExnInfoBean exnInfo) {
            this.exnInfo = exnInfo;
        }


        /**
         * Nested inside orderCostItemGroupsBean and reachable only through getExnInfo. Its shape
         * is close to ItemOtherInfoBean in OrderDetailNew, but the two are distinct types and
         * cannot be assigned to each other.
         */
        public static class ExnInfoBean implements Serializable {

            /**
             * duration and distance are primitive ints that default to 0, so a missing value and a
             * real 0 read the same.
             */
            private int duration;
            private int distance;
            private String fenceType;
            private String parkName;
            private String fencePointXy;
            /**
             * A single String rather than a List, unlike arrangeSeatIds in the outer class, so any
             * splitting of multiple ids is left to the caller.
             */
            private String costItemArrangeSeatIds;
            private String additional;
            private String provideServiceChannel;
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

            public String getPointXy() {
                return pointXy;
            }

            public void setPointXy(String pointXy) {
                this.pointXy = pointXy;
            }
        }
    }
}
