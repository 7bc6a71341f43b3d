/*
 * Holds the serializable data record of a whole order as plain fields with one getter and one
 * setter each, plus nested static classes for contacts, per-section details and cost items. An
 * OrderDetailNew owns lists of ContactsBean, OrderArgSectionDetailsBean and OrderCostItemsBean;
 * each section holds a list of OrderDetailAddressesBean, and each cost item may point to one
 * ItemOtherInfoBean. Data is therefore reached by walking downward from the outer object through
 * references, and none of the classes keeps a link back to its parent. No method computes,
 * validates or copies anything, so fields not set keep the Java defaults of null, 0 or false, and
 * the setters may be called in any order.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an OrderDetailNew serializes every list and object it references, so the
 * OrderCostItemGroup and OrderDetailPassengersBean elements must also be serializable, or
 * writeObject throws NotSerializableException. No serialVersionUID is declared, so Java derives
 * one from the structure, and changing the fields breaks reading instances serialized earlier.
 */
public class OrderDetailNew implements Serializable {

    private String orderNo;
    private String orderCreateTime;
    /**
     * The status and pay type codes are primitive ints that read 0 when never set. Their *Name
     * companion strings are stored separately, and nothing here keeps a code and its name
     * consistent.
     */
    private int orderPayStatus;
    private String orderPayStatusName;
    private int orderPayType;
    private String orderPayTypeName;
    private int orderStatus;
    private String orderStatusName;
    private String orderRemark;
    /**
     * The price is kept as text, so the class does no numeric parsing or rounding.
     */
    private String actualPrice;
    /**
     * Each *BtnIsShow flag is a primitive boolean that defaults to false, so a flag that is never
     * set reads as false. These flags are independent, and no code here makes any two of them
     * exclude each other.
     */
    private boolean cancelBtnIsShow;
    private boolean tripBtnIsShow;
    private boolean deleteBtnIsShow;
    private boolean modifyContactBtnIsShow;
    private boolean modifyArrangeBtnIsShow;
    private boolean modifyAddressBtnIsShow;
    private boolean refundBtnIsShow;
    /**
     * The trailing x is part of the field name and of its accessors isCommentBtnIsShowx and
     * setCommentBtnIsShowx. Renaming any one of them alone changes the bean property name that
     * JavaBeans introspection derives.
     */
    private boolean commentBtnIsShowx;
    private boolean complaintBtnIsShow;
    private boolean vehicleLocationBtnIsShow;
    private boolean healthBtnIsShow;
    private boolean modifyPassengerBtnIsShow;
    private boolean invoiceBtnIsShow;
    private boolean payBtnIsShow;
    private String channelTransactionNo;
    private String channelTransactionPayTime;
    /**
     * The four list fields are null until set, so callers must null-check before iterating. Each
     * setter stores the caller's list itself rather than a copy.
     */
    private List<ContactsBean> contacts;
    /**
     * Each element holds its own arrangeNo and arrangeSectionNo and its own list of addresses, and
     * those addresses carry the same pair of keys again, but nothing here keeps the two levels in
     * step.
     */
    private List<OrderArgSectionDetailsBean> orderArgSectionDetails;
    /**
     * This list uses the nested OrderCostItemsBean, a different type from the OrderCostItem list
     * held by OrderDetailAddressesBean, so items cannot be moved between the two without
     * conversion.
     */
    private List<OrderCostItemsBean> orderCostItems;
    private List<OrderCostItemGroup> orderCostItemGroup;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public String getOrderPayStatusName() {
        return orderPayStatusName;
    }

