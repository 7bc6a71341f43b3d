// Stand-in for the company server's trip calls: the driver's trips by tab and their counters, service status, a trip's orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import standin.CompanyServer.Req;

import static standin.CompanyServer.str;

final class Trips {

    private Trips() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("T:driverArranges", q -> {
            JsonObject d = page(q, trips(q, tab(Integer.parseInt(q.s("main_driver_is_finished")))));
            for (JsonElement e : d.getAsJsonArray("data_list")) seats(e.getAsJsonObject());
            return d;
        });
        r.put("api_driver_order/getMainDriverArrangeNum", Trips::counters);
        r.put("T:updateServiceStatus", Trips::serviceStatus);
        r.put("T:arrangeOrders", Trips::arrangeOrders);
        r.put("T:prepareReportTime", Trips::prepareReportTime);
        r.put("T:healthCodes", Trips::healthCodes);
        r.put("T:busArrangeOrders", Trips::busOrders);
        r.put("T:saveHealthCode", q -> str(q.p().getAsJsonObject("data"), "health_code_type").equals("2") ? driverCodes(q) : health(q, "data", h -> {
            putCodes(q, h);
            h.addProperty("is_upload", "1");
            h.addProperty("is_confirm", "0");
        }));
        r.put("T:confirmHealthCode", q -> health(q, "extraData", h -> {
            if (str(h, "health_code_img").isEmpty()) throw new IllegalArgumentException("乘客未上传健康码");
            h.addProperty("is_confirm", "1");
        }));
        r.put("T:passengerNotGetOn", q -> health(q, "data", h -> h.addProperty("is_get_on", "0")));
        r.put("T:replenishInfo", q -> health(q, "data", h -> {
            h.addProperty("passenger_name", q.s("user_name").isEmpty() ? str(q.p().getAsJsonObject("data"), "user_name") : q.s("user_name"));
            h.addProperty("is_profile", "1");
        }));
        r.put("passenger_comment/get_labels", q -> q.store().data().getAsJsonObject("comment_labels").deepCopy());
        r.put("passenger_comment/submit_comment", Trips::comment);
        r.put("T:putInPrintPool", q -> {
            for (String id : q.s("order_ids").split(",")) order(q, "id", id).addProperty("print_status", "排队");
            return new JsonObject();
        });
        r.put("T:scanPrint", Trips::scanPrint);
        r.put("T:printImmediately", q -> print(order(q, "id", q.s("order_id")), q.s("scanContent")));
        r.put("api_service_process/driver_manual_report", Trips::manualReport);
        r.put("api_service_process/push_fence_notice", Trips::fenceNotice);
        r.put("api_service_process/push_arrange_gps_status", q -> {
            trip(q, q.s("arrange_code")).addProperty("gps_status", q.s("gps_status"));
            return new JsonObject();
        });
        r.put("api_driver_order/callPassengerLog", q -> {
            order(q, "id", q.s("order_id")).addProperty("call_time", Accounts.now());
            return new JsonObject();
        });
        r.put("api_driver_order/sendCannotContactGuestNotice", q -> {
            order(q, "id", q.s("order_id")).addProperty("cannot_contact_notice", q.s("mobile"));
            return new JsonObject();
        });
        r.put("T:detailQuery", Trips::detailQuery);
        r.put("api_driver_order/getLatestOrder", Trips::latestOrder);
        r.put("T:orderDetail", Trips::orderDetail);
        r.put("T:realNameQRCodes", Trips::realNameQRCodes);
        r.put("T:flowDriverNotCome", q -> {
            order(q, "id", str(q.p().getAsJsonObject("extraData"), "id")).addProperty("flowDriverNotCome", "1");
            return msg("提交成功");
        });
        r.put("T:ferryTransfer", q -> {
            JsonObject x = q.p().getAsJsonObject("extraData");
            JsonObject o = order(q, "id", str(x.getAsJsonObject("passengerOrder"), "id"));
            if (!str(o, "canFerry").equals("1") && !str(o, "canTransfer").equals("1")) throw new IllegalArgumentException("该订单不能摆渡");
            o.addProperty("ferry_transfer_type", str(x, "ferryTransferType"));
            o.addProperty("pick_up_type", str(x, "pickUpType"));
            o.addProperty("canFerry", "0");
            o.addProperty("canTransfer", "0");
            return new JsonObject();
        });
        r.put("T:applyReturn", q -> {
            JsonObject o = order(q, "id", str(q.p().getAsJsonObject("extraData"), "id"));
            if (!str(o, "is_show_order_return_btn").equals("1")) throw new IllegalArgumentException("该订单不能退货");
            o.addProperty("is_show_order_return_btn", "0");
            o.addProperty("order_return_status_str", "退货申请中");
            return new JsonObject();
        });
    }

    /** A listed trip's seats left (less the driver's) and its day and times, as its row shows them. */
    private static void seats(JsonObject a) {
        int seats = a.has("car_seat_num") ? a.get("car_seat_num").getAsInt() : 0;
        a.addProperty("remainSeatNum", seats - a.get("item_num").getAsInt() - a.get("lock_seat_num").getAsInt() - 1);
        a.addProperty("departure_date", Vehicles.time(a, "run_time", "yyyy年MM月dd日"));
        a.addProperty("departure_time", Vehicles.time(a, "run_time", "HH:mm"));
        if (str(a, "pick_up_time").matches("\\d{10}")) a.addProperty("pick_up_time", Vehicles.time(a, "pick_up_time", "HH:mm"));
    }

    static List<JsonObject> all(Req q, String key) {
        return StreamSupport.stream(q.store().data().getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject).toList();
    }

    static List<JsonObject> trips(Req q, Predicate<JsonObject> p) {
        return all(q, "arranges").stream().filter(a -> str(a, "driver_id").equals(q.s("driver_id")) && p.test(a)).toList();
    }

    /** The driver's trip with this arrange_code. */
    static JsonObject trip(Req q, String code) {
        return trips(q, a -> str(a, "arrange_code").equals(code)).stream().findFirst()
                .orElseThrow(() -> new IllegalArgumentException("车次不存在"));
    }

    /** The tabs of the 任务 list: 0 待完成, 1 待报账, 2 报账不符, 3 已报账. */
    private static Predicate<JsonObject> tab(int t) {
        return a -> {
            int bill = a.get("bill_status").getAsInt();
            boolean done = a.get("main_driver_service_status").getAsInt() >= 10;
            return switch (t) {
                case 0 -> !done;
                case 1 -> done && bill == -1;
                case 2 -> done && (bill == 5 || bill == -2);
                default -> done && bill >= 0 && bill != 5;
            };
        };
    }

    /** A page of the list as the app pages: page_index from 1 (0 counts as 1), page_size (10). */
    static JsonObject page(Req q, List<JsonObject> list) {
        int size = q.s("page_size").isEmpty() ? 10 : Integer.parseInt(q.s("page_size"));
        int from = (q.s("page_index").isEmpty() ? 0 : Math.max(1, Integer.parseInt(q.s("page_index"))) - 1) * size;
        JsonObject d = new JsonObject();
        d.addProperty("is_has_more", from + size < list.size());
        d.add("data_list", CompanyServer.page(list, from / size + 1, size));
        return d;
    }

    private static JsonObject counters(Req q) {
        JsonObject d = new JsonObject();
        d.addProperty("unfinished_num", trips(q, tab(0)).size());
        d.addProperty("finished_num", trips(q, a -> !tab(0).test(a)).size());
        d.addProperty("unfinished_bill", trips(q, tab(1)).size());
        d.addProperty("unfinished_bill_fail", trips(q, tab(2)).size());
        d.addProperty("unfinished_pay", trips(q, a -> a.get("bill_status").getAsInt() == 10 || a.get("bill_status").getAsInt() == 15).size());
        return d;
    }

    static JsonObject msg(String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("msg", msg);
        return d;
    }

    /** With the phone's GPS off the driver is asked to open it (opType 1) before doing what. */
    private static JsonObject gpsHint(Req q, String what) {
        JsonObject d = new JsonObject();
        if (q.p().getAsJsonObject("extraData").getAsJsonObject("phoneGps").get("isGpsOpen").getAsBoolean()) return d;
        JsonObject dlg = new JsonObject();
        dlg.addProperty("title", "温馨提示");
        dlg.addProperty("content", "请打开手机GPS后再" + what);
        d.add("hintDlg", dlg);
        d.addProperty("opType", 1);
        return d;
    }

    /** The times the driver may report and the trip's parks with their fences. */
    private static JsonObject prepareReportTime(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        JsonObject d = gpsHint(q, "报时");
        if (d.has("hintDlg")) return d;
        JsonArray times = new JsonArray();
        for (int t : new int[]{60, 45, 30, 15, 5}) {
            JsonObject o = new JsonObject();
            o.addProperty("time", String.valueOf(t));
            times.add(o);
        }
        JsonArray parks = a.has("parks") ? a.getAsJsonArray("parks").deepCopy() : new JsonArray();
        for (JsonElement e : parks) {
            for (String k : new String[]{"run_time", "arrange_id", "arrange_code", "order_ids"}) e.getAsJsonObject().add(k, a.get(k));
        }
        d.add("reportTimes", times);
        d.add("parks", parks);
        return d;
    }

    private static JsonObject manualReport(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        a.addProperty("report_time", q.s("report_time"));
        a.addProperty("report_name", q.s("report_time") + "分钟到达");
        return msg("已报时：" + str(a, "line_name") + "预计" + q.s("report_time") + "分钟后到达");
    }

    /** A fence entered: the trip's report name becomes its arrival time, 已到车场 at the park's last fence. */
    private static JsonObject fenceNotice(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        JsonObject fence = null;
        int min = Integer.MAX_VALUE;
        for (JsonElement p : a.getAsJsonArray("parks")) {
            for (JsonElement f : p.getAsJsonObject().getAsJsonArray("fences")) {
                int t = f.getAsJsonObject().get("estimate_time").getAsInt();
                min = Math.min(min, t);
                if (str(f.getAsJsonObject(), "id").equals(q.s("fence_id"))) fence = f.getAsJsonObject();
            }
        }
        if (fence == null) throw new IllegalArgumentException("围栏不存在");
        int t = fence.get("estimate_time").getAsInt();
        a.addProperty("report_name", t == min ? "已到车场" : t + "分钟到达");
        return msg("已进入" + str(fence, "fence_name") + "，" + str(a, "report_name"));
    }

    /** 开始服务 (5) / 完成服务 (10); with the phone's GPS off the driver is asked to open it (opType 1). */
    private static JsonObject serviceStatus(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        JsonObject d = gpsHint(q, str(q.p().getAsJsonObject("extraData"), "statusName"));
        if (d.has("hintDlg")) return d;
        int status = Integer.parseInt(q.s("mian_driver_status"));
        if (status != a.get("main_driver_service_status").getAsInt() + 5) throw new IllegalArgumentException("车次状态已变更，请刷新");
        a.addProperty("main_driver_service_status", status);
        a.addProperty("driver_confirm_status", String.valueOf(status + 5));
        all(q, "orders").stream().filter(o -> str(o, "arrange_code").equals(str(a, "arrange_code"))).forEach(o -> o.add("driver_confirm_status", a.get("driver_confirm_status")));
        d.addProperty("status", str(a, "driver_confirm_status"));
        for (String k : new String[]{"bill_status", "main_driver_service_status", "driver_pay_status"}) d.add(k, a.get(k));
        d.add("arrangeInfo", a.deepCopy());
        return d;
    }

    /** The order (key = value) on one of the driver's trips. */
    static JsonObject order(Req q, String key, String value) {
        return all(q, "orders").stream().filter(o -> str(o, key).equals(value)).findFirst()
                .filter(o -> !trips(q, a -> str(a, "arrange_code").equals(str(o, "arrange_code"))).isEmpty())
                .orElseThrow(() -> new IllegalArgumentException("订单不存在"));
    }

    /** An order as the order screens read it: one on the driver's trips with its trip's line, park and state, else a bill's order. */
    private static JsonObject latestOrder(Req q) {
        JsonObject o = all(q, "orders").stream().filter(x -> str(x, "id").equals(q.s("order_id"))
                        && !trips(q, a -> str(a, "arrange_code").equals(str(x, "arrange_code"))).isEmpty()).findFirst()
                .orElseGet(() -> Bills.mine(q, "bill_orders", "id", q.s("order_id"))).deepCopy();
        return passengers(withTrip(q, o));
    }

    /** The order (a copy) with what its details show of its trip (line, park, state) and its payment in words. */
    private static JsonObject withTrip(Req q, JsonObject o) {
        trips(q, a -> str(a, "arrange_code").equals(str(o, "arrange_code"))).stream().findFirst().ifPresent(a -> {
            for (String k : new String[]{"line_name", "car_park_name", "arrange_no", "arrange_type", "main_driver_is_finished"}) {
                if (a.has(k) && !o.has(k)) o.add(k, a.get(k));
            }
        });
        o.addProperty("is_pay_str", str(o, "is_pay").equals("1") ? "已支付" : "未支付");
        return o;
    }

    /** The order's passengers named as the order screen's rows read them, with the order's phone. */
    private static JsonObject passengers(JsonObject o) {
        if (o.has("passenger_info")) o.getAsJsonArray("passenger_info").forEach(p -> {
            p.getAsJsonObject().add("user_name", p.getAsJsonObject().get("passenger_name"));
            p.getAsJsonObject().add("mobile", o.get("passenger_mobile"));
        });
        return o;
    }

    /** An order; to print (inCase 打印) with its label's fields. */
    private static JsonObject orderDetail(Req q) {
        JsonObject o = withTrip(q, order(q, "order_no", q.s("order_no")).deepCopy());
        if ("打印".equals(q.s("inCase"))) {
            o.addProperty("orderId", str(o, "order_no"));
            o.addProperty("lineName", str(trip(q, str(o, "arrange_code")), "line_name"));
            o.addProperty("sender_name", str(o, "send_user_name"));
            o.addProperty("sender_phone", str(o, "send_user_mobile"));
            o.addProperty("sender_address", str(o, "start_address"));
            o.addProperty("receiver_name", str(o, "passenger_name"));
            o.addProperty("receiver_phone", str(o, "passenger_mobile"));
            o.addProperty("receiver_address", str(o, "end_address"));
            o.addProperty("payType", str(o, "is_pay").equals("1") ? "已付" : "到付");
            o.addProperty("isB", str(o, "insured").equals("1") ? "保价" : "");
            o.addProperty("info", str(o, "order_name") + " " + str(o, "item_num") + "件");
            o.addProperty("classTime", Vehicles.minute(trip(q, str(o, "arrange_code")), "run_time"));
            o.addProperty("remark", str(o, "remark"));
        }
        return o;
    }

    /** A bus trip: its stations, the seat map (each seat with its order, if sold) and its orders. */
    private static JsonObject busOrders(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        List<JsonObject> orders = all(q, "orders").stream().filter(o -> str(o, "arrange_code").equals(q.s("arrange_code"))).toList();
        JsonArray rows = new JsonArray();
        for (JsonElement r : a.getAsJsonArray("seats")) {
            JsonArray row = new JsonArray();
            for (JsonElement seat : r.getAsJsonArray()) {
                JsonObject o = orders.stream().filter(x -> str(x, "seat_name").equals(seat.getAsString())).findFirst().orElse(null);
                JsonObject c = new JsonObject();
                c.add("name", seat);
                c.addProperty("rowNo", String.valueOf(rows.size() + 1));
                c.addProperty("innerType", seat.getAsString().equals("后门") ? "后门" : "");
                c.addProperty("is_did_sale", o == null ? "0" : "1");
                c.addProperty("line_id", o == null ? "" : str(o, "line_id"));
                c.addProperty("order_id", o == null ? "" : str(o, "id"));
                c.addProperty("is_pay", o == null ? "0" : str(o, "is_pay"));
                c.addProperty("is_child_ticket", "0");
                row.add(c);
            }
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_show_health_code_btn", 1);
        d.add("lines", a.get("stations").deepCopy());
        d.add("rows", rows);
        JsonArray list = new JsonArray();
        orders.forEach(o -> list.add(withTrip(q, o.deepCopy())));
        d.add("orders", list);
        d.add("arrange_log", new JsonArray());
        return d;
    }

    /** The health-code rows of the trip's (or one order's) passengers. */
    private static JsonObject healthCodes(Req q) {
        JsonObject a = trip(q, q.s("arrange_code").isEmpty() ? str(order(q, "id", q.s("order_id")), "arrange_code") : q.s("arrange_code"));
        JsonObject d = new JsonObject();
        JsonObject info = new JsonObject();
        for (String k : new String[]{"arrange_code", "line_name"}) info.add(k, a.get(k));
        info.add("line_fragment_name", a.get("line_name"));
        info.addProperty("run_time", Vehicles.minute(a, "run_time"));
        d.add("arrange_info", info);
        JsonArray drivers = new JsonArray();
        drivers.add(driverRow(q));
        d.add("driver_list", drivers);
        JsonArray rows = new JsonArray();
        all(q, "orders").stream().filter(o -> str(o, "arrange_code").equals(str(a, "arrange_code"))
                && (q.s("order_id").isEmpty() || str(o, "id").equals(q.s("order_id")))).forEach(o -> rows.add(row(o)));
        d.add("passenger_list", rows);
        d.addProperty("isNeedExitHint", "1");
        return d;
    }

    private static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("order_id", o.get("id"));
        r.add("passenger_id", o.get("id"));
        r.add("passenger_name", o.get("passenger_name"));
        r.add("user_name", o.get("passenger_name"));
        JsonObject p = o.has("passenger_info") && !o.getAsJsonArray("passenger_info").isEmpty() ? o.getAsJsonArray("passenger_info").get(0).getAsJsonObject() : new JsonObject();
        r.addProperty("seat_name", str(o, "seat_name").isEmpty() ? str(p, "seat_name") : str(o, "seat_name"));
        r.addProperty("id_card", str(p, "id_card"));
        r.add("mobile", o.get("passenger_mobile"));
        r.add("start_time", o.get("start_time"));
        r.addProperty("health_code_type", "1");
        r.addProperty("isNeedTemperature", "0");
        for (String k : new String[]{"health_code_img", "xc_img", "temperature", "is_confirm", "is_upload"}) r.addProperty(k, "");
        r.addProperty("is_profile", "1");
        r.addProperty("is_get_on", "1");
        if (o.has("health")) o.getAsJsonObject("health").entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        r.addProperty("isShowNotGetOn", str(r, "is_get_on").equals("0") ? "0" : "1");
        return r;
    }

    /** The logged-in driver as the screen's own block binds him (isDriver; type 2, the driver's code), with his last reported codes. */
    private static JsonObject driverRow(Req q) {
        JsonObject d = q.store().driver(q.s("driver_id"));
        JsonObject r = new JsonObject();
        r.addProperty("isDriver", "1");
        r.addProperty("health_code_type", "2");
        r.add("user_name", d.get("driver_name"));
        r.add("mobile", d.get("driver_mobile"));
        r.add("id_card", d.get("IDcard"));
        r.addProperty("is_profile", "1");
        r.addProperty("isNeedTemperature", "0");
        r.addProperty("canConfirm", "0");
        for (String k : CODES) r.addProperty(k, "");
        all(q, "driver_health_codes").stream().filter(h -> str(h, "driver_id").equals(q.s("driver_id"))).reduce((a, b) -> b)
                .ifPresent(h -> h.entrySet().forEach(e -> r.add(e.getKey(), e.getValue())));
        return r;
    }

    /** The driver's codes sent from his block (it holds his last report's): a new report; answers his block. */
    private static JsonObject driverCodes(Req q) {
        JsonObject report = new JsonObject();
        putCodes(q, report);
        report.addProperty("driver_id", q.s("driver_id"));
        report.addProperty("created_at", Accounts.now());
        q.store().data().getAsJsonArray("driver_health_codes").add(report);
        return driverRow(q);
    }

    /** The codes a health report holds. */
    private static final String[] CODES = {"health_code_img", "xc_img", "temperature"};

    /** Puts the codes the report sends (data) into the record. */
    private static void putCodes(Req q, JsonObject record) {
        for (String k : CODES) record.addProperty(k, str(q.p().getAsJsonObject("data"), k));
    }

    /** Changes the health record of the order of the row sent under key; answers the row. */
    private static JsonObject health(Req q, String key, java.util.function.Consumer<JsonObject> change) {
        JsonObject o = order(q, "id", str(q.p().getAsJsonObject(key), "order_id"));
        if (!o.has("health")) o.add("health", new JsonObject());
        change.accept(o.getAsJsonObject("health"));
        return row(o);
    }

    /** A passenger rated: refused when the words hold a banned one. */
    private static JsonObject comment(Req q) {
        for (JsonElement w : q.store().data().getAsJsonArray("banned_words")) {
            if (!q.s("other").contains(w.getAsString())) continue;
            JsonObject d = new JsonObject();
            d.addProperty("text", w.getAsString());
            throw new CompanyServer.Refusal("评价含违禁词", d);
        }
        JsonObject c = new JsonObject();
        for (String k : new String[]{"score", "label_ids", "other"}) c.addProperty(k, q.s(k));
        order(q, "order_no", q.s("order_no")).add("comment", c);
        return msg("评价成功");
    }

    /** Scan-print: an order printed before asks first (重打印). */
    private static JsonObject scanPrint(Req q) {
        JsonObject o = order(q, "id", q.s("order_id"));
        if (!str(o, "print_status").equals("已打印")) return print(o, q.s("scanContent"));
        JsonObject hint = new JsonObject();
        hint.addProperty("type", "重打印");
        hint.addProperty("title", "提示");
        hint.addProperty("content", "订单" + str(o, "order_no") + "已打印，是否重新打印？");
        JsonObject d = new JsonObject();
        d.add("hint", hint);
        return d;
    }

    private static JsonObject print(JsonObject o, String printer) {
        o.addProperty("print_status", "已打印");
        o.addProperty("printer", printer);
        o.addProperty("print_times", o.has("print_times") ? o.get("print_times").getAsInt() + 1 : 1);
        return new JsonObject();
    }

    /** An order in the new system's form (OrderDetailNew): contacts, the trip's section with its passengers, costs in cents. */
    private static JsonObject detailQuery(Req q) {
        JsonObject o = q.s("orderNo").isEmpty() ? order(q, "id", q.s("orderId")) : order(q, "order_no", q.s("orderNo"));
        JsonObject a = trip(q, str(o, "arrange_code"));
        boolean paid = str(o, "is_pay").equals("1");
        JsonObject d = new JsonObject();
        d.add("orderNo", o.get("order_no"));
        d.addProperty("orderCreateTime", Vehicles.time(o, "create_time", "yyyy-MM-dd HH:mm:ss"));
        d.addProperty("orderPayStatus", paid ? 1 : 0);
        d.addProperty("orderPayStatusName", paid ? "已支付" : "待支付");
        d.addProperty("orderPayType", o.get("pay_type").getAsInt());
        d.addProperty("orderPayTypeName", str(o, "pay_type").equals("3") ? "微信支付" : "现金");
        if (paid && o.has("pay_time")) d.addProperty("channelTransactionPayTime", Vehicles.time(o, "pay_time", "yyyy-MM-dd HH:mm:ss"));
        d.addProperty("orderStatus", 1);
        d.addProperty("orderRemark", str(o, "order_name"));
        d.addProperty("payBtnIsShow", !paid);
        JsonObject contact = new JsonObject();
        contact.add("name", o.get("passenger_name"));
        contact.add("phone", o.get("passenger_mobile"));
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        d.add("contacts", contacts);
        JsonObject section = new JsonObject();
        section.add("arrangeNo", a.get("arrange_no"));
        section.add("startStationName", a.get("car_park_name"));
        section.add("endStationName", o.get("end_address"));
        section.addProperty("departureTime", Vehicles.time(o, "start_time", "yyyy-MM-dd HH:mm:ss"));
        JsonArray passengers = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("passenger_info")) {
            JsonObject p = new JsonObject();
            p.add("passengerName", e.getAsJsonObject().get("passenger_name"));
            p.add("seatName", e.getAsJsonObject().get("seat_name"));
            passengers.add(p);
        }
        section.add("orderDetailPassengers", passengers);
        JsonArray sections = new JsonArray();
        sections.add(section);
        d.add("orderArgSectionDetails", sections);
        JsonObject cost = new JsonObject();
        cost.addProperty("itemTitle", "车票");
        cost.addProperty("itemAmount", String.valueOf(new java.math.BigDecimal(str(o, "pay_money")).movePointRight(2).intValue()));
        JsonArray costs = new JsonArray();
        costs.add(cost);
        d.add("orderCostItems", costs);
        d.add("orderCostItemGroup", new JsonArray());
        return d;
    }

    /** The passengers' real-name codes of the trip, and of the order when orderNo is given. */
    private static JsonObject realNameQRCodes(Req q) {
        JsonObject a = trip(q, q.s("arrange_code"));
        JsonObject d = new JsonObject();
        JsonObject info = new JsonObject();
        info.add("line_name", a.get("line_name"));
        info.addProperty("run_time", Vehicles.minute(a, "run_time"));
        d.add("arrange_info", info);
        JsonArray mine = new JsonArray(), trip = new JsonArray();
        for (JsonObject o : all(q, "orders")) {
            if (!str(o, "arrange_code").equals(str(a, "arrange_code"))) continue;
            for (JsonElement e : o.getAsJsonArray("passenger_info")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.add("order_no", o.get("order_no"));
                p.add("mobile", o.get("passenger_mobile"));
                p.addProperty("qrcode_str", "RN:" + str(o, "order_no") + ":" + str(p, "id_card"));
                trip.add(p);
                if (str(o, "order_no").equals(q.s("orderNo"))) mine.add(p);
            }
        }
        d.addProperty("initPassengerTab", q.s("orderNo").isEmpty() ? "arrangePassengers" : "orderPassengers");
        d.add("orderPassengers", mine);
        d.add("arrangePassengers", trip);
        return d;
    }

    private static JsonObject arrangeOrders(Req q) {
        String code = q.s("arrange_code").isEmpty() ? str(q.p().getAsJsonObject("extraData"), "arrange_code") : q.s("arrange_code");
        trip(q, code);
        JsonObject d = page(q, all(q, "orders").stream().filter(o -> str(o, "arrange_code").equals(code)).toList());
        d.getAsJsonArray("data_list").forEach(o -> passengers(o.getAsJsonObject()));
        d.addProperty("is_show_health_code_btn", 1);
        d.add("arrange_log", new JsonArray());
        return d;
    }
}
