// Stand-in for the company server's main-screen calls: on/off duty and the driver's last location.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import standin.CompanyServer.Req;

final class Home {

    private Home() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("api_driver_info/updateDriverStatus", q -> {
            JsonObject d = Accounts.driver(q);
            d.addProperty("driver_status", Integer.parseInt(q.s("driver_status")));
            JsonObject o = new JsonObject();
            o.add("driver_status", d.get("driver_status"));
            return o;
        });
        r.put("api_driver_location/set_driver_location", q -> {
            JsonObject d = Accounts.driver(q);
            d.addProperty("lng", Double.parseDouble(q.s("lng")));
            d.addProperty("lat", Double.parseDouble(q.s("lat")));
            d.addProperty("location_time", Accounts.now());
            return new JsonObject();
        });
    }
}
