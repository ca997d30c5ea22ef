// Stands in for Baidu's reverse geocoder (api.map.baidu.com/geocoder): the nearest of a few districts, nothing where none is near.
package gaowen.server;

import java.util.Map;

import static gaowen.server.Store.o;

final class GeoApi {
    private static final Object[][] PLACES = {
            {39.959, 116.298, "北京市", "海淀区", "北京市"}, {39.928, 116.416, "北京市", "东城区", "北京市"},
            {31.221, 121.544, "上海市", "浦东新区", "上海市"}, {30.259, 120.130, "杭州市", "西湖区", "浙江省"},
            {30.642, 104.043, "成都市", "武侯区", "四川省"}};

    static void routes(Map<String, Req.Api> m) {
        m.put("geocoder", r -> {
            String[] ll = r.s("location").split(",");
            double lat = ll.length == 2 ? Double.parseDouble(ll[0]) : 0, lng = ll.length == 2 ? Double.parseDouble(ll[1]) : 0, best = 0.5;
            Object[] near = {lat, lng, "", "", ""};
            for (Object[] p : PLACES) {
                double d = Math.hypot((double) p[0] - lat, (double) p[1] - lng);
                if (d < best) {
                    best = d;
                    near = p;
                }
            }
            // Street and street_number are always empty here; Baidu's reverse geocoder fills them
            // in where it knows them.
            return o("status", "OK", "result", o("location", o("lng", lng, "lat", lat), "formatted_address", "" + near[4] + near[2] + near[3],
                    "addressComponent", o("province", near[4], "city", near[2], "district", near[3], "street", "", "street_number", "")));
        });
    }
}
