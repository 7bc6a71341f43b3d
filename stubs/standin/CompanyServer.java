// Stand-in for the company's server: answers the app's legacy index.php calls, its JSON transaction calls, the REST API
// (driver/...), the car-GPS call and the OSS object uploads (PUT, then GET) on one loopback port, from an in-memory Store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class CompanyServer {

    /** A call's params (query and form fields, or the JSON body) and its file part, if any. */
    record Req(Store store, JsonObject p, byte[] file) {
        String s(String key) {
            return str(p, key);
        }
    }

    /** Legacy calls whose answer also carries a top-level code: "200", or "400" on a refusal (the dy_user car-binding calls). */
    static final java.util.Set<String> CODED = new java.util.HashSet<>();
    /** Legacy calls whose data's fields the app reads at the answer's top level (the online-taxi licence's options). */
    static final java.util.Set<String> LIFTED = new java.util.HashSet<>();

    /** A refusal that answers data too (e.g. the word that made it). */
    static final class Refusal extends IllegalArgumentException {
        final JsonElement data;

        Refusal(String msg, JsonElement data) {
            super(msg);
            this.data = data;
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Store store = new Store();
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final HttpServer http;

    private CompanyServer(int port) throws IOException {
        Accounts.addTo(routes);
        Home.addTo(routes);
        Trips.addTo(routes);
        NewSystem.addTo(routes);
        Me.addTo(routes);
        Me.seed(store);
        Bills.addTo(routes);
        Vehicles.addTo(routes);
        Exams.addTo(routes);
        Unreached.addTo(routes);
        Training.addTo(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on a free loopback port, seeded afresh from stubs/standin/store.json. */
    public static CompanyServer start() throws IOException {
        return new CompanyServer(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new CompanyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("PUT") || store.object(path) != null) {
            object(ex, path);
            return;
        }
        byte[] html = Me.page(store, path, ex.getRequestURI().getRawQuery());
        if (html != null) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
            return;
        }
        String via = path.endsWith("index.php") ? "L" : path.endsWith("/realTimePosition") ? "GPS" : "REST";
        JsonObject answer;
        try {
            answer = envelope(via, answer(ex, path, via), null);
        } catch (RuntimeException e) {
            answer = envelope(via, e instanceof Refusal r ? r.data : null, e);
        }
        if (CODED.contains(ex.getAttribute("name"))) answer.addProperty("code", answer.get("error_code").getAsInt() == 0 ? "200" : "400");
        if (LIFTED.contains(ex.getAttribute("name")) && answer.get("data") instanceof JsonObject d) for (String k : d.keySet()) answer.add(k, d.get(k));
        byte[] out = answer.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(HttpExchange ex, String path, String via) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject p = new JsonObject();
        byte[] file = null;
        form(ex.getRequestURI().getRawQuery(), p);
        String module = str(p, "m");
        String name;
        if (via.equals("L") && str(p, "do").equals("transaction")) {
            if (type.startsWith("multipart/")) {
                Map<String, byte[]> parts = parts(body, type);
                p = json(parts.get("json"));
                file = parts.get("file");
            } else {
                p = json(body);
            }
            name = "T:" + str(p, "methodName");
        } else if (via.equals("L")) {
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), p);
            if (type.startsWith("application/json")) for (Map.Entry<String, JsonElement> e : json(body).entrySet()) p.add(e.getKey(), e.getValue());
            module = str(p, "m");
            name = str(p, "do") + "/" + str(p, "op");
        } else {
            if (body.length > 0) p = json(body);
            name = via.equals("GPS") ? "realTimePosition" : path.substring(1);
        }
        ex.setAttribute("name", name);
        synchronized (store) {
            store.record(new Store.Call(ex.getRequestMethod(), path, module, name, p));
            if (via.equals("REST") && store.tokenDriver(ex.getRequestHeaders().getFirst("authorization")) == null) {
                throw new SecurityException("authorization 无效，请重新登录");
            }
            Function<Req, JsonElement> route = routes.get(name);
            if (route == null) throw new IllegalArgumentException("未知接口 " + name);
            return route.apply(new Req(store, p, file));
        }
    }

    /** OSS: a PUT stores the object under its path (bucket/key), a GET answers it. */
    private void object(HttpExchange ex, String path) throws IOException {
        byte[] out = new byte[0];
        if (ex.getRequestMethod().equals("PUT")) {
            store.putObject(path, ex.getRequestBody().readAllBytes());
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
        } else {
            out = store.object(path);
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toString(System.nanoTime()));
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer in the transport's form: data on success (its own msg, if it has one), else the refusal's message. */
    private static JsonObject envelope(String via, JsonElement data, RuntimeException e) {
        JsonObject o = new JsonObject();
        String msg = e != null ? (e.getMessage() != null ? e.getMessage() : e.toString())
                : data != null && data.isJsonObject() && data.getAsJsonObject().has("msg") ? str(data.getAsJsonObject(), "msg") : "ok";
        switch (via) {
            case "L" -> {
                o.addProperty("error_code", e == null ? 0 : 1);
                o.addProperty("msg", msg);
                o.addProperty("resp_time", Accounts.now());
            }
            case "GPS" -> {
                o.addProperty("result", e == null ? "success" : "fail");
                o.addProperty("msg", msg);
            }
            default -> {
                o.addProperty("code", e == null ? "000000" : e instanceof SecurityException ? "401" : "400");
                o.addProperty("msg", msg);
            }
        }
        if (data != null) o.add("data", data);
        return o;
    }

    /** Page number page (from 1; none before 1) of the records, size a page, copied. */
    static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        JsonArray a = new JsonArray();
        if (page >= 1) all.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
    }

    /** Adds url-encoded fields to p; a field sent twice keeps its last value, as PHP does. */
    static void form(String s, JsonObject p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static Map<String, byte[]> parts(byte[] body, String type) {
        String all = new String(body, ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : all.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(part);
            if (head < 0 || !m.find() || m.start() > head) continue;
            parts.put(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
        }
        return parts;
    }
}
