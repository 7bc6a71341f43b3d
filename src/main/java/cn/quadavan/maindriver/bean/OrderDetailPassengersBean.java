/*
 * Holds one passenger's entry in an order's detail data as a plain serializable bean. It covers
 * identity and certificate data, passenger type, phone number in plain and encrypted form, seat,
 * price, status and a selection flag. Two AddressBean instances describe the pick-up and send-off
 * legs, each with order and scheduling numbers, addresses, prices and an optional FenceBean, and
 * an ExnInfBean carries line section and station ids. The classes contain no logic: each method
 * only reads or writes one field, so any checking or consistency between fields must happen in the
 * code that fills or reads them.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable, so the whole object graph can go through Java
 * serialization; any List placed in FenceBean.fence must itself be a serializable list for that to
 * succeed.
 */
public class OrderDetailPassengersBean implements Serializable {
    private String orderPassengerId;//乘车人id
    private String passengerName;//乘车人姓名
    /**
     * Code fields such as certType, passengerTypeCode, seatType and orderItemStatus are primitive
     * ints, so a value never set reads as 0 rather than null; each has a matching text field
     * (passengerType, seatName, orderItemStatusName) that this class does not keep in step with
     * it.
     */
    private int certType;//证件类型
    private String certNum;//证件号码
    private int passengerTypeCode;//乘车人类型
    private String passengerType;//乘车人类型描述
    private String guardianName;//监护人姓名
    private String passengerMobile;//乘车人手机号
    /**
     * Kept separately from passengerMobile; setting one never updates the other.
     */
    private String passengerMobileEncryption;//加密乘车人手机号
    private String seatName;//座位等级名称
    private int seatType;//座位等级代码
    /**
     * Read through isRefundDyict() and written by either setRefundDyict or setIsRefundDyict; both
     * setters assign this same field, which defaults to false.
     */
    private boolean isRefundDyict;//是否退点月班次
    private String orderItemNo;//订单项编号
    private String dyictItemNo;//点月项编号
    /**
     * Prices are kept as the text received, not as numbers, so any arithmetic or formatting needs
     * parsing by the caller.
     */
    private String originalPrice;//原价
    private AddressBean pickUp;
    private AddressBean sendOff;
    /**
     * The outer exnInf is an ExnInfBean with line and station ids, while AddressBean has its own
     * exnInf of type FenceBean; the same name refers to different shapes at the two levels.
     */
    private ExnInfBean exnInf;
    /**
     * Boxed Boolean initialised to false, so a fresh object reads as unselected; setSelect(null)
     * is stored as given, and a caller that then unboxes getSelect() gets a NullPointerException.
     */
    private Boolean isSelect = false;
    /**
     * Kept as a string; no time format is enforced here.
     */
    private String predictStartPickupTime;//最早接驾时间
    private int orderItemStatus;
    private String orderItemStatusName;
    public Boolean getSelect() {
        return isSelect;
    }

    public String getOrderPassengerId() {
        return orderPassengerId;
    }

