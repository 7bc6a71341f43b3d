// Stand-in for the company server's main-screen calls: on/off duty, the vehicle to-do counter, the driver's last location.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.function.Function;

import standin.CompanyServer.Req;

final class Home {

    private Home() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("api_driver_info/updateDriverStatus", q -> {
            JsonObject d = driver(q);
            d.addProperty("driver_status", Integer.parseInt(q.s("driver_status")));
            JsonObject o = new JsonObject();
            o.add("driver_status", d.get("driver_status"));
            return o;
        });
        r.put("T:vehicleTasksCount", q -> new JsonPrimitive(count(q, "vehicle_todos")));
        r.put("api_driver_location/set_driver_location", q -> {
            JsonObject d = driver(q);
            d.addProperty("lng", Double.parseDouble(q.s("lng")));
            d.addProperty("lat", Double.parseDouble(q.s("lat")));
            d.addProperty("location_time", Accounts.now());
            return new JsonObject();
        });
    }

    private static JsonObject driver(Req q) {
        JsonObject d = q.store().driver(q.s("driver_id"));
        if (d == null) throw new IllegalArgumentException("司机不存在");
        return d;
    }

    /** The records under key that belong to the calling driver. */
    private static int count(Req q, String key) {
        JsonArray all = q.store().data().getAsJsonArray(key);
        int n = 0;
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject o = e.getAsJsonObject();
            if (CompanyServer.str(o, "driver_id").equals(q.s("driver_id"))) n++;
        }
        return n;
    }
}
