/*
 * Holds one bill record as plain text fields and builds it from JSON. newInstanceList parses a
 * JSON array string and hands each element to newInstance, which copies every key named in the
 * nested Attr class into the matching field through its setter. Every value, counts and money
 * included, is kept as a String in the form optString renders it, so callers parse numbers
 * themselves. Missing keys become empty strings, while a null JSONObject leaves every field null,
 * so readers should test for both. The getters and setters do no checking, and an instance holds
 * no other state.
 */
package cn.quadavan.maindriver.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so marking the class Serializable is enough for default Java
 * serialization of an instance; the nested Attr class holds only static constants and adds nothing
 * to the serialized form. Adding a new JSON field takes four matching pieces: a key in Attr, a
 * private field, its getter and setter, and one line in newInstance. If the newInstance line is
 * left out, the value is never read and the field stays null.
 */
public class BillInfo implements Serializable{

    /*
     *  提供访问bean所有字段的键名的静态变量
     */
    public static class Attr{
        /**
         * Read into id by newInstance; like every other key, a numeric value in the JSON comes
         * back as its text, so {"id": 42} makes getId() return "42".
         */
        public static final String ID = "id"; // 账单ID
        public static final String ORDER_NO = "order_no"; // 订单号

        /**
         * This count and the counts below arrive as text; code that adds or compares them must
         * parse the String first, and an absent key leaves an empty string that Integer.parseInt
         * rejects with NumberFormatException.
         */
        public static final String TOTAL_ORDER_NUM = "total_order_num"; // 人数：所有人数
        public static final String ORDER_NAME = "order_name"; // 账单名称。

        public static final String TOTAL_PASSENGER_NUM = "total_passenger_num"; // 人数：客人乘车人数。不含：总的货物订单数
        public static final String TOTAL_OTHER_PASSENGER_NUM = "total_other_passenger_num"; // 人数：其它跟单的乘车人数。
        public static final String TOTAL_GOODS_ORDER_NUM = "total_goods_order_num"; // 人数：总共有多少货物订单。货物订单的“寄、取件人”数量。
        /**
         * Money totals such as this one are stored as text too, so {"total_wx_pay_money": 30} is
         * held as "30"; no rounding, scaling or currency handling happens anywhere in this class.
         */
        public static final String TOTAL_WX_PAY_MONEY = "total_wx_pay_money"; // 金额：微信账。
        public static final String TOTAL_WX_PAY_ORDER_NUM = "total_wx_pay_order_num"; // 人数：微信账，人数

        public static final String TOTAL_IS_ADMIN_ORDER_MONEY = "total_is_admin_order_money"; // 金额：管理员手工输入订单金额
        public static final String TOTAL_IS_ADMIN_ORDER_NUM = "total_is_admin_order_num"; // 人数：管理员手工输入订单人数
        public static final String TOTAL_BUDAN_ORDER_MONEY = "total_budan_order_money"; // 金额：补单 and 驳回补单。
        public static final String TOTAL_GOODS_ORDER_MONEY = "total_goods_order_money"; // 金额：总货物订单费用。

        /**
         * The count key and the money key that follows are separate fields filled from two
         * different keys, so one may hold a value while the other is an empty string.
         */
        public static final String TOTAL_REFUND_ORDER_NUM = "total_refund_order_num"; // 退票，人数量。不是退票金额！
        public static final String TOTAL_REFUND_MONEY = "total_refund_money"; // 退票金额

        public static final String TOTAL_CHANGE_TICKET_DIFF_MONEY = "total_change_ticket_diff_money"; // 改签票款差价。

        /**
         * Read as a standalone value; nothing in this class computes it from the other totals, so
         * it reflects only what the JSON sent.
         */
        public static final String TOTAL_INCOME_MONEY = "total_income_money"; // 总收入费用。

        public static final String TOTAL_USER_DELIVER_PASSENGER_NUM = "total_user_deliver_passenger_num"; // 人数：用户手工提交的寄送实收客人数量。
        public static final String TOTAL_ACTUAL_DELIVER_NUM = "total_actual_deliver_num"; // 人数：实际寄送实收客人数量
        public static final String TOTAL_ACTUAL_DELIVER_COUNT = "total_actual_deliver_count"; // 次数：实际寄件的次数

        /**
         * Status values are copied as raw text and this class attaches no meaning to them, so any
         * comparison against expected codes happens in callers.
         */
        public static final String ARRANGE_STATUS = "arrange_status"; // 排班记录的状态。
        public static final String ARRANGE_TIME = "arrange_time"; // 排班时间
        public static final String MAIN_DRIVER_ID = "main_driver_id";
        public static final String ARRANGE_CODE = "arrange_code"; // 排班号
        public static final String MAIN_DRIVER_NAME = "main_driver_name"; // 司机姓名
        public static final String LINE_GROUP_ID = "line_group_id";
        public static final String LINE_GROUP_NAME = "line_group_name"; // 线路组名

        /**
         * Read into totalCashMoney; it and the two amounts below are each copied independently,
         * with no check here that they agree.
         */
        public static final String TOTAL_CASH_MONEY = "total_cash_money"; // 总现金支付费用

        public static final String SHOULD_PAY_MONEY = "should_pay_money"; // 应付费用
        public static final String ACTUAL_PAY_MONEY = "actual_pay_money"; // 实际总现金实付费用

        public static final String TAKE_GOODS_DEDUCT_MONEY = "take_goods_deduct_money"; // 司机提货扣款

        /**
         * The payment keys from here through status are copied in this same order by newInstance;
         * is_pay and status stay Strings, so a JSON boolean true reaches the field as "true".
         */
        public static final String PAY_TYPE = "pay_type"; // 支付方式
        public static final String PAY_TIME = "pay_time"; // 支付时间
        public static final String PAY_USER_ID = "pay_user_id"; // 支付人ID
        public static final String PAY_USER_NAME = "pay_user_name"; // 支付人名称
        public static final String TRANSACTION_ID = "transaction_id"; // 订单流水号
        public static final String IS_PAY = "is_pay"; // 是否已支付
        public static final String STATUS = "status"; // 状态

