// Stand-in for the company server's new (intercity) system: a new-system trip's tickets, stations, freights and shunts,
// the main driver taking over shunts, and the decoding of masked phones (REST driver/..., T:appointment*).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import standin.CompanyServer.Req;

import static standin.CompanyServer.str;

final class NewSystem {

    private NewSystem() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("driver/task/query/order/byArgSNo", q -> {
            trip(q, q.s("arrangeCode"));
            JsonArray tickets = list(q, "newsys_tickets", t -> str(t, "arrangeCode").equals(q.s("arrangeCode"))
                    && str(t, "fragmentOrder").equals(q.s("fragmentOrder")));
            for (JsonElement t : tickets) { // a ticket's print, negotiation, return, real-name codes and passengers button are its order's
                t.getAsJsonObject().getAsJsonArray("passengerSeat").forEach(p -> p.getAsJsonObject().addProperty("itemViewType", 1));
                Trips.all(q, "orders").stream().filter(o -> str(o, "id").equals(str(t.getAsJsonObject(), "id"))).findFirst().ifPresent(o -> {
                    for (String k : new String[]{"isShowPrintInList", "can_pay_for_another", "is_show_order_return_btn", "isShowRealNameQRCodeInList", "isShowPassengerInfoBtn"}) {
                        if (o.has(k)) t.getAsJsonObject().add(k, o.get(k));
                    }
                });
            }
            return tickets;
        });
        r.put("driver/task/query/getOrderExtendWithShuntByOrderItemNos", NewSystem::shunts);
        r.put("driver/task/operate/setMainDriver", NewSystem::setMainDriver);
        r.put("driver/decode/desensitizedData", q -> {
            JsonElement phone = q.store().data().getAsJsonObject("newsys_phones").get(q.s("decodeValue"));
            if (phone == null) throw new IllegalArgumentException("解密失败");
            return phone;
        });
        r.put("T:appointmentStations", q -> Unreached.typed(Unreached.list(q, "newsys_stations", s -> str(s, "arrange_code").equals(code(q))), 5));
        r.put("T:appointmentFreights", q -> Unreached.typed(Unreached.list(q, "newsys_freights", s -> str(s, "arrange_code").equals(code(q))), 3));
    }

    private static String code(Req q) {
        return trip(q, str(q.p().getAsJsonObject("extraData"), "arrange_code"));
    }

    /** The code of the new-system trip (arrange_type 1, from_type 15) with this code. */
    private static String trip(Req q, String code) {
        return Trips.all(q, "arranges").stream().filter(a -> str(a, "arrange_code").equals(code)
                        && str(a, "arrange_type").equals("1") && str(a, "from_type").equals("15"))
                .findFirst().map(a -> code).orElseThrow(() -> new IllegalArgumentException("排班不存在"));
    }

    private static JsonArray list(Req q, String key, java.util.function.Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        Trips.all(q, key).stream().filter(p).forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    /** The shunts of these order items: restType 1 where the passengers board, 2 where they alight. */
    private static JsonObject shunts(Req q) {
        List<JsonElement> items = q.p().getAsJsonArray("orderItemNos").asList();
        JsonObject d = new JsonObject();
        d.add("startShuntList", list(q, "newsys_shunts", s -> items.contains(s.get("orderItemNo")) && str(s, "restType").equals("1")));
        d.add("endShuntList", list(q, "newsys_shunts", s -> items.contains(s.get("orderItemNo")) && str(s, "restType").equals("2")));
        return d;
    }

    /** The main driver takes these shunts over: picks up (主线接, restType 1) or drops off (主线自送, 2) himself. */
    private static JsonObject setMainDriver(Req q) {
        List<JsonElement> ids = q.p().getAsJsonArray("middleOrderIds").asList();
        if (ids.isEmpty()) throw new IllegalArgumentException("请选择地址");
        for (JsonElement id : ids) {
            JsonObject s = Trips.all(q, "newsys_shunts").stream().filter(o -> str(o, "orderOldShuntMiddleId").equals(id.getAsString())
                    && str(o, "restType").equals(q.s("restType"))).findFirst().orElseThrow(() -> new IllegalArgumentException("分流单不存在"));
            s.addProperty("howToRide", 2);
            s.addProperty("carLicenseNumber", "");
            s.addProperty("driverName", "");
        }
        return new JsonObject();
    }
}
