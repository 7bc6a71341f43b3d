/*
 * Turns order JSON, given as text or as org.json objects, into OrderInfo beans whose fields are
 * all kept as strings, and adds formatting and time checks on top of them. newInstance(String)
 * parses the text and passes the result to newInstance(JSONObject). That method copies each key it
 * knows into the matching setter, then stores the whole object's text in scrJson. newInstanceList
 * does the same for each element of a JSON array. Most getters return stored values unchanged; a
 * few mask phone numbers, substitute defaults for empty values, or compare stored epoch-second
 * timestamps with the current clock.
 */
package cn.quadavan.maindriver.bean;

import cn.quadavan.maindriver.common.MyHelper;

import com.selsaza.p.core.util.GsonHelper;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bean with no constructor logic. Every field is a String and stays null until newInstance or a
 * setter fills it, except flightNo and scrJson, which start as "". Because it is Serializable and
 * holds only String fields, default Java serialization carries the whole record, including the
 * saved source JSON text.
 */
public class OrderInfo implements Serializable{



    //--------------------------------------------------------------
    //订单属性拼接
    //--------------------------------------------------------------
    public static class Attr{
        /**
         * Key names of the order JSON, one constant per field. newInstance does not use these
         * constants; it repeats the same strings as literals. A key renamed here must therefore
         * also be renamed in newInstance, or the constant and the parser will read different keys.
         */
        public static final String ID = "id";
        public static final String SEND_USER_NAME = "send_user_name";
        public static final String SEND_USER_MOBILE = "send_user_mobile";
        public static final String PASSENGER_NAME = "passenger_name";
        public static final String PASSENGER_MOBILE = "passenger_mobile";
        public static final String ORDER_NO = "order_no";
        public static final String PAY_TYPE = "pay_type";
        public static final String ORDER_TYPE = "order_type";
        public static final String ORDER_NAME = "order_name";
        public static final String IS_PAY = "is_pay";
        public static final String ARRANGE_ID = "arrange_id";
        public static final String ARRANGE_NO = "arrange_no";
        public static final String ARRANGE_CODE = "arrange_code";
        public static final String UNIACID = "uniacid";
        /**
         * showPassengerMobile later parses the value under this key with Long.parseLong as seconds
         * since the epoch, so it has to be a whole-number string for that check to work.
         */
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String ARRANGE_TYPE = "arrange_type";
        public static final String LINE_ID = "line_id";
        public static final String LINE_NAME = "line_name";
        public static final String LINE_ADD_MONEY_NAME = "line_add_money_name";
        public static final String LINE_ADD_MONEY = "line_add_money";
        public static final String START_PROVINCE_NAME = "start_province_name";
        public static final String START_PROVINCE_ID = "start_province_id";
        public static final String START_CITY_NAME = "start_city_name";
        public static final String START_CITY_ID = "start_city_id";
        public static final String START_DISTRICT_NAME = "start_district_name";
        public static final String START_DISTRICT_ID = "start_district_id";
        public static final String START_ADDRESS = "start_address";
        /**
         * Coordinate keys are read with plain optString like the rest. A coordinate sent as a JSON
         * number is stored as its Java toString form, e.g. 116.4 becomes "116.4", not the original
         * source text.
         */
        public static final String START_ADDRESS_LNG = "start_address_lng";
        public static final String START_ADDRESS_LAT = "start_address_lat";
        public static final String END_PROVINCE_NAME = "end_province_name";
        public static final String END_PROVINCE_ID = "end_province_id";
        public static final String END_CITY_NAME = "end_city_name";
        public static final String END_CITY_ID = "end_city_id";
        public static final String END_DISTRICT_NAME = "end_district_name";
        public static final String END_DISTRICT_ID = "end_district_id";
        public static final String END_ADDRESS = "end_address";
        public static final String END_ADDRESS_LNG = "end_address_lng";
        public static final String END_ADDRESS_LAT = "end_address_lat";
        public static final String LINE_REMARK = "line_remark";
        public static final String CAR_TYPE_ID = "car_type_id";
        public static final String CAR_TYPE_NAME = "car_type_name";
        public static final String CAR_TYPE_BRAND = "car_type_brand";
        public static final String CAR_TYPE_ENGINE = "car_type_engine";
        public static final String CAR_TYPE_STRUCTURE = "car_type_structure";
        public static final String CAR_TYPE_LEVEL = "car_type_level";
        public static final String CAR_TYPE_LENGTH = "car_type_length";
        public static final String CAR_TYPE_HEIGHT = "car_type_height";
        public static final String CAR_TYPE_WITH = "car_type_with";
        public static final String CAR_TYPE_IMG = "car_type_img";
        public static final String CAR_TYPE_SEAT_NUM = "car_type_seat_num";
        public static final String CAR_ID = "car_id";
        public static final String CAR_PRICE = "car_price";
        public static final String CAR_LICENSE_PLATE_NUM = "car_license_plate_num";
        public static final String CAR_GROUP_IDS = "car_group_ids";
        public static final String DRIVER_ID = "driver_id";
        public static final String DRIVER_NO = "driver_no";
        public static final String DRIVER_NAME = "driver_name";
        public static final String DRIVER_AVATAR = "driver_avatar";
        public static final String DRIVER_GENDER = "driver_gender";
        public static final String DRIVER_NICK_NAME = "driver_nick_name";
        public static final String DRIVER_AGE = "driver_age";
        public static final String DRIVER_MOBILE = "driver_mobile";
        public static final String ACTIVITY_ID = "activity_id";
        public static final String ACTIVITY_NAME = "activity_name";
        public static final String ACTIVITY_PRIVILEGE_TYPE = "activity_privilege_type";
        public static final String ACTIVITY_PRIVILEGE_VALUE = "activity_privilege_value";
        public static final String ORIGIN_MONEY = "origin_money";
        public static final String PRIVILEGE_MONEY = "privilege_money";
        public static final String CREDITS_CHANGE_MONEY = "credits_change_money";
        public static final String SHOULD_PAY_MONEY = "should_pay_money";
        public static final String PAY_MONEY = "pay_money";
        public static final String PAY_TIME = "pay_time";
        public static final String USE_CREDITS_NUM = "use_credits_num";
        public static final String CREDITS_LOG_ID = "credits_log_id";
        public static final String PAYMENT_LOG_ID = "payment_log_id";
        public static final String ITEM_NUM = "item_num";
        public static final String IS_ADMIN_ORDER = "is_admin_order";
        public static final String LINE_GROUP_ID = "line_group_id";
        public static final String UID = "uid";
        public static final String USER_NAME = "user_name";
        public static final String UNIONTID = "uniontid";
        public static final String PRIVILEGE_SCHEME = "privilege_scheme";
        public static final String KM_DRIVER_ID = "km_driver_id";
        public static final String KM_DRIVER_NAME = "km_driver_name";
        public static final String KM_DRIVER_MOBILE = "km_driver_mobile";
        public static final String KM_CAR_ID = "km_car_id";
        public static final String KM_CAR_LICENSE_PLATE_NUM = "km_car_license_plate_num";
        public static final String KM_DRIVER_NICK_NAME = "km_driver_nick_name";
        public static final String KM_DRIVER_AVATAR = "km_driver_avatar";
        public static final String KM_DRIVER_GENDER = "km_driver_gender";
        public static final String DRIVER_CONFIRM_STATUS = "driver_confirm_status";
        public static final String KM_DRIVER_CONFIRM_STATUS = "km_driver_confirm_status";
        public static final String KM_DRIVER_ACCEPT_ORDER_TIME = "km_driver_accept_order_time";
        public static final String KM_DRIVER_IS_FINISHED = "km_driver_is_finished";
        /**
         * The value under this key is either "0", empty, or seconds since the epoch;
         * kmDriverPickupTimeout treats the first two as "not started" and parses anything else.
         */
        public static final String KM_DRIVER_PICKUP_TIME_START = "km_driver_pickup_time_start";
        public static final String KM_DRIVER_PICKUP_TIME_ARRIVED = "km_driver_pickup_time_arrived";
        public static final String KM_DRIVER_PICKUP_TIME_PICKED = "km_driver_pickup_time_picked";
        public static final String KM_DRIVER_PICKUP_TIME_END = "km_driver_pickup_time_end";
        /**
         * The distance and time under these two keys read back as "0" from their getters when
         * empty, while the other km keys return whatever was stored.
         */
        public static final String KM_PICK_UP_DISTANCE = "km_pick_up_distance";
        public static final String KM_PICK_UP_TIME = "km_pick_up_time";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String IS_CHANGE_TICKET = "is_change_ticket";
        public static final String CHANGE_TICKET_DIFFERENCE_MONEY = "change_ticket_difference_money";
        public static final String CHANGE_TICKET_FROM_ORDER_ID = "change_ticket_from_order_id";
        public static final String IS_INVOICE = "is_invoice";
        public static final String INVOICE_UPDATE_TIME = "invoice_update_time";
        public static final String INVOICE_UPDATE_USER_ID = "invoice_update_user_id";
        public static final String INVOICE_UPDATE_USER_NAME = "invoice_update_user_name";
        public static final String INVOICE_REMARK = "invoice_remark";
        public static final String IS_SEE = "is_see";
        public static final String SEE_USER_NAME = "see_user_name";
        public static final String IS_NOTICE = "is_notice";
        public static final String SEE_TIME = "see_time";
        public static final String CAR_PARK_ID = "car_park_id";
        public static final String CAR_PARK_NAME = "car_park_name";
        public static final String CAR_PARK_LNG = "car_park_lng";
        public static final String CAR_PARK_LAT = "car_park_lat";
        /**
         * The four op point keys hold text that this class stores and returns without parsing;
         * their getters only swap an empty value for "".
         */
        public static final String KM_DRIVER_OP_STARTED_POINT = "km_driver_op_started_point";
        public static final String KM_DRIVER_OP_ARRIVED_POINT = "km_driver_op_arrived_point";
        public static final String KM_DRIVER_OP_PICKED_POINT = "km_driver_op_picked_point";
        public static final String KM_DRIVER_OP_FINISHED_POINT = "km_driver_op_finished_point";
        public static final String PICK_UP_TIME = "pick_up_time";
        /**
         * The getters for the values of this key and PICK_UP_TYPE fall back to "0" when the stored
         * text is empty.
         */
        public static final String DIRECTION_TYPE = "direction_type";
        public static final String PLAN_ARRIVAL_TIME = "plan_arrival_time";
        public static final String PICK_UP_TYPE = "pick_up_type";
        /**
         * getStatusStr turns the values "1", "5", "6", "7", "-1" and "0" of this key into labels;
         * any other value gives an empty label.
         */
        public static final String STATUS = "status";
        public static final String REMARK = "remark";
        public static final String UPDATE_TIME = "update_time";
        public static final String UPDATE_USER_ID = "update_user_id";
        public static final String UPDATE_USER_NAME = "update_user_name";
        public static final String IS_DEL = "is_del";
        /**
         * Keys from here down are read in the second block of newInstance. Apart from the flight
         * and flow-driver keys, they go through plain optString exactly like the first block.
         */
        public static final String DID_ACCEPT_ORDER_NUM_FOR_TODAY = "did_accept_order_num_for_today";
        public static final String DID_FINISHED_ORDER_NUM_FOR_TODAY = "did_finished_order_num_for_today";
        public static final String IS_PAY_STR = "is_pay_str";
        public static final String TAKE_ORDER_STR = "take_order_str";
        /**
         * This label arrives ready-made in the JSON and is separate from the label getStatusStr
         * derives from STATUS. Nothing in this class compares the two, so they can disagree.
         */
        public static final String ORDER_STATUS_STR = "order_status_str";
        public static final String ORDER_TYPE_STR = "order_type_str";
        public static final String ORDER_ITEM_NAME = "order_item_name";
        public static final String KM_DRIVER_STATUS = "km_driver_status";
        public static final String KM_DRIVER_MONEY = "km_driver_money";
        public static final String MAIN_DRIVER_IS_FINISHED = "main_driver_is_finished";
        public static final String IMEI = "imei";
        public static final String CREATE_TIME = "create_time";
        public static final String ZT_DRIVER_LABEL_STR = "zt_driver_label_str";
        public static final String ZT_DRIVER_OTHER_COMMENT = "zt_driver_other_comment";

