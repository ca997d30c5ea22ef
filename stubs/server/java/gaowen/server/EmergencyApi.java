// Stands in for the backend's emergency-contact endpoints (the settings screen's contact list).
package gaowen.server;

import java.util.Map;
import java.util.stream.Collectors;

import static gaowen.server.Store.*;

final class EmergencyApi {
    static void routes(Map<String, Req.Api> m) {
        m.put("selectEmergencycontact", r -> {
            int me = r.uid();
            return ok(r.st.where("emergency", e -> i(e, "userId") == me).stream()
                    .map(e -> o("id", i(e, "id"), "userEmergencyName", s(e, "userEmergencyName"), "userEmergencyPhone", s(e, "userEmergencyPhone")))
                    .collect(Collectors.toList()));
        });
        m.put("inertEmergencyLinkMan", r -> {
            int me = r.uid();
            String name = r.s("userEmergencyName"), phone = r.s("userEmergencyPhone");
            need(!name.isEmpty(), "联系人姓名不能为空");
            need(phone.matches("1\\d{10}"), "手机号格式不正确");
            need(r.st.where("emergency", e -> i(e, "userId") == me && phone.equals(s(e, "userEmergencyPhone"))).isEmpty(), "该联系人已添加");
            r.st.add("emergency", o("userId", me, "userEmergencyName", name, "userEmergencyPhone", phone));
            return o("state", 0, "message", "添加成功");
        });
        m.put("deleteEmergencyLinkMan", r -> {
            int me = r.uid(), id = r.n("eId");
            need(r.st.t("emergency").removeIf(e -> i(e, "id") == id && i(e, "userId") == me), "联系人不存在");
            return o("state", 0, "message", "删除成功");
        });
    }
}
