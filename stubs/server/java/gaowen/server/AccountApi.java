// Stands in for the backend's account, profile, follow, blacklist, feedback, IM-token and upgrade endpoints.
package gaowen.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static gaowen.server.Store.*;

final class AccountApi {
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] PROFILE = {"nickName", "userIconUrl", "signature", "gender", "birthday", "presentCity", "height", "weight",
            "hobby", "education", "smoke", "drink", "animals", "religion", "constellation", "backgroundPhotoUrl", "work", "marital", "nation", "children"};
    private static final String NUMERIC = ",gender,height,weight,education,smoke,drink,marital,children,";

    static void routes(Map<String, Req.Api> m) {
        m.put("isphone", r -> r.st.find("users", "phone", r.s("phone")) == null ? "0" : "1");
        m.put("getVerificationCode", AccountApi::code);
        m.put("register", r -> {
            String phone = r.s("phone");
            need(checkCode(r, phone, r.s("vcode"), true), "验证码错误");
            need(r.st.find("users", "phone", phone) == null, "该手机号已注册");
            need(r.s("userPwd").length() >= 6, "密码不能少于6位");
            JsonObject u = r.st.newUser(phone);
            u.addProperty("userPwd", r.s("userPwd"));
            u.remove("nickName");   // registering gives only phone and password: the app asks for the rest (UserRegisterActivity)
            u.remove("userIconUrl");
            return o("state", 0, "message", "注册成功");
        });
        m.put("login", r -> {
            JsonObject u = r.st.find("users", "phone", r.s("phone"));
            need(u != null, "账号错误，登陆失败");
            need(!s(u, "userPwd").isEmpty() && s(u, "userPwd").equals(r.s("userPwd")), "密码错误，登陆失败");
            return o("state", 0, "data", r.st.login(u));
        });
        m.put("resetPwd", r -> {
            String phone = r.s("telephone", "phone");
            JsonObject u = r.st.find("users", "phone", phone);
            need(u != null, "该手机号未注册");
            need(checkCode(r, phone, r.s("vcode"), true), "验证码错误");
            need(r.s("password", "userPwd").length() >= 6, "密码不能少于6位");
            u.addProperty("userPwd", r.s("password", "userPwd"));
            return o("state", 0, "message", "修改成功");
        });
        m.put("userAuths/login", r -> {
            String unionid = r.s("unionid");
            need(!unionid.isEmpty(), "授权失败");
            JsonObject u = r.st.find("users", "unionid", unionid);
            if (u != null) return ok("登录成功", r.st.login(u));
            r.st.t("thirdParty").removeIf(x -> unionid.equals(s(x, "unionid")));
            r.st.t("thirdParty").add(o("unionid", unionid, "nickName", r.s("name"), "gender", r.s("gender"), "userIconUrl", r.s("iconUrl"), "thirdType", r.s("thirdType")));
            return err("您未绑定手机号，请前往绑定手机号！！！");
        });
        m.put("userAuths/bindPhone", r -> {
            String phone = r.s("telephone");
            JsonObject pending = r.st.find("thirdParty", "unionid", r.s("unionid"));
            need(pending != null, "授权信息不存在，请重新登录");
            need(checkCode(r, phone, r.s("vcode"), false), "验证码错误");
            JsonObject u = r.st.find("users", "phone", phone);
            if (u == null) {
                u = r.st.newUser(phone);
                for (String k : new String[]{"nickName", "userIconUrl"}) if (!s(pending, k).isEmpty()) u.addProperty(k, s(pending, k));
            }
            u.addProperty("unionid", s(pending, "unionid"));
            r.st.t("thirdParty").remove(pending);
            return ok("绑定成功", r.st.login(u));
        });
        m.put("getToken", r -> {
            JsonObject u = r.me();
            if (u == null) return o("code", 1, "msg", TOKEN_FAIL);
            return o("code", 200, "msg", "获取融云token成功", "tokenResult", o("code", 200, "userId", s(u, "userId"), "token", s(u, "imToken")));
        });
        m.put("oneTotal", r -> {
            JsonObject d = r.st.profile(r.auth());
            return o("state", 0, "message", "成功", "data", d, "result", d);
        });
        m.put("updateBasicUser", r -> update(r, "修改成功"));
        m.put("updateProUser", r -> update(r, "修改成功"));
        m.put("userInformation/update", r -> update(r, "修改成功"));
        m.put("updateISN", r -> update(r, "修改成功"));
        m.put("updatePhotos", r -> {
            r.auth().addProperty("photoWall", r.s("photoWall"));
            return o("state", 0, "message", "上传成功");
        });
        m.put("getOtherPhotos", r -> {
            JsonObject u = r.st.user(r.s("userId"));
            if (u == null) return "";
            if (!s(u, "photoWall").isEmpty()) return s(u, "photoWall");
            List<String> urls = new ArrayList<>();
            for (JsonObject p : r.st.where("posts", p -> i(p, "userId") == i(u, "userId") && i(p, "contentType") != 1))
                for (String x : s(p, "contentUrl").split(";")) if (!x.isEmpty()) urls.add(x);
            return String.join(";", urls);
        });
        m.put("otherTotal", r -> {
            JsonObject u = r.st.user(r.s("userId"));
            need(u != null, "用户不存在");
            JsonObject d = r.st.profile(u);
            JsonObject me = r.me();
            d.remove("phone");
            d.addProperty("isFollow", me != null && r.st.follows(i(me, "userId"), i(u, "userId")) ? 1 : 0);
            return ok(d);
        });
        m.put("insertUserFollow", r -> {
            int me = r.uid(), other = r.n("followedUser");
            need(r.st.user(other) != null, "用户不存在");
            need(me != other, "不能关注自己");
            if (r.st.t("follows").removeIf(f -> i(f, "userId") == me && i(f, "followedUser") == other))
                return o("state", 0, "message", "取消关注成功");
            r.st.t("follows").add(o("userId", me, "followedUser", other, "time", stamp(0)));
            return o("state", 0, "message", "关注成功");
        });
        m.put("selectMeUserFollow", r -> {
            int who = r.s("userId").isEmpty() ? r.uid() : r.n("userId");
            r.auth();
            return ok(users(r, r.st.where("follows", f -> i(f, "userId") == who), "followedUser"));
        });
        m.put("selectUserFollowMe", r -> {
            int who = r.s("userId").isEmpty() ? r.uid() : r.n("userId");
            r.auth();
            return ok(users(r, r.st.where("follows", f -> i(f, "followedUser") == who), "userId"));
        });
        m.put("selectUserFollow", r -> {
            int me = r.uid();
            return ok(users(r, r.st.where("follows", f -> i(f, "userId") == me && r.st.follows(i(f, "followedUser"), me)), "followedUser"));
        });
        m.put("addBlackList", r -> {
            int me = r.uid(), other = r.n("userId");
            need(r.st.user(other) != null && other != me, "用户不存在");
            if (r.st.where("blacklist", b -> i(b, "userId") == me && i(b, "blackUserId") == other).isEmpty())
                r.st.t("blacklist").add(o("userId", me, "blackUserId", other, "time", stamp(0)));
            return o("message", "成功", "data", o("code", 200));
        });
        m.put("getBlackList", r -> {
            int me = r.uid();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject b : r.st.where("blacklist", b -> i(b, "userId") == me)) {
                JsonObject u = r.st.user(i(b, "blackUserId"));
                users.add(o("id", i(u, "userId"), "name", s(u, "nickName"), "portrait", s(u, "userIconUrl")));
            }
            return o("state", 200, "message", "成功", "data", o("code", 200, "result", o("users", users)));
        });
        m.put("removeBlackList", r -> {
            int me = r.uid(), other = r.n("userId");
            boolean gone = r.st.t("blacklist").removeIf(b -> i(b, "userId") == me && i(b, "blackUserId") == other);
            return gone ? o("state", 200, "message", "成功") : err("该用户不在黑名单中");
        });
        m.put("askForHelp", r -> {
            int me = r.uid();
            need(!r.s("helpContent").isEmpty(), "反馈内容不能为空");
            r.st.add("feedback", o("userId", me, "helpContent", r.s("helpContent"), "phone", r.s("phone"), "time", stamp(0)));
            return o("state", 0, "message", "提交成功");
        });
        m.put("getPraiseDetail", r -> {
            int me = r.uid();
            List<JsonObject> got = r.st.where("likes", l -> i(l, "type") != 2 && r.st.author(i(l, "typeId")) == me && i(l, "userId") != me);
            Collections.reverse(got);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : page(got, r.n("page"), 10)) {
                JsonObject u = r.st.user(i(l, "userId")), p = r.st.find("posts", "id", i(l, "typeId"));
                out.add(o("typeId", i(l, "typeId"), "userId", i(u, "userId"), "nickName", s(u, "nickName"), "userIconUrl", s(u, "userIconUrl"),
                        "content", s(p, "content"), "contentUrl", s(p, "contentUrl"), "contentType", i(p, "contentType"), "updateTime", s(l, "millis")));
            }
            return ok(out);
        });
        m.put("version/getNew", r -> ok(r.st.seed.get("upgrade")));
        m.put("cityList", r -> ok(r.st.t("cities")));
    }

    private static Object code(Req r) {
        String phone = r.s("telephone", "phone");
        need(phone.matches("1\\d{10}"), "手机号格式不正确");
        String code = String.format("%06d", RND.nextInt(1000000));
        String sid = r.session != null && r.st.sessions.containsKey(r.session) ? r.session : UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (!sid.equals(r.session)) r.setCookie = sid;
        r.st.sessions.put(sid, new String[]{phone, code});
        r.st.codes.put(phone, code);
        // Here the code is only printed to standard output and kept in the store's sessions and
        // codes maps, where tests read it through BackendServer.verificationCode; the real backend
        // texts it to the phone by SMS.
        System.out.println("[gaowen-server] verification code for " + phone + ": " + code);
        return o("state", 0, "message", "发送成功");
    }

    /** The code must be the one issued to this phone in the caller's session (or, without sessions, the phone's latest). */
    private static boolean checkCode(Req r, String phone, String code, boolean bySession) {
        String[] s = bySession ? r.st.sessions.get(r.session) : new String[]{phone, r.st.codes.get(phone)};
        if (s == null || !phone.equals(s[0]) || !code.equals(s[1])) return false;
        if (bySession) r.st.sessions.remove(r.session);
        r.st.codes.remove(phone);
        return true;
    }

    private static Object update(Req r, String msg) {
        JsonObject u = r.auth();
        for (String k : PROFILE) {
            String v = r.p.get(k);
            if (v == null || v.trim().startsWith("请选择")) continue;   // the app sends its placeholder for unpicked fields
            if (!NUMERIC.contains("," + k + ",")) u.addProperty(k, v.trim());
            else if (v.trim().matches("-?\\d+")) u.addProperty(k, Integer.parseInt(v.trim()));
        }
        return o("state", 0, "message", msg);
    }

    private static List<JsonObject> users(Req r, List<JsonObject> follows, String key) {
        return follows.stream().map(f -> {
            JsonObject u = r.st.brief(r.st.user(i(f, key)));
            u.addProperty("checkble", false);
            return o("id", i(u, "userId"), "user", u);
        }).collect(Collectors.toList());
    }
}
