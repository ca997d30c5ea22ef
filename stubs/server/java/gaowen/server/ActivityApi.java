// Stands in for the backend's activity, sign-up, order, WeChat-pay signature and shop endpoints.
package gaowen.server;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static gaowen.server.Store.*;

final class ActivityApi {
    private static final int[] VIP_FEE = {0, 3000, 16800, 29800};   // cents for type 1 month, 2 half-year, 3 year

    static void routes(Map<String, Req.Api> m) {
        m.put("staticIndexG", r -> ok(r.st.t("banners")));
        m.put("staticIndexE", r -> ok(r.st.t("banners")));
        m.put("staticIndexB", r -> ok(r.st.seed.get("explainImages")));
        m.put("activityList", r -> {
            List<JsonObject> l = views(r, page(acts(r, a -> !r.st.ended(a) && i(a, "activityDayNight") == r.n("sun"), true), r.n("page"), 10));
            return ok(l.isEmpty() ? "不存在活动" : "成功", l);
        });
        m.put("activityFinishedByPage", r ->
                ok(views(r, page(acts(r, a -> r.st.ended(a) && i(a, "activityDayNight") == r.n("activityDayNight"), false), r.n("page"), 10))));
        m.put("activityDetails", r -> {
            JsonObject a = seen(r, "actId"), me = r.me();
            JsonObject v = r.st.act(a, me);
            v.add("userList", v.get("userIconList"));
            v.add("otherActList", j(views(r, page(acts(r, x -> x != a && !r.st.ended(x), true), 1, 4))));
            return ok(v);
        });
        m.put("activity/v2/activityDetail", r -> ok(r.st.act(seen(r, "actId"), r.me())));
        m.put("activity/v2/activityList", r -> ok(views(r, page(acts(r, a -> !r.st.ended(a) && inArea(r, a), true), r.n("page"), 10))));
        m.put("activity/v2/activityBannerList", r -> ok(views(r, page(acts(r, a -> !r.st.ended(a) && inArea(r, a), true), 1, 3))));
        m.put("indexHotUser", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ap : r.st.applies(r.n("actId"), s -> s >= 1)) out.add(r.st.brief(r.st.user(i(ap, "userId"))));
            return ok(out);
        });
        m.put("indexHotAct", r -> ok(page(acts(r, a -> !r.st.ended(a), true), r.n("page"), 10).stream().map(a -> {
            JsonObject v = r.st.act(a, r.me());
            return o("actId", s(a, "id"), "actPhotoUrl", s(a, "activityPhotoUrl"), "actUrl", s(a, "id"), "userIconList", v.get("userIconList"));
        }).collect(Collectors.toList())));
        m.put("createApply", r -> {
            JsonObject ap = signUp(r, r.n("activityId"), false);
            return ok(o("id", s(ap, "id"), "expirationTime", s(ap, "expirationTime")));
        });
        m.put("selectApplyPending", r -> {
            int me = r.uid();
            List<JsonObject> l = r.st.applies(r.n("actId"), s -> s == 0);
            l.removeIf(ap -> i(ap, "userId") != me);
            need(!l.isEmpty(), "暂无待付款订单");
            return ok(o("id", s(l.get(0), "id"), "expirationTime", s(l.get(0), "expirationTime")));
        });
        m.put("userApply/v2/createApply", r -> ok("报名成功", r.st.act(r.st.find("activities", "id", i(signUp(r, r.n("activityId"), true), "activityId")), r.me())));
        m.put("userApply/v2/delete", r -> {
            int me = r.uid(), act = r.n("actID", "actId");
            need(r.st.t("applies").removeIf(ap -> i(ap, "userId") == me && i(ap, "activityId") == act && r.st.status(ap) >= 0 && r.st.status(ap) <= 1),
                    "您未报名该活动");
            return ok("取消报名成功", r.st.act(r.st.find("activities", "id", act), r.me()));
        });
        m.put("userApply/v2/selectAllApplyOrders", r -> orders(r, s -> s >= 1));
        m.put("userApply/v2/selectApply", r -> orders(r, s -> s == 1));
        m.put("userApply/v2/selectApplyEnd", r -> orders(r, s -> s >= 2));
        m.put("selectAllApplyOrders", r -> orders(r, s -> s >= 0));
        m.put("selectApplyOrders", r -> orders(r, s -> s == r.n("applyStatus")));
        m.put("selectApplyPendingOrders", r -> orders(r, s -> s == 0));
        m.put("WXPay/pay_before", r -> {
            JsonObject ap = r.st.find("applies", "id", r.s("userApplyId"));
            if (ap == null || i(ap, "userId") != r.uid() || r.st.status(ap) != 0) return o("code", 0, "message", "订单不存在或已过期");
            return sign(r, o("kind", "order", "userApplyId", i(ap, "id"), "money", i(ap, "money")));
        });
        m.put("WXPay/vip/pay_before/new", r -> {
            int type = r.n("type");
            if (type < 1 || type > 3) return o("code", 0, "message", "会员类型错误");
            r.auth();
            return sign(r, o("kind", "vip", "type", type, "isRenew", r.n("isRenew"), "money", VIP_FEE[type]));
        });
        m.put("selectByTypeNew", r -> ok(page(r.st.where("shops", sh -> i(sh, "shopType") == r.n("typeId")), r.n("page"), 10)));
        m.put("selectShop", r -> {
            JsonObject sh = r.st.find("shops", "id", r.s("shopId"));
            need(sh != null, "商家不存在");
            return ok(sh);
        });
        m.put("activitySearch", r -> ok(views(r, acts(r, a -> !r.st.ended(a) && has(r.s("keyValue"), a, "activityName", "activityLabel", "activityArea"), true))));
        m.put("findShop", r -> ok(r.st.where("shops", sh -> has(r.s("shopName"), sh, "shopName", "shopLabel", "partition"))));
        m.put("findEssay", r -> ok(r.st.where("essays", e -> has(r.s("essayTitle"), e, "title"))));
        m.put("indexHotShopNew", r -> {
            List<JsonObject> l = r.st.t("shops");
            need(!l.isEmpty(), "暂无商户");
            JsonObject sh = l.get(Math.max(0, Math.min(r.n("page"), l.size()) - 1)).deepCopy();
            sh.addProperty("shopId", i(sh, "id"));
            sh.addProperty("totCount", l.size());
            return ok("精选商户", sh);
        });
        m.put("ractAndshopList", r -> {
            List<JsonObject> l = r.st.t("shops");
            need(!l.isEmpty(), "暂无商户");
            JsonObject sh = l.get((Math.max(r.n("page"), 1) - 1) % l.size());
            List<JsonObject> acts = new ArrayList<>();
            for (JsonObject a : acts(r, a -> i(a, "shopId") == i(sh, "id") && !r.st.ended(a), true))
                acts.add(o("id", i(a, "id"), "activityName", s(a, "activityName"), "activityAddress", s(a, "activityArea") + s(a, "activityStreet"),
                        "activityTime", s(a, "activityStartTime"), "activityPhoto", s(a, "activityPhotoUrl"), "shopId", i(sh, "id")));
            return ok(o("AdShop", sh, "actList", acts));
        });
    }

    private static List<JsonObject> acts(Req r, Predicate<JsonObject> p, boolean ascending) {
        Comparator<JsonObject> c = Comparator.comparing(a -> s(a, "activityStartTime"));
        return r.st.where("activities", p).stream().sorted(ascending ? c : c.reversed()).collect(Collectors.toList());
    }

    private static boolean has(String key, JsonObject row, String... fields) {
        for (String f : fields) if (s(row, f).contains(key)) return true;
        return false;
    }

    private static List<JsonObject> views(Req r, List<JsonObject> acts) {
        JsonObject me = r.me();
        return acts.stream().map(a -> r.st.act(a, me)).collect(Collectors.toList());
    }

    private static boolean inArea(Req r, JsonObject a) {
        String area = r.s("activityArea");
        return area.isEmpty() || "全部".equals(area) || s(a, "activityCity").contains(area) || s(a, "activityArea").contains(area);
    }

    private static JsonObject seen(Req r, String key) {
        JsonObject a = r.st.find("activities", "id", r.s(key));
        need(a != null, "活动不存在");
        a.addProperty("sawCount", i(a, "sawCount") + 1);
        return a;
    }

    /** A sign-up: free activities and the v2 flow are signed up at once, paid ones wait 15 minutes for payment. */
    private static JsonObject signUp(Req r, int actId, boolean v2) {
        JsonObject me = r.auth(), a = r.st.find("activities", "id", actId);
        need(a != null, "活动不存在");
        need(!r.st.ended(a), "活动已结束");
        int uid = i(me, "userId");
        List<JsonObject> live = r.st.applies(actId, s -> s == 0 || s == 1);
        need(live.stream().noneMatch(ap -> i(ap, "userId") == uid && i(ap, "applyStatus") == 1), "您已报名该活动");
        need(live.stream().noneMatch(ap -> i(ap, "userId") == uid), "您有待付款订单，请先付款");
        need(i(a, "activityNum") <= 0 || live.size() < i(a, "activityNum"), "报名人数已满");
        int money = v2 ? 0 : Math.max(r.n("money"), 0);
        need(v2 || r.s("userPhone").matches("1\\d{10}"), "手机号格式不正确");
        return r.st.add("applies", o("activityId", actId, "userId", uid, "userName", r.s("userName"), "userPhone", r.s("userPhone"),
                "userMail", r.s("userMail"), "userGender", r.n("userGender"), "userAge", r.s("userAge"), "money", money,
                "applyStatus", money > 0 ? 0 : 1, "expirationTime", stamp(15 * 60 * 1000L), "createTime", stamp(0)));
    }

    private static Object orders(Req r, Predicate<Integer> st) {
        JsonObject me = r.auth();
        List<JsonObject> l = r.st.where("applies", ap -> i(ap, "userId") == i(me, "userId") && st.test(r.st.status(ap)));
        return ok(l.stream().sorted(Comparator.comparing((JsonObject ap) -> i(ap, "id")).reversed()).map(ap -> r.st.order(ap, me)).collect(Collectors.toList()));
    }

    /** A WeChat prepay signature; the order stays unpaid (nothing here ever pays or makes anyone VIP). */
    private static Object sign(Req r, JsonObject pay) {
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + stamp(0) + nonce.substring(0, 8), trade = "GW" + stamp(0) + r.uid() + nonce.substring(0, 4);
        pay.addProperty("userId", r.uid());
        pay.addProperty("out_trade_no", trade);
        pay.addProperty("prepayid", prepay);
        pay.addProperty("paid", false);
        r.st.add("payments", pay);
        JsonObject d = o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "out_trade_no", trade);
        // The sign here is an unkeyed SHA-1 of this JSON text, uppercased, with a placeholder app
        // id. WeChat Pay's own signing instead hashes the sorted key=value fields together with
        // the merchant's API key, so this value only has the right shape.
        d.addProperty("sign", sha1(d.toString()).toUpperCase());
        return o("code", 1, "message", "success", "data", d);
    }

    static String sha1(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