        /**
         * The mobile pay, cash pay and goods order groups each have eight numbered slots, each an
         * id key followed by its money key. newInstance reads all sixteen keys of each group
         * whatever the JSON holds, so unused slots read as empty strings; a ninth entry would need
         * a new key, field, accessor pair and newInstance line.
         */
        public static final String MOBILE_PAY_ORDER_ID_1 = "mobile_pay_order_id_1"; // 转账1 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_1 = "mobile_pay_order_money_1"; // 转账1 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_2 = "mobile_pay_order_id_2"; // 转账2 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_2 = "mobile_pay_order_money_2"; // 转账2 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_3 = "mobile_pay_order_id_3"; // 转账3 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_3 = "mobile_pay_order_money_3"; // 转账3 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_4 = "mobile_pay_order_id_4"; // 转账4 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_4 = "mobile_pay_order_money_4"; // 转账4 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_5 = "mobile_pay_order_id_5"; // 转账5 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_5 = "mobile_pay_order_money_5"; // 转账5 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_6 = "mobile_pay_order_id_6"; // 转账6 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_6 = "mobile_pay_order_money_6"; // 转账6 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_7 = "mobile_pay_order_id_7"; // 转账7 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_7 = "mobile_pay_order_money_7"; // 转账7 支付抵扣费用

        public static final String MOBILE_PAY_ORDER_ID_8 = "mobile_pay_order_id_8"; // 转账8 支付记录id
        public static final String MOBILE_PAY_ORDER_MONEY_8 = "mobile_pay_order_money_8"; // 转账8 支付抵扣费用

        /**
         * Cash slots use the same one-to-eight id-and-money pairing as the mobile slots above; the
         * slot number in the key, the field and the setter must stay aligned or a value lands in
         * the wrong slot.
         */
        public static final String CASH_PAY_ORDER_ID_1 = "cash_pay_order_id_1"; // 现金支付记录1 id
        public static final String CASH_PAY_ORDER_MONEY_1 = "cash_pay_order_money_1"; // 现金支付记录1 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_2 = "cash_pay_order_id_2"; // 现金支付记录2 id
        public static final String CASH_PAY_ORDER_MONEY_2 = "cash_pay_order_money_2"; // 现金支付记录2 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_3 = "cash_pay_order_id_3"; // 现金支付记录3 id
        public static final String CASH_PAY_ORDER_MONEY_3 = "cash_pay_order_money_3"; // 现金支付记录3 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_4 = "cash_pay_order_id_4"; // 现金支付记录4 id
        public static final String CASH_PAY_ORDER_MONEY_4 = "cash_pay_order_money_4"; // 现金支付记录4 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_5 = "cash_pay_order_id_5"; // 现金支付记录5 id
        public static final String CASH_PAY_ORDER_MONEY_5 = "cash_pay_order_money_5"; // 现金支付记录5 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_6 = "cash_pay_order_id_6"; // 现金支付记录6 id
        public static final String CASH_PAY_ORDER_MONEY_6 = "cash_pay_order_money_6"; // 现金支付记录6 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_7 = "cash_pay_order_id_7"; // 现金支付记录7 id
        public static final String CASH_PAY_ORDER_MONEY_7 = "cash_pay_order_money_7"; // 现金支付记录7 支付抵扣费用

        public static final String CASH_PAY_ORDER_ID_8 = "cash_pay_order_id_8"; // 现金支付记录8 id
        public static final String CASH_PAY_ORDER_MONEY_8 = "cash_pay_order_money_8"; // 现金支付记录8 支付抵扣费用

        /**
         * Goods slots pair goods_order_id_N with goods_order_money_N for N from 1 to 8; these
         * per-slot amounts are read alongside total_goods_order_money but are not summed into it
         * here.
         */
        public static final String GOODS_ORDER_ID_1 = "goods_order_id_1"; //  货物记录1 id
        public static final String GOODS_ORDER_MONEY_1 = "goods_order_money_1"; // 货物记录1 费用

        public static final String GOODS_ORDER_ID_2 = "goods_order_id_2"; //  货物记录2 id
        public static final String GOODS_ORDER_MONEY_2 = "goods_order_money_2"; // 货物记录2 费用

        public static final String GOODS_ORDER_ID_3 = "goods_order_id_3"; //  货物记录3 id
        public static final String GOODS_ORDER_MONEY_3 = "goods_order_money_3"; // 货物记录3 费用

        public static final String GOODS_ORDER_ID_4 = "goods_order_id_4"; //  货物记录4 id
        public static final String GOODS_ORDER_MONEY_4 = "goods_order_money_4"; // 货物记录4 费用

        public static final String GOODS_ORDER_ID_5 = "goods_order_id_5"; //  货物记录5 id
        public static final String GOODS_ORDER_MONEY_5 = "goods_order_money_5"; // 货物记录5 费用

        public static final String GOODS_ORDER_ID_6 = "goods_order_id_6"; //  货物记录6 id
        public static final String GOODS_ORDER_MONEY_6 = "goods_order_money_6"; // 货物记录6 费用

        public static final String GOODS_ORDER_ID_7 = "goods_order_id_7"; //  货物记录7 id
        public static final String GOODS_ORDER_MONEY_7 = "goods_order_money_7"; // 货物记录7 费用

        public static final String GOODS_ORDER_ID_8 = "goods_order_id_8"; //  货物记录8 id
        public static final String GOODS_ORDER_MONEY_8 = "goods_order_money_8"; // 货物记录8 费用

        /**
         * The flag and its time are separate keys, so newInstance sets one to text and the other
         * to an empty string when the JSON carries only one of them.
         */
        public static final String IS_SEND_NOTICE_MSG = "is_send_notice_msg"; // 是否已发送通知消息
        public static final String SEND_NOTICE_MSG_TIME = "send_notice_msg_time"; // 发送通知消息的时间

        /**
         * The three finance user keys are read one after another into their fields; the mobile
         * value is kept as text, so a value sent as a JSON string keeps any leading zeros.
         */
        public static final String FINANCE_USER_ID = "finance_user_id"; // 经手人
        public static final String FINANCE_USER_NAME = "finance_user_name";
        public static final String FINANCE_USER_MOBILE = "finance_user_mobile";

        /**
         * The keys from here to is_del are the last ones newInstance reads, in this same order.
         */
        public static final String UID = "uid"; // 登录司机ID
        public static final String REMARK = "remark";
        public static final String CREATE_TIME = "create_time"; // 创建时间
        public static final String UPDATE_TIME = "update_time"; // 更新时间
        public static final String UPDATE_USER_ID = "update_user_id"; // 更新者id
        public static final String UPDATE_USER_NAME = "update_user_name"; // 更新者名字
        /**
         * is_del is copied as text like the rest; this class neither filters nor hides records by
         * it, so newInstanceList returns flagged rows too.
         */
        public static final String IS_DEL = "is_del";

    }

