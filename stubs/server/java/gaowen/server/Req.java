// Stands in for the backend's request context: the form/query parameters, the JSESSIONID session and the token's user.
package gaowen.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class Req {
    interface Api {
        Object call(Req r);
    }

    final Store st;
    final Map<String, String> p;
    final String method;
    String session;     // JSESSIONID sent by the client, if any
    String setCookie;   // JSESSIONID to hand out

    Req(Store st, Map<String, String> p, String method, String session) {
        this.st = st;
        this.p = p;
        this.method = method;
        this.session = session;
    }

    /** The first of the given parameters that was sent, trimmed, or "". */
    String s(String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.get(k).trim();
        return "";
    }

    int n(String... keys) {
        try {
            return (int) Double.parseDouble(s(keys));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject me() {
        return st.byToken(p.get("token"));
    }

    JsonObject auth() {
        JsonObject u = me();
        if (u == null) throw new Fail(Store.err(Store.TOKEN_FAIL));
        return u;
    }

    int uid() {
        return Store.i(auth(), "userId");
    }

    /** Ends a request early with the given reply body. */
    static final class Fail extends RuntimeException {
        final Object body;

        Fail(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }
}