    public void setOrderPayStatusName(String orderPayStatusName) {
        this.orderPayStatusName = orderPayStatusName;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderPayTypeName() {
        return orderPayTypeName;
    }

    public void setOrderPayTypeName(String orderPayTypeName) {
        this.orderPayTypeName = orderPayTypeName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    /**
     * Stores the reference as given, so a caller that keeps and later changes the list also
     * changes what getContacts returns.
     */
    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    public List<OrderArgSectionDetailsBean> getOrderArgSectionDetails() {
        return orderArgSectionDetails;
    }

    public void setOrderArgSectionDetails(List<OrderArgSectionDetailsBean> orderArgSectionDetails) {
        this.orderArgSectionDetails = orderArgSectionDetails;
    }

    public List<OrderCostItemsBean> getOrderCostItems() {
        return orderCostItems;
    }

    public void setOrderCostItems(List<OrderCostItemsBean> orderCostItems) {
        this.orderCostItems = orderCostItems;
    }

    public List<OrderCostItemGroup> getOrderCostItemGroup() {
        return orderCostItemGroup;
    }

    public void setOrderCostItemGroup(List<OrderCostItemGroup> orderCostItemGroup) {
        this.orderCostItemGroup = orderCostItemGroup;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    /**
     * Boolean accessors use the "is" prefix, so JavaBeans introspection reads this as the property
     * "cancelBtnIsShow". The other flag getters below follow the same pattern.
     */
    public boolean isCancelBtnIsShow() {
        return cancelBtnIsShow;
    }

    public void setCancelBtnIsShow(boolean cancelBtnIsShow) {
        this.cancelBtnIsShow = cancelBtnIsShow;
    }

    public boolean isTripBtnIsShow() {
        return tripBtnIsShow;
    }

    public void setTripBtnIsShow(boolean tripBtnIsShow) {
        this.tripBtnIsShow = tripBtnIsShow;
    }

    public boolean isDeleteBtnIsShow() {
        return deleteBtnIsShow;
    }

    public void setDeleteBtnIsShow(boolean deleteBtnIsShow) {
        this.deleteBtnIsShow = deleteBtnIsShow;
    }

    public boolean isModifyContactBtnIsShow() {
        return modifyContactBtnIsShow;
    }

    public void setModifyContactBtnIsShow(boolean modifyContactBtnIsShow) {
        this.modifyContactBtnIsShow = modifyContactBtnIsShow;
    }

    public boolean isModifyArrangeBtnIsShow() {
        return modifyArrangeBtnIsShow;
    }

    public void setModifyArrangeBtnIsShow(boolean modifyArrangeBtnIsShow) {
        this.modifyArrangeBtnIsShow = modifyArrangeBtnIsShow;
    }

    public boolean isModifyAddressBtnIsShow() {
        return modifyAddressBtnIsShow;
    }

    public void setModifyAddressBtnIsShow(boolean modifyAddressBtnIsShow) {
        this.modifyAddressBtnIsShow = modifyAddressBtnIsShow;
    }

    public boolean isRefundBtnIsShow() {
        return refundBtnIsShow;
    }

    public void setRefundBtnIsShow(boolean refundBtnIsShow) {
        this.refundBtnIsShow = refundBtnIsShow;
    }

    public boolean isCommentBtnIsShowx() {
        return commentBtnIsShowx;
    }

    public void setCommentBtnIsShowx(boolean commentBtnIsShowx) {
        this.commentBtnIsShowx = commentBtnIsShowx;
    }

    public boolean isComplaintBtnIsShow() {
        return complaintBtnIsShow;
    }

    public void setComplaintBtnIsShow(boolean complaintBtnIsShow) {
        this.complaintBtnIsShow = complaintBtnIsShow;
    }

    public boolean isVehicleLocationBtnIsShow() {
        return vehicleLocationBtnIsShow;
    }

    public void setVehicleLocationBtnIsShow(boolean vehicleLocationBtnIsShow) {
        this.vehicleLocationBtnIsShow = vehicleLocationBtnIsShow;
    }

    public boolean isHealthBtnIsShow() {
        return healthBtnIsShow;
    }

    public void setHealthBtnIsShow(boolean healthBtnIsShow) {
        this.healthBtnIsShow = healthBtnIsShow;
    }

    public boolean isModifyPassengerBtnIsShow() {
        return modifyPassengerBtnIsShow;
    }

    public void setModifyPassengerBtnIsShow(boolean modifyPassengerBtnIsShow) {
        this.modifyPassengerBtnIsShow = modifyPassengerBtnIsShow;
    }

    public boolean isInvoiceBtnIsShow() {
        return invoiceBtnIsShow;
    }

    public void setInvoiceBtnIsShow(boolean invoiceBtnIsShow) {
        this.invoiceBtnIsShow = invoiceBtnIsShow;
    }

    public boolean isPayBtnIsShow() {
        return payBtnIsShow;
    }

    public void setPayBtnIsShow(boolean payBtnIsShow) {
        this.payBtnIsShow = payBtnIsShow;
    }

    public String getChannelTransactionNo() {
        return channelTransactionNo;
    }

    public void setChannelTransactionNo(String channelTransactionNo) {
        this.channelTransactionNo = channelTransactionNo;
    }

    public String getChannelTransactionPayTime() {
        return channelTransactionPayTime;
    }

    public void setChannelTransactionPayTime(String channelTransactionPayTime) {
        this.channelTransactionPayTime = channelTransactionPayTime;
    }

    /**
     * A pair of strings with no format check, so any text, an empty string or null is accepted for
     * either field.
     */
    public static class ContactsBean implements Serializable {

        private String phone;
        private String name;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Groups one section's passengers and addresses with its start and end names, area ids and
     * departure time. All of these are stored as strings, so departureTime is not parsed or
     * compared here.
     */
    public static class OrderArgSectionDetailsBean implements Serializable {

        /**
         * Declared as List, while the address field beside it is declared as the concrete
         * ArrayList.
         */
        private List<OrderDetailPassengersBean> orderDetailPassengers;
        /**
         * Because the field and its setter use ArrayList, a List of another implementation, such
         * as one returned by List.of or Arrays.asList, must be copied into an ArrayList before it
         * can be passed in.
         */
        private ArrayList<OrderDetailAddressesBean> orderDetailAddresses;
        /**
         * Holds the same key names as OrderDetailAddressesBean. Each setter changes only this
         * object, so matching values in the nested addresses must be set separately.
         */
        private String arrangeNo;
        private String arrangeSectionNo;
        private String startStationName;
        private String lineId;
        private String startParkName;
        private String startAreaId;
        private String departureTime;
        private String endParkName;
        private String endStationName;
        private String endAreaId;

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

        public String getStartStationName() {
            return startStationName;
        }

        public void setStartStationName(String startStationName) {
            this.startStationName = startStationName;
        }

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public String getStartParkName() {
            return startParkName;
        }

        public void setStartParkName(String startParkName) {
            this.startParkName = startParkName;
        }

        public String getStartAreaId() {
            return startAreaId;
        }

        public void setStartAreaId(String startAreaId) {
            this.startAreaId = startAreaId;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getEndParkName() {
            return endParkName;
        }

        public void setEndParkName(String endParkName) {
            this.endParkName = endParkName;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public void setEndStationName(String endStationName) {
            this.endStationName = endStationName;
        }

        public String getEndAreaId() {
            return endAreaId;
        }

        public void setEndAreaId(String endAreaId) {
            this.endAreaId = endAreaId;
        }

        public List<OrderDetailPassengersBean> getOrderDetailPassengers() {
            return orderDetailPassengers;
        }

        public void setOrderDetailPassengers(List<OrderDetailPassengersBean> orderDetailPassengers) {
            this.orderDetailPassengers = orderDetailPassengers;
        }

        public ArrayList<OrderDetailAddressesBean> getOrderDetailAddresses() {
            return orderDetailAddresses;
        }

        /**
         * Stores the given ArrayList reference, and passing null leaves getOrderDetailAddresses
         * returning null.
         */
        public void setOrderDetailAddresses(ArrayList<OrderDetailAddressesBean> orderDetailAddresses) {
            this.orderDetailAddresses = orderDetailAddresses;
        }
    }

    /**
     * Holds one cost entry as a flat set of fields together with one optional ItemOtherInfoBean.
     * It repeats orderNo and arrangeNo from the outer levels, and no code here checks that those
     * values agree.
     */
    public static class OrderCostItemsBean implements Serializable {

        private String orderCostItemId;
        private String orderNo;
        private String itemGroup;
        private String itemType;
        private String itemTypeName;
        private String itemTitle;
        private String itemBizNo;
        private String arrangeNo;
        /**
         * Typed as Object here, while the sections and addresses hold arrangeSectionNo as a
         * String, so comparing the two needs a type check or conversion first.
         */
        private Object arrangeSectionNo;
        /**
         * The amount stays a String, and amountCalculateBizNo and amountCalculateDesc are stored
         * beside it without being parsed or used to compute it.
         */
        private String itemAmount;
        private String amountCalculateBizNo;
        private String amountCalculateDesc;
        /**
         * Null until setItemOtherInfo is called, so callers must check it before reading duration
         * or distance.
         */
        private ItemOtherInfoBean itemOtherInfo;
        /**
         * itemStatus and version are primitive ints that read 0 when never set, and the class
         * attaches no meaning or allowed range to either value.
         */
        private int itemStatus;
        /**
         * Declared as Object, unlike the typed ItemOtherInfoBean beside it, so any value can be
         * stored and callers must check the runtime type before use.
         */
        private Object exnInf;
        private int version;
        /**
         * createTime and updateTime are plain strings, so no ordering between them is enforced.
         */
        private String createTime;
        private String updateTime;
        /**
         * A primitive boolean that defaults to false when never set.
         */
        private boolean isRefund;

        public String getOrderCostItemId() {
            return orderCostItemId;
        }

        public void setOrderCostItemId(String orderCostItemId) {
            this.orderCostItemId = orderCostItemId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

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

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemBizNo() {
            return itemBizNo;
        }

        public void setItemBizNo(String itemBizNo) {
            this.itemBizNo = itemBizNo;
        }

        public String getArrangeNo() {
            return arrangeNo;
        }

        public void setArrangeNo(String arrangeNo) {
            this.arrangeNo = arrangeNo;
        }

        public Object getArrangeSectionNo() {
            return arrangeSectionNo;
        }

        public void setArrangeSectionNo(Object arrangeSectionNo) {
            this.arrangeSectionNo = arrangeSectionNo;
        }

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

        public ItemOtherInfoBean getItemOtherInfo() {
            return itemOtherInfo;
        }

        public void setItemOtherInfo(ItemOtherInfoBean itemOtherInfo) {
            this.itemOtherInfo = itemOtherInfo;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public Object getExnInf() {
            return exnInf;
        }

        public void setExnInf(Object exnInf) {
            this.exnInf = exnInf;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Named isIsRefund because the field itself starts with "is", so JavaBeans introspection
         * maps this accessor to the property "isRefund", matching the field name.
         */
        public boolean isIsRefund() {
            return isRefund;
        }

        public void setIsRefund(boolean isRefund) {
            this.isRefund = isRefund;
        }

        /**
         * Shares duration, distance, fenceType, parkName, fencePointXy, pointXy and
         * provideServiceChannel with ExnInfoBean, but lacks costItemArrangeSeatIds and additional,
         * so copying from ExnInfoBean into this class drops those two values.
         */
        public static class ItemOtherInfoBean implements Serializable {
            /**
             * Both ints default to 0, so an unset duration or distance cannot be told apart from a
             * real 0.
             */
            private int duration;
            private int distance;
            private String fenceType;
            private String parkName;
            private String fencePointXy;
            private String pointXy;
            private String provideServiceChannel;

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
