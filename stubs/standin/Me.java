// Stand-in for the company server's "me" calls: feedback with its banned words, driver sub-status, app versions and
// their APK files, messages, important notices, to-dos and the guide and company-rule web pages.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Map;
import java.util.function.Function;

import standin.CompanyServer.Req;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Me {

    private static final int PAGE = 5;

    private Me() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("advice_feedback/submit_driver_feedback", Me::feedback);
        r.put("api_driver_info/updateDriverSubStatus", q -> {
            q.store().driver(q.s("driver_id")).addProperty("sub_status", q.s("sub_status"));
            return new JsonObject();
        });
        r.put("api_version/newest", q -> {
            JsonArray v = versions(q);
            if (v.isEmpty()) throw new IllegalArgumentException("暂无版本");
            return v.get(v.size() - 1);
        });
        r.put("api_version/history", Me::versions);
        r.put("driver/message/list", Me::messages);
        r.put("api_notice/history", Me::notices);
        r.put("T:notificationDetail", q -> notice(q, q.s("notice_id")).deepCopy());
        r.put("T:confirmNotification", Me::confirmNotice);
        r.put("api_task/list", Me::todos);
        r.put("api_task/count", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("pending_num", q.store().data().getAsJsonArray("todos").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(t -> CompanyServer.str(t, "user_id").equals(q.s("user_id")) && !handled(t)).count());
            return o;
        });
        r.put("api_task/show", q -> todo(q, q.s("task_id")).deepCopy());
        r.put("api_task/confirm", Me::confirmTodo);
    }

    /** Serves each version's APK at its url's path. */
    static void seed(Store store) {
        for (JsonElement e : store.data().getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            store.putObject(URI.create(CompanyServer.str(v, "url")).getPath(), ("APK " + CompanyServer.str(v, "version")).getBytes(UTF_8));
        }
    }

    /** The web page (guide, company rules, agreements) asked for by the query's do and op, or by its path; or null. */
    static byte[] page(Store store, String path, String query) {
        JsonObject p = new JsonObject();
        CompanyServer.form(query, p);
        JsonElement page = store.data().getAsJsonObject("pages").get(p.has("do") ? CompanyServer.str(p, "do") + "/" + CompanyServer.str(p, "op") : path);
        return page == null ? null : page.getAsString().getBytes(UTF_8);
    }

    private static JsonElement feedback(Req q) {
        String content = q.s("content");
        for (JsonElement w : q.store().data().getAsJsonArray("banned_words")) {
            if (content.contains(w.getAsString())) {
                JsonObject d = new JsonObject();
                d.add("text", w);
                throw new CompanyServer.Refusal("内容含有违禁词", d);
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("driver_id", q.s("driver_id"));
        f.addProperty("content_type", q.s("content_type"));
        f.addProperty("content", content);
        q.store().data().getAsJsonArray("feedbacks").add(f);
        return Trips.msg("提交成功");
    }

    /** The driver's messages, newest first, a page (from 1) of PAGE; total counts them all. */
    private static JsonElement messages(Req q) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("messages")) {
            if (CompanyServer.str(e.getAsJsonObject(), "driver_id").equals(q.s("driverId"))) mine.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("data", CompanyServer.page(mine.asList(), Integer.parseInt(q.s("page")), PAGE));
        o.addProperty("total", mine.size());
        return o;
    }

    /** A page of the driver's notices sent within [date_start, date_end] (yyyy-MM-dd, each optional), newest first. */
    private static JsonElement notices(Req q) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            String day = CompanyServer.str(n, "when_send_text").substring(0, 10);
            if (CompanyServer.str(n, "user_id").equals(q.s("user_id")) && (q.s("date_start").isEmpty() || day.compareTo(q.s("date_start")) >= 0)
                    && (q.s("date_end").isEmpty() || day.compareTo(q.s("date_end")) <= 0)) mine.add(n);
        }
        JsonObject o = new JsonObject();
        o.add("data_list", CompanyServer.page(mine.asList().stream().sorted(java.util.Comparator.comparing(
                (JsonElement n) -> CompanyServer.str(n.getAsJsonObject(), "when_send_text")).reversed()).toList(), Integer.parseInt(q.s("page")), PAGE));
        return o;
    }

    private static JsonObject notice(Req q, String id) {
        for (JsonElement e : q.store().data().getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (CompanyServer.str(n, "notice_id").equals(id) && CompanyServer.str(n, "user_id").equals(q.s("driver_id"))) return n;
        }
        throw new IllegalArgumentException("通知不存在");
    }

    /** Confirms receipt with the chosen option; an option marked optionM needs a photo, one marked optionT a remark. */
    private static JsonElement confirmNotice(Req q) {
        JsonObject sent = q.p().getAsJsonObject("extraData");
        JsonObject n = notice(q, CompanyServer.str(sent, "notice_id"));
        if (!CompanyServer.str(n, "confirm_time_text").isEmpty()) throw new IllegalArgumentException("该通知已确认");
        if (n.getAsJsonArray("options").size() > 0 && CompanyServer.str(sent, "optionIndex").isEmpty()) throw new IllegalArgumentException("请选择一项");
        if (CompanyServer.str(sent, "optionM").equals("1") && CompanyServer.str(sent, "image_url").isEmpty()) throw new IllegalArgumentException("请上传照片");
        if (CompanyServer.str(sent, "optionT").equals("1") && CompanyServer.str(sent, "remark").isEmpty()) throw new IllegalArgumentException("请填写说明");
        for (JsonElement o : n.getAsJsonArray("options")) {
            JsonObject option = o.getAsJsonObject();
            option.addProperty("isClickable", "0");
            if (CompanyServer.str(option, "optionIndex").equals(CompanyServer.str(sent, "optionIndex"))) option.addProperty("isSelected", "1");
        }
        for (String k : new String[]{"image_url", "remark"}) n.addProperty(k, CompanyServer.str(sent, k));
        n.addProperty("status_text", "已确认");
        n.addProperty("_statusColor", "2E7D32");
        n.addProperty("_isNeedReceive", "0");
        n.addProperty("confirm_time_text", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject o = new JsonObject();
        o.addProperty("doNotDismissDlg", 0);
        o.addProperty("hint", "确认成功");
        return o;
    }

    private static boolean handled(JsonObject todo) {
        String st = CompanyServer.str(todo, "status");
        return st.equals("7") || st.equals("8");
    }

    /** A page of the driver's to-dos: status "pending" (to do or refused) or "handled" (confirmed). */
    private static JsonElement todos(Req q) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("todos")) {
            JsonObject t = e.getAsJsonObject();
            if (CompanyServer.str(t, "user_id").equals(q.s("user_id")) && handled(t) == q.s("status").equals("handled")) mine.add(t);
        }
        int page = Integer.parseInt(q.s("page"));
        JsonObject o = new JsonObject();
        o.add("data_list", CompanyServer.page(mine.asList(), page, PAGE));
        o.addProperty("is_has_more", page * PAGE < mine.size());
        return o;
    }

    private static JsonObject todo(Req q, String taskId) {
        for (JsonElement e : q.store().data().getAsJsonArray("todos")) {
            JsonObject t = e.getAsJsonObject();
            if (CompanyServer.str(t, "task_id").equals(taskId) && CompanyServer.str(t, "user_id").equals(q.s("user_id"))) return t;
        }
        throw new IllegalArgumentException("待办事项不存在");
    }

    /** Takes the chosen option and its filled items; the to-do is then handled (7). */
    private static JsonElement confirmTodo(Req q) {
        JsonObject t = todo(q, q.s("task_id"));
        if (handled(t)) throw new IllegalArgumentException("该事项已处理");
        int choice = q.p().get("choice").getAsInt();
        JsonObject option = t.getAsJsonArray("options").get(choice).getAsJsonObject();
        JsonArray items = q.p().getAsJsonArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JsonObject item = option.getAsJsonArray("items").get(i).getAsJsonObject();
            String value = CompanyServer.str(items.get(i).getAsJsonObject(), "value");
            item.addProperty("value", value);
            if (CompanyServer.str(item, "type").equals("image")) item.addProperty("full_path", "http://media-bucket.storage.example/" + value);
        }
        t.addProperty("choice", choice);
        t.addProperty("status", "7");
        return new JsonObject();
    }

    /** The versions of the app type asked for, oldest first. */
    private static JsonArray versions(Req q) {
        JsonArray a = new JsonArray();
        for (JsonElement e : q.store().data().getAsJsonArray("versions")) {
            if (CompanyServer.str(e.getAsJsonObject(), "app_user_type").equals(q.s("app_user_type"))) a.add(e.deepCopy());
        }
        return a;
    }
}