        /**
         * newInstance checks the flight and flow-driver keys below with isNull, and the
         * flow-driver keys also with has, before reading them. It stores "" when the value is
         * missing or JSON null.
         */
        public static final String FLIGHT_NO = "flight_no";
        public static final String FLOW_DRIVER_ID = "flow_driver_id";
        public static final String FLOW_DRIVER_NAME = "flow_driver_name";
        public static final String FLOW_DRIVER_MOBILE = "flow_driver_mobile";
        public static final String FLOW_CAR_LICENSE_PLATE_NUM = "flow_car_license_plate_num";
    }


    //--------------------------------------------------------------
    //构造创建方法
    //--------------------------------------------------------------
    public static OrderInfo newInstance(String jsonstr) {
        // jobjTemp stays null when parsing fails. Malformed text therefore never throws out of
        // this method; the call below simply receives null.
        JSONObject jobjTemp = null;
        try {
            jobjTemp = new JSONObject(jsonstr);
        } catch (JSONException e) {
            // A JSONException lands here for text that is not a JSON object, such as "[]" or
            // "abc". The error is printed and not passed on, so the caller only sees a bean with
            // nothing set.
            e.printStackTrace();
        }
        // Delegating with a possibly null object keeps a single code path. A null here yields an
        // OrderInfo whose fields are unset and whose getScrJson returns "", and neither overload
        // ever returns null itself.
        return newInstance(jobjTemp);
    }

