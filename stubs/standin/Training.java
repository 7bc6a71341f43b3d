// Stand-in for the company server's training calls (m=dy_train): meeting rooms and types, the meetings one can sign up for,
// signing up and cancelling, the driver's own meetings by status and signing in by the meeting's QR code.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.StreamSupport;

import standin.CompanyServer.Req;

import static standin.CompanyServer.str;

final class Training {

    private Training() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("api_ding_meeting/meeting_room_list", q -> {
            JsonObject o = new JsonObject();
            o.add("meeting_room_list", data(q).getAsJsonArray("meeting_rooms").deepCopy());
            o.add("meeting_type", data(q).getAsJsonArray("meeting_types").deepCopy());
            return o;
        });
        r.put("api_ding_meeting/meeting_list", Training::meetings);
        r.put("api_ding_meeting/join_meeting", Training::join);
        r.put("api_ding_meeting/join_cancel", q -> {
            JsonObject rec = record(q, m -> str(m, "meeting_id").equals(q.s("meeting_id")) && str(m, "status").equals("1"));
            records(q).remove(rec);
            return new JsonObject();
        });
        r.put("api_ding_meeting/user_meeting", q -> page(q, all(q, "meeting_records").stream()
                .filter(m -> str(m, "user_id").equals(q.s("user_id")) && str(m, "status").equals(q.s("status")))
                .map(m -> withMeeting(q, m)).toList()));
        r.put("api_ding_meeting/meeting_signin", q -> {
            JsonObject rec = record(q, m -> str(m, "id").equals(q.s("record_id")) && str(m, "status").equals("1"));
            if (!str(rec, "meeting_id").equals(q.s("meeting_id"))) throw new IllegalArgumentException("二维码与所报名的会议不符");
            rec.addProperty("status", 2);
            rec.addProperty("signin_time", Accounts.now());
            return new JsonObject();
        });
    }

    private static JsonObject data(Req q) {
        return q.store().data().getAsJsonObject("trainings");
    }

    private static List<JsonObject> all(Req q, String key) {
        return StreamSupport.stream(data(q).getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject).toList();
    }

    private static JsonArray records(Req q) {
        return data(q).getAsJsonArray("meeting_records");
    }

    /** The asking driver's record that matches, or a refusal. */
    private static JsonObject record(Req q, java.util.function.Predicate<JsonObject> p) {
        return all(q, "meeting_records").stream().filter(m -> str(m, "user_id").equals(q.s("user_id")) && p.test(m))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("没有该报名记录"));
    }

    /** 10 a page, pagenum from 1; a page past the end is empty. */
    private static JsonArray page(Req q, List<JsonObject> list) {
        return CompanyServer.page(list, Math.max(1, Integer.parseInt(q.s("pagenum"))), 10);
    }

    /** The meetings matching room, date and type, each with what the driver may do: sign up or cancel. */
    private static JsonElement meetings(Req q) {
        return page(q, all(q, "meetings").stream()
                .filter(m -> q.s("meeting_room_id").isEmpty() || str(m, "meeting_room_id").equals(q.s("meeting_room_id")))
                .filter(m -> q.s("date").isEmpty() || q.s("date").startsWith(str(m, "date")))
                .filter(m -> q.s("meeting_type").isEmpty() || str(m, "meeting_type").equals(q.s("meeting_type")))
                .map(m -> {
                    JsonObject o = m.deepCopy();
                    boolean joined = all(q, "meeting_records").stream().anyMatch(r -> str(r, "user_id").equals(q.s("user_id"))
                            && str(r, "meeting_id").equals(str(m, "id")) && str(r, "status").equals("1"));
                    o.addProperty("click_function", joined ? "joinCancel" : "join");
                    o.addProperty("status_str", joined ? "取消报名" : "报名");
                    return o;
                }).toList());
    }

    private static JsonElement join(Req q) {
        JsonObject m = all(q, "meetings").stream().filter(o -> str(o, "id").equals(q.s("meeting_id"))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("会议不存在"));
        if (all(q, "meeting_records").stream().anyMatch(r -> str(r, "user_id").equals(q.s("user_id")) && str(r, "meeting_id").equals(str(m, "id")))) {
            throw new IllegalArgumentException("已报名该会议");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", String.valueOf(all(q, "meeting_records").stream().mapToInt(r -> Integer.parseInt(str(r, "id"))).max().orElse(900) + 1));
        rec.addProperty("meeting_id", str(m, "id"));
        rec.addProperty("user_id", q.s("user_id"));
        rec.addProperty("status", 1);
        records(q).add(rec);
        return new JsonObject();
    }

    private static JsonObject withMeeting(Req q, JsonObject rec) {
        JsonObject o = rec.deepCopy();
        all(q, "meetings").stream().filter(m -> str(m, "id").equals(str(rec, "meeting_id"))).findFirst()
                .ifPresent(m -> m.entrySet().forEach(e -> { if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy()); }));
        return o;
    }
}
