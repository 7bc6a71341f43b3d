// Stand-in for the company server's calls of the screens no menu opens: service score records and complaints,
// a flow driver's shuttle orders, the driver's detail and the cars he drives or owns, his ID card, driving licence, permit and
// online-taxi licence with its records and their edits, the older appointment screens' lists of a new-system trip,
// the old vehicle check and upkeep records, the shift value history, the shift schedule and mistakes reported on it,
// handing an order over to another driver, the old sign-up by SMS code, the passengers' health codes of an order and
// their confirmation, the driver's own daily health code.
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

final class Unreached {

    private Unreached() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("api_driver_info/get_service_score_list", q -> page(q, list(q, "service_scores", s -> str(s, "driver_id").equals(q.s("driver_id")))));
        r.put("api_driver_info/submit_service_score_complain", Unreached::complain);
        r.put("api_driver_wallet/flow_driver_money_detail_cur", q -> flowOrders(q, false));
        r.put("api_driver_wallet/flow_driver_money_detail_bef", q -> flowOrders(q, true));
        r.put("api_ding_driver_user/driver_detail", Unreached::driverDetail);
        r.put("api_ding_driver_user/driving_car_list", q -> cars(q, "driving"));
        r.put("api_ding_driver_user/own_car_list", q -> cars(q, "owner"));
        r.put("api_ding_driver_driving/driving_detail", q -> {
            JsonObject docs = q.store().data().getAsJsonObject("driver_documents").getAsJsonObject(q.s("userid"));
            if (docs == null || !docs.has("driving")) throw new IllegalArgumentException("未登记驾驶证");
            JsonObject c = docs.getAsJsonObject("driving").deepCopy();
            c.addProperty("msg", "10");
            return c;
        });
        r.put("api_ding_driver_driving/driving_add", q -> keep(q, "driving", "get_license_time", "license_no", "address", "sex", "valid_start_date",
                "valid_end_date", "license_type", "licensing_authority", "img_front", "img_back", "proposer"));
        r.put("api_ding_driver_online/getSetting", q -> q.store().data().get("online_settings").deepCopy());
        CompanyServer.LIFTED.add("api_ding_driver_online/getSetting");
        r.put("api_ding_driver_online/online_driving_add", q -> {
            keep(q, "online", "sex", "get_license_time", "licensing_authority", "issue_license_date", "license_no", "license_type", "valid_start_date",
                    "valid_end_date", "report_date", "contract_date_on", "contract_date_off", "commercial_type_value", "provence_name", "city_name",
                    "provence_id", "city_id", "img_front", "img_back", "contract_company", "full_time_driver", "is_taxi_driver", "in_driver_black_list");
            docs(q).getAsJsonObject("online").add("record_list", com.google.gson.JsonParser.parseString(q.s("record_list")));
            return new JsonObject();
        });
        r.put("T:appointmentOrders", Unreached::appointmentOrders);
        r.put("T:appointmentOrders2", Unreached::appointment);
        r.put("T:appointmentPassengers", q -> appointment(q).get("passengers"));
        r.put("api_ding_identity_card/idcard_detail", q -> {
            JsonObject c = docs(q).getAsJsonObject("idcard");
            if (c == null) return new JsonObject();
            c = c.deepCopy();
            c.addProperty("msg", "10");
            return c;
        });
        r.put("api_ding_identity_card/idcard_add", q -> {
            JsonObject c = new JsonObject();
            for (String k : List.of("IDcard", "address", "birth_date", "sex", "licensing_authority", "valid_start_date", "valid_end_date", "img_front", "img_back", "proposer_cause")) c.addProperty(k, q.s(k));
            docs(q).add("idcard", c);
            return new JsonObject();
        });
        r.put("api_ding_driver_permit/driving_detail", q -> docs(q).has("permit") ? docs(q).get("permit").deepCopy() : new JsonArray());
        r.put("api_ding_driver_permit/driving_add", q -> {
            if (!docs(q).has("permit")) docs(q).add("permit", new JsonObject());
            JsonObject o = docs(q).getAsJsonObject("permit");
            for (String k : List.of("license_type", "checker_user_name", "valid_end_date", "license_no", "sex", "proposer_cause", "img_front")) o.addProperty(k, q.s(k));
            return new JsonObject();
        });
        r.put("api_ding_driver_online/online_driving_detail", q -> docs(q).has("online") ? docs(q).get("online").deepCopy() : new JsonArray());
        r.put("api_ding_driver_online/onlineRecordSubmit", q -> {
            JsonObject o = docs(q).getAsJsonObject("online"), rec = new JsonObject();
            if (o == null || !str(o, "license_no").equals(q.s("license_no"))) throw new IllegalArgumentException("证件不存在");
            for (String k : List.of("title", "car_number", "record_date", "validity")) rec.addProperty(k, q.s(k));
            o.getAsJsonArray("record_list").add(rec);
            return new JsonObject();
        });
        r.put("driver_check_record/check_info", q -> page(q, list(q, "driver_check_records", o -> ofCar(q, o)).stream().map(Unreached::checkRecord).toList()));
        r.put("driver_check_record_item/show_list", Unreached::checkItems);
        r.put("/", Unreached::member);
        r.put("T:driverHealthCodePull", Unreached::driverHealthCode);
        r.put("T:driverHealthCode", Unreached::reportHealthCode);
        r.put("api_arrange_assign/get_assign_coefficient_record", q -> {
            JsonArray a = new JsonArray();
            list(q, "arrange_values", o -> str(o, "driver_id").equals(q.s("driver_id")) && str(o, "update_time").startsWith(q.s("month"))).forEach(o -> a.add(o.deepCopy()));
            return a;
        });
        r.put("api_arrange_assign/get_list", Unreached::arrangeSheet);
        r.put("api_arrange_assign/save_apply", Unreached::applySwap);
        r.put("api_arrange_assign/push_issue", Unreached::reportMistake);
        r.put("api_driver_info/getKmDriverList", Unreached::otherDrivers);
        r.put("api_driver_order/sendChangeDriverMsg", Unreached::askToTakeOver);
        r.put("api_maintain/repair_maintain_history", q -> {
            JsonArray a = new JsonArray();
            list(q, "upkeeps", u -> str(u, "vehicle_no").equals(q.s("vehicle_no"))
                    && Vehicles.minute(u, "actual_time").startsWith(q.s("date_year")))
                    .stream().skip((Integer.parseInt(q.s("pindex")) - 1) * 10L).limit(10).forEach(u -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", str(u, "id"));
                        o.addProperty("vehicle_owner_name", str(u, "owner_user_name"));
                        o.addProperty("create_time", str(u, "actual_time"));
                        o.addProperty("maintain_mile", str(u, "maintain_mile"));
                        a.add(o);
                    });
            return a;
        });
        r.put("api_maintain/info", q -> {
            JsonObject u = list(q, "upkeeps", o -> str(o, "id").equals(q.s("id"))).get(0).deepCopy();
            u.getAsJsonObject("car_info").addProperty("vehicle_owner_name", str(u, "owner_user_name"));
            u.addProperty("vehicle_belong_type_name", str(u, "dy_company_name"));
            return u;
        });
        r.put("driver_maintain_record/maintain_info", q -> page(q, list(q, "driver_maintain_records", o -> ofCar(q, o))));
    }

    static List<JsonObject> list(Req q, String key, Predicate<JsonObject> p) {
        return StreamSupport.stream(q.store().data().getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(p).toList();
    }

    /** A page as the old lists ask it: page from 1, 10 a page; {data_list, is_has_more, total}. */
    private static JsonObject page(Req q, List<JsonObject> all) {
        int page = Math.max(1, Integer.parseInt(q.s(q.p().has("page") ? "page" : "page_index")));
        JsonObject d = new JsonObject();
        d.add("data_list", CompanyServer.page(all, page, 10));
        d.addProperty("is_has_more", all.size() > page * 10);
        d.addProperty("total", all.size());
        return d;
    }

    /** A complaint about a deduction: only the driver's own deductions not yet complained about or turned down. */
    private static JsonElement complain(Req q) {
        JsonObject s = list(q, "service_scores", o -> str(o, "id").equals(q.s("id")) && str(o, "driver_id").equals(q.s("driver_id")))
                .stream().findFirst().orElseThrow(() -> new IllegalArgumentException("记录不存在"));
        if (str(s, "coin_type").equals("1") || List.of("1", "2", "-2").contains(str(s, "complain_status"))) {
            throw new IllegalArgumentException("该记录不能申诉");
        }
        s.addProperty("complain_status", "1");
        s.addProperty("complain_reason", q.s("reason"));
        s.addProperty("complain_time", Accounts.now());
        return new JsonObject();
    }

    /** A flow driver's orders of the period starting at time_start; the settled (bef) list carries the money. */
    private static JsonElement flowOrders(Req q, boolean settled) {
        JsonObject d = page(q, list(q, "wallet_details", o -> str(o, "flow_driver_id").equals(q.s("flow_driver_id"))
                && str(o, "time_start").equals(q.s("time_start"))));
        if (!settled) d.getAsJsonArray("data_list").forEach(o -> o.getAsJsonObject().remove("flow_money"));
        return d;
    }

    private static boolean ofCar(Req q, JsonObject o) {
        return str(o, "license_plate_num").equals(q.s("license_plate_num"));
    }

    /** A check record without its items, with their counts. */
    private static JsonObject checkRecord(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonArray items = (JsonArray) o.remove("items");
        long did = items.asList().stream().filter(i -> str(i.getAsJsonObject(), "is_check").equals("1")).count();
        o.addProperty("check_item_num", items.size());
        o.addProperty("did_check_item_num", did);
        o.addProperty("not_check_item_num", items.size() - did);
        return o;
    }

    /** The items of one of the driver's check records, checked (is_check 1) or waiting (0), with both counts. */
    private static JsonElement checkItems(Req q) {
        JsonObject r = list(q, "driver_check_records", o -> ofCar(q, o) && str(o, "id").equals(q.s("check_record_id")))
                .stream().findFirst().orElseThrow(() -> new IllegalArgumentException("检测记录不存在"));
        JsonObject counts = checkRecord(r);
        JsonObject d = page(q, r.getAsJsonArray("items").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(i -> str(i, "is_check").equals(q.s("is_check"))).toList());
        d.add("wait_check_item_num", counts.get("not_check_item_num"));
        d.add("did_check_item_num", counts.get("did_check_item_num"));
        return d;
    }

    /** The old member calls: the call is named at the end of the i param ("8/member/sendRegisterSms"). */
    private static JsonElement member(Req q) {
        String i = q.s("i");
        String mobile = q.s("mobile");
        switch (i.substring(i.lastIndexOf('/') + 1)) {
            case "sendRegisterSms" -> {
                if (q.store().driverByMobile(mobile) != null) throw new IllegalArgumentException("该手机号已注册");
                q.store().newSmsCode(mobile);
                return new JsonObject();
            }
            case "memberRegister" -> {
                if (q.store().driverByMobile(mobile) != null) throw new IllegalArgumentException("该手机号已注册");
                if (!q.store().useSmsCode(mobile, q.s("sms_code"))) throw new IllegalArgumentException("验证码错误");
                if (q.s("password1").length() < 8 || !q.s("password1").equals(q.s("password2"))) throw new IllegalArgumentException("密码不符合要求");
                JsonArray drivers = q.store().data().getAsJsonArray("drivers");
                int id = drivers.asList().stream().mapToInt(d -> Integer.parseInt(str(d.getAsJsonObject(), "driver_id"))).max().orElse(1000) + 1;
                JsonObject d = new JsonObject();
                d.addProperty("driver_id", String.valueOf(id));
                d.addProperty("driver_mobile", mobile);
                d.addProperty("password", q.s("password1"));
                d.addProperty("driver_name", "");
                d.addProperty("driver_status", 0);
                drivers.add(d);
                JsonObject o = new JsonObject();
                o.addProperty("uid", d.get("driver_id").getAsString());
                return o;
            }
            case "updateMemberInfo" -> {
                JsonObject d = q.s("uid").isEmpty() ? q.store().driverByMobile(q.s("driver_mobile")) : q.store().driver(q.s("uid"));
                if (d == null) throw new IllegalArgumentException("用户不存在");
                if (q.s("member_nickname").isEmpty()) throw new IllegalArgumentException("请填写昵称");
                d.addProperty("driver_name", q.s("member_nickname"));
                d.addProperty("sex", q.s("info_sex"));
                d.addProperty("birth", q.s("info_birth_year") + "-" + q.s("info_birth_month") + "-" + q.s("info_birth_day"));
                d.addProperty("avatar", q.s("member_avatar"));
                return new JsonObject();
            }
            default -> throw new IllegalArgumentException("未知接口 " + i);
        }
    }

    /** The driver's last report, or the blank form with its hint. */
    private static JsonElement driverHealthCode(Req q) {
        JsonObject o = new JsonObject();
        list(q, "driver_health_codes", r -> str(r, "driver_id").equals(q.s("driver_id"))).stream().reduce((a, b) -> b)
                .ifPresent(r -> r.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy())));
        o.addProperty("hintText", "请如实填写体温，并上传今日健康码和行程卡");
        return o;
    }

    private static JsonElement reportHealthCode(Req q) {
        JsonObject sent = q.p().getAsJsonObject("extraData");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"temperature", "health_code_img", "xc_img"}) {
            if (str(sent, k).isEmpty()) throw new IllegalArgumentException("请填写完整");
            r.addProperty(k, str(sent, k));
        }
        r.addProperty("driver_id", q.s("driver_id"));
        r.addProperty("created_at", Accounts.now());
        q.store().data().getAsJsonArray("driver_health_codes").add(r);
        return new JsonObject();
    }

    /** The schedule: the driver's own shifts, the plans, and the other drivers' shifts under them. */
    private static JsonElement arrangeSheet(Req q) {
        JsonArray my = new JsonArray();
        JsonArray other = new JsonArray();
        list(q, "arrange_sheets", o -> true).forEach(o -> {
            JsonObject s = o.deepCopy();
            JsonObject driver = q.store().driver(str(o, "driver_id"));
            s.addProperty("driver_user_name", str(driver, "driver_name"));
            s.addProperty("vehicle_no", str(driver, "driver_license_plate_num"));
            s.addProperty("vehicle_owner_user_name", str(q.store().vehicle(str(driver, "driver_license_plate_num")), "owner_user_name"));
            (str(o, "driver_id").equals(q.s("driver_id")) ? my : other).add(s);
        });
        JsonObject d = new JsonObject();
        d.add("my", my);
        d.add("plan", q.store().data().getAsJsonArray("arrange_plans").deepCopy());
        d.add("other", other);
        return d;
    }

    /** An application to swap one of the driver's shifts (origin) for another driver's (target). */
    private static JsonElement applySwap(Req q) {
        if (list(q, "arrange_sheets", o -> str(o, "id").equals(q.s("origin_id")) && str(o, "driver_id").equals(q.s("driver_id"))).isEmpty()
                || list(q, "arrange_sheets", o -> str(o, "id").equals(q.s("target_id")) && !str(o, "driver_id").equals(q.s("driver_id"))).isEmpty()) {
            throw new IllegalArgumentException("班次不可对调");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"origin_id", "target_id", "driver_id", "reason"}) o.addProperty(k, q.s(k));
        o.addProperty("status", "1");
        o.addProperty("created_at", Accounts.now());
        q.store().data().getAsJsonArray("arrange_swaps").add(o);
        return new JsonObject();
    }

    private static JsonElement reportMistake(Req q) {
        if (list(q, "arrange_sheets", o -> str(o, "id").equals(q.s("rid"))).isEmpty()) throw new IllegalArgumentException("班次不存在");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"rid", "driver_id", "lable", "reason"}) o.addProperty(k, q.s(k));
        o.addProperty("created_at", Accounts.now());
        q.store().data().getAsJsonArray("arrange_issues").add(o);
        return new JsonObject();
    }

    /** The drivers an order can be handed to: all but the asking one. */
    private static JsonElement otherDrivers(Req q) {
        JsonArray a = new JsonArray();
        list(q, "drivers", d -> !str(d, "driver_id").equals(q.s("driver_id"))).forEach(d -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", str(d, "driver_id"));
            u.addProperty("mobile", str(d, "driver_mobile"));
            u.addProperty("user_name", str(d, "driver_name"));
            a.add(u);
        });
        return a;
    }

    private static JsonElement askToTakeOver(Req q) {
        if (list(q, "orders", o -> str(o, "id").equals(q.s("order_id"))).isEmpty()) throw new IllegalArgumentException("订单不存在");
        if (q.store().driver(q.s("to_driver_id")) == null || q.s("to_driver_id").equals(q.s("driver_id"))) {
            throw new IllegalArgumentException("司机不存在");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"order_id", "driver_id", "to_driver_id"}) o.addProperty(k, q.s(k));
        o.addProperty("created_at", Accounts.now());
        q.store().data().getAsJsonArray("change_driver_requests").add(o);
        return new JsonObject();
    }

    private static JsonElement cars(Req q, String relation) {
        JsonArray a = new JsonArray();
        list(q, "driver_cars", c -> str(c, relation).equals(q.s("userid"))).forEach(c -> a.add(c.deepCopy()));
        return a;
    }

    private static JsonObject driverDetail(Req q) {
        JsonObject d = list(q, "drivers", o -> str(o, "driver_id").equals(q.s("userid"))).get(0), o = new JsonObject();
        o.addProperty("user_name", str(d, "driver_name"));
        for (String k : new String[]{"gender", "birth", "IDcard", "nation_name", "work_type_str", "marital_status_name", "contact_address", "mainDept", "belong_line_group"}) o.addProperty(k, str(d, k));
        o.addProperty("status_str", "在职");
        o.addProperty("driving_car_num", cars(q, "driving").getAsJsonArray().size());
        o.addProperty("own_car_num", cars(q, "owner").getAsJsonArray().size());
        return o;
    }

    /** The driver's document as sent: these fields kept (the document made when he has none). */
    private static JsonObject keep(Req q, String doc, String... keys) {
        if (!docs(q).has(doc)) docs(q).add(doc, new JsonObject());
        for (String k : keys) docs(q).getAsJsonObject(doc).addProperty(k, q.s(k));
        return new JsonObject();
    }

    /** A new-system trip as the older appointment screens ask it: the trip, its tickets (itemViewType 2), their passengers (1),
     *  freights (3), supplements (4, none) and stations (5). */
    private static JsonObject appointment(Req q) {
        String code = str(q.p().getAsJsonObject("extraData"), "arrange_code");
        JsonObject d = new JsonObject(), phones = q.store().data().getAsJsonObject("newsys_phones");
        JsonArray tickets = new JsonArray(), passengers = new JsonArray();
        d.add("arrangeInfo", Trips.trip(q, code).deepCopy());
        String line = str(d.getAsJsonObject("arrangeInfo"), "line_name");
        list(q, "newsys_tickets", t -> str(t, "arrangeCode").equals(code)).forEach(t -> {
            JsonObject o = t.deepCopy(), order = list(q, "orders", x -> str(x, "id").equals(str(t, "id"))).stream().findFirst().orElse(new JsonObject());
            JsonArray seats = t.getAsJsonArray("seatNameList");
            o.addProperty("itemViewType", 2);
            o.add("contactPhone", phones.get(str(t, "contactPhoneEncryption")));
            o.addProperty("contactName", str(order, "passenger_name"));
            o.addProperty("lineName", line);
            o.addProperty("seatCount", seats.size());
            for (int i = 0; i < Math.min(6, seats.size()); i++) o.add("_seat" + i + "Name", seats.get(i));
            o.addProperty("actualPrice", str(order, "pay_money"));
            o.addProperty("orderPayStatusTxt", str(order, "is_pay").equals("1") ? "已支付" : "未支付");
            o.add("searchTexts", texts(str(t, "orderNo"), str(o, "contactName"), str(o, "contactPhone")));
            tickets.add(o);
            t.getAsJsonArray("startAddress").forEach(a -> a.getAsJsonObject().getAsJsonArray("passengerSeatList").forEach(s -> {
                JsonObject p = s.getAsJsonObject().deepCopy(), at = a.getAsJsonObject();
                p.addProperty("itemViewType", 1);
                p.addProperty("orderNo", str(t, "orderNo"));
                p.add("passengerMobile", phones.get(str(t, "passengerMobileEncryption")));
                p.addProperty("startAddress", str(at, "address"));
                p.addProperty("startAddressLat", str(at, "lat"));
                p.addProperty("startAddressLng", str(at, "lng"));
                p.addProperty("endAddress", str(t.getAsJsonArray("endAddress").get(0).getAsJsonObject(), "address"));
                p.addProperty("contactName", str(o, "contactName"));
                p.add("contactPhone", o.get("contactPhone"));
                p.addProperty("lineName", line);
                p.addProperty("passengerTypeTxt", "成人");
                (order.has("passenger_info") ? order.getAsJsonArray("passenger_info") : new JsonArray()).forEach(i -> {
                    if (str(i.getAsJsonObject(), "seat_name").equals(str(p, "seatName"))) p.add("certNum", i.getAsJsonObject().get("id_card"));
                });
                p.add("searchTexts", texts(str(p, "passengerName"), str(p, "seatName"), str(p, "passengerMobile")));
                passengers.add(p);
            }));
        });
        d.add("tickets", tickets);
        d.add("passengers", passengers);
        d.add("freights", typed(list(q, "newsys_freights", f -> str(f, "arrange_code").equals(code)), 3));
        d.add("supplements", new JsonArray());
        d.add("stations", typed(list(q, "newsys_stations", f -> str(f, "arrange_code").equals(code)), 5));
        return d;
    }

    private static JsonArray texts(String... texts) {
        JsonArray a = new JsonArray();
        for (String t : texts) a.add(t);
        return a;
    }

    /** Copies of the rows with the item view type the trip screens show them in. */
    static JsonArray typed(List<JsonObject> items, int type) {
        JsonArray a = new JsonArray();
        items.forEach(i -> {
            JsonObject o = i.deepCopy();
            o.addProperty("itemViewType", type);
            a.add(o);
        });
        return a;
    }

    /** The oldest appointment screen's one call: all the lists, the trip with its log, and the tabs over the lists. */
    private static JsonObject appointmentOrders(Req q) {
        JsonObject d = appointment(q), control = new JsonObject();
        d.getAsJsonObject("arrangeInfo").add("arrange_log", new JsonArray());
        JsonArray tabs = new JsonArray();
        String[][] names = {{"乘客", "passengers"}, {"乘车单", "tickets"}, {"货运单", "freights"}, {"补单", "supplements"}, {"行程", "stations"}};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("tabId", i + 1);
            t.addProperty("tabName", names[i][0] + "(" + d.getAsJsonArray(names[i][1]).size() + ")");
            t.addProperty("tabProperty", names[i][1]);
            t.addProperty("isShowSearch", i < 2 ? "1" : "0");
            tabs.add(t);
        }
        control.add("tabList", tabs);
        control.addProperty("currentTabId", 1);
        control.addProperty("isShowSearch", 1);
        control.addProperty("tabCount", tabs.size());
        d.add("control", control);
        return d;
    }

    private static JsonObject docs(Req q) {
        JsonObject all = q.store().data().getAsJsonObject("driver_documents");
        if (!all.has(q.s("userid"))) all.add(q.s("userid"), new JsonObject());
        return all.getAsJsonObject(q.s("userid"));
    }
}