    /**
     * Builds a bean from one JSON object by reading each key with optString. optString returns ""
     * for a missing key and the toString form for numbers and booleans, so a numeric id 42 is
     * stored as "42" and true as "true". No value is validated here; checks happen only in the
     * getters that parse or format.
     */
    public static OrderInfo newInstance(JSONObject jobj) {
        OrderInfo orderInfo = new OrderInfo();
        // Skipping all reads when jobj is null leaves flightNo and scrJson at their "" initial
        // values and every other field null. That is the state callers get for unparseable input.
        if(jobj != null) {
            //--------------------------------------------------------------
            //原始信息
            //--------------------------------------------------------------
            orderInfo.setId(jobj.optString("id"));
            // The assignments are independent, so their order does not matter. The mobiles and
            // passenger name are stored raw here; spaces are stripped and digits masked only when
            // read through the getters.
            orderInfo.setSendUserName(jobj.optString("send_user_name"));
            orderInfo.setSendUserMobile(jobj.optString("send_user_mobile"));
            orderInfo.setPassengerMobile(jobj.optString("passenger_mobile"));
            orderInfo.setPassengerName(jobj.optString("passenger_name"));
            orderInfo.setOrderNo(jobj.optString("order_no"));
            orderInfo.setPayType(jobj.optString("pay_type"));
            orderInfo.setOrderType(jobj.optString("order_type"));
            orderInfo.setOrderName(jobj.optString("order_name"));
            orderInfo.setIsPay(jobj.optString("is_pay"));
            orderInfo.setArrangeId(jobj.optString("arrange_id"));
            orderInfo.setArrangeNo(jobj.optString("arrange_no"));
            orderInfo.setArrangeCode(jobj.optString("arrange_code"));
            orderInfo.setUniacid(jobj.optString("uniacid"));
            // start_time is stored exactly as the JSON gives it. A missing key leaves "" here,
            // which showPassengerMobile cannot parse.
            orderInfo.setStartTime(jobj.optString("start_time"));
            orderInfo.setEndTime(jobj.optString("end_time"));
            orderInfo.setArrangeType(jobj.optString("arrange_type"));
            orderInfo.setLineId(jobj.optString("line_id"));
            orderInfo.setLineName(jobj.optString("line_name"));
            orderInfo.setLineAddMoneyName(jobj.optString("line_add_money_name"));
            orderInfo.setLineAddMoney(jobj.optString("line_add_money"));
            orderInfo.setStartProvinceName(jobj.optString("start_province_name"));
            orderInfo.setStartProvinceId(jobj.optString("start_province_id"));
            orderInfo.setStartCityName(jobj.optString("start_city_name"));
            orderInfo.setStartCityId(jobj.optString("start_city_id"));
            orderInfo.setStartDistrictName(jobj.optString("start_district_name"));
            orderInfo.setStartDistrictId(jobj.optString("start_district_id"));
            orderInfo.setStartAddress(jobj.optString("start_address"));
            orderInfo.setStartAddressLng(jobj.optString("start_address_lng"));
            orderInfo.setStartAddressLat(jobj.optString("start_address_lat"));
            orderInfo.setEndProvinceName(jobj.optString("end_province_name"));
            orderInfo.setEndProvinceId(jobj.optString("end_province_id"));
            orderInfo.setEndCityName(jobj.optString("end_city_name"));
            orderInfo.setEndCityId(jobj.optString("end_city_id"));
            orderInfo.setEndDistrictName(jobj.optString("end_district_name"));
            orderInfo.setEndDistrictId(jobj.optString("end_district_id"));
            orderInfo.setEndAddress(jobj.optString("end_address"));
            orderInfo.setEndAddressLng(jobj.optString("end_address_lng"));
            orderInfo.setEndAddressLat(jobj.optString("end_address_lat"));
            orderInfo.setLineRemark(jobj.optString("line_remark"));
            orderInfo.setCarTypeId(jobj.optString("car_type_id"));
            orderInfo.setCarTypeName(jobj.optString("car_type_name"));
            orderInfo.setCarTypeBrand(jobj.optString("car_type_brand"));
            orderInfo.setCarTypeEngine(jobj.optString("car_type_engine"));
            orderInfo.setCarTypeStructure(jobj.optString("car_type_structure"));
            orderInfo.setCarTypeLevel(jobj.optString("car_type_level"));
            orderInfo.setCarTypeLength(jobj.optString("car_type_length"));
            orderInfo.setCarTypeHeight(jobj.optString("car_type_height"));
            orderInfo.setCarTypeWith(jobj.optString("car_type_with"));
            orderInfo.setCarTypeImg(jobj.optString("car_type_img"));
            orderInfo.setCarTypeSeatNum(jobj.optString("car_type_seat_num"));
            orderInfo.setCarId(jobj.optString("car_id"));
            orderInfo.setCarPrice(jobj.optString("car_price"));
            orderInfo.setCarLicensePlateNum(jobj.optString("car_license_plate_num"));
            orderInfo.setCarGroupIds(jobj.optString("car_group_ids"));
            orderInfo.setDriverId(jobj.optString("driver_id"));
            orderInfo.setDriverNo(jobj.optString("driver_no"));
            orderInfo.setDriverName(jobj.optString("driver_name"));
            orderInfo.setDriverAvatar(jobj.optString("driver_avatar"));
            orderInfo.setDriverGender(jobj.optString("driver_gender"));
            orderInfo.setDriverNickName(jobj.optString("driver_nick_name"));
            orderInfo.setDriverAge(jobj.optString("driver_age"));
            orderInfo.setDriverMobile(jobj.optString("driver_mobile"));
            orderInfo.setActivityId(jobj.optString("activity_id"));
            orderInfo.setActivityName(jobj.optString("activity_name"));
            orderInfo.setActivityPrivilegeType(jobj.optString("activity_privilege_type"));
            orderInfo.setActivityPrivilegeValue(jobj.optString("activity_privilege_value"));
            // Amounts go through optString, so one sent as the JSON number 12.50 is parsed to 12.5
            // and stored as "12.5". The same amount sent as the string "12.50" keeps its trailing
            // zero. Code reading the money fields sees whichever form the server used.
            orderInfo.setOriginMoney(jobj.optString("origin_money"));
            orderInfo.setPrivilegeMoney(jobj.optString("privilege_money"));
            orderInfo.setCreditsChangeMoney(jobj.optString("credits_change_money"));
            orderInfo.setShouldPayMoney(jobj.optString("should_pay_money"));
            orderInfo.setPayMoney(jobj.optString("pay_money"));
            orderInfo.setPayTime(jobj.optString("pay_time"));
            orderInfo.setUseCreditsNum(jobj.optString("use_credits_num"));
            orderInfo.setCreditsLogId(jobj.optString("credits_log_id"));
            orderInfo.setPaymentLogId(jobj.optString("payment_log_id"));
            orderInfo.setItemNum(jobj.optString("item_num"));
            orderInfo.setIsAdminOrder(jobj.optString("is_admin_order"));
            orderInfo.setLineGroupId(jobj.optString("line_group_id"));
            orderInfo.setUid(jobj.optString("uid"));
            orderInfo.setUserName(jobj.optString("user_name"));
            orderInfo.setUniontid(jobj.optString("uniontid"));
            orderInfo.setPrivilegeScheme(jobj.optString("privilege_scheme"));
            orderInfo.setKmDriverId(jobj.optString("km_driver_id"));
            orderInfo.setKmDriverName(jobj.optString("km_driver_name"));
            orderInfo.setKmDriverMobile(jobj.optString("km_driver_mobile"));
            orderInfo.setKmCarId(jobj.optString("km_car_id"));
            orderInfo.setKmCarLicensePlateNum(jobj.optString("km_car_license_plate_num"));
            orderInfo.setKmDriverNickName(jobj.optString("km_driver_nick_name"));
            orderInfo.setKmDriverAvatar(jobj.optString("km_driver_avatar"));
            orderInfo.setKmDriverGender(jobj.optString("km_driver_gender"));
            orderInfo.setDriverConfirmStatus(jobj.optString("driver_confirm_status"));
            orderInfo.setKmDriverConfirmStatus(jobj.optString("km_driver_confirm_status"));
            orderInfo.setKmDriverAcceptOrderTime(jobj.optString("km_driver_accept_order_time"));
            orderInfo.setKmDriverIsFinished(jobj.optString("km_driver_is_finished"));
            // Stored raw; a missing key stores "", which kmDriverPickupTimeout treats the same as
            // "0".
            orderInfo.setKmDriverPickupTimeStart(jobj.optString("km_driver_pickup_time_start"));
            orderInfo.setKmDriverPickupTimeArrived(jobj.optString("km_driver_pickup_time_arrived"));
            orderInfo.setKmDriverPickupTimePicked(jobj.optString("km_driver_pickup_time_picked"));
            orderInfo.setKmDriverPickupTimeEnd(jobj.optString("km_driver_pickup_time_end"));
            orderInfo.setKmPickUpDistance(jobj.optString("km_pick_up_distance"));
            orderInfo.setKmPickUpTime(jobj.optString("km_pick_up_time"));
            orderInfo.setTransactionId(jobj.optString("transaction_id"));
            orderInfo.setIsChangeTicket(jobj.optString("is_change_ticket"));
            orderInfo.setChangeTicketDifferenceMoney(jobj.optString("change_ticket_difference_money"));
            orderInfo.setChangeTicketFromOrderId(jobj.optString("change_ticket_from_order_id"));
            orderInfo.setIsInvoice(jobj.optString("is_invoice"));
            orderInfo.setInvoiceUpdateTime(jobj.optString("invoice_update_time"));
            orderInfo.setInvoiceUpdateUserId(jobj.optString("invoice_update_user_id"));
            orderInfo.setInvoiceUpdateUserName(jobj.optString("invoice_update_user_name"));
            orderInfo.setInvoiceRemark(jobj.optString("invoice_remark"));
            orderInfo.setIsSee(jobj.optString("is_see"));
            orderInfo.setSeeUserName(jobj.optString("see_user_name"));
            orderInfo.setIsNotice(jobj.optString("is_notice"));
            orderInfo.setSeeTime(jobj.optString("see_time"));
            orderInfo.setCarParkId(jobj.optString("car_park_id"));
            orderInfo.setCarParkName(jobj.optString("car_park_name"));
            orderInfo.setCarParkLng(jobj.optString("car_park_lng"));
            orderInfo.setCarParkLat(jobj.optString("car_park_lat"));
            orderInfo.setKmDriverOpStartedPoint(jobj.optString("km_driver_op_started_point"));
            orderInfo.setKmDriverOpArrivedPoint(jobj.optString("km_driver_op_arrived_point"));
            orderInfo.setKmDriverOpPickedPoint(jobj.optString("km_driver_op_picked_point"));
            orderInfo.setKmDriverOpFinishedPoint(jobj.optString("km_driver_op_finished_point"));
            orderInfo.setPickUpTime(jobj.optString("pick_up_time"));
            orderInfo.setDirectionType(jobj.optString("direction_type"));
            orderInfo.setPlanArrivalTime(jobj.optString("plan_arrival_time"));
            orderInfo.setPickUpType(jobj.optString("pick_up_type"));
            // A missing status key stores "". getStatusStr maps "" to an empty label, since no
            // case matches it.
            orderInfo.setStatus(jobj.optString("status"));
            orderInfo.setRemark(jobj.optString("remark"));
            orderInfo.setUpdateTime(jobj.optString("update_time"));
            orderInfo.setUpdateUserId(jobj.optString("update_user_id"));
            orderInfo.setUpdateUserName(jobj.optString("update_user_name"));
            orderInfo.setIsDel(jobj.optString("is_del"));

            //--------------------------------------------------------------
            //拓展
            //--------------------------------------------------------------
            orderInfo.setDidAcceptOrderNumForToday(jobj.optString("did_accept_order_num_for_today"));
            orderInfo.setDidFinishedOrderNumForToday(jobj.optString("did_finished_order_num_for_today"));
            orderInfo.setIsPayStr(jobj.optString("is_pay_str"));
            orderInfo.setTakeOrderStr(jobj.optString("take_order_str"));
            orderInfo.setOrderStatusStr(jobj.optString("order_status_str"));
            orderInfo.setOrderTypeStr(jobj.optString("order_type_str"));
            orderInfo.setOrderItemName(jobj.optString("order_item_name"));
            orderInfo.setKmDriverStatus(jobj.optString("km_driver_status"));
            orderInfo.setKmDriverMoney(jobj.optString("km_driver_money"));
            orderInfo.setMainDriverIsFinished(jobj.optString("main_driver_is_finished"));
            orderInfo.setImei(jobj.optString("imei"));
            orderInfo.setCreateTime(jobj.optString("create_time"));
            orderInfo.setZtDriverLabelStr(jobj.optString("zt_driver_label_str"));
            orderInfo.setZtDriverOtherComment(jobj.optString("zt_driver_other_comment"));

            //航班信息
            orderInfo.setFlightNo(!jobj.isNull("flight_no") ? jobj.optString("flight_no") : "");
            // A missing key and a JSON null both store "" for the flow-driver fields, matching the
            // flight field. Unlike flightNo, these fields have no initializer, so they stay null
            // only when jobj itself is null.
            orderInfo.setFlowDriverId(jobj.has("flow_driver_id") && !jobj.isNull("flow_driver_id") ? jobj.optString("flow_driver_id") : "");
            orderInfo.setFlowDriverName(jobj.has("flow_driver_name") && !jobj.isNull("flow_driver_name") ? jobj.optString("flow_driver_name") : "");
            orderInfo.setFlowDriverMobile(jobj.has("flow_driver_mobile") && !jobj.isNull("flow_driver_mobile") ? jobj.optString("flow_driver_mobile") : "");
            orderInfo.setFlowCarLicensePlateNum(jobj.has("flow_car_license_plate_num") && !jobj.isNull("flow_car_license_plate_num") ? jobj.optString("flow_car_license_plate_num") : "");

            //保存json信息
            orderInfo.setScrJson(jobj.toString());
        }

        return orderInfo;
    }

