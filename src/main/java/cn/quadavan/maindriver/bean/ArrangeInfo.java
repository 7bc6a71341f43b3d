/*
 * Holds one arrange record received as JSON. newInstance copies each Attr key into a field, and
 * newInstanceList does the same for every object in a JSON array. Most server values are kept as
 * the strings org.json returns, and a few status flags are read as ints. The whole input object is
 * also kept as text in scrJson. The three client-side timer setters patch their value into that
 * text so it stays in step with the fields, and getSrcObject turns it back into a Gson JsonObject
 * when asked.
 */
package cn.quadavan.maindriver.bean;

import com.selsaza.p.core.util.GsonHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable with only String and primitive fields, so the whole record, including
 * the scrJson text, goes along when an instance is serialised.
 */
public class ArrangeInfo implements Serializable {
    /**
     * JSON key names read by newInstance(JSONObject). The three client timer keys are not listed
     * here; newInstance writes them inline as camelCase literals.
     */
    public static class Attr {
        public static final String ID = "id";                               // 主键
        public static final String ARRANGE_ID = "arrange_id";               // 该车次id
        public static final String ARRANGE_CODE = "arrange_code";           // 母车票车次编号
        public static final String SUB_ARRANGE_CODE = "sub_arrange_code";   // 子车票车次编号
        public static final String ARRANGE_NO = "arrange_no";               // 车次编号
        public static final String FENCE_FINALLY_NOTICE = "fence_finally_notice";   // 行程最终目的地是否通知加入围栏（0：否、1：是）
        public static final String RUN_TIME = "run_time";                   // 发车时间
        public static final String PLAN_ARRIVAL_TIME = "plan_arrival_time"; // 计划到达时间
        public static final String IS_UPDATED_PLAN_ARRIVAL = "is_updated_plan_arrival"; // 计划到达时间是否有修改(0否 1是)
        public static final String LINE_NAME = "line_name";                 // 线路名
        public static final String DIRECTION_TYPE = "direction_type";       // 方向（0：去程、1：回程）
        public static final String DRIVER_CONFIRM_STATUS = "driver_confirm_status"; // 主驾确认数据状态（0：未确认 1：已确认）
        public static final String CAR_PARK_NAME = "car_park_name";             // 停车站名
        public static final String CAR_PARK_LNG = "car_park_lng";               // 停车-经
        public static final String CAR_PARK_LAT = "car_park_lat";               // 停车-纬

        public static final String LOCK_NUM = "lock_seat_num";                     // 锁票数量
        public static final String CARRY_NUM = "carry_num";                         // 补票结转数量
        public static final String ORDER_NUM = "order_num";                         // 订单数
        public static final String ITEM_NUM = "item_num";                           // 订单子项数量
        public static final String ORDER_IDS = "order_ids";                         // 车次下订单id
        public static final String BILL_STATUS = "bill_status";                     // 0：待审核 5：被驳回 10、15：待交钱 20：已对账
        public static final String BILL_STATUS_NAME ="bill_status_name";            // 账单状态名
        public static final String REPORT_TIME = "report_time";                     // 上报时间
        public static final String MAIN_DRIVER_SERVICE_STATUS = "main_driver_service_status";   // 主驾司机补钱状态（0无需补 1待补 2已补）
        public static final String DRIVER_PAY_STATUS = "driver_pay_status";         // 主驾领钱状态
        public static final String SUPPLEMENT_NUM = "supplement_num";               // 补票数量
        public static final String REPORT_NAME = "report_name";                     // 上报人姓名
        public static final String IS_BUS = "is_bus";                               // 是否是大巴车
        public static final String ARRANGE_TYPE = "arrange_type";                   // 接口返回的车次类型
    }

