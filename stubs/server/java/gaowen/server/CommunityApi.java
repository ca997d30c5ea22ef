// Stands in for the backend's community (社团) endpoints and the system messages their applications and invitations send.
package gaowen.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static gaowen.server.Store.*;

final class CommunityApi {
    static final int APPLY = 5, INVITE = 6;
    /** communityRoleId: 1 captain, 2 admin, 3 member. */
    static final int MEMBER = 3;

    static void routes(Map<String, Req.Api> m) {
        m.put("selectCommunityPage", r -> { r.auth(); return ok(all(r, null)); });
        m.put("selectHotCommunity", r -> { r.auth(); return ok(all(r, "hot")); });
        m.put("selectSchoolList", r -> { r.auth(); return ok(r.st.t("schools")); });
        m.put("selectCommunityIndex", r -> {
            String key = r.s("selectContent");
            r.auth();
            return ok(all(r, null).stream().filter(c -> !key.isEmpty() && s(c, "communityName").contains(key)).collect(Collectors.toList()));
        });
        m.put("selectSchoolCommunity", r -> ok(all(r, null).stream().filter(c -> i(c, "communitySchool") == r.n("communitySchool")).collect(Collectors.toList())));
        m.put("indexHotCommunityNew", r -> {
            List<JsonObject> l = all(r, null);
            need(!l.isEmpty(), "暂无社团");
            JsonObject c = l.get(Math.max(0, Math.min(r.n("page"), l.size()) - 1));
            c.addProperty("totCount", l.size());
            return ok(c);
        });
        m.put("myCommunity", r -> {
            int me = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject mb : r.st.where("members", x -> i(x, "userId") == me && i(x, "memberStatus") >= 0)) {
                JsonObject c = r.st.community(r.st.find("communities", "id", i(mb, "communityId")));
                c.addProperty("memberStatus", i(mb, "memberStatus"));
                out.add(c);
            }
            return ok(out);
        });
        m.put("selectCommunityDetails", r -> {
            JsonObject c = comm(r, "id");
            int id = i(c, "id"), me = r.uid();
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject mb : r.st.where("members", x -> i(x, "communityId") == id && i(x, "memberStatus") == 1)) {
                JsonObject v = r.st.brief(r.st.user(i(mb, "userId")));
                for (String k : mb.keySet()) if (!"id".equals(k)) v.add(k, mb.get(k));
                members.add(v);
            }
            List<JsonObject> posts = r.st.where("posts", p -> i(p, "communityId") == id);
            Collections.reverse(posts);
            return ok(o("community", r.st.community(c), "communityAndCommunityRole", r.st.member(id, me), "communityAndCommunityRoleList", members,
                    "memberUserActivityList", posts.stream().map(p -> r.st.post(p, r.me())).collect(Collectors.toList())));
        });
        m.put("selectCACRList", r -> {
            int id = i(comm(r, "communityId"), "id");
            r.auth();
            return ok(r.st.where("members", x -> i(x, "communityId") == id && i(x, "memberStatus") == 1).stream()
                    .map(mb -> o("communityAndCommunityRole", mb, "user", r.st.brief(r.st.user(i(mb, "userId"))))).collect(Collectors.toList()));
        });
        m.put("insertCommunityAndCommunityRole", r -> {
            JsonObject c = comm(r, "communityId");
            int me = r.uid();
            JsonObject mb = r.st.member(i(c, "id"), me);
            need(mb == null || i(mb, "memberStatus") != 1, "您已是该社团成员");
            need(mb == null || i(mb, "memberStatus") != 0, "申请已提交，请等待审核");
            if (mb != null) r.st.t("members").remove(mb);
            mb = r.st.addMember(i(c, "id"), me, 0, MEMBER);
            mb.addProperty("applyBase", r.s("applyBase"));
            message(r, i(c, "communityCaptain"), me, c, APPLY, "申请加入" + s(c, "communityName"), mb);
            return o("state", 0, "message", "申请成功，请等待审核");
        });
        m.put("inviteCommunity", r -> {
            JsonObject c = comm(r, "communityId");
            int me = r.uid(), friend = r.n("id");
            JsonObject mine = r.st.member(i(c, "id"), me), mb = r.st.member(i(c, "id"), friend);
            need(mine != null && i(mine, "memberStatus") == 1, "您不是该社团成员");
            need(r.st.user(friend) != null, "用户不存在");
            need(mb == null || i(mb, "memberStatus") != 1, "对方已是该社团成员");
            if (mb != null) r.st.t("members").remove(mb);
            mb = r.st.addMember(i(c, "id"), friend, 0, MEMBER);
            mb.addProperty("inviter", me);
            message(r, friend, me, c, INVITE, "邀请你加入" + s(c, "communityName"), mb);
            return o("state", 0, "message", "邀请成功");
        });
        m.put("getCACR", r -> {
            JsonObject mb = r.st.member(r.n("communityId"), r.n("userId"));
            need(mb != null, "记录不存在");
            return ok(o("id", i(mb, "id")));
        });
        m.put("updateMemberStatus", r -> {
            int me = r.uid(), yes = r.n("memberStatus") == 1 ? 1 : -1;
            JsonObject msg = r.st.find("messages", "id", r.s("systemMsgId"));
            JsonObject mb = r.st.find("members", "id", msg != null ? s(msg, "cacrId") : r.s("CACRid"));
            need(mb != null && i(mb, "memberStatus") == 0, "申请不存在或已处理");
            JsonObject c = r.st.find("communities", "id", i(mb, "communityId"));
            boolean invited = mb.has("inviter");
            need(invited ? i(mb, "userId") == me : i(c, "communityCaptain") == me, "您无权处理该申请");
            mb.addProperty("memberStatus", yes);
            if (msg != null) msg.addProperty("msgContentStatus", yes == 1 ? 1 : -2);
            return o("state", 0, "message", yes == 1 ? "已同意" : "已拒绝");
        });
        m.put("getSysCode", r -> {
            int me = r.uid();
            List<JsonObject> l = r.st.where("messages", x -> i(x, "toUserId") == me);
            Collections.reverse(l);
            return ok(page(l, r.n("page"), 10).stream().map(x -> {
                JsonObject v = x.deepCopy(), u = r.st.user(i(x, "userId"));
                v.addProperty("nickName", s(u, "nickName"));
                v.addProperty("userIconUrl", s(u, "userIconUrl"));
                return v;
            }).collect(Collectors.toList()));
        });
        m.put("updateCommunity", r -> {
            JsonObject c = comm(r, "id");
            need(i(c, "communityCaptain") == r.uid(), "只有队长可以修改社团");
            if (r.p.get("communityBase") != null) c.addProperty("communityBase", r.s("communityBase"));
            return o("state", 0, "message", "修改成功");
        });
        m.put("outCommunity", r -> {
            JsonObject c = comm(r, "communityId");
            int me = r.uid();
            need(i(c, "communityCaptain") != me, "队长不能退出社团，请解散社团");
            need(r.st.t("members").removeIf(x -> i(x, "communityId") == i(c, "id") && i(x, "userId") == me && i(x, "memberStatus") == 1), "您不是该社团成员");
            return o("state", 0, "message", "退出成功");
        });
        m.put("deleteCommunity", r -> {
            JsonObject c = comm(r, "communityId");
            need(i(c, "communityCaptain") == r.uid(), "只有队长可以解散社团");
            r.st.t("communities").remove(c);
            r.st.t("members").removeIf(x -> i(x, "communityId") == i(c, "id"));
            return o("state", 0, "message", "解散成功");
        });
    }

    private static List<JsonObject> all(Req r, String flag) {
        return r.st.t("communities").stream().filter(c -> flag == null || i(c, flag) == 1).map(r.st::community).collect(Collectors.toList());
    }

    private static JsonObject comm(Req r, String key) {
        JsonObject c = r.st.find("communities", "id", r.s(key));
        need(c != null, "社团不存在");
        return c;
    }

    private static void message(Req r, int to, int from, JsonObject c, int type, String text, JsonObject mb) {
        r.st.add("messages", o("toUserId", to, "userId", from, "activityId", i(c, "id"), "messageType", type, "msgContent", text,
                "msgContentStatus", 0, "cacrId", i(mb, "id"), "time", stamp(0)));
    }
}
