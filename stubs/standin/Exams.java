// Stand-in for the company server's exam calls (m=dy_user): subjects and papers, taking and marking an exam, special
// practice, wrong answers, reviewing a paper; and the promoters' ranking (api_app_promotion_credit).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import standin.CompanyServer.Req;

final class Exams {

    private static final String[] TYPES = {"", "单选题", "多选题", "判断题"};
    private static final int PAGE_SIZE = 10;

    private Exams() {
    }

    static void addTo(Map<String, Function<Req, JsonElement>> r) {
        r.put("api_ding_exam_index/index", q -> papers(q, e -> true));
        r.put("api_ding_exam_index/untested_menu", q -> papers(q, p -> finished(q, p) == null));
        r.put("api_ding_exam_index/already_exam", Exams::already);
        r.put("api_ding_mock_training_question/mock_training_list", Exams::mock);
        r.put("api_ding_exam_special_practice/practice_class_menu", Exams::practiceMenu);
        r.put("api_ding_exam_special_practice/special_practice_list", Exams::practice);
        r.put("api_ding_exam_special_practice/next_question", Exams::nextPractice);
        r.put("api_ding_exam_error_question/error_class_menu", Exams::errorMenu);
        r.put("api_ding_exam_error_question/next_question", Exams::nextError);
        r.put("api_ding_exam_question/end_exam", Exams::endExam);
        r.put("api_ding_exam_question/result", q -> result(q, exam(q, q.s("exam_result_id"))));
        r.put("api_ding_exam_index/see_exam", Exams::seeExam);
        r.put("api_app_promotion_credit/is_join", Exams::isJoin);
        for (String period : new String[]{"month", "quarter", "year"}) {
            r.put("api_app_promotion_credit/" + period + "_list", q -> rankList(q, period));
            r.put("api_app_promotion_credit/my_" + period + "_row", q -> myRow(q, period));
        }
        r.put("api_app_promotion_credit/search_uid", Exams::searchUid);
        r.put("api_app_promotion_credit/send_wx_code", Exams::sendWxCode);
        r.put("api_app_promotion_credit/add_user", Exams::addUser);
    }

    private static JsonArray arr(Req q, String key) {
        return q.store().data().getAsJsonArray(key);
    }

    private static String driverId(Req q) {
        String id = q.s("driver_ding_uid");
        if (q.store().driver(id) == null) throw new IllegalArgumentException("司机不存在");
        return id;
    }

    private static JsonObject byKey(Req q, String key, String field, String value) {
        for (JsonElement e : arr(q, key)) {
            if (CompanyServer.str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray a) {
        int id = 9000;
        for (JsonElement e : a) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    /** The question with its subject: {subject, q}. */
    private static JsonObject[] question(Req q, int id) {
        for (JsonElement s : arr(q, "subjects")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("questions")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return new JsonObject[]{s.getAsJsonObject(), e.getAsJsonObject()};
            }
        }
        throw new IllegalArgumentException("题目不存在");
    }

    private static JsonArray answerList(JsonObject qo) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> a : qo.getAsJsonObject("answers").entrySet()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("answer_content", a.getValue().getAsString());
            answer.addProperty("is_right_answer", qo.get("right").getAsString().contains(a.getKey()) ? "1" : "0");
            JsonObject item = new JsonObject();
            item.addProperty("serial", a.getKey());
            item.add("answer", answer);
            list.add(item);
        }
        return list;
    }

