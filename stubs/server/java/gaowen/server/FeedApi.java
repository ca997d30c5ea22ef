// Stands in for the backend's guide feed, posts (动态), comments and like endpoints.
package gaowen.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static gaowen.server.Store.*;

final class FeedApi {
    static void routes(Map<String, Req.Api> m) {
        m.put("v3/indexN", r -> {
            JsonObject me = r.me();
            int page = Math.max(r.n("page"), 1);
            List<Integer> black = new ArrayList<>();
            if (me != null) for (JsonObject b : r.st.where("blacklist", b -> i(b, "userId") == i(me, "userId"))) black.add(i(b, "blackUserId"));
            JsonObject d = o("userActivityList", posts(r, p -> !black.contains(i(p, "userId")), page, 10));
            if (page == 1) {
                List<JsonObject> shops = r.st.where("shops", sh -> i(sh, "recommend") == 1);
                d.add("essayList", j(r.st.t("essays")));
                d.add("shopList", j(shops.isEmpty() ? page(r.st.t("shops"), 1, 3) : shops));
            }
            return ok(d);
        });
        m.put("selectUserActivityList", r -> ok(posts(r, p -> i(p, "contentType") == r.n("contentType"), r.n("page"), 10)));
        m.put("selectOneUserActivityList", r -> ok(posts(r, p -> i(p, "userId") == r.n("userId"), 1, Integer.MAX_VALUE)));
        m.put("selectUserActivityDetails", r -> {
            JsonObject p = r.st.find("posts", "id", r.s("id"));
            need(p != null, "动态不存在");
            int id = i(p, "id");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : r.st.where("comments", c -> i(c, "replyContentId") == id)) {
                JsonObject u = r.st.user(i(c, "userId")), v = c.deepCopy();
                v.addProperty("replyFromUser", i(u, "userId"));
                v.addProperty("nickName", s(u, "nickName"));
                v.addProperty("userIconUrl", s(u, "userIconUrl"));
                if (i(c, "commentType") == 1 && r.st.user(i(c, "receivedUserId")) != null) {
                    JsonObject to = r.st.brief(r.st.user(i(c, "receivedUserId")));
                    v.addProperty("userNickname", s(to, "nickName"));
                    v.add("receivedUserIcon", to);
                }
                comments.add(v);
            }
            List<String> icons = new ArrayList<>();
            for (JsonObject l : r.st.where("likes", l -> i(l, "type") != 2 && i(l, "typeId") == id)) icons.add(s(r.st.user(i(l, "userId")), "userIconUrl"));
            return ok(o("userActivity", r.st.post(p, r.me()), "userCommentList", comments, "praiseIcon", icons));
        });
        m.put("insertUserComment", r -> {
            int me = r.uid();
            need(r.st.find("posts", "id", r.s("replyContentId")) != null, "动态不存在");
            need(!r.s("content").isEmpty(), "评论内容不能为空");
            int type = r.n("commentType");
            need(type == 0 || r.st.user(r.s("receivedUserId")) != null, "回复的用户不存在");
            JsonObject c = r.st.add("comments", o("userId", me, "replyContentId", r.n("replyContentId"), "content", r.s("content"),
                    "commentType", type, "receivedUserId", type == 1 ? r.n("receivedUserId") : null, "commentTime", stamp(0)));
            return ok("评论成功", i(c, "id"));
        });
        m.put("insertUserActivity", r -> {
            int me = r.uid(), type = r.n("contentType");
            need(!r.s("content").isEmpty() || !r.s("contentUrl").isEmpty(), "内容不能为空");
            if (type == 2) {
                JsonObject mb = r.st.member(r.n("communityId"), me);
                need(mb != null && i(mb, "memberStatus") == 1, "您不是该社团成员");
            }
            r.st.add("posts", o("userId", me, "contentType", type, "content", r.s("content"), "contentPosition", r.s("contentPosition"),
                    "contentUrl", r.s("contentUrl"), "communityId", type == 2 ? r.n("communityId") : null, "contentDate", stamp(0)));
            return o("state", 0, "message", "发布成功");
        });
        m.put("deleteUserActivity", r -> {
            int me = r.uid(), id = r.n("id");
            need(r.st.author(id) == me, "动态不存在");
            r.st.t("posts").removeIf(p -> i(p, "id") == id);
            r.st.t("comments").removeIf(c -> i(c, "replyContentId") == id);
            r.st.t("likes").removeIf(l -> i(l, "type") != 2 && i(l, "typeId") == id);
            return o("state", 0, "message", "删除成功");
        });
        m.put("praise", r -> {
            int me = r.uid(), type = r.n("type") == 2 ? 2 : 1, id = r.n("typeId");
            need(r.st.find(type == 2 ? "activities" : "posts", "id", id) != null, "内容不存在");
            JsonObject l = r.st.like(type, id, me);
            if (l != null) {
                r.st.t("likes").remove(l);
                return o("state", 0, "message", "取消点赞成功");
            }
            r.st.t("likes").add(o("type", type, "typeId", id, "userId", me, "millis", String.valueOf(System.currentTimeMillis())));
            return o("state", 0, "message", "点赞成功");
        });
        m.put("indexHotActivityNew", r -> card(r, p -> i(p, "contentType") == 0, "精选动态"));
        m.put("indexHotVideoNew", r -> {
            Object c = card(r, p -> i(p, "contentType") == 1, "精选视频");
            JsonObject d = ((JsonObject) c).getAsJsonObject("data"), u = r.st.profile(r.st.user(i(d, "userId")));
            for (String k : u.keySet()) if (!d.has(k)) d.add(k, u.get(k));
            d.addProperty("videoUrl", s(d, "contentUrl").split(";")[0]);
            d.add("userAuthentications", o("carStatus", 0, "houseStatus", 0, "iconStatus", 0, "studyStatus", 0, "workStatus", 0));
            return c;
        });
    }

    /** Posts matching p, newest first, one page of them as the feed shows them. */
    private static List<JsonObject> posts(Req r, Predicate<JsonObject> p, int page, int size) {
        JsonObject me = r.me();
        List<JsonObject> l = r.st.where("posts", p);
        Collections.reverse(l);
        return page(l, page, size).stream().map(x -> r.st.post(x, me)).collect(Collectors.toList());
    }

    /** The old home cards: one post per page, with the total for wrapping. */
    private static Object card(Req r, Predicate<JsonObject> p, String msg) {
        List<JsonObject> l = posts(r, p, 1, Integer.MAX_VALUE);
        need(!l.isEmpty(), "暂无内容");
        JsonObject d = l.get(Math.max(0, Math.min(r.n("page"), l.size()) - 1));
        d.addProperty("totCount", l.size());
        return ok(msg, d);
    }
}
