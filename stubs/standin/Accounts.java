// Stand-in for the company server's account calls: login by password or SMS code, passwords, device, driver info,
// app config, uploaded logs and tokens.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import standin.CompanyServer.Req;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Accounts {

    private static final String[] LOGIN = {"driver_id", "driver_name", "driver_mobile", "driver_license_plate_num",
            "driver_coin", "driver_status", "driver_track_status"};
    private static final String[] FACE = {"faceStatus", "objectName", "bucketName", "endpoint", "isFaceExpire", "faceExpireRemind"};
    private static final String[] DEVICE = {"jpush_dev_id", "upush_dev_id", "unique_dev_id", "dev_info"};

    private Accounts() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("T:login", Accounts::login);
        r.put("api_driver_login/sendVerificationCode", Accounts::sendCode);
        r.put("api_driver_login/login_code", Accounts::loginByCode);
        r.put("api_driver_login/setPassword", Accounts::setPassword);
        r.put("api_driver_info/updateDevice", q -> {
            copy(q.p(), driver(q), DEVICE);
            return new JsonObject();
        });
        r.put("T:driverInfo", Accounts::driverInfo);
        r.put("T:config", q -> q.store().config().deepCopy());
        r.put("T:recordLog", Accounts::recordLog);
        r.put("T:intercity2Token", Accounts::intercity2Token);
        r.put("T:getRepairToken", q -> new JsonPrimitive(UUID.randomUUID().toString()));
        r.put("realTimePosition", Accounts::position);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A mobile as MyHelper.getSubmitVal sends it: base64, with 3 digits inserted at index 2. */
    private static String mobile(String sent) {
        String s = new String(Base64.getDecoder().decode(sent), UTF_8);
        return s.length() < 5 ? s : s.substring(0, 2) + s.substring(5);
    }

    /** A password as MyHelper.getSubmitPwd sends it: base64, with 4 digits inserted at index 3. */
    private static String password(String sent) {
        String s = new String(Base64.getDecoder().decode(sent), UTF_8);
        return s.length() < 7 ? s : s.substring(0, 3) + s.substring(7);
    }

    private static JsonObject byMobile(Req q, String mobile) {
        JsonObject d = q.store().driverByMobile(mobile);
        if (d == null) throw new IllegalArgumentException("账号不存在");
        return d;
    }

    static JsonObject driver(Req q) {
        JsonObject d = q.store().driver(q.s("driver_id"));
        if (d == null) throw new IllegalArgumentException("司机不存在");
        return d;
    }

    /** Copies the keys present in from into to; answers to. */
    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) to.add(k, from.get(k).deepCopy());
        }
        return to;
    }

    /** Takes this device as the driver's and answers the driver's fields. */
    private static JsonObject signIn(Req q, JsonObject d) {
        d.addProperty("unique_dev_id", q.s("imei"));
        return copy(d, new JsonObject(), LOGIN);
    }

    private static JsonElement login(Req q) {
        JsonObject d = byMobile(q, mobile(q.s("mobile")));
        if (!CompanyServer.str(d, "password").equals(password(q.s("password")))) throw new IllegalArgumentException("密码错误");
        d.remove("sms_login_time");
        return signIn(q, d);
    }

    private static JsonElement sendCode(Req q) {
        String mobile = mobile(q.s("mobile"));
        byMobile(q, mobile);
        q.store().newSmsCode(mobile);
        return new JsonObject();
    }

    private static JsonElement loginByCode(Req q) {
        JsonObject d = byMobile(q, q.s("mobile"));
        if (!q.store().useSmsCode(q.s("mobile"), q.s("sms_code"))) throw new IllegalArgumentException("验证码错误");
        d.addProperty("sms_login_time", now());
        return signIn(q, d);
    }

    private static JsonElement setPassword(Req q) {
        String mobile = mobile(q.s("mobile"));
        JsonObject d = byMobile(q, mobile);
        if (q.s("modify_type").equals("1") && !CompanyServer.str(d, "password").equals(password(q.s("old_password")))) {
            throw new IllegalArgumentException("原密码错误");
        }
        if (!q.store().useSmsCode(mobile, q.s("sms_code"))) throw new IllegalArgumentException("验证码错误");
        d.addProperty("password", password(q.s("password")));
        return new JsonObject();
    }

    /** The driver's fields, the bound car's id, the device id last logged in with (imei) and whether an SMS login has expired. */
    private static JsonElement driverInfo(Req q) {
        JsonObject d = driver(q);
        JsonObject o = copy(d, copy(d, new JsonObject(), LOGIN), FACE);
        o.addProperty("imei", CompanyServer.str(d, "unique_dev_id"));
        JsonObject car = q.store().vehicle(CompanyServer.str(d, "driver_license_plate_num"));
        o.addProperty("car_id", car == null ? "" : CompanyServer.str(car, "car_id"));
        long hours = q.store().config().get("smsLoginValidHours").getAsLong();
        boolean expired = d.has("sms_login_time") && now() - d.get("sms_login_time").getAsLong() > hours * 3600;
        o.addProperty("is_code_expire", expired);
        o.addProperty("code_expire_remind", expired ? "短信验证码登录已超过" + hours + "小时，请重新登录" : "");
        return o;
    }

    private static JsonElement recordLog(Req q) {
        JsonObject log = copy(q.p(), new JsonObject(), "collection", "data");
        q.store().addLog(log);
        return new JsonObject();
    }

    /** The car GPS of the vehicle with this plate: online, driving, lat, lng. */
    private static JsonElement position(Req q) {
        JsonObject v = q.store().vehicle(q.s("vehicleNo"));
        if (v == null) throw new IllegalArgumentException("车辆不存在");
        return copy(v, new JsonObject(), "online", "driving", "lat", "lng");
    }

    private static JsonElement intercity2Token(Req q) {
        String id = CompanyServer.str(q.p().getAsJsonObject("extraData"), "driverId");
        if (q.store().driver(id) == null) throw new IllegalArgumentException("司机不存在");
        JsonObject o = new JsonObject();
        o.addProperty("token", q.store().newToken(id));
        return o;
    }
}