    /*
     *  将json字符串转换成数组
     */
    public static ArrayList<BillInfo> newInstanceList(String json){
        // The list exists before parsing starts, so a parse failure still returns a non-null list;
        // the caller receives an empty or partial list for bad input rather than null or an
        // exception.
        ArrayList<BillInfo> list = new ArrayList<>();

        try {
            // Throws JSONException when the text is not a JSON array, for example a single object
            // such as {"id":1}; the catch below then returns the still-empty list.
            JSONArray array = new JSONArray(json);
            // Length is read once; the array is local and is not changed inside the loop, so the
            // cached value stays correct.
            int length = array.length();
            for (int i = 0;i < length;i++)
            {
                // getJSONObject throws when element i is not an object; with input [{"id":"1"},7]
                // the first bill is added, index 1 throws, and the returned list holds one item.
                // Bills keep their array order in the list.
                list.add(newInstance(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // The exception is only printed; parsing stops at the first bad element and control
            // falls through to the return with whatever was added before it.
            e.printStackTrace();
        }

        // An empty array "[]" skips the loop and returns an empty list, the same result as
        // unparseable text, so callers cannot tell the two apart from the return value alone.
        return list;
    }

    /*
     *  从data字段Object创建bean实例
     */
    public static BillInfo newInstance(JSONObject data){
        // A fresh bean is built on each call, so beans from separate calls share no state.
        BillInfo model = new BillInfo();
        // With a null argument every field stays null, whereas a non-null object with missing keys
        // yields empty strings; callers reading a field must allow for both.
        if(data == null)
            return model;
        // optString returns an empty string for a missing key and the text form of any other
        // value, so {"id": 7, "order_no": "A1"} gives id "7" and orderNo "A1". Every following
        // line uses the same call, so a missing key on one line never stops the fields after it
        // from being read.
        model.setId(data.optString(Attr.ID));
        model.setOrderNo(data.optString(Attr.ORDER_NO));
        model.setTotalOrderNum(data.optString(Attr.TOTAL_ORDER_NUM));
        model.setOrderName(data.optString(Attr.ORDER_NAME));

        // Passenger, other-passenger and goods counts are copied separately; nothing here checks
        // that they add up to the total_order_num value read above.
        model.setTotalPassengerNum(data.optString(Attr.TOTAL_PASSENGER_NUM));
        model.setTotalOtherPassengerNum(data.optString(Attr.TOTAL_OTHER_PASSENGER_NUM));
        model.setTotalGoodsOrderNum(data.optString(Attr.TOTAL_GOODS_ORDER_NUM));
        model.setTotalWxPayMoney(data.optString(Attr.TOTAL_WX_PAY_MONEY));
        model.setTotalWxPayOrderNum(data.optString(Attr.TOTAL_WX_PAY_ORDER_NUM));

        // The admin and budan amounts and count are read one by one; each line is independent of
        // the others, so their order among themselves does not affect the result.
        model.setTotalIsAdminOrderMoney(data.optString(Attr.TOTAL_IS_ADMIN_ORDER_MONEY));
        model.setTotalIsAdminOrderNum(data.optString(Attr.TOTAL_IS_ADMIN_ORDER_NUM));
        model.setTotalBudanOrderMoney(data.optString(Attr.TOTAL_BUDAN_ORDER_MONEY));
        model.setTotalGoodsOrderMoney(data.optString(Attr.TOTAL_GOODS_ORDER_MONEY));

        model.setTotalRefundOrderNum(data.optString(Attr.TOTAL_REFUND_ORDER_NUM));
        model.setTotalRefundMoney(data.optString(Attr.TOTAL_REFUND_MONEY));
        // The ticket-change difference is copied as text; a negative amount keeps its minus sign
        // in the String.
        model.setTotalChangeTicketDiffMoney(data.optString(Attr.TOTAL_CHANGE_TICKET_DIFF_MONEY));

        model.setTotalIncomeMoney(data.optString(Attr.TOTAL_INCOME_MONEY));

        // The three delivery keys are matched to their setters by name only; swapping two Attr
        // constants here would store one value in the other field with no error, since every field
        // is a String.
        model.setTotalUserDeliverPassengerNum(data.optString(Attr.TOTAL_USER_DELIVER_PASSENGER_NUM));
        model.setTotalActualDeliverNum(data.optString(Attr.TOTAL_ACTUAL_DELIVER_NUM));
        model.setTotalActualDeliverCount(data.optString(Attr.TOTAL_ACTUAL_DELIVER_COUNT));

        model.setArrangeStatus(data.optString(Attr.ARRANGE_STATUS));
        model.setArrangeTime(data.optString(Attr.ARRANGE_TIME));

        // Driver and line group ids are kept as text, so comparing them with other ids means
        // String equals rather than numeric comparison; "007" and "7" differ.
        model.setMainDriverId(data.optString(Attr.MAIN_DRIVER_ID));
        model.setArrangeCode(data.optString(Attr.ARRANGE_CODE));
        model.setMainDriverName(data.optString(Attr.MAIN_DRIVER_NAME));
        model.setLineGroupId(data.optString(Attr.LINE_GROUP_ID));
        model.setLineGroupName(data.optString(Attr.LINE_GROUP_NAME));

        // shouldPayMoney and actualPayMoney are stored side by side but not compared; any
        // difference between them is left to callers.
        model.setTotalCashMoney(data.optString(Attr.TOTAL_CASH_MONEY));
        model.setShouldPayMoney(data.optString(Attr.SHOULD_PAY_MONEY));
        model.setActualPayMoney(data.optString(Attr.ACTUAL_PAY_MONEY));
        model.setTakeGoodsDeductMoney(data.optString(Attr.TAKE_GOODS_DEDUCT_MONEY));

        model.setPayType(data.optString(Attr.PAY_TYPE));
        model.setPayTime(data.optString(Attr.PAY_TIME));
        model.setPayUserId(data.optString(Attr.PAY_USER_ID));
        model.setPayUserName(data.optString(Attr.PAY_USER_NAME));
        model.setTransactionId(data.optString(Attr.TRANSACTION_ID));
        // is_pay is copied as text; a JSON boolean arrives as "true" or "false", and a number as
        // its digits.
        model.setIsPay(data.optString(Attr.IS_PAY));
        model.setStatus(data.optString(Attr.STATUS));

        // Slots 1 to 8 are read unconditionally; with JSON that holds only slot 1, ids and amounts
        // 2 to 8 are empty strings, not null.
        model.setMobilePayOrderId1(data.optString(Attr.MOBILE_PAY_ORDER_ID_1));
        model.setMobilePayOrderMoney1(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_1));
        model.setMobilePayOrderId2(data.optString(Attr.MOBILE_PAY_ORDER_ID_2));
        model.setMobilePayOrderMoney2(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_2));
        model.setMobilePayOrderId3(data.optString(Attr.MOBILE_PAY_ORDER_ID_3));
        model.setMobilePayOrderMoney3(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_3));
        model.setMobilePayOrderId4(data.optString(Attr.MOBILE_PAY_ORDER_ID_4));
        model.setMobilePayOrderMoney4(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_4));
        model.setMobilePayOrderId5(data.optString(Attr.MOBILE_PAY_ORDER_ID_5));
        model.setMobilePayOrderMoney5(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_5));
        model.setMobilePayOrderId6(data.optString(Attr.MOBILE_PAY_ORDER_ID_6));
        model.setMobilePayOrderMoney6(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_6));
        model.setMobilePayOrderId7(data.optString(Attr.MOBILE_PAY_ORDER_ID_7));
        model.setMobilePayOrderMoney7(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_7));
        model.setMobilePayOrderId8(data.optString(Attr.MOBILE_PAY_ORDER_ID_8));
        model.setMobilePayOrderMoney8(data.optString(Attr.MOBILE_PAY_ORDER_MONEY_8));

        // Cash slots are read with the same unconditional one-to-eight pattern as the mobile
        // slots, each id line followed by its amount line.
        model.setCashPayOrderId1(data.optString(Attr.CASH_PAY_ORDER_ID_1));
        model.setCashPayOrderMoney1(data.optString(Attr.CASH_PAY_ORDER_MONEY_1));
        model.setCashPayOrderId2(data.optString(Attr.CASH_PAY_ORDER_ID_2));
        model.setCashPayOrderMoney2(data.optString(Attr.CASH_PAY_ORDER_MONEY_2));
        model.setCashPayOrderId3(data.optString(Attr.CASH_PAY_ORDER_ID_3));
        model.setCashPayOrderMoney3(data.optString(Attr.CASH_PAY_ORDER_MONEY_3));
        model.setCashPayOrderId4(data.optString(Attr.CASH_PAY_ORDER_ID_4));
        model.setCashPayOrderMoney4(data.optString(Attr.CASH_PAY_ORDER_MONEY_4));
        model.setCashPayOrderId5(data.optString(Attr.CASH_PAY_ORDER_ID_5));
        model.setCashPayOrderMoney5(data.optString(Attr.CASH_PAY_ORDER_MONEY_5));
        model.setCashPayOrderId6(data.optString(Attr.CASH_PAY_ORDER_ID_6));
        model.setCashPayOrderMoney6(data.optString(Attr.CASH_PAY_ORDER_MONEY_6));
        model.setCashPayOrderId7(data.optString(Attr.CASH_PAY_ORDER_ID_7));
        model.setCashPayOrderMoney7(data.optString(Attr.CASH_PAY_ORDER_MONEY_7));
        model.setCashPayOrderId8(data.optString(Attr.CASH_PAY_ORDER_ID_8));
        model.setCashPayOrderMoney8(data.optString(Attr.CASH_PAY_ORDER_MONEY_8));

        // Goods slots are read the same way, so each id and amount pair stays together by slot
        // number.
        model.setGoodsOrderId1(data.optString(Attr.GOODS_ORDER_ID_1));
        model.setGoodsOrderMoney1(data.optString(Attr.GOODS_ORDER_MONEY_1));
        model.setGoodsOrderId2(data.optString(Attr.GOODS_ORDER_ID_2));
        model.setGoodsOrderMoney2(data.optString(Attr.GOODS_ORDER_MONEY_2));
        model.setGoodsOrderId3(data.optString(Attr.GOODS_ORDER_ID_3));
        model.setGoodsOrderMoney3(data.optString(Attr.GOODS_ORDER_MONEY_3));
        model.setGoodsOrderId4(data.optString(Attr.GOODS_ORDER_ID_4));
        model.setGoodsOrderMoney4(data.optString(Attr.GOODS_ORDER_MONEY_4));
        model.setGoodsOrderId5(data.optString(Attr.GOODS_ORDER_ID_5));
        model.setGoodsOrderMoney5(data.optString(Attr.GOODS_ORDER_MONEY_5));
        model.setGoodsOrderId6(data.optString(Attr.GOODS_ORDER_ID_6));
        model.setGoodsOrderMoney6(data.optString(Attr.GOODS_ORDER_MONEY_6));
        model.setGoodsOrderId7(data.optString(Attr.GOODS_ORDER_ID_7));
        model.setGoodsOrderMoney7(data.optString(Attr.GOODS_ORDER_MONEY_7));
        model.setGoodsOrderId8(data.optString(Attr.GOODS_ORDER_ID_8));
        model.setGoodsOrderMoney8(data.optString(Attr.GOODS_ORDER_MONEY_8));

        // The notice flag and its time are read independently; either may be an empty string while
        // the other has text.
        model.setIsSendNoticeMsg(data.optString(Attr.IS_SEND_NOTICE_MSG));
        model.setSendNoticeMsgTime(data.optString(Attr.SEND_NOTICE_MSG_TIME));

        // The finance user id, name and mobile are separate keys and may be partly present in the
        // JSON.
        model.setFinanceUserId(data.optString(Attr.FINANCE_USER_ID));
        model.setFinanceUserName(data.optString(Attr.FINANCE_USER_NAME));
        model.setFinanceUserMobile(data.optString(Attr.FINANCE_USER_MOBILE));

        // uid is read from its own key, separate from main_driver_id, so the two fields can hold
        // different values.
        model.setUid(data.optString(Attr.UID));
        model.setRemark(data.optString(Attr.REMARK));
        model.setCreateTime(data.optString(Attr.CREATE_TIME));
        model.setUpdateTime(data.optString(Attr.UPDATE_TIME));

        model.setUpdateUserId(data.optString(Attr.UPDATE_USER_ID));
        model.setUpdateUserName(data.optString(Attr.UPDATE_USER_NAME));

        // is_del is the last key read; no filtering on it happens here.
        model.setIsDel(data.optString(Attr.IS_DEL));

        // For non-null data every field of the returned bean is non-null, because optString
        // supplies an empty string for any key the object lacks.
        return model;
    }

    /**
     * Every field below starts null and becomes non-null only through its setter, which
     * newInstance calls for all of them.
     */
    private String id;
    private String orderNo; // 订单号
    /**
     * Held as text; parse before arithmetic, for example Integer.parseInt(getTotalOrderNum()),
     * which fails on the empty string left by a missing key.
     */
    private String totalOrderNum; // 人数：所有人数
    private String orderName; // 账单名称。
    private String totalPassengerNum; // 人数：客人乘车人数。不含：总的货物订单数
    private String totalOtherPassengerNum; // 人数：其它跟单的乘车人数。
    private String totalGoodsOrderNum; // 人数：总共有多少货物订单。货物订单的“寄、取件人”数量。
    /**
     * Money fields are Strings as well, so their precision is whatever text optString produced
     * from the JSON value.
     */
    private String totalWxPayMoney; // 金额：微信账。
    private String totalWxPayOrderNum; // 人数：微信账，人数
    private String totalIsAdminOrderMoney; // 金额：管理员手工输入订单金额
    private String totalIsAdminOrderNum; // 人数：管理员手工输入订单人数
    private String totalBudanOrderMoney; // 金额：补单 and 驳回补单。
    private String totalGoodsOrderMoney; // 金额：总货物订单费用。
    private String totalRefundOrderNum; // 退票，人数量。不是退票金额！
    private String totalRefundMoney; // 退票金额
    private String totalChangeTicketDiffMoney; // 改签票款差价。
    private String totalIncomeMoney; // 总收入费用。
    private String totalUserDeliverPassengerNum; // 人数：用户手工提交的寄送实收客人数量。
    private String totalActualDeliverNum; // 人数：实际寄送实收客人数量
    private String totalActualDeliverCount; // 次数：实际寄件的次数
    private String arrangeStatus; // 排班记录的状态。
    private String arrangeTime; // 排班时间
    private String mainDriverId;
    private String arrangeCode; // 排班号
    private String mainDriverName; // 司机姓名
    private String lineGroupId;
    private String lineGroupName; // 线路组名
    private String totalCashMoney; // 总现金支付费用
    private String shouldPayMoney; // 应付费用
    private String actualPayMoney; // 实际总现金实付费用
    private String takeGoodsDeductMoney; // 司机提货扣款
    private String payType; // 支付方式
    private String payTime; // 支付时间
    private String payUserId; // 支付人ID
    private String payUserName; // 支付人名称
    private String transactionId; // 订单流水号
    /**
     * Kept as a String; this class has no boolean accessor for it, so callers compare the text.
     */
    private String isPay; // 是否已支付
    private String status; // 状态
    /**
     * First of eight mobile slot pairs; each id field is followed by its money field, in the same
     * order as the Attr keys.
     */
    private String mobilePayOrderId1; // 转账1 支付记录id
    private String mobilePayOrderMoney1; // 转账1 支付抵扣费用
    private String mobilePayOrderId2; // 转账2 支付记录id
    private String mobilePayOrderMoney2; // 转账2 支付抵扣费用
    private String mobilePayOrderId3; // 转账3 支付记录id
    private String mobilePayOrderMoney3; // 转账3 支付抵扣费用
    private String mobilePayOrderId4; // 转账4 支付记录id
    private String mobilePayOrderMoney4; // 转账4 支付抵扣费用
    private String mobilePayOrderId5; // 转账5 支付记录id
    private String mobilePayOrderMoney5; // 转账5 支付抵扣费用
    private String mobilePayOrderId6; // 转账6 支付记录id
    private String mobilePayOrderMoney6; // 转账6 支付抵扣费用
    private String mobilePayOrderId7; // 转账7 支付记录id
    private String mobilePayOrderMoney7; // 转账7 支付抵扣费用
    private String mobilePayOrderId8; // 转账8 支付记录id
    private String mobilePayOrderMoney8; // 转账8 支付抵扣费用
    /**
     * First of eight cash slot pairs, laid out like the mobile pairs above.
     */
    private String cashPayOrderId1; // 现金支付记录1 id
    private String cashPayOrderMoney1; // 现金支付记录1 支付抵扣费用
    private String cashPayOrderId2; // 现金支付记录2 id
    private String cashPayOrderMoney2; // 现金支付记录2 支付抵扣费用
    private String cashPayOrderId3; // 现金支付记录3 id
    private String cashPayOrderMoney3; // 现金支付记录3 支付抵扣费用
    private String cashPayOrderId4; // 现金支付记录4 id
    private String cashPayOrderMoney4; // 现金支付记录4 支付抵扣费用
    private String cashPayOrderId5; // 现金支付记录5 id
    private String cashPayOrderMoney5; // 现金支付记录5 支付抵扣费用
    private String cashPayOrderId6; // 现金支付记录6 id
    private String cashPayOrderMoney6; // 现金支付记录6 支付抵扣费用
    private String cashPayOrderId7; // 现金支付记录7 id
    private String cashPayOrderMoney7; // 现金支付记录7 支付抵扣费用
    private String cashPayOrderId8; // 现金支付记录8 id
    private String cashPayOrderMoney8; // 现金支付记录8 支付抵扣费用
    /**
     * First of eight goods slot pairs, laid out like the cash pairs above.
     */
    private String goodsOrderId1; //  货物记录1 id
    private String goodsOrderMoney1; // 货物记录1 费用
    private String goodsOrderId2; //  货物记录2 id
    private String goodsOrderMoney2; // 货物记录2 费用
    private String goodsOrderId3; //  货物记录3 id
    private String goodsOrderMoney3; // 货物记录3 费用
    private String goodsOrderId4; //  货物记录4 id
    private String goodsOrderMoney4; // 货物记录4 费用
    private String goodsOrderId5; //  货物记录5 id
    private String goodsOrderMoney5; // 货物记录5 费用
    private String goodsOrderId6; //  货物记录6 id
    private String goodsOrderMoney6; // 货物记录6 费用
    private String goodsOrderId7; //  货物记录7 id
    private String goodsOrderMoney7; // 货物记录7 费用
    private String goodsOrderId8; //  货物记录8 id
    private String goodsOrderMoney8; // 货物记录8 费用
    /**
     * The notice flag and its time are independent fields; setting one does not touch the other.
     */
    private String isSendNoticeMsg; // 是否已发送通知消息
    private String sendNoticeMsgTime; // 发送通知消息的时间
    private String financeUserId; // 经手人
    private String financeUserName;
    private String financeUserMobile;
    private String uid; // 登录司机ID
    private String remark;
    private String createTime; // 创建时间
    private String updateTime; // 更新时间
    private String updateUserId; // 更新者id
    private String updateUserName; // 更新者名字
    /**
     * Last field; like the others it changes only through its setter.
     */
    private String isDel;


    /**
     * The getters and setters below read and assign the raw field with no conversion, defaulting
     * or validation; a getter on a bean built from null data returns null.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters accept any String, including null or a non-numeric value for a count or money field;
     * nothing in this class checks it afterwards.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the count text as stored, for example "5" for JSON 5, or "" when the key was absent.
     */
    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getTotalPassengerNum() {
        return totalPassengerNum;
    }

    public void setTotalPassengerNum(String totalPassengerNum) {
        this.totalPassengerNum = totalPassengerNum;
    }

    public String getTotalOtherPassengerNum() {
        return totalOtherPassengerNum;
    }

    public void setTotalOtherPassengerNum(String totalOtherPassengerNum) {
        this.totalOtherPassengerNum = totalOtherPassengerNum;
    }

    public String getTotalGoodsOrderNum() {
        return totalGoodsOrderNum;
    }

    public void setTotalGoodsOrderNum(String totalGoodsOrderNum) {
        this.totalGoodsOrderNum = totalGoodsOrderNum;
    }

    /**
     * Returns the money text as stored, for example "30" for JSON 30; arithmetic must parse it
     * first.
     */
    public String getTotalWxPayMoney() {
        return totalWxPayMoney;
    }

    public void setTotalWxPayMoney(String totalWxPayMoney) {
        this.totalWxPayMoney = totalWxPayMoney;
    }

    public String getTotalWxPayOrderNum() {
        return totalWxPayOrderNum;
    }

    public void setTotalWxPayOrderNum(String totalWxPayOrderNum) {
        this.totalWxPayOrderNum = totalWxPayOrderNum;
    }

    public String getTotalIsAdminOrderMoney() {
        return totalIsAdminOrderMoney;
    }

    public void setTotalIsAdminOrderMoney(String totalIsAdminOrderMoney) {
        this.totalIsAdminOrderMoney = totalIsAdminOrderMoney;
    }

    public String getTotalIsAdminOrderNum() {
        return totalIsAdminOrderNum;
    }

    public void setTotalIsAdminOrderNum(String totalIsAdminOrderNum) {
        this.totalIsAdminOrderNum = totalIsAdminOrderNum;
    }

    public String getTotalBudanOrderMoney() {
        return totalBudanOrderMoney;
    }

    public void setTotalBudanOrderMoney(String totalBudanOrderMoney) {
        this.totalBudanOrderMoney = totalBudanOrderMoney;
    }

    public String getTotalGoodsOrderMoney() {
        return totalGoodsOrderMoney;
    }

    public void setTotalGoodsOrderMoney(String totalGoodsOrderMoney) {
        this.totalGoodsOrderMoney = totalGoodsOrderMoney;
    }

    public String getTotalRefundOrderNum() {
        return totalRefundOrderNum;
    }

    public void setTotalRefundOrderNum(String totalRefundOrderNum) {
        this.totalRefundOrderNum = totalRefundOrderNum;
    }

    public String getTotalRefundMoney() {
        return totalRefundMoney;
    }

    public void setTotalRefundMoney(String totalRefundMoney) {
        this.totalRefundMoney = totalRefundMoney;
    }

    public String getTotalChangeTicketDiffMoney() {
        return totalChangeTicketDiffMoney;
    }

    public void setTotalChangeTicketDiffMoney(String totalChangeTicketDiffMoney) {
        this.totalChangeTicketDiffMoney = totalChangeTicketDiffMoney;
    }

    /**
     * Returns only what the JSON supplied; no getter here derives this total from the other
     * amounts.
     */
    public String getTotalIncomeMoney() {
        return totalIncomeMoney;
    }

    public void setTotalIncomeMoney(String totalIncomeMoney) {
        this.totalIncomeMoney = totalIncomeMoney;
    }

    public String getTotalUserDeliverPassengerNum() {
        return totalUserDeliverPassengerNum;
    }

    public void setTotalUserDeliverPassengerNum(String totalUserDeliverPassengerNum) {
        this.totalUserDeliverPassengerNum = totalUserDeliverPassengerNum;
    }

    public String getTotalActualDeliverNum() {
        return totalActualDeliverNum;
    }

    public void setTotalActualDeliverNum(String totalActualDeliverNum) {
        this.totalActualDeliverNum = totalActualDeliverNum;
    }

    public String getTotalActualDeliverCount() {
        return totalActualDeliverCount;
    }

    public void setTotalActualDeliverCount(String totalActualDeliverCount) {
        this.totalActualDeliverCount = totalActualDeliverCount;
    }

    public String getArrangeStatus() {
        return arrangeStatus;
    }

    public void setArrangeStatus(String arrangeStatus) {
        this.arrangeStatus = arrangeStatus;
    }

    public String getArrangeTime() {
        return arrangeTime;
    }

    public void setArrangeTime(String arrangeTime) {
        this.arrangeTime = arrangeTime;
    }

    public String getMainDriverId() {
        return mainDriverId;
    }

    public void setMainDriverId(String mainDriverId) {
        this.mainDriverId = mainDriverId;
    }

    public String getArrangeCode() {
        return arrangeCode;
    }

    public void setArrangeCode(String arrangeCode) {
        this.arrangeCode = arrangeCode;
    }

    public String getMainDriverName() {
        return mainDriverName;
    }

    public void setMainDriverName(String mainDriverName) {
        this.mainDriverName = mainDriverName;
    }

    public String getLineGroupId() {
        return lineGroupId;
    }

    public void setLineGroupId(String lineGroupId) {
        this.lineGroupId = lineGroupId;
    }

    public String getLineGroupName() {
        return lineGroupName;
    }

    public void setLineGroupName(String lineGroupName) {
        this.lineGroupName = lineGroupName;
    }

    public String getTotalCashMoney() {
        return totalCashMoney;
    }

    public void setTotalCashMoney(String totalCashMoney) {
        this.totalCashMoney = totalCashMoney;
    }

    /**
     * Returns the stored text without comparing it to getActualPayMoney.
     */
    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public String getActualPayMoney() {
        return actualPayMoney;
    }

    public void setActualPayMoney(String actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    public String getTakeGoodsDeductMoney() {
        return takeGoodsDeductMoney;
    }

    public void setTakeGoodsDeductMoney(String takeGoodsDeductMoney) {
        this.takeGoodsDeductMoney = takeGoodsDeductMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns the payment flag as text; test it with equals on the expected String rather than as
     * a boolean.
     */
    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The numbered accessors for slots 1 to 8 have no index-based counterpart, so code that walks
     * every slot calls each numbered getter in turn.
     */
    public String getMobilePayOrderId1() {
        return mobilePayOrderId1;
    }

    public void setMobilePayOrderId1(String mobilePayOrderId1) {
        this.mobilePayOrderId1 = mobilePayOrderId1;
    }

    public String getMobilePayOrderMoney1() {
        return mobilePayOrderMoney1;
    }

    public void setMobilePayOrderMoney1(String mobilePayOrderMoney1) {
        this.mobilePayOrderMoney1 = mobilePayOrderMoney1;
    }

    public String getMobilePayOrderId2() {
        return mobilePayOrderId2;
    }

    public void setMobilePayOrderId2(String mobilePayOrderId2) {
        this.mobilePayOrderId2 = mobilePayOrderId2;
    }

    public String getMobilePayOrderMoney2() {
        return mobilePayOrderMoney2;
    }

    public void setMobilePayOrderMoney2(String mobilePayOrderMoney2) {
        this.mobilePayOrderMoney2 = mobilePayOrderMoney2;
    }

    public String getMobilePayOrderId3() {
        return mobilePayOrderId3;
    }

    public void setMobilePayOrderId3(String mobilePayOrderId3) {
        this.mobilePayOrderId3 = mobilePayOrderId3;
    }

    public String getMobilePayOrderMoney3() {
        return mobilePayOrderMoney3;
    }

    public void setMobilePayOrderMoney3(String mobilePayOrderMoney3) {
        this.mobilePayOrderMoney3 = mobilePayOrderMoney3;
    }

    public String getMobilePayOrderId4() {
        return mobilePayOrderId4;
    }

    public void setMobilePayOrderId4(String mobilePayOrderId4) {
        this.mobilePayOrderId4 = mobilePayOrderId4;
    }

    public String getMobilePayOrderMoney4() {
        return mobilePayOrderMoney4;
    }

    public void setMobilePayOrderMoney4(String mobilePayOrderMoney4) {
        this.mobilePayOrderMoney4 = mobilePayOrderMoney4;
    }

    public String getMobilePayOrderId5() {
        return mobilePayOrderId5;
    }

    public void setMobilePayOrderId5(String mobilePayOrderId5) {
        this.mobilePayOrderId5 = mobilePayOrderId5;
    }

    public String getMobilePayOrderMoney5() {
        return mobilePayOrderMoney5;
    }

    public void setMobilePayOrderMoney5(String mobilePayOrderMoney5) {
        this.mobilePayOrderMoney5 = mobilePayOrderMoney5;
    }

    public String getMobilePayOrderId6() {
        return mobilePayOrderId6;
    }

    public void setMobilePayOrderId6(String mobilePayOrderId6) {
        this.mobilePayOrderId6 = mobilePayOrderId6;
    }

    public String getMobilePayOrderMoney6() {
        return mobilePayOrderMoney6;
    }

    public void setMobilePayOrderMoney6(String mobilePayOrderMoney6) {
        this.mobilePayOrderMoney6 = mobilePayOrderMoney6;
    }

    public String getMobilePayOrderId7() {
        return mobilePayOrderId7;
    }

    public void setMobilePayOrderId7(String mobilePayOrderId7) {
        this.mobilePayOrderId7 = mobilePayOrderId7;
    }

    public String getMobilePayOrderMoney7() {
        return mobilePayOrderMoney7;
    }

    public void setMobilePayOrderMoney7(String mobilePayOrderMoney7) {
        this.mobilePayOrderMoney7 = mobilePayOrderMoney7;
    }

    public String getMobilePayOrderId8() {
        return mobilePayOrderId8;
    }

    public void setMobilePayOrderId8(String mobilePayOrderId8) {
        this.mobilePayOrderId8 = mobilePayOrderId8;
    }

    public String getMobilePayOrderMoney8() {
        return mobilePayOrderMoney8;
    }

    public void setMobilePayOrderMoney8(String mobilePayOrderMoney8) {
        this.mobilePayOrderMoney8 = mobilePayOrderMoney8;
    }

    /**
     * Cash slot accessors follow the same one-to-eight numbering as the mobile slot accessors.
     */
    public String getCashPayOrderId1() {
        return cashPayOrderId1;
    }

    public void setCashPayOrderId1(String cashPayOrderId1) {
        this.cashPayOrderId1 = cashPayOrderId1;
    }

    public String getCashPayOrderMoney1() {
        return cashPayOrderMoney1;
    }

    public void setCashPayOrderMoney1(String cashPayOrderMoney1) {
        this.cashPayOrderMoney1 = cashPayOrderMoney1;
    }

    public String getCashPayOrderId2() {
        return cashPayOrderId2;
    }

    public void setCashPayOrderId2(String cashPayOrderId2) {
        this.cashPayOrderId2 = cashPayOrderId2;
    }

    public String getCashPayOrderMoney2() {
        return cashPayOrderMoney2;
    }

    public void setCashPayOrderMoney2(String cashPayOrderMoney2) {
        this.cashPayOrderMoney2 = cashPayOrderMoney2;
    }

    public String getCashPayOrderId3() {
        return cashPayOrderId3;
    }

    public void setCashPayOrderId3(String cashPayOrderId3) {
        this.cashPayOrderId3 = cashPayOrderId3;
    }

    public String getCashPayOrderMoney3() {
        return cashPayOrderMoney3;
    }

    public void setCashPayOrderMoney3(String cashPayOrderMoney3) {
        this.cashPayOrderMoney3 = cashPayOrderMoney3;
    }

    public String getCashPayOrderId4() {
        return cashPayOrderId4;
    }

    public void setCashPayOrderId4(String cashPayOrderId4) {
        this.cashPayOrderId4 = cashPayOrderId4;
    }

    public String getCashPayOrderMoney4() {
        return cashPayOrderMoney4;
    }

    public void setCashPayOrderMoney4(String cashPayOrderMoney4) {
        this.cashPayOrderMoney4 = cashPayOrderMoney4;
    }

    public String getCashPayOrderId5() {
        return cashPayOrderId5;
    }

    public void setCashPayOrderId5(String cashPayOrderId5) {
        this.cashPayOrderId5 = cashPayOrderId5;
    }

    public String getCashPayOrderMoney5() {
        return cashPayOrderMoney5;
    }

    public void setCashPayOrderMoney5(String cashPayOrderMoney5) {
        this.cashPayOrderMoney5 = cashPayOrderMoney5;
    }

    public String getCashPayOrderId6() {
        return cashPayOrderId6;
    }

    public void setCashPayOrderId6(String cashPayOrderId6) {
        this.cashPayOrderId6 = cashPayOrderId6;
    }

    public String getCashPayOrderMoney6() {
        return cashPayOrderMoney6;
    }

    public void setCashPayOrderMoney6(String cashPayOrderMoney6) {
        this.cashPayOrderMoney6 = cashPayOrderMoney6;
    }

    public String getCashPayOrderId7() {
        return cashPayOrderId7;
    }

    public void setCashPayOrderId7(String cashPayOrderId7) {
        this.cashPayOrderId7 = cashPayOrderId7;
    }

    public String getCashPayOrderMoney7() {
        return cashPayOrderMoney7;
    }

    public void setCashPayOrderMoney7(String cashPayOrderMoney7) {
        this.cashPayOrderMoney7 = cashPayOrderMoney7;
    }

    public String getCashPayOrderId8() {
        return cashPayOrderId8;
    }

    public void setCashPayOrderId8(String cashPayOrderId8) {
        this.cashPayOrderId8 = cashPayOrderId8;
    }

    public String getCashPayOrderMoney8() {
        return cashPayOrderMoney8;
    }

    public void setCashPayOrderMoney8(String cashPayOrderMoney8) {
        this.cashPayOrderMoney8 = cashPayOrderMoney8;
    }

    /**
     * Goods slot accessors follow the same one-to-eight numbering as the cash slot accessors.
     */
    public String getGoodsOrderId1() {
        return goodsOrderId1;
    }

    public void setGoodsOrderId1(String goodsOrderId1) {
        this.goodsOrderId1 = goodsOrderId1;
    }

    public String getGoodsOrderMoney1() {
        return goodsOrderMoney1;
    }

    public void setGoodsOrderMoney1(String goodsOrderMoney1) {
        this.goodsOrderMoney1 = goodsOrderMoney1;
    }

    public String getGoodsOrderId2() {
        return goodsOrderId2;
    }

    public void setGoodsOrderId2(String goodsOrderId2) {
        this.goodsOrderId2 = goodsOrderId2;
    }

    public String getGoodsOrderMoney2() {
        return goodsOrderMoney2;
    }

    public void setGoodsOrderMoney2(String goodsOrderMoney2) {
        this.goodsOrderMoney2 = goodsOrderMoney2;
    }

    public String getGoodsOrderId3() {
        return goodsOrderId3;
    }

    public void setGoodsOrderId3(String goodsOrderId3) {
        this.goodsOrderId3 = goodsOrderId3;
    }

    public String getGoodsOrderMoney3() {
        return goodsOrderMoney3;
    }

    public void setGoodsOrderMoney3(String goodsOrderMoney3) {
        this.goodsOrderMoney3 = goodsOrderMoney3;
    }

    public String getGoodsOrderId4() {
        return goodsOrderId4;
    }

    public void setGoodsOrderId4(String goodsOrderId4) {
        this.goodsOrderId4 = goodsOrderId4;
    }

    public String getGoodsOrderMoney4() {
        return goodsOrderMoney4;
    }

    public void setGoodsOrderMoney4(String goodsOrderMoney4) {
        this.goodsOrderMoney4 = goodsOrderMoney4;
    }

    public String getGoodsOrderId5() {
        return goodsOrderId5;
    }

    public void setGoodsOrderId5(String goodsOrderId5) {
        this.goodsOrderId5 = goodsOrderId5;
    }

    public String getGoodsOrderMoney5() {
        return goodsOrderMoney5;
    }

    public void setGoodsOrderMoney5(String goodsOrderMoney5) {
        this.goodsOrderMoney5 = goodsOrderMoney5;
    }

    public String getGoodsOrderId6() {
        return goodsOrderId6;
    }

    public void setGoodsOrderId6(String goodsOrderId6) {
        this.goodsOrderId6 = goodsOrderId6;
    }

    public String getGoodsOrderMoney6() {
        return goodsOrderMoney6;
    }

    public void setGoodsOrderMoney6(String goodsOrderMoney6) {
        this.goodsOrderMoney6 = goodsOrderMoney6;
    }

    public String getGoodsOrderId7() {
        return goodsOrderId7;
    }

    public void setGoodsOrderId7(String goodsOrderId7) {
        this.goodsOrderId7 = goodsOrderId7;
    }

    public String getGoodsOrderMoney7() {
        return goodsOrderMoney7;
    }

    public void setGoodsOrderMoney7(String goodsOrderMoney7) {
        this.goodsOrderMoney7 = goodsOrderMoney7;
    }

    public String getGoodsOrderId8() {
        return goodsOrderId8;
    }

    public void setGoodsOrderId8(String goodsOrderId8) {
        this.goodsOrderId8 = goodsOrderId8;
    }

    public String getGoodsOrderMoney8() {
        return goodsOrderMoney8;
    }

    public void setGoodsOrderMoney8(String goodsOrderMoney8) {
        this.goodsOrderMoney8 = goodsOrderMoney8;
    }

    /**
     * Returns the notice flag as text; the notice time has its own getter and is not updated by
     * the flag's setter.
     */
    public String getIsSendNoticeMsg() {
        return isSendNoticeMsg;
    }

    public void setIsSendNoticeMsg(String isSendNoticeMsg) {
        this.isSendNoticeMsg = isSendNoticeMsg;
    }

    public String getSendNoticeMsgTime() {
        return sendNoticeMsgTime;
    }

    public void setSendNoticeMsgTime(String sendNoticeMsgTime) {
        this.sendNoticeMsgTime = sendNoticeMsgTime;
    }

    public String getFinanceUserId() {
        return financeUserId;
    }

    public void setFinanceUserId(String financeUserId) {
        this.financeUserId = financeUserId;
    }

    public String getFinanceUserName() {
        return financeUserName;
    }

    public void setFinanceUserName(String financeUserName) {
        this.financeUserName = financeUserName;
    }

    public String getFinanceUserMobile() {
        return financeUserMobile;
    }

    public void setFinanceUserMobile(String financeUserMobile) {
        this.financeUserMobile = financeUserMobile;
    }

    /**
     * Returns uid as stored; it is independent of getMainDriverId.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the deletion flag text; nothing in this class acts on this value.
     */
    public String getIsDel() {
        return isDel;
    }

    /**
     * Last setter; like the others it stores the reference directly, so a later getIsDel call
     * returns the same String object.
     */
    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }
}
