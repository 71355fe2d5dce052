package com.belvevik.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvevik.R;
import com.belvevik.TabMain;
import com.belvevik.activity.expressage.ExpressageDetail;
import com.belvevik.activity.user.Advise;
import com.belvevik.activity.user.Login;
import com.belvevik.model.Order;
import com.belvevik.activity.user.Registe1;
import com.belvevik.app.HumminbirdApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Jobs run from the app's own screens against the stand-in server on port 18080. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private StubServer stub;

    @Before
    public void startServer() throws Exception {
        stub = new StubServer();
        stub.start(18080);
        stub.couriers.put("13800000000", new JSONObject().put("id", "1").put("mobile", "13800000000")
                .put("password", "secret").put("verify", "1").put("audit", "1").put("isonline", "1"));
    }

    @After
    public void stopServer() {
        stub.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Intent login(String password) throws InterruptedException {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        int before = stub.received.size();
        waitFor(() -> stub.received.size() > before && shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheSessionAndOpensTabMain() throws Exception {
        Intent next = login("secret");
        assertEquals(TabMain.class.getName(), next.getComponent().getClassName());
        assertEquals("1", HumminbirdApp.loginStatus);
        assertEquals("13800000000", stub.tokens.get(HumminbirdApp.token));
        assertEquals(HumminbirdApp.token, HumminbirdApp.preferences.getString("TOKEN", ""));
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        assertNull(login("wrong"));
        assertEquals("", HumminbirdApp.token);
    }

    @Test
    public void registrationNeedsTheSentCodeAndThenOpensLogin() throws Exception {
        Registe1 registe = Robolectric.buildActivity(Registe1.class).setup().get();
        type(registe, R.id.et_phone, "13900000000");
        registe.findViewById(R.id.btn_sendCode).performClick();
        waitFor(() -> stub.codes.containsKey("13900000000"));
        type(registe, R.id.et_password, "pw");
        type(registe, R.id.et_code, "wrong");
        registe.findViewById(R.id.btn_registe).performClick();
        waitFor(() -> stub.received.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(registe).getNextStartedActivity());
        type(registe, R.id.et_code, stub.codes.get("13900000000"));
        registe.findViewById(R.id.btn_registe).performClick();
        waitFor(() -> shadowOf(registe).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), shadowOf(registe).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stub.couriers.containsKey("13900000000"));
    }

    @Test
    public void detailFromHistoryDeletesTheOrder() throws Exception {
        stub.tokens.put("t1", "13800000000");
        HumminbirdApp.token = "t1";
        stub.orders.put(5L, new JSONObject().put("id", 5).put("status", "4"));
        Order order = new Order().parseList(new JSONArray("[{\"id\":5,\"status\":\"4\"}]")).get(0);
        ExpressageDetail detail = Robolectric.buildActivity(ExpressageDetail.class,
                new Intent().putExtra("detail", order).putExtra("isDel", true)).setup().get();
        detail.findViewById(R.id.btn_order_del).performClick();
        waitFor(detail::isFinishing);
        assertTrue(stub.orders.isEmpty());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adviceIsRefusedWhenEmptyAndSentOtherwise() throws Exception {
        stub.tokens.put("t1", "13800000000");
        HumminbirdApp.token = "t1";
        Advise advise = Robolectric.buildActivity(Advise.class).setup().get();
        advise.findViewById(R.id.btn_submit).performClick();
        Thread.sleep(200);
        assertTrue(stub.received.isEmpty());
        type(advise, R.id.et_advise, "more orders please");
        advise.findViewById(R.id.btn_submit).performClick();
        waitFor(advise::isFinishing);
        assertEquals("more orders please", stub.received.get(0).get("content"));
    }
}