    /**
     * Parses text as a JSON array and converts each element in order with newInstance(JSONObject).
     * The returned list is never null; after a JSONException it holds whatever was converted
     * before the failure.
     */
    public static ArrayList<OrderInfo> newInstanceList(String jsonstr) {
        ArrayList<OrderInfo> result = new ArrayList<>();

        JSONArray jarrTemp;
        try {
            // Text that is not a JSON array, such as "{}" or "", throws here and the method
            // returns an empty list.
            jarrTemp = new JSONArray(jsonstr);

            // The array is local to this method, so the length read once here cannot change during
            // the loop.
            int count = jarrTemp.length();
            for(int i = 0; i < count; i ++) {
                // getJSONObject throws for an element that is not an object, such as a number, a
                // nested array or JSON null, and that ends the loop. With [{...}, 5, {...}] only
                // the first order is returned and the third is never read.
                result.add(newInstance(jarrTemp.getJSONObject(i)));
            }

        } catch (JSONException e) {
            // The error is printed and not rethrown, so a short or empty list is the only sign a
            // parse failed.
            e.printStackTrace();
        }

        return result;
    }


    //--------------------------------------------------------------
    //原始信息
    //--------------------------------------------------------------
    private String id;
    /**
     * Fields from id to isDel mirror the first block read in newInstance, one per key, each
     * holding the text optString produced.
     */
    private String sendUserName;
    private String sendUserMobile;
    /**
     * Raw value as received. Read it through getPassengerMobile for the space-free form or
     * getPassengerMobileFmt for the masked one.
     */
    private String passengerMobile;
    /**
     * Raw value; getPassengerName substitutes "*" when it is empty.
     */
    private String passengerName;
    private String orderNo;
    private String payType;
    private String orderType;
    private String orderName;
    private String isPay;
    private String arrangeId;
    private String arrangeNo;
    private String arrangeCode;
    private String uniacid;
    /**
     * Holds epoch seconds as a decimal string for showPassengerMobile to parse; any other text
     * makes that method throw.
     */
    private String startTime;
    private String endTime;
    private String arrangeType;
    private String lineId;
    private String lineName;
    private String lineAddMoneyName;
    private String lineAddMoney;
    private String startProvinceName;
    private String startProvinceId;
    private String startCityName;
    private String startCityId;
    private String startDistrictName;
    private String startDistrictId;
    private String startAddress;
    private String startAddressLng;
    private String startAddressLat;
    private String endProvinceName;
    private String endProvinceId;
    private String endCityName;
    private String endCityId;
    private String endDistrictName;
    private String endDistrictId;
    private String endAddress;
    private String endAddressLng;
    private String endAddressLat;
    private String lineRemark;
    private String carTypeId;
    private String carTypeName;
    private String carTypeBrand;
    private String carTypeEngine;
    private String carTypeStructure;
    private String carTypeLevel;
    private String carTypeLength;
    private String carTypeHeight;
    private String carTypeWith;
    private String carTypeImg;
    private String carTypeSeatNum;
    private String carId;
    private String carPrice;
    private String carLicensePlateNum;
    private String carGroupIds;
    private String driverId;
    private String driverNo;
    private String driverName;
    private String driverAvatar;
    private String driverGender;
    private String driverNickName;
    private String driverAge;
    private String driverMobile;
    private String activityId;
    private String activityName;
    private String activityPrivilegeType;
    private String activityPrivilegeValue;
    /**
     * Money fields are never used in arithmetic in this class. Parsing, rounding and comparing
     * amounts is left to whoever reads them.
     */
    private String originMoney;
    private String privilegeMoney;
    private String creditsChangeMoney;
    private String shouldPayMoney;
    private String payMoney;
    private String payTime;
    private String useCreditsNum;
    private String creditsLogId;
    private String paymentLogId;
    private String itemNum;
    private String isAdminOrder;
    private String lineGroupId;
    private String uid;
    private String userName;
    private String uniontid;
    private String privilegeScheme;
    private String kmDriverId;
    private String kmDriverName;
    private String kmDriverMobile;
    private String kmCarId;
    private String kmCarLicensePlateNum;
    private String kmDriverNickName;
    private String kmDriverAvatar;
    private String kmDriverGender;
    private String driverConfirmStatus;
    private String kmDriverConfirmStatus;
    private String kmDriverAcceptOrderTime;
    private String kmDriverIsFinished;
    /**
     * Parsed by kmDriverPickupTimeout as epoch seconds unless it is empty or "0".
     */
    private String kmDriverPickupTimeStart;
    private String kmDriverPickupTimeArrived;
    private String kmDriverPickupTimePicked;
    private String kmDriverPickupTimeEnd;
    /**
     * This and kmPickUpTime read back as "0" when empty, while the stored field keeps "" or null.
     */
    private String kmPickUpDistance;
    private String kmPickUpTime;
    private String transactionId;
    private String isChangeTicket;
    private String changeTicketDifferenceMoney;
    private String changeTicketFromOrderId;
    private String isInvoice;
    private String invoiceUpdateTime;
    private String invoiceUpdateUserId;
    private String invoiceUpdateUserName;
    private String invoiceRemark;
    private String isSee;
    private String seeUserName;
    private String isNotice;
    private String seeTime;
    private String carParkId;
    private String carParkName;
    private String carParkLng;
    private String carParkLat;
    private String kmDriverOpStartedPoint;
    private String kmDriverOpArrivedPoint;
    private String kmDriverOpPickedPoint;
    private String kmDriverOpFinishedPoint;
    private String pickUpTime;
    /**
     * Read through getDirectionType, which turns an empty value into "0".
     */
    private String directionType;
    private String planArrivalTime;
    private String pickUpType;
    /**
     * Read by getStatusStr through a String switch, so a null here makes that method throw.
     */
    private String status;
    private String remark;
    private String updateTime;
    private String updateUserId;
    private String updateUserName;
    private String isDel;

