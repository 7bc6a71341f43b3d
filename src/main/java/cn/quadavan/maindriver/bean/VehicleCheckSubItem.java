/*
 * Holds one sub-item of a vehicle check record: the item's id, name and value, the check record
 * and plan it belongs to, who checked it and when, vehicle data, status, a remark and up to three
 * photo URLs. Attr lists the snake_case JSON key for each field. instanceItem copies one
 * JSONObject into a new bean through those keys, and instanceList parses a JSON array text and
 * applies instanceItem to each element. Every field is a String and the class is Serializable, so
 * instances can go through Java serialization.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆点检子项
 */
public class VehicleCheckSubItem implements Serializable {
    /**
     * All fields are kept as text, including isCheck, sort and status. Compared as strings, a sort
     * of "10" orders before "9", so parse it first when numeric order is needed.
     */
    private String id;
    private String itemId;
    private String itemValue;
    private String itemName;
    private String recordItemCode;
    private String checkRecordId;
    private String checkRecordCode;
    private String planId;
    private String checkTypeId;
    private String checkUserId;
    private String checkUserName;
    private String checkUserUid;
    /**
     * Kept as the text received; no time format is enforced here.
     */
    private String checkTime;
    private String vehicleNo;
    private String vehicleTypeValue;
    private String vehicleBelongTypeId;
    /**
     * A single string, not a list; splitting it into separate ids is left to the caller.
     */
    private String vehicleGroupIds;
    private String isCheck;
    private String sort;
    private String status;
    private String remark;
    /**
     * Exactly three photo slots, each read from its own key; a missing key leaves that slot as ""
     * rather than null.
     */
    private String photoUrl1;
    private String photoUrl2;
    private String photoUrl3;

    /**
     * Maps each field to its JSON key. instanceItem reads through these constants, so changing a
     * value here changes which key is read for that field.
     */
    public static class Attr {
        public static final String ID = "id";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_VALUE = "item_value";
        public static final String ITEM_NAME = "item_name";
        public static final String RECORD_ITEM_CODE = "record_item_code";
        public static final String CHECK_RECORD_ID = "check_record_id";
        public static final String CHECK_RECORD_CODE = "check_record_code";
        public static final String PLAN_ID = "plan_id";
        public static final String CHECK_TYPE_ID = "check_type_id";
        public static final String CHECK_USER_ID = "check_user_id";
        public static final String CHECK_USER_NAME = "check_user_name";
        public static final String CHECK_USER_UID = "check_user_uid";
        public static final String CHECK_TIME = "check_time";
        public static final String VEHICLE_NO = "vehicle_no";
        public static final String VEHICLE_TYPE_VALUE = "vehicle_type_value";
        public static final String VEHICLE_BELONG_TYPE_ID = "vehicle_belong_type_id";
        public static final String VEHICLE_GROUP_IDS = "vehicle_group_ids";
        public static final String IS_CHECK = "is_check";
        public static final String SORT = "sort";
        public static final String STATUS = "status";
        public static final String REMARK = "remark";
        public static final String PHOTO_URL_1 = "photo_url_1";
        public static final String PHOTO_URL_2 = "photo_url_2";
        public static final String PHOTO_URL_3 = "photo_url_3";
    }