    /**
     * A null object yields an instance with only the field initialisers applied. Otherwise every
     * listed key is copied. optString gives "" for a missing key and the text form of a number, so
     * "order_num": 3 becomes "3". optInt gives 0 for a missing or non-numeric value. As a result,
     * the initialisers reportTime "0", reportName "" and arrangeType "" survive only when the
     * input is null.
     */
    public static ArrangeInfo newInstance(JSONObject in) {
        ArrangeInfo ins = new ArrangeInfo();
        if (in != null) {
            ins.setId(in.optString(Attr.ID));
            ins.setArrangeId(in.optString(Attr.ARRANGE_ID));
            ins.setArrangeCode(in.optString(Attr.ARRANGE_CODE));
            ins.setArrangeNo(in.optString(Attr.ARRANGE_NO));
            ins.setRunTime(in.optString(Attr.RUN_TIME));
            ins.setPlanArrivalTime(in.optString(Attr.PLAN_ARRIVAL_TIME));
            ins.setIsUpdatedPlanArrival(in.optString(Attr.IS_UPDATED_PLAN_ARRIVAL));
            ins.setLineName(in.optString(Attr.LINE_NAME));
            ins.setDirectionType(in.optString(Attr.DIRECTION_TYPE));
            ins.setDriverConfirmStatus(in.optString(Attr.DRIVER_CONFIRM_STATUS));
            ins.setCarParkName(in.optString(Attr.CAR_PARK_NAME));
            ins.setCarParkLng(in.optString(Attr.CAR_PARK_LNG));
            ins.setCarParkLat(in.optString(Attr.CAR_PARK_LAT));

            ins.setOrderNum(in.optString(Attr.ORDER_NUM));
            ins.setItemNum(in.optString(Attr.ITEM_NUM));
            ins.setCarryNum(in.optString(Attr.CARRY_NUM));
            ins.setSupplementNum(in.optString(Attr.SUPPLEMENT_NUM));
            ins.setLockNum(in.optString(Attr.LOCK_NUM));
            ins.setOrderIds(in.optString(Attr.ORDER_IDS));
            ins.setBillStatus(in.optString(Attr.BILL_STATUS));
            ins.setBillStatusName(in.optString(Attr.BILL_STATUS_NAME));
            ins.setReportTime(in.optString(Attr.REPORT_TIME));
            ins.setReportName(in.optString(Attr.REPORT_NAME));
            ins.setIsBus(in.optInt(Attr.IS_BUS));
            ins.setDriverPayStatus(in.optInt(Attr.DRIVER_PAY_STATUS));
            ins.setMainDriverServiceStatus(in.optInt(Attr.MAIN_DRIVER_SERVICE_STATUS));
            ins.setFenceFinallyNotice(in.optInt(Attr.FENCE_FINALLY_NOTICE));
            ins.setArrangeType(in.optString(Attr.ARRANGE_TYPE));
            ins.setSubArrangeCode(in.optString(Attr.SUB_ARRANGE_CODE));
            // Client-side timer values are stored under camelCase keys instead of Attr constants,
            // and each falls back to 0 when absent, matching the field initialisers.
            String finishServiceTime = "finishServiceTime";
            ins.finishServiceTime = in.optLong(finishServiceTime, 0L);
            String waitFlowDriverTime = "waitFlowDriverTime";
            ins.waitFlowDriverTime = in.optInt(waitFlowDriverTime, 0);
            String waitFlowDriverOutTime = "waitFlowDriverOutTime";
            ins.waitFlowDriverOutTime = in.optInt(waitFlowDriverOutTime, 0);
            // Keeps the full input text, including keys not mapped above, so updateSrcPro can
            // later patch single keys into it and getSrcObject can rebuild the received object.
            ins.scrJson = in.toString();
        }
        return ins;
    }