    //--------------------------------------------------------------
    //拓展
    //--------------------------------------------------------------
    private String didAcceptOrderNumForToday;
    /**
     * Fields from didAcceptOrderNumForToday to ztDriverOtherComment mirror the second block of
     * newInstance and are copied without checks.
     */
    private String didFinishedOrderNumForToday;
    private String isPayStr;
    private String takeOrderStr;
    private String orderStatusStr;
    private String orderTypeStr;
    private String orderItemName;
    private String kmDriverStatus;
    private String kmDriverMoney;
    private String mainDriverIsFinished;
    private String imei;
    private String createTime;
    private String ztDriverLabelStr;
    private String ztDriverOtherComment;

    /**
     * Starts as "" so that getFlightNo returns "" even for a bean never filled from JSON. The four
     * flow fields below have no such initializer.
     */
    private String flightNo = ""; //航班号
    private String flowDriverId; //流转司机Id
    private String flowDriverName; //流转司机名称
    private String flowDriverMobile; //流转司机手机号
    private String flowCarLicensePlateNum; //流转车牌号

    //--------------------------------------------------------------
    //保存原始json
    //--------------------------------------------------------------
    private String scrJson = "";




    //--------------------------------------------------------------
    //拼接通用
    //--------------------------------------------------------------
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserMobile() {
        return sendUserMobile;
    }