    /**
     * Requires a non-null object, since the first read dereferences it. Each value is read with
     * optString, so a missing key yields "" and a number or boolean yields its text; for example
     * "sort": 3 becomes sort "3". No missing or mistyped key makes this method throw.
     */
    public static VehicleCheckSubItem instanceItem(JSONObject object) {
        VehicleCheckSubItem item = new VehicleCheckSubItem();
        item.setId(object.optString(Attr.ID));
        item.setItemId(object.optString(Attr.ITEM_ID));
        item.setItemValue(object.optString(Attr.ITEM_VALUE));
        item.setItemName(object.optString(Attr.ITEM_NAME));
        item.setRecordItemCode(object.optString(Attr.RECORD_ITEM_CODE));
        item.setCheckRecordId(object.optString(Attr.CHECK_RECORD_ID));
        item.setCheckRecordCode(object.optString(Attr.CHECK_RECORD_CODE));
        item.setPlanId(object.optString(Attr.PLAN_ID));
        item.setCheckTypeId(object.optString(Attr.CHECK_TYPE_ID));
        item.setCheckUserId(object.optString(Attr.CHECK_USER_ID));
        item.setCheckUserName(object.optString(Attr.CHECK_USER_NAME));
        item.setCheckUserUid(object.optString(Attr.CHECK_USER_UID));
        item.setCheckTime(object.optString(Attr.CHECK_TIME));
        item.setVehicleNo(object.optString(Attr.VEHICLE_NO));
        item.setVehicleTypeValue(object.optString(Attr.VEHICLE_TYPE_VALUE));
        item.setVehicleBelongTypeId(object.optString(Attr.VEHICLE_BELONG_TYPE_ID));
        item.setVehicleGroupIds(object.optString(Attr.VEHICLE_GROUP_IDS));
        item.setIsCheck(object.optString(Attr.IS_CHECK));
        item.setSort(object.optString(Attr.SORT));
        item.setStatus(object.optString(Attr.STATUS));
        item.setRemark(object.optString(Attr.REMARK));
        item.setPhotoUrl1(object.optString(Attr.PHOTO_URL_1));
        item.setPhotoUrl2(object.optString(Attr.PHOTO_URL_2));
        item.setPhotoUrl3(object.optString(Attr.PHOTO_URL_3));
        return item;
    }

    /**
     * Builds one item per array element, in array order. Malformed text makes the JSONArray
     * constructor throw before the loop, and the catch then returns an empty list; no call inside
     * the loop throws JSONException. Each element must be a JSON object, because optJSONObject
     * returns null for anything else and that value goes straight into instanceItem, which needs a
     * non-null object.
     */
    public static ArrayList<VehicleCheckSubItem> instanceList(String data) {
        ArrayList<VehicleCheckSubItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject object = array.optJSONObject(i);
                VehicleCheckSubItem item = instanceItem(object);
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getRecordItemCode() {
        return recordItemCode;
    }

    public void setRecordItemCode(String recordItemCode) {
        this.recordItemCode = recordItemCode;
    }

    public String getCheckRecordId() {
        return checkRecordId;
    }

    public void setCheckRecordId(String checkRecordId) {
        this.checkRecordId = checkRecordId;
    }

    public String getCheckRecordCode() {
        return checkRecordCode;
    }

    public void setCheckRecordCode(String checkRecordCode) {
        this.checkRecordCode = checkRecordCode;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getCheckTypeId() {
        return checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckUserUid() {
        return checkUserUid;
    }

    public void setCheckUserUid(String checkUserUid) {
        this.checkUserUid = checkUserUid;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleTypeValue() {
        return vehicleTypeValue;
    }

    public void setVehicleTypeValue(String vehicleTypeValue) {
        this.vehicleTypeValue = vehicleTypeValue;
    }

    public String getVehicleBelongTypeId() {
        return vehicleBelongTypeId;
    }

    public void setVehicleBelongTypeId(String vehicleBelongTypeId) {
        this.vehicleBelongTypeId = vehicleBelongTypeId;
    }

    public String getVehicleGroupIds() {
        return vehicleGroupIds;
    }

    public void setVehicleGroupIds(String vehicleGroupIds) {
        this.vehicleGroupIds = vehicleGroupIds;
    }

    public String getIsCheck() {
        return isCheck;
    }

    /**
     * Stored as text exactly as given; nothing in this class turns it into a boolean.
     */
    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhotoUrl1() {
        return photoUrl1;
    }

    public void setPhotoUrl1(String photoUrl1) {
        this.photoUrl1 = photoUrl1;
    }

    public String getPhotoUrl2() {
        return photoUrl2;
    }

    public void setPhotoUrl2(String photoUrl2) {
        this.photoUrl2 = photoUrl2;
    }

    public String getPhotoUrl3() {
        return photoUrl3;
    }

    public void setPhotoUrl3(String photoUrl3) {
        this.photoUrl3 = photoUrl3;
    }
}
