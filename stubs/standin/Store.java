// Stand-in for the company server's database: in-memory state seeded from stubs/standin/store.json, plus the calls it received.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The server's state; the server locks it while it answers a call. */
public final class Store {

    /** One call as received: name is "do/op" (legacy), "T:methodName" (transaction), the path (REST) or "realTimePosition" (car GPS). */
    public record Call(String method, String path, String module, String name, JsonObject params) {
    }

    /** The day store.json is written as of: the times of its trips and what belongs to them move by whole days to the day the stand-in starts. */
    private static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 11);
    private static final String[] TRIP_RECORDS = {"arranges", "orders", "arrange_bills", "bills", "bill_orders", "arrange_sheets", "service_scores", "vehicle_todos"};

    private final JsonObject data;
    private final List<Call> calls = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();

    Store() throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/standin/store.json"))).getAsJsonObject();
        long shift = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now()) * 86400;
        for (String records : TRIP_RECORDS) shiftTimes(data.get(records), shift);
        for (Map.Entry<String, JsonElement> f : data.getAsJsonObject("served_files").entrySet()) objects.put(f.getKey(), Files.readAllBytes(Path.of(f.getValue().getAsString())));
    }

    /** Moves each epoch time (a field named for a time, holding ten digits as a number or a string) by these seconds. */
    private static void shiftTimes(JsonElement e, long seconds) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) shiftTimes(x, seconds);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (!f.getKey().toLowerCase().contains("time") || !v.isJsonPrimitive() || !v.getAsString().matches("\\d{10}")) shiftTimes(v, seconds);
            else if (v.getAsJsonPrimitive().isNumber()) f.setValue(new JsonPrimitive(v.getAsLong() + seconds));
            else f.setValue(new JsonPrimitive(String.valueOf(v.getAsLong() + seconds)));
        }
    }

    /** The whole state, live: tests may read and change it. */
    public JsonObject data() {
        return data;
    }

    /** The app config answered by T:config. */
    public JsonObject config() {
        return data.getAsJsonObject("config");
    }

    /** The driver with this driver_id, or null. */
    public JsonObject driver(String id) {
        return find("driver_id", id);
    }

    /** The driver with this mobile, or null. */
    public JsonObject driverByMobile(String mobile) {
        return find("driver_mobile", mobile);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The last SMS code sent to this mobile and not used yet, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Every call received so far, oldest first. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The calls received with this name. */
    public synchronized List<Call> calls(String name) {
        return calls.stream().filter(c -> c.name().equals(name)).toList();
    }

    /** The logs uploaded by T:recordLog: {collection, data}. */
    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    /** The OSS object stored under this path (/bucket/key), or null. */
    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    synchronized void putObject(String path, byte[] bytes) {
        objects.put(path, bytes);
    }

    /** The vehicle with this plate, or null. */
    public JsonObject vehicle(String plate) {
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            if (CompanyServer.str(e.getAsJsonObject(), "license_plate_num").equals(plate)) return e.getAsJsonObject();
        }
        return null;
    }

    void record(Call call) {
        calls.add(call);
    }

    void addLog(JsonObject log) {
        logs.add(log);
    }

    String newSmsCode(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the one sent to this mobile; it is then used up. */
    boolean useSmsCode(String mobile, String code) {
        return !code.isEmpty() && smsCodes.remove(mobile, code);
    }

    String newToken(String driverId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, driverId);
        return token;
    }

    /** The driver_id a REST token was issued to, or null. */
    String tokenDriver(String token) {
        return token == null ? null : tokens.get(token);
    }
}