    /**
     * Removes spaces, then masks the middle four digits of each eleven-digit run. "138 1234 5678"
     * becomes "13812345678" and then "138****5678". The pattern is not anchored: a run shorter
     * than eleven digits such as "12345" comes back unmasked, and "123456789012" becomes
     * "123****89012". An empty value gives "".
     */
    public String getSendUserMobileFmt() {
        String result = "";
        // Only plain spaces are removed. Tabs, dashes and a leading + stay, and dashes between
        // groups stop the pattern from matching, so "138-1234-5678" is returned unchanged.
        if(MyHelper.isEmpty(sendUserMobile)) {
            result = "";
        } else {
            result = sendUserMobile.replace(" ", "");
            //隐藏中间四位
            result = result.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return result;
    }

    public void setSendUserMobile(String sendUserMobile) {
        this.sendUserMobile = sendUserMobile;
    }

    /**
     * Strips spaces from the stored number, so "139 0000 1111" comes back as "13900001111".
     * Returns "" whenever MyHelper.isEmpty reports the field empty.
     */
    public String getPassengerMobile() {
        String result = "";
        if(MyHelper.isEmpty(passengerMobile)) {
            result = "";
        } else {
            result = passengerMobile.replace(" ", "");
        }
        return result;
    }

    /**
     * Performs the same strip-then-mask steps as getSendUserMobileFmt on passengerMobile. For
     * example, "139 0000 1111" gives "139****1111".
     */
    public String getPassengerMobileFmt() {
        String result = "";
        if(MyHelper.isEmpty(passengerMobile)) {
            result = "";
        } else {
            result = passengerMobile.replace(" ", "");
            //隐藏中间四位
            result = result.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return result;
    }

    /**
     * Returns true while the current time is not after the order's start time plus two calendar
     * days, and false afterwards. A start time in the future always gives true. For a start on
     * Monday at 10:00, the number stays visible through Wednesday at 10:00 and is hidden from the
     * next millisecond on.
     */
    public boolean showPassengerMobile() {
        //司机查看乘客手机，规则
        //起点 今天
        Calendar startPoint = Calendar.getInstance();
        startPoint.setTime(new Date());

        //拼车时间+2天
        Calendar endPoint = Calendar.getInstance();
        // startTime is treated as seconds since the epoch, and multiplying by 1000 turns it into
        // milliseconds. An empty, null or non-numeric start_time makes Long.parseLong throw
        // NumberFormatException out of this method, so callers need a bean with a numeric start
        // time.
        endPoint.setTime(new Date(Long.parseLong(getStartTime()) * 1000));
        // Adding DAY_OF_MONTH rolls over month and year ends and keeps the local wall-clock time.
        // Across a daylight-saving change, the window can therefore be 47 or 49 hours rather than
        // 48.
        endPoint.add(Calendar.DAY_OF_MONTH, 2);

        //判断，现在已经超过则不再显示
        if(startPoint.after(endPoint)) {
            return false;
        } else {
            return true;
        }
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    /**
     * An empty name comes back as "*" rather than "" as the phone getters return. Otherwise every
     * space is dropped, including inner ones between words, not only leading and trailing ones.
     */
    public String getPassengerName() {
        String result = "";
        if(MyHelper.isEmpty(passengerName)) {
            result = "*";
        } else {
            result = passengerName.replace(" ", "");
        }
        return result;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Returns the raw flag text. The readable label for it is the separate isPayStr copied from
     * the JSON.
     */
    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getArrangeNo() {
        return arrangeNo;
    }

    public void setArrangeNo(String arrangeNo) {
        this.arrangeNo = arrangeNo;
    }

    public String getArrangeCode() {
        return arrangeCode;
    }

    public void setArrangeCode(String arrangeCode) {
        this.arrangeCode = arrangeCode;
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

    /**
     * No check is made here; a non-numeric value only fails later, when showPassengerMobile parses
     * it.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getArrangeType() {
        return arrangeType;
    }

    public void setArrangeType(String arrangeType) {
        this.arrangeType = arrangeType;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineAddMoneyName() {
        return lineAddMoneyName;
    }

    public void setLineAddMoneyName(String lineAddMoneyName) {
        this.lineAddMoneyName = lineAddMoneyName;
    }

    public String getLineAddMoney() {
        return lineAddMoney;
    }

    public void setLineAddMoney(String lineAddMoney) {
        this.lineAddMoney = lineAddMoney;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public void setStartProvinceName(String startProvinceName) {
        this.startProvinceName = startProvinceName;
    }

    public String getStartProvinceId() {
        return startProvinceId;
    }

    public void setStartProvinceId(String startProvinceId) {
        this.startProvinceId = startProvinceId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartDistrictName() {
        return startDistrictName;
    }

    public void setStartDistrictName(String startDistrictName) {
        this.startDistrictName = startDistrictName;
    }

    public String getStartDistrictId() {
        return startDistrictId;
    }

    public void setStartDistrictId(String startDistrictId) {
        this.startDistrictId = startDistrictId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAddressLng() {
        return startAddressLng;
    }

    public void setStartAddressLng(String startAddressLng) {
        this.startAddressLng = startAddressLng;
    }

    public String getStartAddressLat() {
        return startAddressLat;
    }

    public void setStartAddressLat(String startAddressLat) {
        this.startAddressLat = startAddressLat;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public void setEndProvinceName(String endProvinceName) {
        this.endProvinceName = endProvinceName;
    }

    public String getEndProvinceId() {
        return endProvinceId;
    }

    public void setEndProvinceId(String endProvinceId) {
        this.endProvinceId = endProvinceId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getEndDistrictName() {
        return endDistrictName;
    }

    public void setEndDistrictName(String endDistrictName) {
        this.endDistrictName = endDistrictName;
    }

    public String getEndDistrictId() {
        return endDistrictId;
    }

    public void setEndDistrictId(String endDistrictId) {
        this.endDistrictId = endDistrictId;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAddressLng() {
        return endAddressLng;
    }

    public void setEndAddressLng(String endAddressLng) {
        this.endAddressLng = endAddressLng;
    }

    public String getEndAddressLat() {
        return endAddressLat;
    }

    public void setEndAddressLat(String endAddressLat) {
        this.endAddressLat = endAddressLat;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarTypeBrand() {
        return carTypeBrand;
    }

    public void setCarTypeBrand(String carTypeBrand) {
        this.carTypeBrand = carTypeBrand;
    }

    public String getCarTypeEngine() {
        return carTypeEngine;
    }

    public void setCarTypeEngine(String carTypeEngine) {
        this.carTypeEngine = carTypeEngine;
    }

    public String getCarTypeStructure() {
        return carTypeStructure;
    }

    public void setCarTypeStructure(String carTypeStructure) {
        this.carTypeStructure = carTypeStructure;
    }

    public String getCarTypeLevel() {
        return carTypeLevel;
    }

    public void setCarTypeLevel(String carTypeLevel) {
        this.carTypeLevel = carTypeLevel;
    }

    public String getCarTypeLength() {
        return carTypeLength;
    }

    public void setCarTypeLength(String carTypeLength) {
        this.carTypeLength = carTypeLength;
    }

    public String getCarTypeHeight() {
        return carTypeHeight;
    }

    public void setCarTypeHeight(String carTypeHeight) {
        this.carTypeHeight = carTypeHeight;
    }

    public String getCarTypeWith() {
        return carTypeWith;
    }

    public void setCarTypeWith(String carTypeWith) {
        this.carTypeWith = carTypeWith;
    }

    public String getCarTypeImg() {
        return carTypeImg;
    }

    public void setCarTypeImg(String carTypeImg) {
        this.carTypeImg = carTypeImg;
    }

    public String getCarTypeSeatNum() {
        return carTypeSeatNum;
    }

    public void setCarTypeSeatNum(String carTypeSeatNum) {
        this.carTypeSeatNum = carTypeSeatNum;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarLicensePlateNum() {
        return carLicensePlateNum;
    }

    public void setCarLicensePlateNum(String carLicensePlateNum) {
        this.carLicensePlateNum = carLicensePlateNum;
    }

    public String getCarGroupIds() {
        return carGroupIds;
    }

    public void setCarGroupIds(String carGroupIds) {
        this.carGroupIds = carGroupIds;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDriverGender() {
        return driverGender;
    }

    public void setDriverGender(String driverGender) {
        this.driverGender = driverGender;
    }

    public String getDriverNickName() {
        return driverNickName;
    }

    public void setDriverNickName(String driverNickName) {
        this.driverNickName = driverNickName;
    }

    public String getDriverAge() {
        return driverAge;
    }

    public void setDriverAge(String driverAge) {
        this.driverAge = driverAge;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityPrivilegeType() {
        return activityPrivilegeType;
    }

    public void setActivityPrivilegeType(String activityPrivilegeType) {
        this.activityPrivilegeType = activityPrivilegeType;
    }

    public String getActivityPrivilegeValue() {
        return activityPrivilegeValue;
    }

    public void setActivityPrivilegeValue(String activityPrivilegeValue) {
        this.activityPrivilegeValue = activityPrivilegeValue;
    }

    /**
     * Returns the amount text as stored, e.g. "12.5" for a JSON number 12.50, since optString
     * produced that form during parsing.
     */
    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getPrivilegeMoney() {
        return privilegeMoney;
    }

    public void setPrivilegeMoney(String privilegeMoney) {
        this.privilegeMoney = privilegeMoney;
    }

    public String getCreditsChangeMoney() {
        return creditsChangeMoney;
    }

    public void setCreditsChangeMoney(String creditsChangeMoney) {
        this.creditsChangeMoney = creditsChangeMoney;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUseCreditsNum() {
        return useCreditsNum;
    }

    public void setUseCreditsNum(String useCreditsNum) {
        this.useCreditsNum = useCreditsNum;
    }

    public String getCreditsLogId() {
        return creditsLogId;
    }

    public void setCreditsLogId(String creditsLogId) {
        this.creditsLogId = creditsLogId;
    }

    public String getPaymentLogId() {
        return paymentLogId;
    }

    public void setPaymentLogId(String paymentLogId) {
        this.paymentLogId = paymentLogId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getIsAdminOrder() {
        return isAdminOrder;
    }

    public void setIsAdminOrder(String isAdminOrder) {
        this.isAdminOrder = isAdminOrder;
    }

    public String getLineGroupId() {
        return lineGroupId;
    }

    public void setLineGroupId(String lineGroupId) {
        this.lineGroupId = lineGroupId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUniontid() {
        return uniontid;
    }

    public void setUniontid(String uniontid) {
        this.uniontid = uniontid;
    }

    public String getPrivilegeScheme() {
        return privilegeScheme;
    }

    public void setPrivilegeScheme(String privilegeScheme) {
        this.privilegeScheme = privilegeScheme;
    }

    public String getKmDriverId() {
        return kmDriverId;
    }

    public void setKmDriverId(String kmDriverId) {
        this.kmDriverId = kmDriverId;
    }

    public String getKmDriverName() {
        return kmDriverName;
    }

    public void setKmDriverName(String kmDriverName) {
        this.kmDriverName = kmDriverName;
    }

    public String getKmDriverMobile() {
        return kmDriverMobile;
    }

    public void setKmDriverMobile(String kmDriverMobile) {
        this.kmDriverMobile = kmDriverMobile;
    }

    public String getKmCarId() {
        return kmCarId;
    }

    public void setKmCarId(String kmCarId) {
        this.kmCarId = kmCarId;
    }

    public String getKmCarLicensePlateNum() {
        return kmCarLicensePlateNum;
    }

    public void setKmCarLicensePlateNum(String kmCarLicensePlateNum) {
        this.kmCarLicensePlateNum = kmCarLicensePlateNum;
    }

    public String getKmDriverNickName() {
        return kmDriverNickName;
    }

    public void setKmDriverNickName(String kmDriverNickName) {
        this.kmDriverNickName = kmDriverNickName;
    }

    public String getKmDriverAvatar() {
        return kmDriverAvatar;
    }

    public void setKmDriverAvatar(String kmDriverAvatar) {
        this.kmDriverAvatar = kmDriverAvatar;
    }

    public String getKmDriverGender() {
        return kmDriverGender;
    }

    public void setKmDriverGender(String kmDriverGender) {
        this.kmDriverGender = kmDriverGender;
    }

    public String getDriverConfirmStatus() {
        return driverConfirmStatus;
    }

    public void setDriverConfirmStatus(String driverConfirmStatus) {
        this.driverConfirmStatus = driverConfirmStatus;
    }

    public String getKmDriverConfirmStatus() {
        return kmDriverConfirmStatus;
    }

    public void setKmDriverConfirmStatus(String kmDriverConfirmStatus) {
        this.kmDriverConfirmStatus = kmDriverConfirmStatus;
    }

    public String getKmDriverAcceptOrderTime() {
        return kmDriverAcceptOrderTime;
    }

    public void setKmDriverAcceptOrderTime(String kmDriverAcceptOrderTime) {
        this.kmDriverAcceptOrderTime = kmDriverAcceptOrderTime;
    }

    public String getKmDriverIsFinished() {
        return kmDriverIsFinished;
    }

    public void setKmDriverIsFinished(String kmDriverIsFinished) {
        this.kmDriverIsFinished = kmDriverIsFinished;
    }

    public String getKmDriverPickupTimeStart() {
        return kmDriverPickupTimeStart;
    }

    /**
     * Accepts any text. kmDriverPickupTimeout treats "" and "0" as not started and parses
     * everything else as epoch seconds.
     */
    public void setKmDriverPickupTimeStart(String kmDriverPickupTimeStart) {
        this.kmDriverPickupTimeStart = kmDriverPickupTimeStart;
    }

    /**
     * 流转司机是否超时
     * 如参数为空或为"0"，则返回false
     * 开始流转后超过3小时即为超时
     *
     * @return
     */
    public boolean kmDriverPickupTimeout() {
        //如果参数为空，或者为"0"
        if(MyHelper.isEmpty(getKmDriverPickupTimeStart()) || "0".equals(getKmDriverPickupTimeStart())) {
            // Any value other than empty or "0" has to be a whole number of seconds, or
            // Long.parseLong below throws NumberFormatException out of this method.
            return false;
        }

        //现在
        Calendar calNow = Calendar.getInstance();
        calNow.setTime(new Date());

        //开始流转的时间
        Calendar calStart = Calendar.getInstance();
        // Converts seconds to milliseconds: a stored start of S becomes S*1000 ms before the three
        // hours are added.
        calStart.setTime(new Date(Long.parseLong(getKmDriverPickupTimeStart()) * 1000));

        // The addition carries into the date, so a start at 22:30 gives a deadline of 01:30 on the
        // next day.
        calStart.add(Calendar.HOUR_OF_DAY, 3);

        //判断，现在距开始流转，已经超过3小时
        if(calNow.after(calStart)) {
            // after is strict. At exactly three hours past the start the result is still false,
            // and it turns true one millisecond later.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The arrived, picked and end times are only stored and returned; unlike the start time, no
     * method here parses them.
     */
    public String getKmDriverPickupTimeArrived() {
        return kmDriverPickupTimeArrived;
    }

    public void setKmDriverPickupTimeArrived(String kmDriverPickupTimeArrived) {
        this.kmDriverPickupTimeArrived = kmDriverPickupTimeArrived;
    }

    public String getKmDriverPickupTimePicked() {
        return kmDriverPickupTimePicked;
    }

    public void setKmDriverPickupTimePicked(String kmDriverPickupTimePicked) {
        this.kmDriverPickupTimePicked = kmDriverPickupTimePicked;
    }

    public String getKmDriverPickupTimeEnd() {
        return kmDriverPickupTimeEnd;
    }

    public void setKmDriverPickupTimeEnd(String kmDriverPickupTimeEnd) {
        this.kmDriverPickupTimeEnd = kmDriverPickupTimeEnd;
    }

    /**
     * An empty value becomes "0", so callers get a number-like string when nothing was recorded. A
     * non-empty value is returned unchecked, so "abc" comes back as "abc".
     */
    public String getKmPickUpDistance() {
        if(MyHelper.isEmpty(kmPickUpDistance)) {
            return "0";
        } else {
            return kmPickUpDistance;
        }
    }

    public void setKmPickUpDistance(String kmPickUpDistance) {
        this.kmPickUpDistance = kmPickUpDistance;
    }

    /**
     * Same "0" default as getKmPickUpDistance, applied to the stored pick-up time.
     */
    public String getKmPickUpTime() {
        if(MyHelper.isEmpty(kmPickUpTime)) {
            return "0";
        } else {
            return kmPickUpTime;
        }
    }

    public void setKmPickUpTime(String kmPickUpTime) {
        this.kmPickUpTime = kmPickUpTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getIsChangeTicket() {
        return isChangeTicket;
    }

    public void setIsChangeTicket(String isChangeTicket) {
        this.isChangeTicket = isChangeTicket;
    }

    public String getChangeTicketDifferenceMoney() {
        return changeTicketDifferenceMoney;
    }

    public void setChangeTicketDifferenceMoney(String changeTicketDifferenceMoney) {
        this.changeTicketDifferenceMoney = changeTicketDifferenceMoney;
    }

    public String getChangeTicketFromOrderId() {
        return changeTicketFromOrderId;
    }

    public void setChangeTicketFromOrderId(String changeTicketFromOrderId) {
        this.changeTicketFromOrderId = changeTicketFromOrderId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceUpdateTime() {
        return invoiceUpdateTime;
    }

    public void setInvoiceUpdateTime(String invoiceUpdateTime) {
        this.invoiceUpdateTime = invoiceUpdateTime;
    }

    public String getInvoiceUpdateUserId() {
        return invoiceUpdateUserId;
    }

    public void setInvoiceUpdateUserId(String invoiceUpdateUserId) {
        this.invoiceUpdateUserId = invoiceUpdateUserId;
    }

    public String getInvoiceUpdateUserName() {
        return invoiceUpdateUserName;
    }

    public void setInvoiceUpdateUserName(String invoiceUpdateUserName) {
        this.invoiceUpdateUserName = invoiceUpdateUserName;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    public String getIsSee() {
        return isSee;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }

    public String getSeeUserName() {
        return seeUserName;
    }

    public void setSeeUserName(String seeUserName) {
        this.seeUserName = seeUserName;
    }

    public String getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(String isNotice) {
        this.isNotice = isNotice;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    /**
     * Returns "" whenever MyHelper.isEmpty reports the stored name empty, otherwise the text as
     * stored. The longitude, latitude and four op point getters below follow the same pattern.
     */
    public String getCarParkName() {
        String result = "";
        if (MyHelper.isEmpty(carParkName)) {
            result = "";
        } else {
            result = carParkName;
        }
        return result;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    /**
     * The coordinate stays text. An empty value comes back as "" rather than "0", unlike
     * getKmPickUpDistance, so code parsing it as a number has to handle "" first.
     */
    public String getCarParkLng() {
        String result = "";
        if (MyHelper.isEmpty(carParkLng)) {
            result = "";
        } else {
            result = carParkLng;
        }
        return result;
    }

    public void setCarParkLng(String carParkLng) {
        this.carParkLng = carParkLng;
    }

    /**
     * Same empty-to-"" rule as getCarParkLng; the latitude is never parsed or range-checked here.
     */
    public String getCarParkLat() {
        String result = "";
        if (MyHelper.isEmpty(carParkLat)) {
            result = "";
        } else {
            result = carParkLat;
        }
        return result;
    }

    public void setCarParkLat(String carParkLat) {
        this.carParkLat = carParkLat;
    }

    /**
     * Returns the stored point text unparsed. Its format is not checked anywhere in this class,
     * and the arrived, picked and finished getters behave the same way.
     */
    public String getKmDriverOpStartedPoint() {
        String result = "";
        if (MyHelper.isEmpty(kmDriverOpStartedPoint)) {
            result = "";
        } else {
            result = kmDriverOpStartedPoint;
        }
        return result;
    }

    public void setKmDriverOpStartedPoint(String kmDriverOpStartedPoint) {
        this.kmDriverOpStartedPoint = kmDriverOpStartedPoint;
    }

    public String getKmDriverOpArrivedPoint() {
        String result = "";
        if (MyHelper.isEmpty(kmDriverOpArrivedPoint)) {
            result = "";
        } else {
            result = kmDriverOpArrivedPoint;
        }
        return result;
    }

    public void setKmDriverOpArrivedPoint(String kmDriverOpArrivedPoint) {
        this.kmDriverOpArrivedPoint = kmDriverOpArrivedPoint;
    }

    public String getKmDriverOpPickedPoint() {
        String result = "";
        if (MyHelper.isEmpty(kmDriverOpPickedPoint)) {
            result = "";
        } else {
            result = kmDriverOpPickedPoint;
        }
        return result;
    }

    public void setKmDriverOpPickedPoint(String kmDriverOpPickedPoint) {
        this.kmDriverOpPickedPoint = kmDriverOpPickedPoint;
    }

    public String getKmDriverOpFinishedPoint() {
        String result = "";
        if (MyHelper.isEmpty(kmDriverOpFinishedPoint)) {
            result = "";
        } else {
            result = kmDriverOpFinishedPoint;
        }
        return result;
    }

    public void setKmDriverOpFinishedPoint(String kmDriverOpFinishedPoint) {
        this.kmDriverOpFinishedPoint = kmDriverOpFinishedPoint;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    /**
     * Defaults to "0" when empty, so a bean from JSON without direction_type reads the same as one
     * whose value was "0".
     */
    public String getDirectionType() {
        String result = "0";
        if(MyHelper.isEmpty(this.directionType)) {
            result = "0";
        } else {
            result = this.directionType;
        }
        return result;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public String getPlanArrivalTime() {
        return planArrivalTime;
    }

    public void setPlanArrivalTime(String planArrivalTime) {
        this.planArrivalTime = planArrivalTime;
    }

    /**
     * Same "0" default as getDirectionType. The field itself keeps "" or null, so reading the
     * field directly and calling this getter can give different results.
     */
    public String getPickUpType() {
        String result = "0";
        if(MyHelper.isEmpty(this.pickUpType)) {
            result = "0";
        } else {
            result = this.pickUpType;
        }
        return result;
    }

    public void setPickUpType(String pickUpType) {
        this.pickUpType = pickUpType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Maps status codes to labels: "1" 待支付 (awaiting payment), "5" 已支付 (paid), "6" 已完成
     * (completed), "7" 已评价 (reviewed), "-1" 已退款 (refunded), "0" 已撤销 (revoked). Any other code,
     * including "" from a missing key, gives "". A switch on a String throws NullPointerException
     * when status is null, as on a bean built from unparseable text.
     */
    public String getStatusStr() {
        String result = "";
        switch (status) {
            case "1":
                result = "待支付";
                break;
            case "5":
                result = "已支付";
                break;
            case "6":
                result = "已完成";
                break;
            case "7":
                result = "已评价";
                break;
            case "-1":
                result = "已退款";
                break;
            case "0":
                result = "已撤销";
                break;
        }

        return result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getDidAcceptOrderNumForToday() {
        return didAcceptOrderNumForToday;
    }

    public void setDidAcceptOrderNumForToday(String didAcceptOrderNumForToday) {
        this.didAcceptOrderNumForToday = didAcceptOrderNumForToday;
    }

    public String getDidFinishedOrderNumForToday() {
        return didFinishedOrderNumForToday;
    }

    public void setDidFinishedOrderNumForToday(String didFinishedOrderNumForToday) {
        this.didFinishedOrderNumForToday = didFinishedOrderNumForToday;
    }

    public String getIsPayStr() {
        return isPayStr;
    }

    public void setIsPayStr(String isPayStr) {
        this.isPayStr = isPayStr;
    }

    public String getTakeOrderStr() {
        return takeOrderStr;
    }

    public void setTakeOrderStr(String takeOrderStr) {
        this.takeOrderStr = takeOrderStr;
    }

    /**
     * Returns the label sent in the JSON, not the one getStatusStr computes from status.
     */
    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getOrderItemName() {
        return orderItemName;
    }

    public void setOrderItemName(String orderItemName) {
        this.orderItemName = orderItemName;
    }

    public String getKmDriverStatus() {
        return kmDriverStatus;
    }

    public void setKmDriverStatus(String kmDriverStatus) {
        this.kmDriverStatus = kmDriverStatus;
    }

    public String getKmDriverMoney() {
        return kmDriverMoney;
    }

    public void setKmDriverMoney(String kmDriverMoney) {
        this.kmDriverMoney = kmDriverMoney;
    }

    public String getMainDriverIsFinished() {
        return mainDriverIsFinished;
    }

    public void setMainDriverIsFinished(String mainDriverIsFinished) {
        this.mainDriverIsFinished = mainDriverIsFinished;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getZtDriverLabelStr() {
        return ztDriverLabelStr;
    }

    public void setZtDriverLabelStr(String ztDriverLabelStr) {
        this.ztDriverLabelStr = ztDriverLabelStr;
    }

    public String getZtDriverOtherComment() {
        return ztDriverOtherComment;
    }

    public void setZtDriverOtherComment(String ztDriverOtherComment) {
        this.ztDriverOtherComment = ztDriverOtherComment;
    }

    /**
     * Returns "" rather than null for a bean never filled, because of the field initializer, and
     * "" for a null or missing flight_no after newInstance.
     */
    public String getFlightNo() {
        return flightNo;
    }

    /**
     * Accepts null, which then replaces the "" default, so getFlightNo can return null after this
     * call.
     */
    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    /**
     * Unlike getFlightNo, this can return null on a bean that newInstance did not fill from a JSON
     * object, since the field has no initializer.
     */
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

    public String getFlowDriverMobile() {
        return flowDriverMobile;
    }

    public void setFlowDriverMobile(String flowDriverMobile) {
        this.flowDriverMobile = flowDriverMobile;
    }

    public String getFlowCarLicensePlateNum() {
        return flowCarLicensePlateNum;
    }

    public void setFlowCarLicensePlateNum(String flowCarLicensePlateNum) {
        this.flowCarLicensePlateNum = flowCarLicensePlateNum;
    }

    //保存的json数据
    public String getScrJson() {
        // Text of the object newInstance read, or "" for a bean not built from one. Setters called
        // afterwards do not change it, so it can differ from the current field values.
        return scrJson;
    }

    /**
     * Replaces the stored text without touching any field. After this call, getSrcObject and the
     * getters describe different data unless the caller keeps them matched.
     */
    public void setScrJson(String scrJson) {
        this.scrJson = scrJson;
    }
    /**
     * Hands scrJson to GsonHelper.INSTANCE.fromObject on every call, with no caching in this
     * class, and returns the resulting Gson JsonObject. This gives access to keys that are not
     * copied into fields. Changes made to the returned object do not reach scrJson, which is an
     * immutable String.
     */
    public JsonObject getSrcObject(){
        return GsonHelper.INSTANCE.fromObject(scrJson);
    }
}
