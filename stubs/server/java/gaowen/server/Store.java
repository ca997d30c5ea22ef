// Stands in for the app backend's database: in-memory tables of JSON rows, filled from seed.json and by requests.
package gaowen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String TOKEN_FAIL = "token失效，请重新登录";
    static final String ACT_TIME = "yyyy-MM-dd HH:mm";
    static final String STAMP = "yyyyMMddHHmmss";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();   // JSESSIONID -> {phone, code}
    final Map<String, String> codes = new HashMap<>();        // phone -> latest code
    final Map<String, byte[]> media = new LinkedHashMap<>();
    JsonObject seed = new JsonObject();

    // ---- seed ----

    void load(String text) {
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (String name : new String[]{"users", "posts", "activities", "banners", "shops", "essays", "cities", "schools", "communities"}) {
            if (!seed.has(name)) continue;
            for (JsonElement e : seed.getAsJsonArray(name)) {
                JsonObject row = e.getAsJsonObject();
                if ("activities".equals(name)) for (String k : new ArrayList<>(row.keySet()))
                    if (row.get(k).isJsonPrimitive() && row.get(k).getAsJsonPrimitive().isString())
                        row.addProperty(k, relTime(row.get(k).getAsString()));
                if ("users".equals(name)) {
                    JsonObject u = newUser(s(row, "phone"));
                    for (String k : row.keySet()) u.add(k, row.get(k));
                    continue;
                }
                JsonArray members = row.has("members") ? row.remove("members").getAsJsonArray() : null;
                t(name).add(row);
                if ("communities".equals(name)) {
                    addMember(i(row, "id"), i(row, "communityCaptain"), 1, 1);
                    if (members != null) for (JsonElement m : members) addMember(i(row, "id"), m.getAsInt(), 1, CommunityApi.MEMBER);
                }
            }
        }
    }

    /** "+3d 19:00" / "-2d 10:00" become a date that many days from today. */
    static String relTime(String v) {
        Matcher m = Pattern.compile("^([+-]\\d+)d (\\d\\d:\\d\\d)$").matcher(v);
        if (!m.matches()) return v;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + m.group(2);
    }

    JsonObject newUser(String phone) {
        JsonObject u = seed.has("defaultUser") ? seed.getAsJsonObject("defaultUser").deepCopy() : new JsonObject();
        u.addProperty("userId", nextId("users", "userId"));
        u.addProperty("phone", phone);
        if (!u.has("nickName")) u.addProperty("nickName", "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone));
        if (!u.has("roleId")) u.addProperty("roleId", "2");
        u.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
        t("users").add(u);
        return u;
    }

    JsonObject addMember(int communityId, int userId, int status, int role) {
        JsonObject m = o("communityId", communityId, "userId", userId, "memberStatus", status, "communityRoleId", role);
        return add("members", m);
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<>());
        return l;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : t(table)) max = Math.max(max, i(r, key));
        return max + 1;
    }

    JsonObject add(String table, JsonObject row) {
        row.addProperty("id", nextId(table, "id"));
        t(table).add(row);
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, Object val) {
        String v = String.valueOf(val);
        for (JsonObject r : t(table)) if (v.equals(s(r, key))) return r;
        return null;
    }

    JsonObject user(Object id) { return find("users", "userId", id); }

    JsonObject byToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token.substring(token.lastIndexOf(':') + 1).trim());
        return id == null ? null : user(id);
    }

    /** The login reply's data, as the app splits and stores it: "token:&lt;t&gt;,userId:&lt;id&gt;". */
    String login(JsonObject u) {
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, i(u, "userId"));
        return "token:" + tk + ",userId:" + i(u, "userId");
    }

    // ---- computed views ----

    JsonObject brief(JsonObject u) {
        if (u == null) return new JsonObject();
        return o("userId", i(u, "userId"), "nickName", s(u, "nickName"), "userNickname", s(u, "nickName"),
                "userIconUrl", s(u, "userIconUrl"), "gender", i(u, "gender"), "roleId", s(u, "roleId"), "signature", s(u, "signature"));
    }

    JsonObject profile(JsonObject u) {
        JsonObject d = u.deepCopy();
        for (String k : new String[]{"userPwd", "imToken", "unionid"}) d.remove(k);
        int id = i(u, "userId");
        d.addProperty("privateId", id);
        d.addProperty("followCount", where("follows", f -> i(f, "userId") == id).size());
        d.addProperty("followedCount", where("follows", f -> i(f, "followedUser") == id).size());
        d.addProperty("praiseCount", where("likes", l -> i(l, "type") != 2 && author(i(l, "typeId")) == id).size());
        String age = age(s(u, "birthday"));
        if (age != null) d.addProperty("age", age);
        return d;
    }

    static String age(String birthday) {
        try {
            Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            int a = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
            return String.valueOf(a);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    int author(int postId) {
        JsonObject p = find("posts", "id", postId);
        return p == null ? -1 : i(p, "userId");
    }

    boolean follows(int a, int b) {
        return !where("follows", f -> i(f, "userId") == a && i(f, "followedUser") == b).isEmpty();
    }

    JsonObject like(int type, int typeId, int userId) {
        for (JsonObject l : t("likes"))
            if ((i(l, "type") == 2) == (type == 2) && i(l, "typeId") == typeId && i(l, "userId") == userId) return l;
        return null;
    }

    int likes(int type, int typeId) {
        return where("likes", l -> (i(l, "type") == 2) == (type == 2) && i(l, "typeId") == typeId).size();
    }

    JsonObject post(JsonObject p, JsonObject me) {
        JsonObject v = p.deepCopy();
        int id = i(p, "id"), uid = i(p, "userId");
        JsonObject u = user(uid);
        List<JsonObject> cs = where("comments", c -> i(c, "replyContentId") == id);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : cs) if (i(c, "commentType") == 0) top.add(o("nickName", s(user(i(c, "userId")), "nickName"), "content", s(c, "content")));
        v.addProperty("actId", id);
        v.addProperty("nickName", s(u, "nickName"));
        v.addProperty("nickname", s(u, "nickName"));
        v.addProperty("userIconUrl", s(u, "userIconUrl"));
        v.addProperty("roleId", s(u, "roleId"));
        v.addProperty("countPraise", likes(1, id));
        v.addProperty("userPraiseCount", likes(1, id));
        v.addProperty("countComment", cs.size());
        v.addProperty("userCommentCount", cs.size());
        v.addProperty("trapeze", s(p, "contentPosition"));
        v.addProperty("contentLabel", "");
        // the app reads a post's isPraise/isFollow as 0 = yes, 1 = no (unknown without a token)
        v.addProperty("isPraise", me != null && like(1, id, i(me, "userId")) != null ? 0 : 1);
        v.addProperty("isFollow", me != null && follows(i(me, "userId"), uid) ? 0 : 1);
        v.add("commentList", j(top));
        return v;
    }

    boolean ended(JsonObject act) {
        String end = s(act, "activityEndTime").isEmpty() ? s(act, "activityStartTime") : s(act, "activityEndTime");
        try {
            return new SimpleDateFormat(ACT_TIME).parse(end).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Apply state as the lists show it: 0 awaiting payment, 1 signed up, 2 ended, -1 unpaid and expired. */
    int status(JsonObject ap) {
        int st = i(ap, "applyStatus");
        if (st == 0 && s(ap, "expirationTime").compareTo(stamp(0)) < 0) return -1;
        JsonObject a = find("activities", "id", i(ap, "activityId"));
        return st == 1 && a != null && ended(a) ? 2 : st;
    }

    List<JsonObject> applies(int actId, Predicate<Integer> st) {
        return where("applies", ap -> i(ap, "activityId") == actId && st.test(status(ap)));
    }

    JsonObject act(JsonObject a, JsonObject me) {
        JsonObject v = a.deepCopy();
        int id = i(a, "id");
        List<JsonObject> in = applies(id, st -> st >= 1);
        List<JsonObject> icons = new ArrayList<>();
        for (JsonObject ap : in) icons.add(brief(user(i(ap, "userId"))));
        v.addProperty("praiseCount", likes(2, id));
        v.addProperty("activityRealNum", in.size());
        v.add("userIconList", j(icons));
        int me1 = me == null ? -1 : i(me, "userId");
        v.addProperty("isApply", in.stream().anyMatch(ap -> i(ap, "userId") == me1) ? 1 : 0);
        v.addProperty("isPraise", me != null && like(2, id, me1) != null ? 1 : 0);
        if (!v.has("sawCount")) v.addProperty("sawCount", 0);
        return v;
    }

    JsonObject apply(JsonObject ap) {
        JsonObject v = ap.deepCopy();
        v.addProperty("applyStatus", status(ap));
        return v;
    }

    JsonObject order(JsonObject ap, JsonObject me) {
        JsonObject a = find("activities", "id", i(ap, "activityId"));
        return o("activity", act(a, me), "userApply", apply(ap), "applyStatus", status(ap), "expirationTime", s(ap, "expirationTime"));
    }

    JsonObject community(JsonObject c) {
        JsonObject v = c.deepCopy();
        int id = i(c, "id");
        v.addProperty("communityId", id);
        v.addProperty("communityUrl", s(c, "communityIconUrl"));
        v.addProperty("communityRealNumber", where("members", m -> i(m, "communityId") == id && i(m, "memberStatus") == 1).size());
        v.addProperty("communityNumber", v.get("communityRealNumber").getAsInt());
        v.addProperty("communityCountActivity", where("posts", p -> i(p, "communityId") == id).size());
        return v;
    }

    JsonObject member(int communityId, int userId) {
        for (JsonObject m : t("members")) if (i(m, "communityId") == communityId && i(m, "userId") == userId) return m;
        return null;
    }

    // ---- json helpers ----

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) r.add((String) kv[k], j(kv[k + 1]));
        return r;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject ok(String msg, Object data) { return o("state", 0, "message", msg, "data", data); }

    static JsonObject ok(Object data) { return ok("成功", data); }

    static JsonObject err(String msg) { return o("state", 1, "message", msg); }

    static void need(boolean cond, String msg) {
        if (!cond) throw new Req.Fail(err(msg));
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static String stamp(long plusMillis) {
        return new SimpleDateFormat(STAMP).format(new Date(System.currentTimeMillis() + plusMillis));
    }
}