    /** A question as the app reads it; with its answer_list inside when withAnswers. */
    private static JsonObject appQuestion(Req q, int id, boolean withAnswers) {
        JsonObject[] sq = question(q, id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type_str", TYPES[sq[1].get("type").getAsInt()]);
        o.addProperty("question", sq[1].get("question").getAsString());
        o.addProperty("question_type", sq[1].get("type").getAsInt());
        o.addProperty("question_class_id", sq[0].get("id").getAsInt());
        o.addProperty("question_class_name", sq[0].get("name").getAsString());
        o.addProperty("answer_type", String.join("", sq[1].getAsJsonObject("answers").keySet()));
        if (withAnswers) o.add("answer_list", answerList(sq[1]));
        return o;
    }

    /** {question, answer_list} of the question, or {} when none. */
    private static JsonObject questionWithList(Req q, Integer id) {
        JsonObject o = new JsonObject();
        if (id == null) return o;
        o.add("question", appQuestion(q, id, false));
        o.add("answer_list", answerList(question(q, id)[1]));
        return o;
    }

    private static JsonObject finished(Req q, JsonObject paper) {
        for (JsonElement e : arr(q, "exams")) {
            JsonObject x = e.getAsJsonObject();
            if (CompanyServer.str(x, "driver_id").equals(q.s("driver_ding_uid")) && x.has("paper_id")
                    && x.get("paper_id").getAsInt() == paper.get("id").getAsInt() && x.get("status").getAsInt() == 1) return x;
        }
        return null;
    }

    private static JsonObject exam(Req q, String id) {
        JsonObject x = byKey(q, "exams", "id", id);
        if (x == null || !CompanyServer.str(x, "driver_id").equals(driverId(q))) throw new IllegalArgumentException("考试记录不存在");
        return x;
    }

    private static JsonObject newExam(Req q) {
        JsonObject x = new JsonObject();
        x.addProperty("id", nextId(arr(q, "exams")));
        x.addProperty("driver_id", driverId(q));
        x.addProperty("status", 0);
        x.add("answers", new JsonObject());
        arr(q, "exams").add(x);
        return x;
    }

    /** The papers that pass the filter, each with the questions and the id of the driver's open (or new) exam on it. */
    private static JsonArray papers(Req q, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(q, "papers")) {
            JsonObject p = e.getAsJsonObject();
            if (!filter.test(p)) continue;
            JsonObject x = null;
            for (JsonElement xe : arr(q, "exams")) {
                JsonObject o = xe.getAsJsonObject();
                if (CompanyServer.str(o, "driver_id").equals(driverId(q)) && CompanyServer.str(o, "paper_id").equals(CompanyServer.str(p, "id"))
                        && o.get("status").getAsInt() == 0) x = o;
            }
            if (x == null) {
                x = newExam(q);
                x.add("paper_id", p.get("id"));
            }
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("name", p.get("name"));
            item.add("exam_time", p.get("exam_time"));
            item.add("exam_result_id", x.get("id"));
            JsonArray qs = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("question_ids")) qs.add(appQuestion(q, id.getAsInt(), true));
            item.add("question", qs);
            out.add(item);
        }
        return out;
    }

    private static JsonArray already(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(q, "exams")) {
            JsonObject x = e.getAsJsonObject();
            if (!CompanyServer.str(x, "driver_id").equals(driverId(q)) || x.get("status").getAsInt() != 1 || !x.has("paper_id")) continue;
            JsonObject r = result(q, x);
            JsonObject item = new JsonObject();
            item.add("id", x.get("id"));
            item.add("name", r.get("exam_paper_name"));
            item.add("score", r.get("score"));
            item.addProperty("error_num", x.getAsJsonObject("answers").size() - rightCount(q, x));
            item.addProperty("pass_str", r.get("grade").getAsString());
            out.add(item);
        }
        return out;
    }

    private static JsonArray mock(Req q) {
        driverId(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(q, "subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", s.get("id"));
            item.add("name", s.get("name"));
            JsonArray qs = new JsonArray();
            for (JsonElement qe : s.getAsJsonArray("questions")) qs.add(appQuestion(q, qe.getAsJsonObject().get("id").getAsInt(), true));
            item.add("question", qs);
            out.add(item);
        }
        return out;
    }

    private static JsonArray practiceMenu(Req q) {
        driverId(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(q, "subjects")) {
            JsonObject s = e.getAsJsonObject();
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonElement qe : s.getAsJsonArray("questions")) counts.merge(qe.getAsJsonObject().get("type").getAsInt(), 1, Integer::sum);
            JsonArray types = new JsonArray();
            for (int t = 1; t < TYPES.length; t++) {
                JsonObject type = new JsonObject();
                type.addProperty("id", t);
                type.addProperty("type", t);
                type.addProperty("type_name", TYPES[t]);
                type.addProperty("total_num", counts.getOrDefault(t, 0));
                types.add(type);
            }
            JsonObject item = new JsonObject();
            item.add("id", s.get("id"));
            item.add("name", s.get("name"));
            item.add("type_list", types);
            out.add(item);
        }
        return out;
    }

    /** The subject's questions of the type not answered in this practice yet. */
    private static List<Integer> practiceLeft(Req q, JsonObject x) {
        List<Integer> left = new ArrayList<>();
        for (JsonElement e : question(q, x.get("first").getAsInt())[0].getAsJsonArray("questions")) {
            JsonObject o = e.getAsJsonObject();
            if (CompanyServer.str(o, "type").equals(CompanyServer.str(x, "type"))
                    && !x.getAsJsonObject("answers").has(o.get("id").getAsString())) left.add(o.get("id").getAsInt());
        }
        return left;
    }

    private static JsonObject practice(Req q) {
        JsonObject s = byKey(q, "subjects", "id", q.s("question_class_id"));
        if (s == null) throw new IllegalArgumentException("科目不存在");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("questions")) {
            if (CompanyServer.str(e.getAsJsonObject(), "type").equals(q.s("type"))) ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        if (ids.isEmpty()) throw new IllegalArgumentException("该题型暂无题目");
        JsonObject x = newExam(q);
        x.addProperty("type", q.s("type"));
        x.addProperty("first", ids.get(0));
        JsonObject o = questionWithList(q, ids.get(0));
        o.add("exam_result_id", x.get("id"));
        o.addProperty("total_question", ids.size());
        o.addProperty("exam_time", 0);
        return o;
    }

    /** Records the answer to question_id; a wrong one lands in the driver's wrong answers, a right one leaves them. */
    private static void answer(Req q, JsonObject x) {
        int id = Integer.parseInt(q.s("question_id"));
        String user = q.s("user_answer_list");
        x.getAsJsonObject("answers").addProperty("" + id, user);
        wrong(q, id, !user.equals(question(q, id)[1].get("right").getAsString()));
    }

    private static void wrong(Req q, int id, boolean wrong) {
        JsonArray wrongs = arr(q, "wrongs");
        for (int i = wrongs.size() - 1; i >= 0; i--) {
            JsonObject w = wrongs.get(i).getAsJsonObject();
            if (CompanyServer.str(w, "driver_id").equals(driverId(q)) && w.get("question_id").getAsInt() == id) wrongs.remove(i);
        }
        if (!wrong) return;
        JsonObject w = new JsonObject();
        w.addProperty("driver_id", driverId(q));
        w.addProperty("question_id", id);
        wrongs.add(w);
    }

    private static JsonObject nextPractice(Req q) {
        JsonObject x = exam(q, q.s("exam_result_id"));
        answer(q, x);
        List<Integer> left = practiceLeft(q, x);
        return questionWithList(q, left.isEmpty() ? null : left.get(0));
    }

    /** The driver's wrong answers by subject id. */
    private static Map<Integer, List<Integer>> wrongsBySubject(Req q) {
        Map<Integer, List<Integer>> m = new LinkedHashMap<>();
        for (JsonElement e : arr(q, "wrongs")) {
            JsonObject w = e.getAsJsonObject();
            if (!CompanyServer.str(w, "driver_id").equals(driverId(q))) continue;
            int id = w.get("question_id").getAsInt();
            m.computeIfAbsent(question(q, id)[0].get("id").getAsInt(), k -> new ArrayList<>()).add(id);
        }
        return m;
    }

    private static JsonArray errorMenu(Req q) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<Integer>> m : wrongsBySubject(q).entrySet()) {
            JsonObject s = byKey(q, "subjects", "id", "" + m.getKey());
            JsonObject x = newExam(q);
            x.addProperty("first", m.getValue().get(0));
            JsonObject item = questionWithList(q, m.getValue().get(0));
            item.add("id", s.get("id"));
            item.add("name", s.get("name"));
            item.add("exam_result_id", x.get("id"));
            item.addProperty("total_question", m.getValue().size());
            out.add(item);
        }
        return out;
    }

    private static JsonObject nextError(Req q) {
        JsonObject x = exam(q, q.s("exam_result_id"));
        int subject = question(q, x.get("first").getAsInt())[0].get("id").getAsInt();
        answer(q, x);
        List<String> done = Arrays.asList(q.s("do_questionId").split("\\|"));
        for (int id : wrongsBySubject(q).getOrDefault(subject, List.of())) {
            if (!done.contains("" + id)) return questionWithList(q, id);
        }
        return new JsonObject();
    }

    /** Marks question_data ("id,isRight,right,user;...") against the store's right answers. */
    private static JsonObject endExam(Req q) {
        JsonObject x = exam(q, q.s("exam_result_id"));
        if (x.get("status").getAsInt() == 1) throw new IllegalArgumentException("试卷已提交");
        JsonObject paper = byKey(q, "papers", "id", CompanyServer.str(x, "paper_id"));
        Map<String, String> sent = new HashMap<>();
        for (String item : q.s("question_data").split(";")) {
            String[] f = item.split(",", -1);
            if (f.length == 4) sent.put(f[0], f[3]);
        }
        JsonObject answers = new JsonObject();
        for (JsonElement id : paper.getAsJsonArray("question_ids")) {
            String user = sent.getOrDefault(id.getAsString(), "");
            answers.addProperty(id.getAsString(), user);
            wrong(q, id.getAsInt(), !user.equals(question(q, id.getAsInt())[1].get("right").getAsString()));
        }
        x.add("answers", answers);
        x.addProperty("status", 1);
        x.addProperty("score", 100 * rightCount(q, x) / answers.size());
        return new JsonObject();
    }

    private static int rightCount(Req q, JsonObject x) {
        int n = 0;
        for (Map.Entry<String, JsonElement> a : x.getAsJsonObject("answers").entrySet()) {
            if (a.getValue().getAsString().equals(question(q, Integer.parseInt(a.getKey()))[1].get("right").getAsString())) n++;
        }
        return n;
    }

    private static JsonObject result(Req q, JsonObject x) {
        if (x.get("status").getAsInt() != 1) throw new IllegalArgumentException("试卷未提交");
        JsonObject paper = byKey(q, "papers", "id", CompanyServer.str(x, "paper_id"));
        boolean pass = x.get("score").getAsInt() >= paper.get("pass_score").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("is_pass", pass ? 1 : 0);
        o.addProperty("grade", pass ? "合格" : "不合格");
        o.add("score", x.get("score"));
        o.addProperty("total_score", 100);
        o.add("exam_paper_name", paper.get("name"));
        o.add("exam_time", paper.get("exam_time"));
        return o;
    }

    /** type 1: all questions, 2: the right ones, 3: the wrong ones. */
    private static JsonObject seeExam(Req q) {
        JsonObject x = exam(q, q.s("exam_result_id"));
        JsonArray list = new JsonArray();
        int index = 0;
        for (Map.Entry<String, JsonElement> a : x.getAsJsonObject("answers").entrySet()) {
            int id = Integer.parseInt(a.getKey());
            String user = a.getValue().getAsString();
            index++;
            boolean right = user.equals(question(q, id)[1].get("right").getAsString());
            if (q.s("type").equals("2") && !right || q.s("type").equals("3") && right) continue;
            JsonObject o = appQuestion(q, id, true);
            o.addProperty("index", index);
            o.addProperty("user_answer", user.isEmpty() ? "未选择" : String.join(",", user.split("")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("question_data", list);
        return o;
    }

    // ---- promoters' ranking ----

    private static JsonObject myPromoter(Req q) {
        if (q.store().driver(q.s("user_id")) == null) throw new IllegalArgumentException("司机不存在");
        return byKey(q, "promoters", "driver_id", q.s("user_id"));
    }

    private static JsonObject isJoin(Req q) {
        JsonObject p = myPromoter(q);
        JsonObject o = new JsonObject();
        o.addProperty("is_join", p != null);
        if (p != null) {
            o.add("user_name", p.get("user_name"));
            o.add("mobile", p.get("mobile"));
            o.add("uid", p.get("uid"));
        }
        return o;
    }

    /** Whether a record's date ("yyyy-MM-dd") lies in the period: month "yyyy-MM", quarter "yyyy-q", year "yyyy". */
    private static boolean inPeriod(String date, String period, String cond) {
        if (!date.startsWith(cond.substring(0, 4))) return false;
        return switch (period) {
            case "month" -> date.startsWith(cond);
            case "quarter" -> (Integer.parseInt(date.substring(5, 7)) + 2) / 3 == Integer.parseInt(cond.substring(5));
            default -> true;
        };
    }

    /** The promoters with credits in the period, best first: {rownum, uid, user_name, mobile, add_credit_num}. */
    private static List<JsonObject> ranking(Req q, String period) {
        String cond = q.s(period + "_date");
        if (!cond.matches(period.equals("month") ? "\\d{4}-\\d{2}" : period.equals("quarter") ? "\\d{4}-[1-4]" : "\\d{4}")) {
            throw new IllegalArgumentException("日期格式错误");
        }
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonElement e : arr(q, "ranks")) {
            JsonObject r = e.getAsJsonObject();
            if (inPeriod(r.get("date").getAsString(), period, cond)) sums.merge(r.get("uid").getAsString(), r.get("add_credit_num").getAsInt(), Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder())).forEach(s -> {
            JsonObject p = byKey(q, "promoters", "uid", s.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("rownum", rows.size() + 1);
            row.addProperty("uid", s.getKey());
            row.add("user_name", p.get("user_name"));
            row.add("mobile", p.get("mobile"));
            row.addProperty("add_credit_num", s.getValue());
            rows.add(row);
        });
        return rows;
    }

    private static JsonObject rankList(Req q, String period) {
        myPromoter(q);
        List<JsonObject> rows = ranking(q, period);
        int page = Math.max(1, Integer.parseInt(q.s("page")));
        JsonArray list = new JsonArray();
        rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("data_list", list);
        return o;
    }

    private static JsonObject myRow(Req q, String period) {
        JsonObject p = myPromoter(q);
        if (p == null) throw new IllegalArgumentException("未参加排名");
        for (JsonObject row : ranking(q, period)) {
            if (row.get("uid").getAsString().equals(p.get("uid").getAsString())) return row;
        }
        JsonObject o = new JsonObject();
        o.addProperty("rownum", "未上榜");
        o.addProperty("add_credit_num", 0);
        return o;
    }

    private static JsonObject promoter(Req q) {
        JsonObject p = byKey(q, "promoters", "uid", q.s("uid"));
        if (p == null) throw new IllegalArgumentException("未找到该UID");
        String owner = CompanyServer.str(p, "driver_id");
        if (!owner.isEmpty() && !owner.equals(q.s("user_id"))) throw new IllegalArgumentException("该UID已被其他司机绑定");
        return p;
    }

    private static JsonObject searchUid(Req q) {
        JsonObject p = promoter(q);
        JsonObject o = new JsonObject();
        o.add("uid", p.get("uid"));
        o.add("nickname", p.get("nickname"));
        o.addProperty("credit1", p.get("credit1").getAsString());
        return o;
    }

    private static JsonObject sendWxCode(Req q) {
        promoter(q).addProperty("wx_code", String.format("%06d", new java.util.Random().nextInt(1_000_000)));
        return new JsonObject();
    }

    private static JsonObject addUser(Req q) {
        JsonObject p = promoter(q);
        if (!p.has("wx_code") || !p.get("wx_code").getAsString().equals(q.s("wx_code"))) throw new IllegalArgumentException("验证码错误");
        p.remove("wx_code");
        p.addProperty("driver_id", q.s("user_id"));
        return new JsonObject();
    }
}
