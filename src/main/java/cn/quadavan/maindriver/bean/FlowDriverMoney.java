/*
 * Holds one record of per-driver period figures (times, counts, distances, scores, money and audit
 * fields) as strings, and converts it to and from JSON keyed by the snake_case names in Attr.
 * newInstance reads one JSONObject, and newInstanceList parses a JSON array text by calling
 * newInstance for each element. toJsonStr writes the fields back under the same keys, so its
 * output can be read again by newInstance. Every value stays text, so numeric fields are neither
 * checked nor converted here; callers parse them when they need numbers.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowDriverMoney implements Serializable {

    /**
     * All fields start as null and stay null unless set. After newInstance on a non-null object
     * each one holds a string, and a key absent from the JSON gives an empty string because
     * optString defaults to "".
     */
    private String id;
    private String uniacid;
    private String startTime;
    private String endTime;
    private String flowDriverId;
    private String flowDriverName;
    /**
     * The counts, distances, scores and money amounts below are strings too. A JSON number such as
     * 3 is stored by optString as the text "3", and toJsonStr writes it back as the JSON string
     * "3", not as a number.
     */
    private String passengerNum;
    private String goodsNum;
    private String orderNum;
    private String pickUpOrderNum;
    private String dropOffOrderNum;
    private String flowDistance;
    private String averageDistance;
    private String totalScore;
    private String averageScore;
    private String flowMoney;
    private String averageFlowMoney;
    private String remark;
    private String updateUserId;
    private String updateUserName;
    private String updateTime;
    private String isDel;

    /**
     * Key names shared by newInstance and toJsonStr. Renaming one changes both the key that is
     * read and the key that is written, so JSON coming from or going to the other side must use
     * the same spelling.
     */
    public static class Attr{
        public static final String ID="id";
        public static final String UNIACID="uniacid";
        public static final String START_TIME="start_time";
        public static final String END_TIME="end_time";
        public static final String FLOW_DRIVER_ID="flow_driver_id";
        public static final String FLOW_DRIVER_NAME="flow_driver_name";
        public static final String PASSENGER_NUM="passenger_num";
        public static final String GOODS_NUM="goods_num";
        public static final String ORDER_NUM="order_num";
        public static final String PICK_UP_ORDER_NUM="pick_up_order_num";
        public static final String DROP_OFF_ORDER_NUM="drop_off_order_num";
        public static final String FLOW_DISTANCE="flow_distance";
        public static final String AVERAGE_DISTANCE="average_distance";
        public static final String TOTAL_SCORE="total_score";
        public static final String AVERAGE_SCORE="average_score";
        public static final String FLOW_MONEY="flow_money";
        public static final String AVERAGE_FLOW_MONEY="average_flow_money";
        public static final String REMARK="remark";
        public static final String UPDATE_USER_ID="update_user_id";
        public static final String UPDATE_USER_NAME="update_user_name";
        public static final String UPDATE_TIME="update_time";
        public static final String IS_DEL="is_del";
    }

    /**
     * Returns a new object even for null input, in which case every field remains null. The null
     * check keeps the optString calls from running on a missing object.
     */
    public static FlowDriverMoney newInstance(JSONObject jb){
        FlowDriverMoney model=new FlowDriverMoney();
        if(jb!=null){
            model.setId(jb.optString(Attr.ID));
            model.setUniacid(jb.optString(Attr.UNIACID));
            model.setStartTime(jb.optString(Attr.START_TIME));
            model.setEndTime(jb.optString(Attr.END_TIME));
            model.setFlowDriverId(jb.optString(Attr.FLOW_DRIVER_ID));
            model.setFlowDriverName(jb.optString(Attr.FLOW_DRIVER_NAME));
            model.setPassengerNum(jb.optString(Attr.PASSENGER_NUM));
            model.setGoodsNum(jb.optString(Attr.GOODS_NUM));
            model.setOrderNum(jb.optString(Attr.ORDER_NUM));
            model.setPickUpOrderNum(jb.optString(Attr.PICK_UP_ORDER_NUM));
            model.setDropOffOrderNum(jb.optString(Attr.DROP_OFF_ORDER_NUM));
            model.setFlowDistance(jb.optString(Attr.FLOW_DISTANCE));
            model.setAverageDistance(jb.optString(Attr.AVERAGE_DISTANCE));
            model.setTotalScore(jb.optString(Attr.TOTAL_SCORE));
            model.setAverageScore(jb.optString(Attr.AVERAGE_SCORE));
            model.setFlowMoney(jb.optString(Attr.FLOW_MONEY));
            model.setAverageFlowMoney(jb.optString(Attr.AVERAGE_FLOW_MONEY));
            model.setRemark(jb.optString(Attr.REMARK));
            model.setUpdateUserId(jb.optString(Attr.UPDATE_USER_ID));
            model.setUpdateUserName(jb.optString(Attr.UPDATE_USER_NAME));
            model.setUpdateTime(jb.optString(Attr.UPDATE_TIME));
            model.setIsDel(jb.optString(Attr.IS_DEL));
        }
        return model;
    }

    /**
     * Parses jsonStr as a JSON array and maps each element through newInstance, in array order.
     * Parsing stops at the first JSONException, which is printed and swallowed, and the list built
     * so far is returned. Malformed text gives an empty list. "[{...},5,{...}]" gives a list of
     * one, because getJSONObject fails on the number at index 1 and the last element is never
     * reached.
     */
    public static ArrayList<FlowDriverMoney> newInstanceList(String jsonStr){
        ArrayList<FlowDriverMoney> list=new ArrayList<>();
        try {
            JSONArray js=new JSONArray(jsonStr);
            int size=js.length();
            for (int i=0;i<size;i++){
                list.add(newInstance(js.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // No exception reaches the caller, so an empty or short list is the only sign of bad
            // input.
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Lists every field in declaration order, with a null field shown as the text null. The output
     * is meant for logs, not for parsing; toJsonStr gives the parseable form.
     */
    @Override
    public String toString() {
        return "FlowDriverMoney{" +
                "id='" + id + '\'' +
                ",uniacid='" + uniacid + '\'' +
                ",startTime='" + startTime + '\'' +
                ",endTime='" + endTime + '\'' +
                ",flowDriverId='" + flowDriverId + '\'' +
                ",flowDriverName='" + flowDriverName + '\'' +
                ",passengerNum='" + passengerNum + '\'' +
                ",goodsNum='" + goodsNum + '\'' +
                ",orderNum='" + orderNum + '\'' +
                ",pickUpOrderNum='" + pickUpOrderNum + '\'' +
                ",dropOffOrderNum='" + dropOffOrderNum + '\'' +
                ",flowDistance='" + flowDistance + '\'' +
                ",averageDistance='" + averageDistance + '\'' +
                ",totalScore='" + totalScore + '\'' +
                ",averageScore='" + averageScore + '\'' +
                ",flowMoney='" + flowMoney + '\'' +
                ",averageFlowMoney='" + averageFlowMoney + '\'' +
                ",remark='" + remark + '\'' +
                ",updateUserId='" + updateUserId + '\'' +
                ",updateUserName='" + updateUserName + '\'' +
                ",updateTime='" + updateTime + '\'' +
                ",isDel='" + isDel + "'," +
                '}';
    }
    /**
     * Builds a JSONObject under the Attr keys and returns its text. A null field is left out,
     * because JSONObject.put with a null value removes the key rather than storing JSON null.
     * Reading that output back with newInstance then gives an empty string for the field, not
     * null.
     */
    public String toJsonStr(){
        JSONObject js=new JSONObject();
        try {
            js.put(Attr.ID,getId());
            js.put(Attr.UNIACID,getUniacid());
            js.put(Attr.START_TIME,getStartTime());
            js.put(Attr.END_TIME,getEndTime());
            js.put(Attr.FLOW_DRIVER_ID,getFlowDriverId());
            js.put(Attr.FLOW_DRIVER_NAME,getFlowDriverName());
            js.put(Attr.PASSENGER_NUM,getPassengerNum());
            js.put(Attr.GOODS_NUM,getGoodsNum());
            js.put(Attr.ORDER_NUM,getOrderNum());
            js.put(Attr.PICK_UP_ORDER_NUM,getPickUpOrderNum());
            js.put(Attr.DROP_OFF_ORDER_NUM,getDropOffOrderNum());
            js.put(Attr.FLOW_DISTANCE,getFlowDistance());
            js.put(Attr.AVERAGE_DISTANCE,getAverageDistance());
            js.put(Attr.TOTAL_SCORE,getTotalScore());
            js.put(Attr.AVERAGE_SCORE,getAverageScore());
            js.put(Attr.FLOW_MONEY,getFlowMoney());
            js.put(Attr.AVERAGE_FLOW_MONEY,getAverageFlowMoney());
            js.put(Attr.REMARK,getRemark());
            js.put(Attr.UPDATE_USER_ID,getUpdateUserId());
            js.put(Attr.UPDATE_USER_NAME,getUpdateUserName());
            js.put(Attr.UPDATE_TIME,getUpdateTime());
            js.put(Attr.IS_DEL,getIsDel());
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the keys added before the failure are
            // still returned.
            e.printStackTrace();
        }
        return js.toString();
    }

    /**
     * Plain accessors follow. Setters store the reference as given, with no trimming or
     * validation, so both null and empty strings are possible values.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFlowDriverId() {
        return flowDriverId;
    }

    public void setFlowDriverId(String flowDriverId) {
        this.flowDriverId = flowDriverId;
    }

    public String getFlowDriverName() {
        return flowDriverName;
    }

    public void setFlowDriverName(String flowDriverName) {
        this.flowDriverName = flowDriverName;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public void setPassengerNum(String passengerNum) {
        this.passengerNum = passengerNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPickUpOrderNum() {
        return pickUpOrderNum;
    }

    public void setPickUpOrderNum(String pickUpOrderNum) {
        this.pickUpOrderNum = pickUpOrderNum;
    }

    public String getDropOffOrderNum() {
        return dropOffOrderNum;
    }

    public void setDropOffOrderNum(String dropOffOrderNum) {
        this.dropOffOrderNum = dropOffOrderNum;
    }

    public String getFlowDistance() {
        return flowDistance;
    }

    public void setFlowDistance(String flowDistance) {
        this.flowDistance = flowDistance;
    }

    public String getAverageDistance() {
        return averageDistance;
    }

    public void setAverageDistance(String averageDistance) {
        this.averageDistance = averageDistance;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getFlowMoney() {
        return flowMoney;
    }

    public void setFlowMoney(String flowMoney) {
        this.flowMoney = flowMoney;
    }

    public String getAverageFlowMoney() {
        return averageFlowMoney;
    }

    public void setAverageFlowMoney(String averageFlowMoney) {
        this.averageFlowMoney = averageFlowMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * isDel is carried as text like the other fields. Nothing in this class interprets it, so any
     * filtering on it is left to callers.
     */
    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }
}