    public void setOrderPassengerId(String orderPassengerId) {
        this.orderPassengerId = orderPassengerId;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public int getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public void setPassengerTypeCode(int passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public String getPassengerMobileEncryption() {
        return passengerMobileEncryption;
    }

    public void setPassengerMobileEncryption(String passengerMobileEncryption) {
        this.passengerMobileEncryption = passengerMobileEncryption;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public void setRefundDyict(boolean refundDyict) {
        isRefundDyict = refundDyict;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getDyictItemNo() {
        return dyictItemNo;
    }

    public void setDyictItemNo(String dyictItemNo) {
        this.dyictItemNo = dyictItemNo;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public AddressBean getPickUp() {
        return pickUp;
    }

    public void setPickUp(AddressBean pickUp) {
        this.pickUp = pickUp;
    }

    public AddressBean getSendOff() {
        return sendOff;
    }

    public ExnInfBean getExnInf() {
        return exnInf;
    }

    public void setExnInf(ExnInfBean exnInf) {
        this.exnInf = exnInf;
    }

    public void setSendOff(AddressBean sendOff) {
        this.sendOff = sendOff;
    }

    public boolean isRefundDyict() {
        return isRefundDyict;
    }

    public void setIsRefundDyict(boolean isRefundDyict) {
        this.isRefundDyict = isRefundDyict;
    }

    public String getPredictStartPickupTime() {
        return predictStartPickupTime;
    }

    public void setPredictStartPickupTime(String predictStartPickupTime) {
        this.predictStartPickupTime = predictStartPickupTime;
    }

    public int getOrderItemStatus() {
        return orderItemStatus;
    }

    public void setOrderItemStatus(int orderItemStatus) {
        this.orderItemStatus = orderItemStatus;
    }

    public String getOrderItemStatusName() {
        return orderItemStatusName;
    }

    public void setOrderItemStatusName(String orderItemStatusName) {
        this.orderItemStatusName = orderItemStatusName;
    }

    /**
     * Describes one leg of the trip (used for both pickUp and sendOff): it links back to the order
     * and order item, carries the scheduling and arrangement numbers, the leg's start and end
     * addresses, its prices and an optional fence.
     */
    public static class AddressBean implements Serializable {
        private String orderItemNo;// 订单项编号
        private String orderNo;//订单号
        private String distributeItemId;//调度项id
        private String distributeItemNo;//调度项编号
        private String arrangeSectionNo;//排班区间编号
        private String arrangeNo;//排班编号
        private String startAddress;
        private String endAddress;
        /**
         * distributeItemStatus and distributeType are primitive ints that read 0 when never set,
         * so a real 0 cannot be told apart from an absent value.
         */
        private int distributeItemStatus;// 调度项状态
        private String originalPrice;//原价
        /**
         * originalPrice and actualPrice are both strings; to compare them, parse both first, since
         * as text "9.00" sorts after "15.00".
         */
        private String actualPrice;//实际应付
        private int distributeType;
        private String parkId;
        /**
         * Fence data for this leg; null until setExnInf is called.
         */
        private FenceBean exnInf;

        public FenceBean getExnInf() {
            return exnInf;
        }

        public void setExnInf(FenceBean exnInf) {
            this.exnInf = exnInf;
        }

        public String getDistributeItemId() {
            return distributeItemId;
        }

        public void setDistributeItemId(String distributeItemId) {
            this.distributeItemId = distributeItemId;
        }

        public String getDistributeItemNo() {
            return distributeItemNo;
        }

        public void setDistributeItemNo(String distributeItemNo) {
            this.distributeItemNo = distributeItemNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getArrangeSectionNo() {
            return arrangeSectionNo;
        }

        public void setArrangeSectionNo(String arrangeSectionNo) {
            this.arrangeSectionNo = arrangeSectionNo;
        }

        public String getArrangeNo() {
            return arrangeNo;
        }

        public void setArrangeNo(String arrangeNo) {
            this.arrangeNo = arrangeNo;
        }

        public String getOrderItemNo() {
            return orderItemNo;
        }

        public void setOrderItemNo(String orderItemNo) {
            this.orderItemNo = orderItemNo;
        }

        public int getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(int distributeType) {
            this.distributeType = distributeType;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public int getDistributeItemStatus() {
            return distributeItemStatus;
        }

        public void setDistributeItemStatus(int distributeItemStatus) {
            this.distributeItemStatus = distributeItemStatus;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }
    }

    /**
     * Line section and station ids for the ride; startStationId and endStationId are ints
     * defaulting to 0, while lineSectionId is a string.
     */
    public static class ExnInfBean implements Serializable {
        private String lineSectionId;//站点线路区间id
        private int startStationId;
        private int endStationId;
        /**
         * Separate from the outer bean's seatName; neither value is copied to the other.
         */
        private String seatName;//座位名称
        public String getLineSectionId() {
            return lineSectionId;
        }

        public void setLineSectionId(String lineSectionId) {
            this.lineSectionId = lineSectionId;
        }

        public int getEndStationId() {
            return endStationId;
        }

        public void setEndStationId(int endStationId) {
            this.endStationId = endStationId;
        }

        public String getSeatName()     {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public int getStartStationId() {
            return startStationId;
        }

        public void setStartStationId(int startStationId) {
            this.startStationId = startStationId;
        }
    }

    /**
     * Pairs a list of fence strings with the single channel value that applies to them.
     */
    public static class FenceBean implements Serializable {
        //围栏
        private List<String> fence;
        //围栏对应的渠道
        private String provideServiceChannel;

        public String getProvideServiceChannel() {
            return provideServiceChannel;
        }

        public void setProvideServiceChannel(String provideServiceChannel) {
            this.provideServiceChannel = provideServiceChannel;
        }

        public List<String> getFence() {
            return fence;
        }

        /**
         * No copy is made: the bean keeps the caller's list, so later changes to that list show
         * through getFence(), and getFence() returns null until this is called.
         */
        public void setFence(List<String> fence) {
            this.fence = fence;
        }
    }
}
