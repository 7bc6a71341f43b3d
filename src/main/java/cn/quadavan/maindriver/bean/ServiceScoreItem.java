/*
 * Represents one service-score record for a driver, with the coin change, running total, and
 * complaint details, and converts it to and from org.json objects. The JSONObject constructor and
 * toJson use the same snake_case keys, and newInstanceList applies that constructor to each
 * element of a JSON array text. Every field is a String, so numeric values from the source are
 * kept in their text form.
 */
package cn.quadavan.maindriver.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceScoreItem {
    private String id;
    private String driverId;
    private String driverName;
    private String mobile;
    private String licenseId;
    private String opCoin;
    private String opDesc;
    private String sumCoin;
    private String recordTime;
    private String coinType;
    private String orderNo;
    private String complainReason;
    private String complainStatus;
    private String complainResult;
    private String complainTime;
    private String complainSrcId;
    private String comment;

    /**
     * Leaves every field null; toJson on such an instance gives an empty object, because org.json
     * drops a key when put receives null.
     */
    public ServiceScoreItem(){

    }

    /**
     * optString returns "" for a missing key and the text form for other value types, so after a
     * normal run no field is null; for example "op_coin": 5 stores opCoin as "5". A null
     * jsonObject throws on the first call, which the catch prints, leaving every field null.
     */
    public ServiceScoreItem(JSONObject jsonObject){
        try {
            id = jsonObject.optString("id");
            driverId = jsonObject.optString("driver_id");
            driverName = jsonObject.optString("driver_name");
            mobile = jsonObject.optString("mobile");
            licenseId = jsonObject.optString("license_id");
            opCoin = jsonObject.optString("op_coin");
            opDesc = jsonObject.optString("op_desc");
            sumCoin = jsonObject.optString("sum_coin");
            recordTime = jsonObject.optString("record_time");
            coinType = jsonObject.optString("coin_type");
            orderNo = jsonObject.optString("order_no");
            complainReason = jsonObject.optString("complain_reason");
            complainStatus = jsonObject.optString("complain_status");
            complainResult = jsonObject.optString("complain_result");
            complainTime = jsonObject.optString("complain_time");
            complainSrcId = jsonObject.optString("complain_src_id");
            comment = jsonObject.optString("comment");
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses data as a JSON array and builds one item per element, in array order. Text that is
     * not a valid array gives an empty list. If an element is not an object, getJSONObject throws,
     * the loop stops, and the items built so far are returned.
     */
    public static ArrayList<ServiceScoreItem> newInstanceList(String data) {
        ArrayList<ServiceScoreItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ServiceScoreItem item = new ServiceScoreItem(jsonObject);
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getOpCoin() {
        return opCoin;
    }

    public void setOpCoin(String opCoin) {
        this.opCoin = opCoin;
    }

    public String getOpDesc() {
        return opDesc;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public String getSumCoin() {
        return sumCoin;
    }

    public void setSumCoin(String sumCoin) {
        this.sumCoin = sumCoin;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getComplainReason() {
        return complainReason;
    }

    public void setComplainReason(String complainReason) {
        this.complainReason = complainReason;
    }

    public String getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(String complainStatus) {
        this.complainStatus = complainStatus;
    }

    public String getComplainResult() {
        return complainResult;
    }

    public void setComplainResult(String complainResult) {
        this.complainResult = complainResult;
    }

    public String getComplainTime() {
        return complainTime;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public String getComplainSrcId() {
        return complainSrcId;
    }

    public void setComplainSrcId(String complainSrcId) {
        this.complainSrcId = complainSrcId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Writes each field under the same key the constructor reads. Null fields are left out, while
     * the "" stored for a key missing at parse time is written as an empty string. For example, an
     * item parsed from {"id":"7"} yields "id":"7" plus every other key with "".
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("driver_id", driverId);
            object.put("driver_name", driverName);
            object.put("mobile", mobile);
            object.put("license_id", licenseId);
            object.put("op_coin", opCoin);
            object.put("op_desc", opDesc);
            object.put("sum_coin", sumCoin);
            object.put("record_time", recordTime);
            object.put("coin_type", coinType);
            object.put("order_no", orderNo);
            object.put("complain_reason",complainReason);
            object.put("complain_status", complainStatus);
            object.put("complain_result", complainResult);
            object.put("complain_time", complainTime);
            object.put("complain_src_id", complainSrcId);
            object.put("comment", comment);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when a put threw and the catch printed it, so callers must handle a null
        // result.
        return null;
    }
}
