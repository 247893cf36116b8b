/*
 * Stand-in for the app's server (the endpoints of com.obsadex.play.repository.ApiService and
 * ReportApi): a small HTTP server on the JDK's com.sun.net.httpserver. It answers from its own data
 * (stubs/server/data.json) and the request: ring lists by category with paging, search by keyword,
 * rankings sorted from the data, sheets, news, download URLs; it registers tourists, mobile and
 * WeChat users with ids and tokens, and stores SMS codes, feedback, profile and password changes.
 * Membership (center/vipInfo) is "not a member" unless a test calls setVip.
 * Every answer is {"code": 200 | error code, "msg": ..., "data": ...}.
 * Run: java -cp <classes>:gson.jar stubserver.StubServer [port] (default 8080); tests call start(0).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static JsonObject data;

    // state changed by requests (and by tests)
    private static final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final List<Map<String, String>> feedbacks = new ArrayList<>();
    private static final Map<String, Set<String>> collected = new HashMap<>();
    private static boolean vip;
    private static long vipExpireTime;
    private static int nextUserId = 10001;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server (port 0 = any free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /** Forgets users, codes, feedback, passwords, favourites and membership; reloads the data. */
    public static synchronized void reset() {
        usersByToken.clear();
        smsCodes.clear();
        passwords.clear();
        feedbacks.clear();
        collected.clear();
        vip = false;
        vipExpireTime = 0;
        try { loadData(); } catch (IOException e) { throw new RuntimeException(e); }
    }

    /** Reads the data file: system property stubserver.data, else stubs/server/data.json from the working directory. */
    private static void loadData() throws IOException {
        String file = System.getProperty("stubserver.data", "stubs/server/data.json");
        data = JsonParser.parseString(Files.readString(Paths.get(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // --- for tests ---
    public static synchronized void setVip(boolean member) { vip = member; vipExpireTime = member ? System.currentTimeMillis() + 30L * 86400000L : 0; }
    public static synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    public static synchronized List<Map<String, String>> feedbacks() { return new ArrayList<>(feedbacks); }
    /** The password stored for a user id ("guest" when it was changed without a token). */
    public static synchronized String password(String userId) { return passwords.get(userId); }

    // --- HTTP ---
    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("media/") || path.startsWith("article/")) {
                serveFile(ex, path);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String header = ex.getRequestHeaders().getFirst("token");
            if (header != null && !req.has("token")) req.addProperty("token", header);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            JsonElement answer;
            synchronized (StubServer.class) {
                answer = route(path, req, base, ex.getRemoteAddress().getAddress().getHostAddress());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(fail(500, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject route(String path, JsonObject q, String base, String ip) {
        switch (path) {
            case "ring/getRingList": {
                String cat = str(q, "categoryId");
                return ok(page(filterRings(r -> cat.isEmpty() || cat.equals(str(r, "categoryId"))), q, base));
            }
            case "ring/search":
            case "video/search": {
                String kw = str(q, "keyword").toLowerCase(Locale.ROOT);
                if (kw.isEmpty()) return fail(400, "请输入关键词");
                JsonArray src = data.getAsJsonArray(path.startsWith("video") ? "videos" : "rings");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : src) {
                    JsonObject r = e.getAsJsonObject();
                    if ((str(r, "musicName") + " " + str(r, "singer") + " " + str(r, "desc")).toLowerCase(Locale.ROOT).contains(kw)) hits.add(r);
                }
                return ok(page(hits, q, base));
            }
            case "ring/getRingCategory": {
                JsonObject o = new JsonObject();
                o.add("list", data.getAsJsonArray("categories").deepCopy());
                return ok(o);
            }
            case "ring/getRingDownloadUrl": {
                JsonObject r = ring(first(q, "ringId", "id"));
                if (r == null) return fail(404, "铃声不存在");
                r.addProperty("playCount", String.valueOf(Long.parseLong(str(r, "playCount")) + 1));
                JsonObject o = new JsonObject();
                o.addProperty("url", base + "media/" + str(r, "id") + ".wav");
                return ok(o);
            }
            case "ring/collectRing": {
                String id = first(q, "ringId", "id");
                if (ring(id) == null) return fail(404, "铃声不存在");
                JsonObject user = user(q);
                Set<String> set = collected.computeIfAbsent(user != null ? str(user, "userId") : "guest", k -> new LinkedHashSet<>());
                boolean want = q.has("collect") ? truthy(str(q, "collect")) : !set.contains(id);
                if (want) set.add(id); else set.remove(id);
                JsonObject o = new JsonObject();
                o.addProperty("ringId", id);
                o.addProperty("collected", want);
                o.addProperty("count", set.size());
                return ok(o);
            }
            case "colorRing/getColorRingSheetList": {
                List<JsonObject> sheets = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("sheets")) {
                    JsonObject s = e.getAsJsonObject(), o = new JsonObject();
                    for (String k : new String[]{"id", "name", "desc"}) o.addProperty(k, str(s, k));
                    JsonArray ids = s.getAsJsonArray("rings");
                    o.addProperty("cover", base + "media/" + ids.get(0).getAsString() + ".png");
                    JsonArray list = new JsonArray();
                    for (JsonElement id : ids) list.add(out(ring(id.getAsString()), base));
                    o.add("list", list);
                    sheets.add(o);
                }
                return ok(pageOf(sheets, q));
            }
            case "rank/getRankList":
            case "rank/getSongsRankList": {
                String only = first(q, "rankId", "type");
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("ranks")) {
                    JsonObject rank = e.getAsJsonObject();
                    if (only.isEmpty() || only.equals(str(rank, "id")) || only.equals(str(rank, "name"))) list.add(rank(rank, q, base));
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return ok(o);
            }
            case "rank/getRankV2List": {
                String name = first(q, "name", "title", "type", "rankId");
                for (JsonElement e : data.getAsJsonArray("ranks")) {
                    JsonObject rank = e.getAsJsonObject();
                    if (name.equals(str(rank, "id")) || name.equals(str(rank, "name"))) return ok(rank(rank, q, base));
                }
                return fail(404, "榜单不存在");
            }
            case "news/getNews": {
                String type = str(q, "type").isEmpty() ? "news" : str(q, "type");
                JsonArray src = data.getAsJsonObject("news").getAsJsonArray(type);
                if (src == null) return fail(400, "未知的资讯类型: " + type);
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : src) {
                    JsonObject n = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("title", str(n, "title"));
                    o.addProperty("link_url", base + "article/" + str(n, "id"));
                    o.addProperty("img_url", base + "media/" + str(n, "id") + ".png");
                    items.add(o);
                }
                return ok(pageOf(items, q).get("list"));
            }
            case "user/registerTourist": {
                String device = str(q, "deviceId");
                if (device.isEmpty()) return fail(400, "缺少设备号");
                JsonObject u = find("deviceId", device, true);
                return ok(login(u != null ? u : newUser(q, "游客" + nextUserId, true)));
            }
            case "user/registerByMobile": {
                String mobile = str(q, "mobile");
                String err = checkCode(mobile, str(q, "code"));
                if (err != null) return fail(400, err);
                JsonObject u = find("mobile", mobile, false);
                if (u == null) {
                    u = newUser(q, "用户" + mobile.substring(mobile.length() - 4), false);
                    u.addProperty("mobile", mobile);
                }
                return ok(login(u));
            }
            case "user/registerByWechat": {
                String code = first(q, "openId", "code");
                if (code.isEmpty()) return fail(400, "微信授权失败");
                JsonObject u = find("openId", code, false);
                if (u == null) {
                    u = newUser(q, "微信用户" + nextUserId, false);
                    u.addProperty("openId", code);
                }
                return ok(login(u));
            }
            case "user/unregister": {
                JsonObject u = user(q);
                if (u == null) return fail(401, "未登录");
                usersByToken.values().removeIf(x -> str(x, "userId").equals(str(u, "userId")));
                return ok(true);
            }
            case "common/sendVerifyCode":
            case "center/sendMobileCode": {
                String mobile = str(q, "mobile");
                if (!mobile.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
                smsCodes.put(mobile, String.format("%04d", RANDOM.nextInt(10000)));
                if (path.startsWith("common")) return ok(true);
                JsonObject u = find("mobile", mobile, false);
                return ok(u != null ? center(u) : center(newUserObject(mobile)));
            }
            case "center/checkMobileVerifyCode": {
                String err = checkCode(str(q, "mobile"), str(q, "code"));
                return err != null ? fail(400, err) : ok(true);
            }
            case "center/checkMobileStatus": {
                JsonObject o = new JsonObject();
                o.addProperty("isRegister", find("mobile", str(q, "mobile"), false) != null);
                return ok(o);
            }
            case "center/bindingMobile": {
                JsonObject u = user(q);
                if (u == null) return fail(401, "未登录");
                String err = checkCode(str(q, "mobile"), str(q, "code"));
                if (err != null) return fail(400, err);
                u.addProperty("mobile", str(q, "mobile"));
                return ok(true);
            }
            case "center/centerInfo": {
                JsonObject u = user(q);
                return u == null ? fail(401, "未登录") : ok(center(u));
            }
            case "center/updateInfo": {
                JsonObject u = user(q);
                if (u == null) return fail(401, "未登录");
                if (q.has("nickname")) u.addProperty("nickname", str(q, "nickname"));
                return ok(center(u));
            }
            case "center/updatePassword": {
                String pwd = first(q, "password", "newPassword");
                String again = first(q, "confirmPassword", "rePassword");
                if (pwd.isEmpty()) return fail(400, "请输入密码");
                if (!again.isEmpty() && !again.equals(pwd)) return fail(400, "两次密码输入不一致");
                JsonObject u = user(q);
                if (q.has("token") && u == null) return fail(401, "未登录");
                passwords.put(u != null ? str(u, "userId") : "guest", pwd);
                return ok(true);
            }
            case "center/vipInfo": {
                JsonObject o = new JsonObject();
                o.addProperty("isVip", vip);
                o.addProperty("expireTime", vip ? vipExpireTime : 0);
                return ok(o);
            }
            case "common/feedback": {
                String content = str(q, "content").trim();
                if (content.isEmpty()) return fail(400, "请输入反馈内容");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("id", String.valueOf(feedbacks.size() + 1));
                for (String k : q.keySet()) f.put(k, str(q, k));
                feedbacks.add(f);
                JsonObject o = new JsonObject();
                o.addProperty("id", f.get("id"));
                return ok(o);
            }
            case "common/getPutObjectSts": {
                JsonObject o = new JsonObject();
                String name = str(q, "fileName").isEmpty() ? UUID.randomUUID() + ".jpg" : str(q, "fileName");
                o.addProperty("objectKey", "upload/" + System.currentTimeMillis() + "/" + name);
                return ok(o);
            }
            case "report/ipReport": {
                JsonObject o = new JsonObject();
                o.addProperty("ip", ip);
                return ok(o);
            }
            default:
                return fail(404, "no such endpoint: " + path);
        }
    }

    // --- catalogue helpers ---
    private static List<JsonObject> filterRings(Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rings")) if (f.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject ring(String id) {
        for (JsonObject r : filterRings(r -> str(r, "id").equals(id))) return r;
        return null;
    }

    /** A ring as the app sees it: the data fields plus URLs on this server. */
    private static JsonObject out(JsonObject r, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "musicName", "singer", "desc", "duration", "playCount"}) o.addProperty(k, str(r, k));
        o.addProperty("url", base + "media/" + str(r, "id") + ".wav");
        o.addProperty("iconUrl", base + "media/" + str(r, "id") + ".png");
        return o;
    }

    private static JsonObject page(List<JsonObject> rings, JsonObject q, String base) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : rings) shown.add(out(r, base));
        return pageOf(shown, q);
    }

    private static JsonObject pageOf(List<JsonObject> items, JsonObject q) {
        int page = Math.max(1, num(q, "page", 1)), size = Math.max(1, num(q, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** A ranking computed from the rings: its category (if any), sorted by play count or newest first. */
    private static JsonObject rank(JsonObject rank, JsonObject q, String base) {
        String cat = str(rank, "categoryId");
        List<JsonObject> rings = filterRings(r -> cat.isEmpty() || cat.equals(str(r, "categoryId")));
        if ("newest".equals(str(rank, "sort"))) rings.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        else rings.sort((a, b) -> Long.compare(Long.parseLong(str(b, "playCount")), Long.parseLong(str(a, "playCount"))));
        JsonObject o = new JsonObject();
        o.addProperty("name", str(rank, "name"));
        JsonArray list = new JsonArray();
        for (JsonObject r : rings.subList(0, Math.min(rings.size(), num(q, "pageSize", 20)))) list.add(out(r, base));
        o.add("list", list);
        return o;
    }

    // --- account helpers ---
    private static JsonObject newUserObject(String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", "");
        u.addProperty("nickname", "");
        u.addProperty("mobile", mobile);
        return u;
    }

    private static JsonObject newUser(JsonObject q, String nickname, boolean tourist) {
        JsonObject u = newUserObject("");
        u.addProperty("userId", String.valueOf(nextUserId++));
        u.addProperty("nickname", nickname);
        u.addProperty("tourist", tourist);
        u.addProperty("deviceId", str(q, "deviceId"));
        return u;
    }

    /** Gives the user a fresh token (old tokens of the same user stop working). */
    private static JsonObject login(JsonObject u) {
        usersByToken.values().removeIf(x -> str(x, "userId").equals(str(u, "userId")));
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "mobile"}) o.addProperty(k, str(u, k));
        o.addProperty("token", token);
        o.addProperty("tourist", truthy(str(u, "tourist")));
        return o;
    }

    private static JsonObject user(JsonObject q) {
        return usersByToken.get(str(q, "token"));
    }

    private static JsonObject find(String key, String value, boolean touristOnly) {
        for (JsonObject u : usersByToken.values())
            if (value.equals(str(u, key)) && (!touristOnly || truthy(str(u, "tourist")))) return u;
        return null;
    }

    private static JsonObject center(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"nickname", "mobile"}) o.addProperty(k, str(u, k));
        return o;
    }

    private static String checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null) return "请先获取验证码";
        if (!sent.equals(code)) return "验证码错误";
        return null;
    }

    // --- JSON helpers ---
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    private static int num(JsonObject o, String key, int def) {
        try { return str(o, key).isEmpty() ? def : Integer.parseInt(str(o, key)); } catch (NumberFormatException e) { return def; }
    }

    private static boolean truthy(String s) {
        return s.equals("true") || s.equals("1");
    }

    private static JsonObject ok(Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // --- files: a short silent WAV per ring, a one-colour PNG per picture, an HTML page per article ---
    private static void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("article/")) {
            for (Map.Entry<String, JsonElement> type : data.getAsJsonObject("news").entrySet())
                for (JsonElement e : type.getValue().getAsJsonArray())
                    if (str(e.getAsJsonObject(), "id").equals(name)) {
                        String html = "<html><body><h1>" + str(e.getAsJsonObject(), "title") + "</h1></body></html>";
                        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
        } else if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", silentWav(8000));
            return;
        } else if (name.endsWith(".png")) {
            send(ex, 200, "image/png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** One second of 8-bit mono silence. */
    private static byte[] silentWav(int rate) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int[][] header = {{'R', 'I', 'F', 'F'}, littleEndian(36 + rate), {'W', 'A', 'V', 'E'}, {'f', 'm', 't', ' '}, littleEndian(16),
                {1, 0, 1, 0}, littleEndian(rate), littleEndian(rate), {1, 0, 8, 0}, {'d', 'a', 't', 'a'}, littleEndian(rate)};
        for (int[] part : header) for (int v : part) b.write(v);
        for (int i = 0; i < rate; i++) b.write(128);
        return b.toByteArray();
    }

    private static int[] littleEndian(int v) {
        return new int[]{v & 0xff, (v >> 8) & 0xff, (v >> 16) & 0xff, (v >> 24) & 0xff};
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
