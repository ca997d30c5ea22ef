// Stands in for the app's own backend (http://203.0.113.10:28080) and its Qiniu media storage: a small in-memory server on 127.0.0.1.
package gaowen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private final HttpServer http;
    private final Store st = new Store();
    private final Map<String, Req.Api> routes = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<Map<String, String>> params = new ArrayList<>();

    /** Settings: -Dgaowen.server.port (default 28080), -Dgaowen.server.seed (default stubs/server/seed.json). */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(Integer.getInteger("gaowen.server.port", 28080),
                Paths.get(System.getProperty("gaowen.server.seed", "stubs/server/seed.json")));
        System.out.println("gaowen backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the given seed file. */
    public static BackendServer start(int port, Path seed) {
        try {
            return new BackendServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("{base}", url());
        st.load(text);
        Matcher m = Pattern.compile(Pattern.quote(url() + "/media/") + "([\\w.-]+)").matcher(text);
        while (m.find()) if (!st.media.containsKey(m.group(1))) st.media.put(m.group(1), placeholder(m.group(1)));
        AccountApi.routes(routes);
        ActivityApi.routes(routes);
        FeedApi.routes(routes);
        CommunityApi.routes(routes);
        EmergencyApi.routes(routes);
        GeoApi.routes(routes);
        RestApi.routes(routes);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** Only a test may make someone VIP: role "3" with a year to run, or back to role "2". */
    public void setVip(String userId, boolean vip) {
        synchronized (st) {
            JsonObject u = st.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.addProperty("roleId", vip ? "3" : "2");
            if (vip) u.addProperty("vipOutTime", Store.stamp(365L * 24 * 3600 * 1000));
            else u.remove("vipOutTime");
        }
    }

    /** Only a test may add a past sign-up: the user signed up to an activity that has ended since (the app can't sign up to one now). */
    public void addPastApply(String userId, int activityId) {
        synchronized (st) {
            st.add("applies", Store.o("activityId", activityId, "userId", Integer.parseInt(userId), "money", 0, "applyStatus", 1,
                    "expirationTime", Store.stamp(0), "createTime", Store.stamp(-7L * 24 * 3600 * 1000)));
        }
    }

    /** Only a test may found a community (no school), with the given user as its captain; answers its id. */
    public int addCommunity(String userId, String name) {
        synchronized (st) {
            JsonObject c = st.add("communities", Store.o("communityName", name, "communityIconUrl", url() + "/media/comm1.png",
                    "communityBackUrl", url() + "/media/comm1bg.png", "communityBase", "", "communityCaptain", Integer.parseInt(userId), "createTime", Store.stamp(0)));
            st.addMember(Store.i(c, "id"), Store.i(c, "communityCaptain"), 1, 1);
            return Store.i(c, "id");
        }
    }

    /** Only a test may publish a version: the number (and force flag, 1 = forced) /version/getNew offers and /version/download names. */
    public void setLatestVersion(String versionNumber, int isForce) {
        synchronized (st) {
            JsonObject u = st.seed.getAsJsonObject("upgrade");
            u.addProperty("versionNumber", versionNumber);
            u.addProperty("isForce", isForce);
        }
    }

    /** Paths received, in order, e.g. "/login", "/v3/indexN", "/media/upload". */
    public List<String> requests() {
        synchronized (st) { return new ArrayList<>(requests); }
    }

    /** The parameters of each request received on a path (with or without its leading '/'). */
    public List<Map<String, String>> params(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (st) {
            for (int k = 0; k < requests.size(); k++) if (requests.get(k).substring(1).equals(p)) out.add(params.get(k));
        }
        return out;
    }

    /** A copy of one table of the server's state: users, activities, applies, payments, posts, comments, likes, follows,
     *  blacklist, feedback, shops, communities, members, messages, emergency, ... (empty array for an unknown name). */
    public JsonElement state(String table) {
        synchronized (st) { return Store.j(st.t(table)).deepCopy(); }
    }

    /** The verification code last issued to a phone (the stand-in for the SMS), or null. */
    public String verificationCode(String phone) {
        synchronized (st) { return st.codes.get(phone); }
    }

    /** Logs a user in as /login would and returns its data, "token:&lt;t&gt;,userId:&lt;id&gt;". */
    public String login(String phone) {
        synchronized (st) { return st.login(st.find("users", "phone", phone)); }
    }

    /** The bytes stored under a media key, or null. */
    public byte[] media(String key) {
        synchronized (st) { return st.media.get(key); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!type.startsWith("multipart/") && !path.startsWith("/media/")) form(new String(body, StandardCharsets.UTF_8), p);
            Object out;
            String setCookie = null;
            synchronized (st) {
                requests.add(path);
                params.add(Collections.unmodifiableMap(p));
                if (path.startsWith("/essay/")) {
                    JsonObject e = st.find("essays", "id", path.substring(7));
                    String html = e == null ? "" : "<html><head><meta charset=\"utf-8\"><title>" + Store.s(e, "title") + "</title></head><body><h3>"
                            + Store.s(e, "title") + "</h3><img src=\"" + Store.s(e, "essayPhotoUrl") + "\" width=\"100%\"><p>" + Store.s(e, "content") + "</p></body></html>";
                    send(ex, e == null ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith("/media/")) {
                    media(ex, path.substring(7), p, type, body);
                    return;
                }
                Req.Api api = routes.get(path.substring(1));
                Req r = new Req(st, p, ex.getRequestMethod(), cookie(ex.getRequestHeaders().getFirst("Cookie")));
                try {
                    out = api == null ? Store.o("state", 404, "message", "接口不存在") : api.call(r);
                } catch (Req.Fail f) {
                    out = f.body;
                }
                setCookie = r.setCookie;
            }
            if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + setCookie + "; Path=/; HttpOnly");
            if (out instanceof String) send(ex, 200, "text/plain;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", Store.G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", Store.G.toJson(Store.err("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // Media contract (what utils/VidiconUtils uses): POST /media/upload?key=<key> with the raw bytes as body, or multipart/form-data
    // with a "file" part (and an optional "key" field); key defaults to a new name with the file's extension. Answers
    // {"key":key,"hash":sha1-hex}; the file's URL is <server url>/media/<key>, and GET /media/<key> serves the bytes (404 if unknown).
    private void media(HttpExchange ex, String key, Map<String, String> p, String type, byte[] body) throws IOException {
        if (!"upload".equals(key)) {
            byte[] b = st.media.get(key);
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, mime(key), b);
            return;
        }
        String name = "";
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && bm.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4).replaceAll("\r\n$", "");
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (fn.find()) {
                    name = fn.group(1);
                    body = data.getBytes(StandardCharsets.ISO_8859_1);
                } else if (nm.find()) p.put(nm.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        // Any upload token sent with the request is ignored here, unlike the real media storage,
        // which refuses an upload that lacks a valid token.
        String k = p.get("key");
        if (k == null || k.isEmpty()) k = "u" + (st.media.size() + 1) + "-" + Long.toHexString(System.nanoTime()) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        if (!k.matches("[\\w.-]+")) {
            send(ex, 400, "application/json;charset=UTF-8", Store.G.toJson(Store.o("error", "bad key")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        st.media.put(k, body);
        send(ex, 200, "application/json;charset=UTF-8", Store.G.toJson(Store.o("key", k, "hash", ActivityApi.sha1(new String(body, StandardCharsets.ISO_8859_1))))
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String mime(String key) {
        String k = key.toLowerCase();
        return k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg" : k.endsWith(".gif") ? "image/gif"
                : k.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A small solid PNG for each image the seed names, coloured from its key. */
    private static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static String cookie(String header) {
        Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(String.valueOf(header));
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
