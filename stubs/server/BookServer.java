// Stand-in for the app's book server: the main API, the static-file host, the ad host and the
// statistics host on one free loopback port, for the start command and the tests. It serves every
// endpoint of data/network/BookApiService.java from the made-up data in books.json, keeps what the
// app writes in memory, and encodes each answer's data the way EasySubscriber decodes it (AES/ECB/
// PKCS5Padding with the UTF-8 bytes of the key, Base64).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Start it with {@code new BookServer().start()} (from the project directory, which holds
 * EasySubscriber.kt and stubs/server/books.json) or {@code new BookServer(key).start()}; start returns
 * the base url ("http://127.0.0.1:<port>/") that all four host settings take. Orders stay unpaid
 * until a test calls {@link #markPaid}.
 */
public class BookServer {
    private static final int SIZE = 10;
    /** Length of an audiobook chapter's tone, long enough to seek in. */
    private static final int AUDIO_SECONDS = 30;
    private static final Set<String> NEED_USER = new HashSet<>(Arrays.asList("api/user/info", "api/user/update",
            "api/upload/img", "api/user/free_time", "api/user/video_free_time", "api/invite/code", "api/invite/post_code",
            "api/shelf/join", "api/shelf/sync", "api/shelf/delete", "api/comment/add", "api/comment/praise",
            "api/chapter/buy", "api/chapter/cost", "api/chapter/cost_record", "api/order/create", "api/order/list",
            "api/feedback/list", "api/feedback/add", "api/works/submit", "api/read/time_len", "api/history/sync"));

    private final String key;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;
    private String base = "";

    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> blocks = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private int seq = 10000;
    /** Chapter ids whose text (chapter file and api/book/chapter) the server answers with a 500, as a failing server would. */
    public final Set<Integer> refusedChapters = Collections.synchronizedSet(new HashSet<>());

    private static class User {
        int id, gender, coin, inviteNum;
        String account, password, nickname, pic = "", device, invitedBy = "";
        long vipExpire, freeExpire;
        final LinkedHashSet<Integer> shelf = new LinkedHashSet<>();
        final Map<Integer, JsonObject> history = new LinkedHashMap<>();
        final Map<Integer, TreeSet<Integer>> bought = new LinkedHashMap<>();
        final Map<Integer, int[]> spent = new LinkedHashMap<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<long[]> reading = new ArrayList<>();
    }

    private static class Comment {
        int id, bookId, userId, score, likes;
        String nickname, pic, content, date;
        final Set<Integer> likers = new HashSet<>();
    }

    private static class Order {
        String number;
        int userId, status = 1;
        long created;
        JsonObject product, method;
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** The key is read from EasySubscriber.kt and the data from stubs/server/books.json. */
    public BookServer() throws IOException {
        this(keyFromSource());
    }

    public BookServer(String key) throws IOException {
        this.key = key;
        InputStream in = BookServer.class.getResourceAsStream("books.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/books.json"));
        try (InputStream s = in) {
            data = JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("books")) books.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("blocks")) blocks.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(num(c, "id"), c);
            JsonObject b = new JsonObject();
            b.addProperty("id", num(c, "block_id"));
            b.addProperty("name", str(c, "name"));
            b.addProperty("rule", "cat:" + num(c, "id"));
            b.addProperty("gender", num(c, "gender"));
            b.add("types", gson.toJsonTree(new int[]{5, 6}));
            blocks.put(num(c, "block_id"), b);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = comments.size() + 1;
            c.bookId = num(o, "book_id");
            c.nickname = str(o, "nickname");
            c.pic = "";
            c.score = num(o, "score");
            c.content = str(o, "content");
            c.likes = num(o, "likes");
            c.date = str(o, "date");
            comments.add(c);
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base url, ending in '/'. */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public String baseUrl() {
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdown();
        }
        http = null;
    }

    /**
     * Marks an order (its order_number) paid: a VIP product extends the buyer's VIP time, a coin
     * product adds its coins. False for an unknown or already settled order.
     */
    public synchronized boolean markPaid(String orderNumber) {
        Order o = orders.get(orderNumber);
        if (o == null || o.status != 1) return false;
        o.status = 2;
        User u = users.get(o.userId);
        if (o.product.has("vip_days")) u.vipExpire = Math.max(now(), u.vipExpire) + num(o.product, "vip_days") * 86400L;
        if (o.product.has("coin")) u.coin += num(o.product, "coin");
        return true;
    }

    /** Sets a value of the config that the start's init answer carries (sys_conf), as the server's operator would. */
    public synchronized void setSysConf(String key, int value) {
        data.getAsJsonObject("sys_conf").addProperty(key, value);
    }

    /** Switches a module of the init answer's open_status (e.g. 12, the store-praise prompt) on or off. */
    public synchronized void setOpen(int module, boolean open) {
        data.getAsJsonObject("open_status").addProperty(String.valueOf(module), open ? 1 : 0);
    }

    /** Puts (or replaces) a slot of the init answer's pos_info, e.g. "5", the home popup. */
    public synchronized void setPos(String slot, JsonObject pos) {
        data.getAsJsonObject("pos_info").add(slot, pos);
    }

    /** Puts (or replaces) the networks of an ad slot in ad_info, e.g. "4" on [{"sdk_id": 8, ...}], AdMob. */
    public synchronized void setAdSlot(String slot, JsonArray sdkList) {
        data.getAsJsonObject("ad_info").add(slot, sdkList);
    }

    /** From now on the init answer offers an upgrade (upgrade_info, is_force 0 or 1), as on a release day. */
    public synchronized void offerUpgrade(int isForce) {
        data.getAsJsonObject("upgrade").addProperty("offer", true);
        data.getAsJsonObject("upgrade").addProperty("is_force", isForce);
    }

    /**
     * What the app sent that no answer shows: "works", "book_find", "online_time", "user_action",
     * "book_expose", "collect_book_action", "api_back".
     */
    public synchronized List<Map<String, String>> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, Collections.emptyList()));
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BookServer().start());
    }

    private static String keyFromSource() throws IOException {
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/com/zalratec/vmnovel/net/callback/EasySubscriber.kt")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("ChapterContentUtil\\.decode\\([^,]+,\\s*\"([^\"]+)\"").matcher(src);
        if (!m.find()) throw new IOException("no key in EasySubscriber.kt");
        return m.group(1);
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            else if (type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
            synchronized (this) {
                r = route(ex.getRequestURI().getPath().substring(1), p, ex.getRequestHeaders(), body, files);
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Text parts go to fields, file parts (with a filename) to files, plus "<name>.filename". */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.put(name.group(1), bytes);
                fields.put(name.group(1) + ".filename", file.group(1));
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private String encode(String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Reply json(JsonElement o) {
        return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {code, message, data}: data is the encoded full envelope {code, message, result, extras}. */
    private Reply env(String msg, JsonElement result, JsonObject extra) throws Exception {
        JsonObject inner = extra == null ? new JsonObject() : extra;
        inner.addProperty("code", 10000);
        inner.addProperty("message", msg);
        if (result != null) inner.add("result", result);
        JsonObject outer = new JsonObject();
        outer.addProperty("code", 10000);
        outer.addProperty("message", msg);
        outer.addProperty("data", encode(inner.toString()));
        return json(outer);
    }

    private Reply ok(Object result) throws Exception {
        return env("success", result == null ? null : gson.toJsonTree(result), null);
    }

    private static Reply fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.addProperty("data", "");
        return json(o);
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String s) {
        return new Reply(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- routes ----

    private Reply route(String path, Map<String, String> p, Headers h, byte[] body, Map<String, byte[]> files) throws Exception {
        String[] seg = path.replaceAll("\\.(json|wav|zip|png)$", "").split("/");
        if (path.matches("api/book/novel_detail/\\d+\\.json")) {
            JsonObject b = held(seg[3]);
            return b == null ? notFound() : ok(bookFull(b));
        }
        if (path.matches("api/book/catalog/\\d+\\.json")) {
            JsonObject b = held(seg[3]);
            return b == null ? notFound() : ok(catalog(b));
        }
        if (path.matches("api/book/chapter/\\d+/\\d+/\\d+\\.json")) {
            JsonObject b = held(seg[4]);
            int i = b == null ? -1 : index(b, id(seg[5]));
            if (i < 0) return notFound();
            if (refusedChapters.contains(id(seg[5]))) return new Reply(500, "text/plain", new byte[0]);
            JsonObject c = new JsonObject();
            c.addProperty("content", content(b, i));
            JsonObject o = new JsonObject();
            o.addProperty("data", encode(c.toString()));
            return json(o);
        }
        if (path.matches("api/block/book_type_list/\\d+/\\d+\\.json")) {
            JsonObject k = blocks.get(id(seg[3]));
            return k == null ? notFound() : ok(block(k, id(seg[4]), SIZE));
        }
        if (path.matches("api/classify/\\d+/\\d+\\.json")) {
            int type = id(seg[2]) == 40 ? 4 : id(seg[2]), gender = id(seg[3]);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : blocks.values()) {
                if (k.has("types") && k.getAsJsonArray("types").contains(gson.toJsonTree(type))
                        && (gender == 0 || num(k, "gender") == 0 || num(k, "gender") == gender)) list.add(block(k, 1, SIZE));
            }
            return list.isEmpty() ? notFound() : ok(list);
        }
        if (path.matches("api/book_city/\\d+\\.json")) {
            JsonArray sections = data.getAsJsonObject("city").getAsJsonArray(seg[2]);
            if (sections == null) return notFound();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : sections) {
                JsonObject s = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("tpl_id", num(s, "tpl_id"));
                o.addProperty("tpl_name", str(s, "tpl_name"));
                o.addProperty("right_id", num(s, "right_id"));
                o.addProperty("right_name", str(s, "right_name"));
                JsonArray list = new JsonArray();
                for (JsonElement k : s.getAsJsonArray("blocks")) list.add(block(blocks.get(k.getAsInt()), 1, SIZE));
                o.add("block_list", list);
                out.add(o);
            }
            return ok(out);
        }
        if (path.matches("api/banner/\\d+\\.json")) {
            JsonArray list = data.getAsJsonObject("banners").getAsJsonArray(seg[2]);
            if (list == null) return notFound();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("banner_pic", base + "img/banner/" + (o.has("book_id") ? num(o, "book_id") : "k" + num(o, "block_id")) + ".png");
                out.add(blank(o, "jump_url"));
            }
            return ok(out);
        }
        if (path.matches("invite/\\w+")) {
            // The share link of a code: a page with the code to enter in the app
            boolean known = users.values().stream().anyMatch(x -> inviteCode(x).equals(seg[1]));
            return known ? html("<html><body><h3>邀请码 " + seg[1] + "</h3></body></html>") : notFound();
        }
        if (path.matches("static/agree/[^/]+/[^/]+")) {
            JsonElement page = data.getAsJsonObject("pages").get(seg[3]);
            return page == null ? notFound() : html(page.getAsString());
        }
        if (path.matches("fonts/[^/]+")) {
            if (!data.getAsJsonArray("fonts").contains(gson.toJsonTree(seg[1])) || !Files.isDirectory(Paths.get("/usr/share/fonts"))) return notFound();
            try (Stream<Path> s = Files.walk(Paths.get("/usr/share/fonts"))) {
                Optional<Path> f = s.filter(x -> x.toString().endsWith(".ttf")).sorted().findFirst();
                return f.isPresent() ? new Reply(200, "font/ttf", Files.readAllBytes(f.get())) : notFound();
            }
        }
        if (path.equals("upgrade/app.apk")) {
            // The offered package: a zip as an APK is, with the version the upgrade names
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(String.valueOf(num(data.getAsJsonObject("upgrade"), "version_code")).getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
        }
        if (path.matches("img/(cover|banner)/\\w+\\.png")) {
            boolean cover = seg[1].equals("cover");
            return new Reply(200, "image/png", picture(cover ? 120 : 360, cover ? 160 : 150, seg[2].hashCode(), 0));
        }
        if (path.matches("audio/\\d+/\\d+\\.wav")) {
            JsonObject b = books.get(id(seg[1]));
            int i = b == null || num(b, "audio") != 1 ? -1 : index(b, id(seg[2]));
            boolean lost = i >= 0 && b.has("lost") && b.getAsJsonArray("lost").contains(gson.toJsonTree(i + 1));
            return i < 0 || lost ? notFound() : new Reply(200, "audio/wav", wav(220 + 40 * i));
        }
        if (path.startsWith("upload/")) {
            byte[] f = uploads.get(path.substring(7));
            return f == null ? notFound() : new Reply(200, "application/octet-stream", f);
        }
        if (path.startsWith("pay/")) {
            Order o = orders.get(path.substring(4));
            if (o == null) return notFound();
            return html("<html><body><h3>订单支付</h3><p>订单号：" + o.number + "</p><p>商品：" + str(o.product, "name")
                    + "</p><p>金额：" + str(o.product, "price") + "元</p><p>支付方式：" + str(o.method, "pay_name")
                    + "</p><p>状态：" + (o.status == 2 ? "已支付" : "待支付") + "</p></body></html>");
        }
        if (path.matches("api/book/down/[^/]+/\\d+\\.zip")) {
            JsonObject b = books.get(id(seg[4]));
            if (b == null) return notFound();
            Integer uid = tokens.get(seg[3]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (int i = 0; i < chapters(b); i++) {
                    if (!readable(uid == null ? null : users.get(uid), b, i)) continue;
                    zip.putNextEntry(new ZipEntry(cid(b, i) + ".txt"));
                    zip.write(content(b, i).getBytes(StandardCharsets.UTF_8));
                }
            }
            return new Reply(200, "application/zip", out.toByteArray());
        }
        User u = tokens.containsKey(String.valueOf(h.getFirst("token"))) ? users.get(tokens.get(h.getFirst("token"))) : null;
        if (u == null && NEED_USER.contains(path)) {
            return path.equals("api/user/info") ? fail(3000, "登录已过期，请重新登录") : fail(10009, "登录失效，请重新登录");
        }
        return api(path, p, h, body, files, u);
    }

    private Reply api(String path, Map<String, String> p, Headers h, byte[] body, Map<String, byte[]> files, User u) throws Exception {
        switch (path) {
            case "api/ad/info":
            case "api/sys/init": return adInfo(u);
            case "api/sdk/config": return ok(data.get("sdk_config"));
            case "api/search/hot": return ok(words(select("hot", 0).stream().limit(8)));
            case "api/channel": return ok(data.get("channels"));
            case "api/vip/info": {
                JsonObject r = new JsonObject();
                r.add("products", data.get("products"));
                r.add("methods", data.get("pay_methods"));
                return ok(r);
            }
            case "api/user/login": {
                String account = p.get("account");
                if (empty(account)) return login(guest(h.getFirst("device-id")), 1);
                User a = byAccount(account);
                if (a == null) return fail(1002, "账号不存在");
                if (!a.password.equals(p.get("password"))) return fail(1001, "密码错误");
                return login(a, 2);
            }
            case "api/user/register": {
                if (empty(p.get("account")) || empty(p.get("password"))) return fail(1004, "账号或密码不能为空");
                if (byAccount(p.get("account")) != null) return fail(1003, "该账号已被注册");
                User a = u != null && u.account == null ? u : newUser(h.getFirst("device-id"));
                a.account = p.get("account");
                a.password = p.get("password");
                return login(a, 2);
            }
            case "api/user/logout":
                tokens.remove(String.valueOf(h.getFirst("token")));
                return login(guest(h.getFirst("device-id")), 1);
            case "api/user/info": return ok(userInfo(u));
            case "api/user/update":
                if (p.containsKey("nickname")) {
                    if (empty(p.get("nickname"))) return fail(1, "昵称不能为空");
                    u.nickname = p.get("nickname");
                }
                if (p.containsKey("pic")) u.pic = p.get("pic");
                if (!empty(p.get("gender"))) u.gender = id(p.get("gender"));
                return ok(userInfo(u));
            case "api/upload/img": {
                if (!files.containsKey("file")) return fail(1, "请选择图片");
                String fn = String.valueOf(p.get("file.filename")), name = "u" + (++seq) + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
                uploads.put(name, files.get("file"));
                return ok(Collections.singletonMap("url", base + "upload/" + name));
            }
            case "api/user/free_time": return ok(Collections.singletonMap("free_expire", u.freeExpire));
            case "api/user/video_free_time": {
                JsonElement min = data.getAsJsonObject("free_minutes").get(p.getOrDefault("flag", "0"));
                if (min == null) return fail(1, "参数错误");
                u.freeExpire = Math.max(now(), u.freeExpire) + min.getAsInt() * 60L;
                return ok(Collections.singletonMap("free_expire", u.freeExpire));
            }
            case "api/invite/code": {
                JsonObject r = new JsonObject();
                r.addProperty("code", inviteCode(u));
                r.addProperty("url", base + "invite/" + inviteCode(u));
                r.addProperty("invited_code", u.invitedBy);
                r.addProperty("img_base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(picture(126, 126, inviteCode(u).hashCode(), 21)));
                r.add("rule", data.get("invite_rules"));
                r.addProperty("invite_num", u.inviteNum);
                r.addProperty("get_vip_day", 0);
                return ok(r);
            }
            case "api/invite/post_code": {
                String code = String.valueOf(p.get("code")).trim();
                if (!u.invitedBy.isEmpty()) return fail(1, "您已填写过邀请码");
                User inviter = users.values().stream().filter(x -> inviteCode(x).equalsIgnoreCase(code)).findFirst().orElse(null);
                if (inviter == null) return fail(1, "邀请码不存在");
                if (inviter == u) return fail(1, "不能填写自己的邀请码");
                inviter.inviteNum++;
                u.invitedBy = inviteCode(inviter);
                return env("绑定成功", null, null);
            }
            case "api/book/wap_book": {
                String k0 = String.valueOf(p.get("k0")), k1 = p.getOrDefault("k1", "");
                for (JsonObject b : books.values()) {
                    if ((k0.equals(String.valueOf(num(b, "id"))) || k0.equals(str(b, "name"))) && (k1.isEmpty() || k1.equals(str(b, "author")) || k0.matches("\\d+")))
                        return ok(bookFull(b));
                }
                return fail(2004, "书籍不存在");
            }
            case "api/shelf/join": {
                JsonObject b = books.get(id(p.get("book_id")));
                if (b == null) return fail(2004, "书籍不存在");
                u.shelf.add(num(b, "id"));
                return env("已加入书架", gson.toJsonTree(shelf(u)), null);
            }
            case "api/shelf/sync":
            case "api/shelf/delete": {
                List<Integer> ids = ids(p.get("book_ids"));
                if (path.endsWith("sync")) u.shelf.clear();
                for (int id : ids) {
                    if (path.endsWith("delete")) u.shelf.remove(id);
                    else if (books.containsKey(id)) u.shelf.add(id);
                }
                return env("success", gson.toJsonTree(shelf(u)), null);
            }
            case "api/book/detail": {
                JsonObject b = books.get(id(p.get("book_id")));
                return b == null ? fail(2004, "书籍不存在") : ok(bookFull(b));
            }
            case "api/book/catalog_api": {
                JsonObject b = books.get(id(p.get("book_id")));
                return b == null ? fail(2004, "书籍不存在") : ok(catalog(b));
            }
            case "api/book/chapter": {
                JsonObject b = books.get(id(p.get("book_id")));
                int i = b == null ? -1 : index(b, id(p.get("chapter_id")));
                if (refusedChapters.contains(id(p.get("chapter_id")))) return new Reply(500, "text/plain", new byte[0]);
                JsonObject o = new JsonObject(), rows = new JsonObject();
                boolean can = i >= 0 && readable(u, b, i);
                o.addProperty("code", can ? 10000 : i < 0 ? 2004 : 2005);
                o.addProperty("message", can ? "success" : i < 0 ? "章节不存在" : "请先订阅本章");
                rows.addProperty("content", can ? content(b, i) : null);
                o.add("rows", rows);
                return json(o);
            }
            case "api/book/author_books": {
                int id = id(p.get("book_id"));
                JsonObject b = books.get(id);
                String author = !empty(p.get("author_name")) ? p.get("author_name") : b == null ? "" : str(b, "author");
                return ok(page(bookList(books.values().stream().filter(x -> num(x, "id") != id && str(x, "author").equals(author))
                        .sorted(order("hot"))), id(p.get("page")), SIZE));
            }
            case "api/book/multi_books": {
                int id = id(p.get("book_id")), cat = id(p.get("category_id"));
                JsonObject b = books.get(id);
                int gender = genderOf(b == null ? books.values().iterator().next() : b);
                return ok(bookList(books.values().stream().filter(x -> num(x, "id") != id && genderOf(x) == gender)
                        .sorted(Comparator.comparing((JsonObject x) -> num(x, "cat") != cat).thenComparing(order("hot"))).limit(8)));
            }
            case "api/book/player_books": return ok(page(bookList(select("audio", 0).stream()), id(p.get("pn")), SIZE));
            case "api/block/change_books": {
                JsonObject k = blocks.get(id(p.get("block_id")));
                if (k == null) return fail(2004, "栏目不存在");
                List<JsonObject> all = select(str(k, "rule"), num(k, "gender"));
                int count = Math.max(1, id(p.getOrDefault("count", "6"))), pn = Math.max(1, id(p.getOrDefault("pn", "1")));
                List<JsonObject> out = new ArrayList<>();
                // The city shows a block's first count books; change pn gives the batch after pn
                // batches, wrapping round.
                for (int i = 0; i < Math.min(count, all.size()); i++) out.add(all.get((pn * count + i) % all.size()));
                return ok(bookList(out.stream()));
            }
            case "api/comment/list": {
                int id = id(p.get("book_id"));
                List<Comment> list = comments.stream().filter(c -> c.bookId == id).sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
                JsonArray out = new JsonArray();
                for (Comment c : page(list, id(p.get("page")), Math.max(1, id(p.getOrDefault("size", "10"))))) out.add(comment(c, u));
                JsonObject r = new JsonObject();
                r.add("list", out);
                r.addProperty("total_number", list.size());
                return ok(r);
            }
            case "api/comment/add": {
                if (!books.containsKey(id(p.get("book_id")))) return fail(2004, "书籍不存在");
                if (empty(p.get("content")) || p.get("content").trim().isEmpty()) return fail(1, "评论内容不能为空");
                Comment c = new Comment();
                c.id = comments.size() + 1;
                c.bookId = id(p.get("book_id"));
                c.userId = u.id;
                c.nickname = u.nickname;
                c.pic = u.pic;
                c.content = p.get("content").trim();
                c.score = Math.max(0, Math.min(10, id(p.get("score"))));
                c.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                comments.add(c);
                return env("评论成功", comment(c, u), null);
            }
            case "api/comment/praise": {
                int cid = id(p.get("comment_id")), bid = id(p.get("book_id"));
                Comment c = comments.stream().filter(x -> x.id == cid && x.bookId == bid).findFirst().orElse(null);
                if (c == null) return fail(2004, "评论不存在");
                if (id(p.get("praise")) == 1) c.likers.add(u.id);
                else c.likers.remove(u.id);
                return ok(comment(c, u));
            }
            case "api/search": {
                String kw = String.valueOf(p.get("keyword")).trim();
                if (kw.isEmpty() || kw.equals("null")) return fail(1, "请输入关键词");
                boolean byAuthor = id(p.get("is_author")) == 1;
                List<JsonObject> hits = books.values().stream().filter(b -> str(b, "author").contains(kw) || !byAuthor && str(b, "name").contains(kw))
                        .sorted(order("hot")).collect(Collectors.toList());
                JsonObject extra = new JsonObject();
                extra.addProperty("is_hit", hits.isEmpty() ? 0 : 1);
                extra.addProperty("hit_books", hits.stream().map(b -> String.valueOf(num(b, "id"))).collect(Collectors.joining(",")));
                // nothing found: an empty page with is_hit 0, on which the app shows its empty view
                return env("success", gson.toJsonTree(page(bookList(hits.stream()), id(p.get("page")), SIZE)), extra);
            }
            case "api/search/autocomplete": {
                String kw = String.valueOf(p.get("keyword")).trim();
                return ok(words(books.values().stream().filter(b -> !kw.isEmpty() && (str(b, "name").contains(kw) || str(b, "author").contains(kw)))
                        .sorted(order("hot")).limit(10)));
            }
            case "api/search/book_find":
                if (empty(p.get("book_name"))) return fail(1, "请输入书名");
                record("book_find", p);
                return env("提交成功", null, null);
            case "api/book/read_cache": {
                JsonObject b = books.get(id(p.get("book_id")));
                if (b == null) return fail(2004, "书籍不存在");
                return ok(Collections.singletonMap("url", base + "api/book/down/" + (empty(h.getFirst("token")) ? "-" : h.getFirst("token")) + "/" + num(b, "id") + ".zip"));
            }
            case "api/chapter/buy": return buy(u, books.get(id(p.get("book_id"))), String.valueOf(p.get("chapter_ids")));
            case "api/chapter/cost": {
                List<Map<String, Object>> list = new ArrayList<>();
                u.bought.forEach((b, ids) -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("book_id", b);
                    m.put("chapter_ids", ids.stream().map(String::valueOf).collect(Collectors.toList()));
                    list.add(m);
                });
                return ok(Collections.singletonMap("data", list));
            }
            case "api/chapter/cost_record": {
                List<Map<String, Object>> list = new ArrayList<>();
                u.spent.forEach((b, s) -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("book_id", b);
                    m.put("coin", s[0]);
                    m.put("book_name", str(books.get(b), "name"));
                    m.put("count", s[1]);
                    list.add(m);
                });
                Collections.reverse(list);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("total_number", list.size());
                r.put("list", page(list, id(p.get("page")), SIZE));
                return ok(r);
            }
            case "api/order/create": {
                JsonObject product = find("products", "flag", id(p.get("flag"))), method = find("pay_methods", "payway", id(p.get("payway")));
                if (product == null) return fail(4001, "商品不存在");
                if (method == null) return fail(4002, "不支持的支付方式");
                Order o = new Order();
                o.number = "VM" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
                o.userId = u.id;
                o.created = now();
                o.product = product;
                o.method = method;
                orders.put(o.number, o);
                JsonObject r = new JsonObject();
                r.addProperty("pay_channel", num(method, "pay_channel"));
                r.addProperty("url", base + "pay/" + o.number);
                r.addProperty("method", str(method, "method"));
                JsonObject form = new JsonObject();
                form.addProperty("order_number", o.number);
                r.add("body", form);
                r.add("headers", new JsonObject());
                return env("下单成功", r, null);
            }
            case "api/order/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.userId != u.id) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("create_time", o.created);
                    m.put("status", o.status);
                    m.put("product_name", str(o.product, "name"));
                    m.put("price", str(o.product, "price"));
                    m.put("pay_name", str(o.method, "pay_name"));
                    m.put("order_number", o.number);
                    list.add(0, m);
                }
                return ok(list);
            }
            case "api/feedback/list": {
                int pages = (u.feedback.size() + SIZE - 1) / SIZE, pg = Math.max(1, id(p.get("page")));
                int end = Math.max(0, u.feedback.size() - (pg - 1) * SIZE);
                JsonObject r = new JsonObject();
                r.add("list", gson.toJsonTree(u.feedback.subList(Math.max(0, end - SIZE), end)));
                r.addProperty("total_page", pages);
                return ok(r);
            }
            case "api/feedback/add": {
                if (empty(p.get("content"))) return fail(1, "请填写反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("content", p.get("content"));
                f.addProperty("contact", p.getOrDefault("contact", ""));
                f.addProperty("create_at", now());
                f.addProperty("img", p.getOrDefault("img", ""));
                f.addProperty("user_avatar", u.pic);
                f.addProperty("reply", str(data, "feedback_reply"));
                f.addProperty("service_avatar", "");
                f.addProperty("reply_at", now());
                u.feedback.add(f);
                return env("提交成功", f, null);
            }
            case "api/works/submit": {
                if (empty(p.get("book_name"))) return fail(1, "请填写作品名称");
                Map<String, String> w = new HashMap<>(p);
                w.put("user_id", String.valueOf(u.id));
                if (files.containsKey("file")) w.put("file.size", String.valueOf(files.get("file").length));
                record("works", w);
                return env("提交成功", null, null);
            }
            case "api/read/time_len":
                u.reading.add(new long[]{now(), id(p.get("read_time"))});
                return ok(null);
            case "api/history/sync": return history(u, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "api/stat/online_time":
            case "api/stat/user_action":
            case "api/ad/collect_book_action":
            case "api/ad/api_back":
                record(path.substring(path.lastIndexOf('/') + 1), p);
                return ok(null);
            case "api/stat/book_expose": {
                record("book_expose", p);
                JsonObject o = new JsonObject();
                o.addProperty("code", 10000);
                o.addProperty("message", "success");
                return json(o);
            }
            case "api/ad/api_ad": {
                JsonElement ad = data.getAsJsonObject("api_ads").get(p.getOrDefault("pos_id", ""));
                if (ad == null) return fail(1, "暂无广告");
                JsonObject a = ad.getAsJsonObject().deepCopy();
                a.addProperty("img_url", base + "img/banner/a" + p.get("pos_id") + ".png");
                return ok(blank(a, AD_TEXTS));
            }
            default: return notFound();
        }
    }

    /** The ad config as result; the same envelope carries what SysInitBean reads at start. */
    private Reply adInfo(User u) throws Exception {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("ad_info").entrySet()) {
            JsonObject info = new JsonObject();
            byte[] md5 = MessageDigest.getInstance("MD5").digest(e.getValue().toString().getBytes(StandardCharsets.UTF_8));
            info.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, md5)));
            info.add("sdk_list", e.getValue());
            result.add(e.getKey(), info);
        }
        JsonObject extra = new JsonObject();
        if (u != null) {
            extra.add("user_info", gson.toJsonTree(userInfo(u)));
            extra.add("free_time", gson.toJsonTree(Collections.singletonMap("free_expire", u.freeExpire)));
            JsonObject week = new JsonObject();
            week.addProperty("week_read_time", u.reading.stream().filter(r -> r[0] > now() - 7 * 86400L).mapToLong(r -> r[1]).sum() / 60);
            extra.add("week_read_time", week);
        }
        extra.add("sys_conf", data.get("sys_conf"));
        JsonArray open = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("open_status").entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("module_id", Integer.parseInt(e.getKey()));
            o.addProperty("is_open", e.getValue().getAsInt());
            open.add(o);
        }
        extra.add("open_status", open);
        JsonObject pos = data.getAsJsonObject("pos_info").deepCopy();
        for (Map.Entry<String, JsonElement> e : pos.entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            if (o.has("book_id")) o.addProperty("img_url", base + "img/cover/" + num(o, "book_id") + ".png");
            blank(o, AD_TEXTS);
        }
        extra.add("pos_info", pos);
        extra.add("nav_info", data.get("channels"));
        JsonObject up = data.getAsJsonObject("upgrade").deepCopy();
        if (up.get("offer").getAsBoolean()) {
            up.addProperty("url", base + "upgrade/app.apk");
            extra.add("upgrade_info", up);
        }
        return env("success", result, extra);
    }

    private Reply login(User u, int type) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", token);
        info.put("login_type", type);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("login_info", info);
        r.put("user_info", userInfo(u));
        return env(type == 1 ? "success" : "登录成功", gson.toJsonTree(r), null);
    }

    private Reply buy(User u, JsonObject b, String chapterIds) throws Exception {
        if (b == null) return fail(2004, "书籍不存在");
        if (num(b, "pay") != 4) return fail(2006, "本书无需购买");
        TreeSet<Integer> have = u.bought.computeIfAbsent(num(b, "id"), k -> new TreeSet<>());
        List<Integer> want = new ArrayList<>();
        int cost = 0;
        for (int cid : ids(chapterIds)) {
            int i = index(b, cid);
            if (i < 0) return fail(2004, "章节不存在");
            if (isFree(b, i) || have.contains(cid) || want.contains(cid)) continue;
            want.add(cid);
            cost += (int) (words(b, i) / 1000f * num(b, "coin"));
        }
        if (want.isEmpty()) return fail(2007, "所选章节已订阅");
        if (u.coin < cost) return fail(2001, "书币不足，请充值");
        u.coin -= cost;
        have.addAll(want);
        int[] s = u.spent.computeIfAbsent(num(b, "id"), k -> new int[2]);
        s[0] += cost;
        s[1] += want.size();
        return env("购买成功", gson.toJsonTree(Collections.singletonMap("coin", u.coin)), null);
    }

    private Reply history(User u, JsonObject req) throws Exception {
        if (req.has("alldel") && !req.get("alldel").isJsonNull() && req.get("alldel").getAsInt() == 1) u.history.clear();
        if (req.has("delete") && req.get("delete").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("delete")) u.history.remove(num(e.getAsJsonObject(), "book_id"));
        }
        if (req.has("post") && req.get("post").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("post")) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                h.remove("state_local");
                u.history.put(num(h, "book_id"), h);
            }
        }
        List<JsonObject> list = new ArrayList<>(u.history.values());
        list.sort((a, b) -> Long.compare(b.has("read_time") ? b.get("read_time").getAsLong() : 0, a.has("read_time") ? a.get("read_time").getAsLong() : 0));
        int pg = req.has("page") && !req.get("page").isJsonNull() ? req.get("page").getAsInt() : 1;
        return ok(page(list, pg, 20));
    }

    // ---- users ----

    private User newUser(String device) {
        User u = new User();
        u.id = users.size() + 10001;
        u.nickname = "书友" + u.id;
        u.device = device;
        users.put(u.id, u);
        return u;
    }

    /** The device's guest (no account) user, made on its first guest login. */
    private User guest(String device) {
        for (User u : users.values()) {
            if (u.account == null && !empty(device) && device.equals(u.device)) return u;
        }
        return newUser(device);
    }

    private User byAccount(String account) {
        return users.values().stream().filter(x -> account.equals(x.account)).findFirst().orElse(null);
    }

    private static String inviteCode(User u) {
        return "VM" + u.id;
    }

    private static boolean vip(User u) {
        return u.vipExpire > now() || u.coin > 1000000;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("nickname", u.nickname);
        m.put("pic", u.pic);
        m.put("gender", u.gender);
        m.put("account", u.account == null ? "" : u.account);
        m.put("coin", u.coin);
        m.put("is_vip", vip(u) ? 1 : 0);
        m.put("vip_expire", u.vipExpire > now() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipExpire * 1000)) : "");
        return m;
    }

    private JsonObject comment(Comment c, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("book_id", c.bookId);
        o.addProperty("user_id", c.userId);
        o.addProperty("content", c.content);
        o.addProperty("score", c.score);
        o.addProperty("nickname", c.nickname);
        o.addProperty("pic", c.pic);
        o.addProperty("create_time", c.date);
        o.addProperty("likes", c.likes + c.likers.size());
        o.addProperty("is_praise", u != null && c.likers.contains(u.id) ? 1 : 0);
        return o;
    }

    private void record(String kind, Map<String, String> p) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(new HashMap<>(p));
    }

    // ---- books ----

    /** A book the static host holds; null for unknown ids and for books only on the main API. */
    private JsonObject held(String id) {
        JsonObject b = books.get(id(id));
        return b == null || b.has("static") && !b.get("static").getAsBoolean() ? null : b;
    }

    private static int chapters(JsonObject b) {
        return b.getAsJsonArray("chapters").size();
    }

    private static int cid(JsonObject b, int i) {
        return num(b, "id") * 100 + i + 1;
    }

    private static int index(JsonObject b, int cid) {
        int i = cid - num(b, "id") * 100 - 1;
        return i >= 0 && i < chapters(b) ? i : -1;
    }

    private static boolean isFree(JsonObject b, int i) {
        return num(b, "pay") == 0 || i < num(b, "free");
    }

    private static boolean readable(User u, JsonObject b, int i) {
        if (isFree(b, i)) return true;
        if (u == null) return false;
        return vip(u) || num(b, "pay") == 4 && u.bought.getOrDefault(num(b, "id"), new TreeSet<>()).contains(cid(b, i));
    }

    /** An audiobook chapter's content is the url of its audio file. */
    private String content(JsonObject b, int i) {
        if (num(b, "audio") == 1) return base + "audio/" + num(b, "id") + "/" + cid(b, i) + ".wav";
        JsonArray text = b.getAsJsonArray("text");
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < text.size() + i; k++) {
            s.append("　　").append(text.get((i + k) % text.size()).getAsString()).append('\n');
        }
        return s.toString();
    }

    /** Characters of a text chapter; seconds of an audio one. */
    private int words(JsonObject b, int i) {
        return num(b, "audio") == 1 ? AUDIO_SECONDS : content(b, i).length();
    }

    private List<Map<String, Object>> catalog(JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < chapters(b); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", cid(b, i));
            m.put("chapter_name", "第" + (i + 1) + "章 " + b.getAsJsonArray("chapters").get(i).getAsString());
            m.put("is_free", isFree(b, i) ? 0 : 1);
            m.put("words_count", words(b, i));
            list.add(m);
        }
        return list;
    }

    private int genderOf(JsonObject b) {
        return num(categories.get(num(b, "cat")), "gender");
    }

    private JsonObject book(JsonObject b) {
        int id = num(b, "id");
        JsonObject o = new JsonObject();
        o.addProperty("book_id", id);
        o.addProperty("book_name", str(b, "name"));
        o.addProperty("title", str(b, "name"));
        o.addProperty("book_cover", base + "img/cover/" + id + ".png");
        o.addProperty("banner_pic", base + "img/banner/" + id + ".png");
        o.addProperty("author_name", str(b, "author"));
        o.addProperty("book_brief", str(b, "brief"));
        o.addProperty("category_name", str(categories.get(num(b, "cat")), "name"));
        o.addProperty("category_id", num(b, "cat"));
        o.addProperty("category_category", genderOf(b));
        o.addProperty("book_level", str(b, "score"));
        o.addProperty("book_is_action", num(b, "done"));
        o.addProperty("book_read_num", num(b, "reads"));
        long words = 0;
        for (int i = 0; i < chapters(b); i++) words += words(b, i);
        o.addProperty("book_word_num", words);
        o.add("book_tags", b.get("tags"));
        o.addProperty("book_logo", num(b, "logo"));
        o.addProperty("chapter_new_name", "第" + chapters(b) + "章 " + b.getAsJsonArray("chapters").get(chapters(b) - 1).getAsString());
        o.addProperty("update_time", updated(b));
        o.addProperty("chapter_count", chapters(b));
        o.addProperty("word_coin", num(b, "coin"));
        o.addProperty("pay_type", num(b, "pay"));
        o.addProperty("is_player", num(b, "audio"));
        o.addProperty("jump_id", 1);
        return blank(o, "jump_url", "sub_block_ids", "sub_block_names");
    }

    private JsonObject bookFull(JsonObject b) {
        JsonObject o = book(b);
        o.add("chapters", gson.toJsonTree(catalog(b)));
        return o;
    }

    private List<JsonObject> bookList(Stream<JsonObject> s) {
        return s.map(this::book).collect(Collectors.toList());
    }

    private List<JsonObject> shelf(User u) {
        return bookList(u.shelf.stream().map(books::get));
    }

    private static List<Map<String, Object>> words(Stream<JsonObject> s) {
        return s.map(b -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", num(b, "id"));
            m.put("book_name", str(b, "name"));
            return m;
        }).collect(Collectors.toList());
    }

    private static long updated(JsonObject b) {
        return LocalDate.parse(str(b, "updated")).atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8));
    }

    private static Comparator<JsonObject> order(String rule) {
        if (rule.contains("new")) return Comparator.comparingLong((JsonObject b) -> -updated(b));
        if (rule.contains("score")) return Comparator.comparingDouble((JsonObject b) -> -Double.parseDouble(str(b, "score")));
        return Comparator.comparingInt((JsonObject b) -> -num(b, "reads"));
    }

    /**
     * The books of a block rule: "ids:1,2" as listed; else text books ("audio": audiobooks), only
     * finished ones for "done", of one category for "cat:N", of the gender unless 0, by read count
     * ("new": by update time, "score": by score).
     */
    private List<JsonObject> select(String rule, int gender) {
        if (rule.startsWith("ids:")) return ids(rule.substring(4)).stream().map(books::get).filter(Objects::nonNull).collect(Collectors.toList());
        Matcher cat = Pattern.compile("cat:(\\d+)").matcher(rule);
        Integer c = cat.find() ? Integer.valueOf(cat.group(1)) : null;
        boolean audio = rule.contains("audio"), done = rule.contains("done");
        return books.values().stream().filter(b -> (num(b, "audio") == 1) == audio && (!done || num(b, "done") == 1)
                && (c == null || num(b, "cat") == c) && (gender == 0 || genderOf(b) == gender)).sorted(order(rule)).collect(Collectors.toList());
    }

    private JsonObject block(JsonObject k, int page, int size) {
        List<JsonObject> all = select(str(k, "rule"), num(k, "gender"));
        JsonObject o = new JsonObject();
        o.addProperty("block_id", num(k, "id"));
        o.addProperty("block_name", str(k, "name"));
        o.addProperty("block_intro", str(k, "name") + "，共" + all.size() + "本");
        o.addProperty("block_cover", all.isEmpty() ? "" : base + "img/cover/" + num(all.get(0), "id") + ".png");
        o.addProperty("num", all.size());
        o.add("book_list", gson.toJsonTree(page(bookList(all.stream()), page, size)));
        return o;
    }

    private JsonObject find(String list, String field, int value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (num(e.getAsJsonObject(), field) == value) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- small helpers ----

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(1, page) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        for (String t : String.valueOf(s).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (t.matches("-?\\d+")) out.add(Integer.parseInt(t));
        }
        return out;
    }

    private static int id(String s) {
        return s != null && s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static int num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** Texts of an ad slot (AdBean) that the app reads; the server sends "" where a slot has none. */
    private static final String[] AD_TEXTS = {"tag_id", "img_url", "jump_url", "content", "title", "x_args"};

    /** Gives each named text field that o lacks the empty text, as the server sends a field it has no value for. */
    private static JsonObject blank(JsonObject o, String... keys) {
        for (String k : keys) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A PNG: a colour field with a band (covers, banners), or a grid of cells (the invite code image). */
    private static byte[] picture(int w, int h, long seed, int grid) throws IOException {
        Random r = new Random(seed);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int color = java.awt.Color.HSBtoRGB(r.nextFloat(), 0.45f, 0.85f), band = java.awt.Color.HSBtoRGB(r.nextFloat(), 0.3f, 0.98f);
        boolean[] cells = new boolean[grid * grid];
        for (int i = 0; i < cells.length; i++) cells[i] = r.nextBoolean();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (grid > 0) img.setRGB(x, y, cells[(y * grid / h) * grid + x * grid / w] ? 0 : 0xFFFFFF);
                else img.setRGB(x, y, y > h * 2 / 3 && y < h * 5 / 6 ? band : color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of a tone, 8 kHz 8-bit mono. */
    private static byte[] wav(int hz) {
        int rate = 8000, n = rate * AUDIO_SECONDS;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }
}
