/*
 * Exercises the data layer against the test backend. The login stored by loginAs is read back as
 * the user id and token, and service replies are parsed into beans whose failed states map to
 * error messages.
 */
package com.example.gaowen38.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.data.bean.ActivityBannerBean;
import com.example.gaowen38.data.bean.BlackListBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.SPUtils;

import org.junit.Test;

/** The rules under every screen's requests: the stored login, server replies and their errors. */
public class DataLayerTest extends BackendTest {

    @Test
    public void storedLoginSplitsIntoTheTokenAndUserIdThatRequestsSend() {
        String id = loginAs("13800000001");
        assertEquals(id, JniDataUtils.getUserId(context()));
        String token = JniDataUtils.getUserToken(context());
        // loginAs stores the server's whole first field, yet the token read back must be non-empty
        // and contain no colon.
        assertFalse(token.isEmpty() || token.contains(":"));
        SPUtils.remove(context(), "token");
        // With the token removed, the getter returns an empty string, not null.
        assertEquals("", JniDataUtils.getUserToken(context()));
    }

    @Test
    public void repliesAreReadIntoBeansAndAFailedStateBecomesTheServersMessage() {
        DataService service = DataService.getService(context(), false);
        ActivityBannerBean banners = service.remoteActivityBannerData().blockingFirst();
        assertEquals(0, banners.getState());
        assertTrue(banners.getData().get(0).getIndexItem().startsWith(server.url()));

        BlackListBean refused = service.ramoteBlackList("no-such-token").blockingFirst();
        // The refusal uses a state that is neither 0 nor 200, and the built error keeps the
        // server's message unchanged.
        assertTrue(refused.getState() != 0 && refused.getState() != 200);
        assertEquals(refused.getMessage(), ExceptionManager.buildServerErrorMessage(refused.getState(), refused.getMessage()).getMessage());
        assertTrue(refused.getMessage().contains("token"));
    }
}