    /**
     * Parses the text and delegates to newInstance(JSONObject). On a JSONException the stack trace
     * is printed and the null path returns a blank instance, so the result is never null. A failed
     * parse therefore looks like a record with no data rather than an error.
     */
    public static ArrangeInfo newInstance(String line) {
        JSONObject in = null;
        try {
            in = new JSONObject(line);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newInstance(in);
    }

    /**
     * Builds one instance per array element, in order, and never returns null. Invalid array text
     * gives an empty list. If element i is not a JSON object, getJSONObject throws, the loop
     * stops, and the list keeps elements 0 to i-1.
     */
    public static ArrayList<ArrangeInfo> newInstanceList(String json) {
        ArrayList<ArrangeInfo> instanceList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0, len = array.length(); i < len; i++) {
                instanceList.add(newInstance(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return instanceList;
    }

    private String id;// 主键
    private String arrangeId;// 该车次id
    private String arrangeCode;//汇总车票的arrange_code
    private String subArrangeCode;//每一行的车票对应的arrange_code
    /**
     * Starts as "" rather than null, though newInstance replaces it with optString's "" whenever
     * it is given a non-null object.
     */
    private String arrangeType = "";
    private String arrangeNo;// 车次编号
    private String runTime;// 发车时间
    private String planArrivalTime;// 计划到达时间
    private String isUpdatedPlanArrival;// 计划到达时间是否有修改(0否 1是)
    private String lineName;// 线路名
    private String directionType;// 方向（0：去程、1：回程）
    private String driverConfirmStatus;// 主驾确认状态
    private String carParkName;// 停车站名
    private String carParkLng;// 停车-经
    private String carParkLat;// 停车-纬
    private String lockNum;// 锁票数量
    private String carryNum;// 补票结转数量
    private String orderNum;// 订单数
    private String itemNum;// 订单子项数量
    private String orderIds;// 车次下订单集合
    private String billStatus;// 账单状态
    private String billStatusName;
    /**
     * Default "0" holds only for instances not built from a non-null JSON object, since a missing
     * report_time is read as "".
     */
    private String reportTime = "0";//上报时间
    private String reportName = "";//上报人姓名

    /**
     * The three int flags come from optInt and are 0 when the key is missing.
     */
    private int isBus = 0;//是否是大巴车
    private int driverPayStatus;
    private int mainDriverServiceStatus;

    private String supplementNum;// 补票数量

    //以下为客户端字段
    private long finishServiceTime = 0L;
    private int waitFlowDriverTime = 0;
    private int waitFlowDriverOutTime = 0;
    /**
     * Text of the object newInstance was built from. It stays empty for an instance made with the
     * constructor or from null input, and only updateSrcPro rewrites it.
     */
    private String scrJson = "";
    /**
     * Read with optInt from fence_finally_notice, so a missing key reads as 0.
     */
    private int fenceFinallyNotice = 0;

    public ArrangeInfo() {
    }

    public int getFenceFinallyNotice() {
        return fenceFinallyNotice;
    }

    public void setFenceFinallyNotice(int fenceFinallyNotice) {
        this.fenceFinallyNotice = fenceFinallyNotice;
    }

    public String getArrangeType() {
        return arrangeType;
    }

    public void setArrangeType(String arrangeType) {
        this.arrangeType = arrangeType;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getArrangeCode() {
        return arrangeCode;
    }

    public void setArrangeCode(String arrangeCode) {
        this.arrangeCode = arrangeCode;
    }

    public String getSubArrangeCode() {
        return subArrangeCode;
    }

    public void setSubArrangeCode(String subArrangeCode) {
        this.subArrangeCode = subArrangeCode;
    }

    public String getArrangeNo() {
        return arrangeNo;
    }

    public void setArrangeNo(String arrangeNo) {
        this.arrangeNo = arrangeNo;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getPlanArrivalTime() {
        return planArrivalTime;
    }

    public void setPlanArrivalTime(String planArrivalTime) {
        this.planArrivalTime = planArrivalTime;
    }

    public String getIsUpdatedPlanArrival() {
        return isUpdatedPlanArrival;
    }

    public void setIsUpdatedPlanArrival(String isUpdatedPlanArrival) {
        this.isUpdatedPlanArrival = isUpdatedPlanArrival;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * 方向
     *
     * @return 0去程 1回程
     */
    public String getDirectionType() {
        // A blank or null direction reads as "0". A record missing direction_type, which
        // newInstance stores as "", is therefore reported as the outward direction.
        return StringUtils.isBlank(directionType) ? "0" : directionType;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public String getDriverConfirmStatus() {
        return driverConfirmStatus;
    }

    public void setDriverConfirmStatus(String driverConfirmStatus) {
        this.driverConfirmStatus = driverConfirmStatus;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getCarParkLng() {
        return carParkLng;
    }

    public void setCarParkLng(String carParkLng) {
        this.carParkLng = carParkLng;
    }

    public String getCarParkLat() {
        return carParkLat;
    }

    public void setCarParkLat(String carParkLat) {
        this.carParkLat = carParkLat;
    }

    /**
     * 订单数量
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 订单子项数量
     */
    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getCarryNum() {
        return carryNum;
    }

    public void setCarryNum(String carryNum) {
        this.carryNum = carryNum;
    }

    public String getSupplementNum() {
        return supplementNum;
    }

    public void setSupplementNum(String supplementNum) {
        this.supplementNum = supplementNum;
    }

    public String getLockNum() {
        return lockNum;
    }

    public void setLockNum(String lockNum) {
        this.lockNum = lockNum;
    }

    /**
     * 车次下订单集合
     */
    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public int getMainDriverServiceStatus() {
        return mainDriverServiceStatus;
    }

    public void setMainDriverServiceStatus(int mainDriverServiceStatus) {
        this.mainDriverServiceStatus = mainDriverServiceStatus;
    }

    public int getDriverPayStatus() {
        return driverPayStatus;
    }

    public void setDriverPayStatus(int driverPayStatus) {
        this.driverPayStatus = driverPayStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * Maps bill_status to a display label. "10" and "15" share one label, and any other value,
     * including "" from a missing key, falls to the default 报  账 with its inner double space. The
     * server-sent billStatusName is a separate field and is not consulted here.
     */
    public String getAccountStatus() {
        switch (billStatus) {
            case "0":
                return "账单待审核";
            case "5":
                return "账单被驳回";
            case "10":
            case "15":
                return "账单待交钱";
            case "20":
                return "对账已完成";
            default:
                return "报  账";
        }
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public void setBillStatusName(String billStatusName) {
        this.billStatusName = billStatusName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public int getIsBus() {
        return isBus;
    }

    public void setIsBus(int isBus) {
        this.isBus = isBus;
    }

    public int getWaitFlowDriverTime() {
        return waitFlowDriverTime;
    }

    public void setWaitFlowDriverTime(int waitFlowDriverTime) {
        this.waitFlowDriverTime = waitFlowDriverTime;
        // Also writes the new value into scrJson, so a later getSrcObject reflects it as well as
        // the field.
        updateSrcPro("waitFlowDriverTime", new JsonPrimitive(waitFlowDriverTime));
    }

    public int getWaitFlowDriverOutTime() {
        return waitFlowDriverOutTime;
    }

    public void setWaitFlowDriverOutTime(int waitFlowDriverOutTime) {
        this.waitFlowDriverOutTime = waitFlowDriverOutTime;
        // Mirrors the value into scrJson like the other timer setters.
        updateSrcPro("waitFlowDriverOutTime", new JsonPrimitive(waitFlowDriverOutTime));
    }

    public long getFinishServiceTime() {
        return finishServiceTime;
    }

    public void setFinishServiceTime(long finishServiceTime) {
        this.finishServiceTime = finishServiceTime;
        // Stored in scrJson as a JSON number under finishServiceTime, the same key newInstance
        // reads.
        updateSrcPro("finishServiceTime", new JsonPrimitive(finishServiceTime));
    }

    /**
     * Builds a JsonObject from scrJson, adds or replaces key with value, and stores the
     * re-serialised text back. Without the final assignment the change would not reach scrJson and
     * would be missing from the next getSrcObject call.
     */
    private void updateSrcPro(String key, JsonElement value) {
        if (StringUtils.isAllEmpty(scrJson, key)) {
            return;
        }
        JsonObject self = getSrcObject();
        self.add(key, value);
        scrJson = self.toString();
    }

    /**
     * Builds the JsonObject from the current scrJson through GsonHelper on every call.
     * updateSrcPro relies on this and writes its edits back to scrJson rather than keeping the
     * object.
     */
    public JsonObject getSrcObject() {
        return GsonHelper.INSTANCE.fromObject(this.scrJson);
    }
}
