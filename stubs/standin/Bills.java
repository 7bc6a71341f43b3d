// Stand-in for the company server's bill calls: a trip's bill data, the driver's reports (报账) checked against the
// store's amounts, the bills to pay in (交钱), WeChat pay orders (never paid here), ticket-change differences, phone fees.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import standin.CompanyServer.Req;

import static standin.CompanyServer.str;

public final class Bills {

    private static final int PAGE_SIZE = 10;

    private Bills() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("T:billOrders", Bills::billOrders);
        r.put("api_arrange_bill/create", Bills::create);
        r.put("api_arrange_bill/arrange_log", Bills::arrangeLog);
        r.put("api_arrange_bill/reset_log", Bills::resetLog);
        r.put("driver_arrange_order_list/show_list", Bills::showList);
        r.put("to_pay_arrange_order_for_app/wx_pay", q -> wxPay(q, bill(q, q.s("arrange_order_id")), "should_pay_money"));
        r.put("T:goToNegotiation", q -> negotiation(q).deepCopy());
        r.put("T:negotiation", q -> {
            JsonObject o = new JsonObject();
            o.add("payPs", wxPay(q, negotiation(q), "diff_money"));
            return o;
        });
        r.put("api_ding_company_mobile/record_info", Bills::recordInfo);
        r.put("api_ding_company_mobile/wx_pay", Bills::payMonths);
    }

    /** WeChat's notice that the payment with this prepay id was made: marks its bill paid. */
    public static void wxPaid(Store store, String prepayId) {
        synchronized (store) {
            JsonObject o = find(store, "bills", "prepay_id", prepayId);
            o.addProperty("is_pay", 1);
            o.addProperty("status", 10);
            o.addProperty("actual_pay_money", str(o, "should_pay_money"));
            o.addProperty("pay_time", Accounts.now());
            JsonObject trip = find(store, "arrange_bills", "arrange_code", str(o, "arrange_code"));
            if (trip != null) trip.addProperty("bill_status", 20);
        }
    }

    private static JsonObject find(Store store, String key, String field, String value) {
        for (JsonElement e : store.data().getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The driver's own record of this kind with this field value. */
    static JsonObject mine(Req q, String key, String field, String value) {
        for (JsonElement e : q.store().data().getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, field).equals(value) && str(o, "driver_id").equals(q.s("driver_id"))) return o;
        }
        throw new IllegalArgumentException("记录不存在");
    }

    private static JsonObject trip(Req q) {
        return mine(q, "arrange_bills", "arrange_code", q.s("arrange_code"));
    }

    private static JsonObject bill(Req q, String id) {
        return mine(q, "bills", "id", id);
    }

    /** The trip's bill items for the driver to check: online payments come filled in, cash is left to the driver. */
    private static JsonElement billOrders(Req q) {
        JsonObject t = trip(q);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"arrange_code", "bill_status", "is_bus", "seats"}) {
            if (t.has(k)) o.add(k, t.get(k).deepCopy());
        }
        if (!o.has("seats") && str(t, "is_bus").equals("1")) o.add("seats", busSeats(q));
        JsonObject billData = new JsonObject();
        billData.addProperty("onlinePayColor", "#2F7BF5");
        billData.addProperty("cashPayColor", "#E36013");
        for (String k : new String[]{"ticket", "supplement", "take_goods"}) {
            JsonArray items = new JsonArray();
            for (JsonElement e : t.getAsJsonArray(k)) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                boolean online = i.get("pay_type").getAsInt() == 10;
                i.addProperty("pay_type_name", online ? "网支" : "代现");
                i.addProperty("check_money", "");
                i.addProperty("autoFillResidue", online ? str(i, "money") : "");
                items.add(i);
            }
            billData.add(k, items);
            o.add(k, t.get(k).deepCopy());
        }
        o.add("bill_data", billData);
        return o;
    }

    /** A bus trip's seat map (rows of seat names, as the trip screen reads it) as the report's rows of seats; the door is no seat. */
    private static JsonObject busSeats(Req q) {
        JsonObject seats = new JsonObject();
        JsonArray rows = Trips.trip(q, q.s("arrange_code")).getAsJsonArray("seats");
        int number = 0;
        for (int r = 0; r < rows.size(); r++) {
            JsonArray row = new JsonArray();
            JsonArray names = rows.get(r).getAsJsonArray();
            for (int c = 0; c < names.size(); c++) {
                if (names.get(c).getAsString().equals("后门")) continue;
                JsonObject seat = new JsonObject();
                seat.add("name", names.get(c));
                seat.addProperty("number", String.valueOf(++number));
                seat.addProperty("row", String.valueOf(r + 1));
                seat.addProperty("column", String.valueOf(c + 1));
                row.add(seat);
            }
            seats.add(String.valueOf(r + 1), row);
        }
        return seats;
    }

    private static BigDecimal money(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** Checks each reported item against the store's amount; a matching report makes the bill to pay in. */
    private static JsonElement create(Req q) {
        JsonObject t = trip(q);
        int status = t.get("bill_status").getAsInt();
        if (status != -2 && status != -1 && status != 5) throw new IllegalArgumentException("该车次已报账");
        JsonObject report = JsonParser.parseString(q.s("bill_data")).getAsJsonObject();
        StringBuilder wrong = new StringBuilder();
        BigDecimal cash = BigDecimal.ZERO;
        int reported = 0;
        for (String k : new String[]{"ticket", "supplement", "take_goods"}) {
            for (JsonElement e : report.getAsJsonArray(k)) {
                JsonObject i = e.getAsJsonObject();
                BigDecimal checked = money(i, "check_money");
                if (i.get("pay_type").getAsInt() != 10) cash = cash.add(checked);
                JsonObject stored = null;
                for (JsonElement s : t.getAsJsonArray(k)) {
                    if (str(s.getAsJsonObject(), "id").equals(str(i, "id"))) stored = s.getAsJsonObject();
                }
                if (stored != null) reported++;
                if (stored == null ? "0".equals(str(i, "id")) : checked.compareTo(money(stored, "money")) == 0) continue;
                wrong.append(str(i, "name")).append(' ');
            }
        }
        int all = t.getAsJsonArray("ticket").size() + t.getAsJsonArray("supplement").size() + t.getAsJsonArray("take_goods").size();
        boolean match = wrong.length() == 0 && reported == all;
        JsonObject log = new JsonObject();
        log.addProperty("driver_id", q.s("driver_id"));
        log.addProperty("arrange_code", q.s("arrange_code"));
        log.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.addProperty("bill_result", match ? "符合" : "不符");
        log.addProperty("remark", q.s("remark"));
        log.add("bill_data", report);
        log.addProperty("admin_remark", match ? "" : "与系统记录不符：" + (reported < all ? "有未报的项目 " : "") + wrong.toString().trim());
        log.add("admin_images", new JsonArray());
        q.store().data().getAsJsonArray("bill_reports").add(log);
        JsonObject o = new JsonObject();
        o.addProperty("status", match ? 15 : 5);
        o.addProperty("arrange_order_id", 0);
        t.addProperty("bill_status", match ? 15 : 5);
        JsonObject listed = find(q.store(), "arranges", "arrange_code", str(t, "arrange_code"));
        if (listed != null) {
            listed.addProperty("bill_status", match ? 15 : 5);
            listed.addProperty("main_driver_is_finished", match ? 3 : 2);
        }
        if (match) {
            JsonArray bills = q.store().data().getAsJsonArray("bills");
            JsonObject b = new JsonObject();
            b.addProperty("id", String.valueOf(9001 + bills.size()));
            b.addProperty("driver_id", q.s("driver_id"));
            b.addProperty("main_driver_name", str(q.store().driver(q.s("driver_id")), "driver_name"));
            b.addProperty("finance_user_id", "3001"); // the company's finance clerk, as on the seeded bills
            b.addProperty("finance_user_name", "陈会计");
            b.addProperty("finance_user_mobile", "13600000001");
            b.addProperty("order_no", "B" + Vehicles.time(t, "run_time", "yyyyMMdd") + String.format("%03d", bills.size() + 1)); // the bill's number, as B20261201001
            b.addProperty("arrange_code", str(t, "arrange_code"));
            b.addProperty("arrange_time", t.get("run_time").getAsLong());
            b.addProperty("line_group_name", str(t, "line_name"));
            b.addProperty("status", 5);
            b.addProperty("is_pay", 0);
            b.addProperty("should_pay_money", cash.setScale(2).toPlainString());
            breakdown(b, report);
            bills.add(b);
            o.addProperty("arrange_order_id", b.get("id").getAsInt());
        }
        o.addProperty("msg", match ? "报账成功，请交钱" : "报账与系统记录不符，请核对后重新报账");
        return o;
    }

    /** The bill's orders, from the report's items, in the seeded bills' fields: online seats and supplements as 手机支付, cash ones as 到站付现, goods as 物资. */
    private static void breakdown(JsonObject b, JsonObject report) {
        String[][] kinds = {{"mobile_pay_order", "total_wx_pay_order_num", "total_wx_pay_money"},
                {"cash_pay_order", "total_other_passenger_num", "total_cash_money"},
                {"goods_order", "total_goods_order_num", "total_goods_order_money"}};
        int[] num = new int[3];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (String k : new String[]{"ticket", "supplement", "take_goods"}) {
            for (JsonElement e : report.getAsJsonArray(k)) {
                JsonObject i = e.getAsJsonObject();
                int kind = k.equals("take_goods") ? 2 : i.get("pay_type").getAsInt() == 10 ? 0 : 1;
                BigDecimal m = money(i, "check_money");
                sum[kind] = sum[kind].add(m);
                b.addProperty(kinds[kind][0] + "_id_" + ++num[kind], str(i, "id"));
                b.addProperty(kinds[kind][0] + "_money_" + num[kind], m.setScale(2).toPlainString());
            }
        }
        for (int n = 0; n < 3; n++) {
            b.addProperty(kinds[n][1], num[n]);
            b.addProperty(kinds[n][2], sum[n].setScale(2).toPlainString());
        }
        b.addProperty("total_is_admin_order_num", 0);
    }

    private static JsonElement arrangeLog(Req q) {
        JsonObject t = trip(q);
        JsonObject o = new JsonObject();
        o.addProperty("line_name", str(t, "line_name"));
        o.addProperty("arrange_date", str(t, "run_time"));
        JsonArray logs = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("bill_reports")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "arrange_code").equals(q.s("arrange_code")) && str(l, "driver_id").equals(q.s("driver_id"))) logs.add(l);
        }
        o.add("logs", logs);
        return o;
    }

    /** Why the company reset the trip's report, with its images. */
    private static JsonElement resetLog(Req q) {
        JsonObject t = trip(q);
        JsonObject o = t.getAsJsonObject("reset").deepCopy();
        o.addProperty("arrange_code", str(t, "arrange_code"));
        o.addProperty("line_name", str(t, "line_name"));
        o.addProperty("arrange_date", str(t, "run_time"));
        return o;
    }

    private static JsonElement showList(Req q) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "driver_id").equals(q.s("driver_id")) && str(b, "is_pay").equals(q.s("is_pay"))) mine.add(b);
        }
        int page = Math.max(1, Integer.parseInt(q.s("page")));
        JsonObject o = new JsonObject();
        o.addProperty("is_has_more", mine.size() > page * PAGE_SIZE);
        o.add("data_list", CompanyServer.page(mine.asList(), page, PAGE_SIZE));
        return o;
    }

    /** A WeChat pay order for the unpaid amount; the payment itself is never made here. */
    private static JsonObject wxPay(Req q, JsonObject item, String amountKey) {
        if (str(item, "is_pay").equals("1")) throw new IllegalArgumentException("已支付，无需重复支付");
        String prepay = "wx" + System.nanoTime();
        item.addProperty("prepay_id", prepay);
        JsonObject o = new JsonObject();
        o.addProperty("appid", "wx-standin");
        o.addProperty("partnerid", "standin");
        o.addProperty("prepayid", prepay);
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("total_fee", str(item, amountKey));
        return o;
    }

    /** The ticket-change difference of the order sent as extraData. */
    private static JsonObject negotiation(Req q) {
        JsonObject o = q.p().getAsJsonObject("extraData");
        return mine(q, "negotiations", "order_id", o.has("order_id") ? str(o, "order_id") : str(o, "id"));
    }

    /** A WeChat pay order for the chosen unpaid months of the driver's company phone. */
    private static JsonElement payMonths(Req q) {
        JsonObject f = mine(q, "company_mobile_fees", "driver_id", q.s("user_id"));
        BigDecimal sum = BigDecimal.ZERO;
        for (String month : q.s("month_times").split(",")) {
            JsonObject m = null;
            for (JsonElement e : f.getAsJsonArray("record_info")) {
                if (str(e.getAsJsonObject(), "month_time").equals(month)) m = e.getAsJsonObject();
            }
            if (m == null || m.get("pay_status").getAsInt() > 0) throw new IllegalArgumentException("所选月份无需缴费");
            sum = sum.add(money(m, "pay_money"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("should_pay_money", sum.setScale(2).toPlainString());
        return wxPay(q, order, "should_pay_money");
    }

    private static JsonElement recordInfo(Req q) {
        JsonObject f = mine(q, "company_mobile_fees", "driver_id", q.s("user_id")).deepCopy();
        JsonObject ck = new JsonObject();
        ck.add("user_name", f.get("user_name"));
        ck.add("mobile", f.get("mobile"));
        f.add("ck_info", ck);
        f.remove("driver_id");
        return f;
    }
}
