// Stand-in for the app's API server (and, via POST /device/upload, for the blood-pressure monitor
// device): the five POST endpoints of ApiService plus the upload, served over HTTP on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Serves the stub's JSON API on 127.0.0.1. The constructor maps each exact path to a handler, then
 * starts the server on an eight-thread pool. handle answers 404 for an unknown path and 405 for a
 * method other than POST. Otherwise it parses the body as a JSON object, runs the handler and
 * wraps the result as {code, message, data}, keeping nulls. Unparsable JSON and any
 * Store.BadRequest from the field readers or Store still get HTTP 200, with code 400; any other
 * RuntimeException gets 500. Handlers read every field as a string and pass the work to the
 * synchronized Store. The list routes reverse the readings to newest first and then page them, so
 * pageNo 2 with pageSize 20 over 25 readings returns the five oldest.
 */
public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Map<String, Function<JsonObject, Object>> routes = new LinkedHashMap<>();

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        routes.put("/device/upload", this::upload);
        routes.put("/api/bindHealthDevice", this::bind);
        routes.put("/api/updateHealthDevice", this::update);
        routes.put("/api/queryHealthRecordList", b -> list(b, null));
        routes.put("/api/queryHealthDeviceDayList", b -> list(b, day(required(b, "queryDate"))));
        routes.put("/api/queryHealthDeviceStatistics", this::statistics);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the port (0 = any free port) with the readings from {@link #defaultReadings()}. */
    public static ApiServer start(int port) {
        return start(port, defaultReadings());
    }

    /** Starts on the port (0 = any free port) with the readings loaded from the given file. */
    public static ApiServer start(int port, Path readings) {
        try {
            return new ApiServer(port, Store.load(readings));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The system property stub.readings if set, else stubs/server/readings.json in the working directory. */
    public static Path defaultReadings() {
        return Path.of(System.getProperty("stub.readings", "stubs/server/readings.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: ApiServer PORT [READINGS_JSON]; runs until the process is stopped. */
    public static void main(String[] args) {
        ApiServer server = args.length > 1 ? start(Integer.parseInt(args[0]), Path.of(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub API server on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Function<JsonObject, Object> route = routes.get(ex.getRequestURI().getPath());
        int status = 200;
        JsonObject answer;
        if (route == null) {
            status = 404;
            answer = envelope(404, "接口不存在", null);
        } else if (!"POST".equals(ex.getRequestMethod())) {
            status = 405;
            answer = envelope(405, "只支持 POST", null);
        } else {
            try {
                JsonElement body = JsonParser.parseString(
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!body.isJsonObject()) throw new Store.BadRequest("请求体必须是 JSON 对象");
                answer = envelope(200, "成功", route.apply(body.getAsJsonObject()));
            } catch (JsonParseException e) {
                answer = envelope(400, "请求体不是有效的 JSON", null);
            } catch (Store.BadRequest e) {
                answer = envelope(400, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = envelope(500, "服务器内部错误", null);
            }
        }
        send(ex, status, answer);
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (ex; OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- endpoints ----

    private Object upload(JsonObject b) {
        String createTime = text(b, "createTime");
        LocalDateTime time;
        try {
            time = createTime == null ? LocalDateTime.now() : LocalDateTime.parse(createTime, Reading.TIME_FORMAT);
        } catch (DateTimeParseException e) {
            throw new Store.BadRequest("createTime 格式应为 yyyy-MM-dd HH:mm:ss");
        }
        return store.add(required(b, "deviceNo"), required(b, "healthRole"), number(b, "highMmhg", null),
                number(b, "lowMmhg", null), number(b, "heartRate", null), time);
    }

    private Object bind(JsonObject b) {
        return store.device(required(b, "deviceNo")); // serialised as {userName1, userName2}
    }

    private Object update(JsonObject b) {
        String deviceNo = required(b, "deviceNo"), name1 = text(b, "userName1"), name2 = text(b, "userName2");
        if (name1 == null && name2 == null) throw new Store.BadRequest("缺少参数 userName1 或 userName2");
        store.rename(deviceNo, name1, name2);
        return null;
    }

    private Object list(JsonObject b, LocalDate day) {
        List<Reading> all = store.readings(required(b, "deviceNo"), required(b, "healthRole"), day);
        Collections.reverse(all); // readings() gives a fresh list, oldest first; now newest first
        long pageNo = number(b, "pageNo", 1), pageSize = number(b, "pageSize", 20);
        if (pageNo < 1 || pageSize < 1) throw new Store.BadRequest("pageNo 和 pageSize 必须大于 0");
        int from = (int) Math.min(all.size(), (pageNo - 1) * pageSize);
        return all.subList(from, (int) Math.min(all.size(), from + pageSize));
    }

    private Object statistics(JsonObject b) {
        List<Reading> all = store.readings(required(b, "deviceNo"), required(b, "healthRole"), null);
        int[] byStatus = new int[3];
        for (Reading r : all) byStatus[r.mmhgStatus]++;
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("highMmhgTotal", byStatus[1]);
        totals.put("lowMmhgTotal", byStatus[2]);
        totals.put("heartRateTotal", byStatus[0]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("healthBotTotal", totals);
        data.put("result", all); // oldest first
        return data;
    }

    // ---- request fields (the app sends every value as a JSON string) ----

    /** yyyyMMdd from the first 8 digits of the value, so "20261217", "202612171530", "2026-12-17 15:30" all work. */
    private static LocalDate day(String queryDate) {
        String digits = queryDate.replaceAll("\\D", "");
        try {
            if (digits.length() >= 8) return LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException ignored) {
            // falls through to the error below
        }
        throw new Store.BadRequest("queryDate 格式应为 yyyyMMdd: " + queryDate);
    }

    private static String text(JsonObject b, String name) {
        JsonElement e = b.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Store.BadRequest("参数 " + name + " 格式错误");
        return e.getAsString();
    }

    private static String required(JsonObject b, String name) {
        String s = text(b, name);
        if (s == null || s.isBlank()) throw new Store.BadRequest("缺少参数 " + name);
        return s.trim();
    }

    /** An integer field; absent or blank gives the default, or is an error when the default is null. */
    private static int number(JsonObject b, String name, Integer defaultValue) {
        String s = text(b, name);
        if (s == null || s.isBlank()) {
            if (defaultValue == null) throw new Store.BadRequest("缺少参数 " + name);
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Store.BadRequest("参数 " + name + " 应为整数: " + s);
        }
    }
}
