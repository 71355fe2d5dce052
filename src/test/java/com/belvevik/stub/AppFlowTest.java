/*
 * Robolectric tests that drive the app's activities, dialogs, service and broadcasts against a
 * StubServer on port 18080. Before each test the event bus is reset and the server is seeded with
 * one courier and the session token t1. Each test then seeds orders or other server data, sets
 * HumminbirdApp's static session fields and builds a screen. It clicks views, then polls until the
 * server's maps or the UI show the result. The helpers waitFor, loadedList and click make these
 * asynchronous round trips repeatable, and refuse swaps in a server that fails one request type.
 */
package com.belvevik.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.belvevik.ImageShower;
import com.belvevik.Index;
import com.belvevik.Main;
import com.belvevik.R;
import com.belvevik.TabMain;
import com.belvevik.activity.app.Setting;
import com.belvevik.activity.app.Welcome;
import com.belvevik.activity.expressage.ExpressageDetail;
import com.belvevik.activity.expressage.ProblemExpressage;
import com.belvevik.activity.user.AboutUs;
import com.belvevik.activity.user.Advise;
import com.belvevik.activity.user.CommenProblem;
import com.belvevik.activity.user.Comment;
import com.belvevik.activity.user.HistoryRecord;
import com.belvevik.activity.user.MsgCenter;
import com.belvevik.activity.user.Share;
import com.belvevik.activity.user.Login;
import com.belvevik.activity.user.Registe1;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnLogoutEvent;
import com.belvevik.eventbus.OnScanSuccEvent;
import com.belvevik.eventbus.OnWorkStatusEvent;
import com.belvevik.service.HmService;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.InputDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import de.greenrobot.event.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs run from the app's own screens against the stand-in server on port 18080. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * Replaced by refuse, so any reference taken after a refuse call points at the new server;
     * stopServer stops whichever one is current.
     */
    private StubServer stub;

    @Before
    public void startServer() throws Exception {
        // Clearing the library's private static defaultInstance makes the next
        // EventBus.getDefault() build a fresh bus; this must happen before any screen of this test
        // registers.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // screens of earlier tests stay registered otherwise
        // The port is fixed, so only one server can run at a time; every replacement stops the old
        // one before starting the new one.
        stub = new StubServer();
        stub.start(18080);
        // The password here is the one login("secret") must match; the verify, audit and isonline
        // flags of this record are read by the other tests.
        stub.couriers.put("13800000000", new JSONObject().put("id", "1").put("mobile", "13800000000")
                .put("password", "secret").put("verify", "1").put("audit", "1").put("isonline", "1"));
        stub.tokens.put("t1", "13800000000"); // a session the tests sign in with
    }

    @After
    public void stopServer() {
        stub.stop();
    }

    /**
     * Polls at most 100 times with a 50 ms sleep each, about 5 s in all, and runs posted
     * main-looper tasks after each sleep so UI-side conditions can become true. An already-true
     * condition returns at once without idling. A timeout is not a failure, so callers assert
     * afterwards.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The cast fails if the id is not an EditText; setting the text directly skips any keyboard
     * input handling.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so successive calls check started
     * screens in order; it throws if no screen was started.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Restarts the stand-in so that it drops the connection for requests of the given type. */
    private void refuse(String type) throws Exception {
        // Copies couriers, tokens, orders and verno into the new server; other state such as
        // codes, received and settings starts empty again.
        StubServer refusing = new StubServer() {
            @Override
            JSONObject answer(java.util.Map<String, String> p) throws Exception {
                return type.equals(p.get("type")) ? null : super.answer(p); // no answer: the connection closes
            }
        };
        refusing.couriers.putAll(stub.couriers);
        refusing.tokens.putAll(stub.tokens);
        refusing.orders.putAll(stub.orders);
        refusing.verno = stub.verno;
        // Stop must come before start because both servers bind 18080.
        stub.stop();
        stub = refusing;
        stub.start(18080);
    }

    /**
     * Returns the intent Login started, or null. When no screen opens, either because the server
     * refused or because nothing was sent, waitFor runs its full 5 s before returning.
     */
    private Intent login(String password) throws InterruptedException {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, password);
        // The count is taken before the click so that only this attempt's request satisfies the
        // wait.
        int before = stub.received.size();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> stub.received.size() > before && shadowOf(login).peekNextStartedActivity() != null);
        // One more idle runs anything the screen posted after starting the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheSessionAndOpensTabMain() throws Exception {
        Intent next = login("secret");
        assertEquals(TabMain.class.getName(), next.getComponent().getClassName());
        assertEquals("1", HumminbirdApp.loginStatus);
        // The stored token must map on the server to the courier's mobile, and it is also
        // persisted under TOKEN.
        assertEquals("13800000000", stub.tokens.get(HumminbirdApp.token));
        assertEquals(HumminbirdApp.token, HumminbirdApp.preferences.getString("TOKEN", ""));
    }

    @Test
    public void wrongOrEmptyEntryOrNoServerStaysOnLogin() throws Exception {
        // A wrong password reaches the server once and leaves the token empty; an empty entry is
        // rejected before any request, so the count stays 1.
        assertNull(login("wrong"));
        assertEquals("", HumminbirdApp.token);
        assertEquals(1, stub.received.size());
        assertNull(login(""));
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.received.size());
        // With the server down the request fails with a network toast; restarting it leaves
        // stopServer a running server to stop.
        stub.stop();
        assertNull(login("secret"));
        assertEquals("网络异常，请检查网络是否正常", ShadowToast.getTextOfLatestToast());
        stub.start(18080);
    }

    @Test
    public void registrationNeedsTheSentCodeAndThenOpensLogin() throws Exception {
        Registe1 registe = Robolectric.buildActivity(Registe1.class).setup().get();
        type(registe, R.id.et_phone, "13900000000");
        registe.findViewById(R.id.btn_sendCode).performClick();
        // The send-code click stores a code for the typed phone, which the second attempt reads
        // back.
        waitFor(() -> stub.codes.containsKey("13900000000"));
        type(registe, R.id.et_password, "pw");
        type(registe, R.id.et_code, "wrong");
        registe.findViewById(R.id.btn_registe).performClick();
        // Two requests means the code request plus the first attempt with the wrong code.
        waitFor(() -> stub.received.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(registe).getNextStartedActivity());
        type(registe, R.id.et_code, stub.codes.get("13900000000"));
        registe.findViewById(R.id.btn_registe).performClick();
        waitFor(() -> shadowOf(registe).peekNextStartedActivity() != null);
        assertOpened(registe, Login.class);
        assertTrue(stub.couriers.containsKey("13900000000"));
    }

    @Test
    public void historyDeletesFromTheRowAndFromTheDetailAndReloads() throws Exception {
        // Setting the token directly signs in without the login round trip.
        HumminbirdApp.token = "t1";
        stub.orders.put(5L, new JSONObject().put("id", 5).put("status", "4"));
        stub.orders.put(12L, new JSONObject().put("id", 12).put("status", "6"));
        stub.orders.put(13L, new JSONObject().put("id", 13).put("status", "3"));
        // The history list should show orders 5 and 12 but not order 13, so loadedList expects 2
        // rows.
        HistoryRecord history = Robolectric.buildActivity(HistoryRecord.class).setup().get();
        click(loadedList(history, 2), 12, R.id.btn_del);
        // Deleting 12 from its row reloads the list to one row, which shows order 5's signed-for
        // text.
        ListView list = loadedList(history, 1);
        assertNull(stub.orders.get(12L));
        assertEquals("已签收", ((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.item_history_order_no)).getText().toString());

        click(list, 5, R.id.item_history_route);
        // The route click starts the detail screen through the application context, so the intent
        // is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isDel", false));
        ExpressageDetail detail = Robolectric.buildActivity(ExpressageDetail.class, next).setup().get();
        detail.findViewById(R.id.btn_order_del).performClick();
        // The detail's delete finishes that screen, after which history reloads to an empty list
        // and only order 13 is left on the server.
        waitFor(detail::isFinishing);
        loadedList(history, 0);
        assertEquals(java.util.Set.of(13L), stub.orders.keySet());
    }

    @Test
    public void adviceIsRefusedWhenEmptyAndSentOtherwise() throws Exception {
        HumminbirdApp.token = "t1";
        Advise advise = Robolectric.buildActivity(Advise.class).setup().get();
        advise.findViewById(R.id.btn_submit).performClick();
        // A fixed sleep is used because an absent request cannot be polled for.
        Thread.sleep(200);
        assertTrue(stub.received.isEmpty());
        type(advise, R.id.et_advise, "more orders please");
        advise.findViewById(R.id.btn_submit).performClick();
        waitFor(advise::isFinishing);
        assertEquals("more orders please", stub.received.get(0).get("content"));
    }

    private TabMain openTabs() throws Exception {
        return openTabs("t1", "1");
    }

    /**
     * The static fields are set before the screen is built, and countdownFlag is reset to 0 so no
     * earlier countdown carries over.
     */
    private TabMain openTabs(String token, String verifyStatus) throws Exception {
        HumminbirdApp.token = token;
        HumminbirdApp.verifyStatus = verifyStatus;
        HumminbirdApp.onlineStatus = "1";
        HumminbirdApp.countdownFlag = 0;
        return Robolectric.buildActivity(TabMain.class).setup().get();
    }

    /**
     * Waiting for count 0 still requires a non-null adapter, so an empty list counts only after a
     * load; the assert reports timeouts that waitFor does not.
     */
    private static ListView loadedList(Activity tabs, int count) throws InterruptedException {
        ListView list = tabs.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /**
     * The scan has no bound, so orderId must be in the list. getView with a null convertView
     * builds a fresh row bound to that item, and the click runs its handler.
     */
    private static void click(ListView list, long orderId, int button) {
        int row = 0;
        while (list.getAdapter().getItemId(row) != orderId) row++;
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
    }

    @Test
    public void ordersTabLoadsTakesConfirmsAndDeletesOrders() throws Exception {
        stub.orders.put(1L, new JSONObject().put("id", 1).put("status", "0").put("acceptedBy", "13800000000"));
        stub.orders.put(2L, new JSONObject().put("id", 2).put("status", "0"));
        stub.orders.put(3L, new JSONObject().put("id", 3).put("status", "5").put("code", "4321").put("phone", "13600000000"));
        TabMain tabs = openTabs();
        ListView list = loadedList(tabs, 3);

        // Deleting order 2 reloads the list to the remaining two rows.
        click(list, 2, R.id.btn_order_del);
        list = loadedList(tabs, 2);
        click(list, 3, R.id.btn_clientConfirm);
        // The client-confirm click must show the InputDialog at once, since it is read without
        // waiting.
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.getResendButton().performClick();
        // Resend sends a code to the phone stored on order 3; typing it and confirming moves the
        // order to status "4".
        waitFor(() -> stub.codes.containsKey("13600000000"));
        input.getCodeText().setText(stub.codes.get("13600000000"));
        input.getConfirmButton().performClick();
        waitFor(() -> stub.orders.get(3L).optString("status").equals("4"));
        assertEquals("4", stub.orders.get(3L).optString("status"));

        // Order 1 is accepted by this courier; its confirm goes through a ConfirmDialog and moves
        // it to status "1".
        click(list, 1, R.id.btn_receiveConfirm);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> stub.orders.get(1L).optString("status").equals("1"));
        assertEquals("1", stub.orders.get(1L).optString("status"));
        assertNull(stub.orders.get(2L));
    }

    @Test
    public void countdownBlocksActionsThenNotifiesDriversAndOrdersAreAcceptedAndSelfDelivered() throws Exception {
        stub.orders.put(4L, new JSONObject().put("id", 4).put("status", "1"));
        stub.orders.put(5L, new JSONObject().put("id", 5).put("status", "4"));
        stub.orders.put(6L, new JSONObject().put("id", 6).put("status", "9"));
        TabMain tabs = openTabs();
        ListView list = loadedList(tabs, 3);
        // After the first load a countdown starts (countdownFlag 1), and calling drivers during it
        // only shows a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, HumminbirdApp.countdownFlag);
        click(list, 4, R.id.btn_callDriver);
        assertEquals("通知司机倒计时中，请稍侯操作!", ShadowToast.getTextOfLatestToast());

        // Advances the main looper's clock by 11 s, running delayed tasks, so the countdown ends,
        // the flag returns to 0 and order 4 moves to status "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> HumminbirdApp.countdownFlag == 0);
        assertEquals("2", stub.orders.get(4L).optString("status"));

        // Each step reloads to three rows before clicking: order 5 gets accepted by this courier,
        // and order 6 switches to self-delivery with transtype "1".
        click(loadedList(tabs, 3), 5, R.id.btn_confirmReceive);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> stub.orders.get(5L).optString("status").equals("1"));
        assertEquals("13800000000", stub.orders.get(5L).optString("acceptedBy"));

        click(loadedList(tabs, 3), 6, R.id.btn_byself);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> stub.orders.get(6L).optString("status").equals("2"));
        assertEquals("1", stub.orders.get(6L).optString("transtype"));

        // Posts the scan result directly, with order id then barcode, and expects the barcode
        // saved on order 6.
        EventBus.getDefault().post(new OnScanSuccEvent("6", "690123"));
        waitFor(() -> stub.orders.get(6L).has("barcode"));
        assertEquals("690123", stub.orders.get(6L).optString("barcode"));
    }

    @Test
    public void dayOnOffIsRefusedWithActiveOrdersAndSwitchesDutyOtherwise() throws Exception {
        stub.orders.put(7L, new JSONObject().put("id", 7).put("status", "3"));
        TabMain tabs = openTabs();
        // Order 7 is still active, so the day on/off toggle is refused with a toast.
        loadedList(tabs, 1);
        tabs.findViewById(R.id.btn_dayonoff).performClick();
        assertEquals("你还有单没有完成呢", ShadowToast.getTextOfLatestToast());
        // Forcing the offline state makes the next click switch on duty on both the server and the
        // title.
        HumminbirdApp.onlineStatus = "0";
        tabs.findViewById(R.id.btn_dayonoff).performClick();
        waitFor(() -> HumminbirdApp.onlineStatus.equals("1"));
        assertEquals("1", stub.couriers.get("13800000000").optString("isonline"));
        assertEquals("上班抢单中", ((android.widget.TextView) tabs.findViewById(R.id.title)).getText().toString());
        HumminbirdApp.onlineStatus = "0";
        // The title is checked right after post without waiting, so the event must update it
        // synchronously.
        EventBus.getDefault().post(new OnWorkStatusEvent());
        assertEquals("下班休息中", ((android.widget.TextView) tabs.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void problemIsReportedForTheRowsOrder() throws Exception {
        stub.orders.put(8L, new JSONObject().put("id", 8).put("status", "0").put("acceptedBy", "13800000000"));
        TabMain tabs = openTabs();
        click(loadedList(tabs, 1), 8, R.id.btn_markProblem);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ProblemExpressage.class.getName(), next.getComponent().getClassName());
        ProblemExpressage problem = Robolectric.buildActivity(ProblemExpressage.class, next).setup().get();
        android.widget.ExpandableListView choices = problem.findViewById(R.id.problem_list);
        // With group 0 collapsed and group 1 expanded, flat position 2 is the first child of group
        // 1; picking it stores that text as order 8's problem and closes the screen.
        choices.expandGroup(1);
        choices.performItemClick(null, 2, 0);
        waitFor(problem::isFinishing);
        assertEquals("联系不上收件人", stub.orders.get(8L).optString("problem"));
    }

    @Test
    public void expiredLoginOnTheOrdersTabOpensLogin() throws Exception {
        // "expired" is not in the server's token map, so the orders load fails and a dialog
        // appears; confirming it opens Login.
        TabMain tabs = openTabs("expired", "1");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertOpened(tabs, Login.class);
    }

    @Test
    public void refusedVerificationOffersRegistrationAgain() throws Exception {
        // With verifyStatus "2" the log-out button leads back to registration.
        TabMain tabs = openTabs("t1", "2");
        tabs.findViewById(R.id.btn_logoutSys).performClick();
        assertOpened(tabs, Registe1.class);
    }

    @Test
    public void openingAnOrderShowsItsDetailMarksItOpenedAndCallsTheDriver() throws Exception {
        stub.orders.put(9L, new JSONObject().put("id", 9).put("status", "3").put("driverName", "Wang").put("senderPhone", "13700000000"));
        TabMain tabs = openTabs();
        ListView list = loadedList(tabs, 1);
        // Position 0 with id 9 opens the detail; without the isDel extra its delete button is
        // hidden, and the server records opened "1".
        list.performItemClick(null, 0, 9);
        Intent detail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ExpressageDetail.class.getName(), detail.getComponent().getClassName());
        ExpressageDetail shown = Robolectric.buildActivity(ExpressageDetail.class, detail).setup().get();
        assertTrue(((android.widget.TextView) shown.findViewById(R.id.tv_detail)).getText().toString().startsWith("订单号：9\n"));
        assertEquals(android.view.View.GONE, shown.findViewById(R.id.btn_order_del).getVisibility());
        waitFor(() -> stub.orders.get(9L).has("opened"));
        assertEquals("1", stub.orders.get(9L).optString("opened"));

        // The contact button dials the order's senderPhone.
        click(list, 9, R.id.btn_contactDriver);
        assertEquals("tel:13700000000", shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    @Test
    public void rowShowsTheDistanceFromTheCouriersLocation() throws Exception {
        // The location string is longitude first, as the service test's gis value also shows. A
        // courier 0.01° of latitude away is about 1.11 km, which the row shows as 1.1 km.
        stub.orders.put(10L, new JSONObject().put("id", 10).put("status", "2").put("location", "116.40,39.90"));
        HmService.latitude = 39.91;
        HmService.longitude = 116.40;
        TabMain tabs = openTabs();
        ListView list = loadedList(tabs, 1);
        android.widget.TextView info = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_order_info);
        assertTrue(info.getText().toString(), info.getText().toString().endsWith("距您1.1公里"));

        refuse("order"); // a failed reload stops the spinner
        android.support.v4.widget.SwipeRefreshLayout refresh = tabs.findViewById(R.id.container);
        // The event starts a refresh synchronously; the refused reload must then stop the spinner.
        EventBus.getDefault().post(new com.belvevik.eventbus.OnExpressageOperateEvent());
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void withoutNetworkTheOrdersTabOffersTheNetworkSettings() throws Exception {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog appears during setup, its confirm opens wireless
        // settings, and no request is sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        TabMain tabs = openTabs();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tabs).getNextStartedActivity().getAction());
        assertTrue(stub.received.isEmpty());
    }

    @Test
    public void meTabOpensItsScreensWithTheirListsAndLogsOut() throws Exception {
        // One message, one comment and one signed order give each of the first three screens a
        // one-row list.
        stub.messages.add(new JSONObject().put("title", "t").put("content", "c").put("time", "2026-12-25"));
        stub.comments.add(new JSONObject().put("orderid", "11").put("phone", "139").put("content", "good")
                .put("time", "2026-12-25").put("rating1", 5).put("rating2", 4).put("rating3", 5).put("rating4", 3));
        stub.orders.put(11L, new JSONObject().put("id", 11).put("status", "4"));
        HumminbirdApp.mobile = "13800000000";
        TabMain tabs = openTabs();
        TabMain.tabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", ((android.widget.TextView) tabs.findViewById(R.id.tv_userPhone)).getText().toString());

        // entries and screens are paired by index, so both arrays must keep the same order and
        // length; i < 3 selects the three list screens.
        int[] entries = {R.id.tv_msgCenter, R.id.tv_historyRecord, R.id.tv_comment, R.id.tv_commenProblem,
                R.id.tv_iwanttoshare, R.id.tv_advise, R.id.tv_aboutUs};
        Class<?>[] screens = {MsgCenter.class, HistoryRecord.class, Comment.class, CommenProblem.class,
                Share.class, Advise.class, AboutUs.class};
        for (int i = 0; i < entries.length; i++) {
            tabs.findViewById(entries[i]).performClick();
            Intent next = shadowOf(tabs).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            if (i < 3) loadedList(screen, 1);
        }

        tabs.findViewById(R.id.btn_logout).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertOpened(tabs, Login.class);
        assertEquals("", HumminbirdApp.token);
        // The default "x" tells a missing key from a stored empty string, so TOKEN must exist and
        // be empty.
        assertEquals("", tabs.getSharedPreferences("userInfo", 0).getString("TOKEN", "x"));
    }

    @Test
    public void settingsSwitchesAreSavedToTheServerAndShownAgainAndTheServiceLineIsDialled() throws Exception {
        openTabs();
        TabMain.tabHost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ToggleButton voice = TabMain.tabHost.findViewById(R.id.switch_isLJVoice);
        // The voice switch starts checked, and one click saves the settings string on the server
        // and turns sound off.
        assertTrue(voice.isChecked());
        voice.performClick();
        waitFor(() -> "101111".equals(stub.settings));
        assertEquals("101111", stub.settings);
        assertEquals(false, HumminbirdApp.soundEnabled);
        android.content.SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("xgpush", 0);
        // The push switch is clicked three times: the first result is checked on the server, the
        // next two on the stored push account, which is set and then removed.
        TabMain.tabHost.findViewById(R.id.switch_ispush).performClick();
        waitFor(() -> "001111".equals(stub.settings));
        TabMain.tabHost.findViewById(R.id.switch_ispush).performClick();
        assertEquals("t1", push.getString("account", null));
        TabMain.tabHost.findViewById(R.id.switch_ispush).performClick();
        assertNull(push.getString("account", null));
        TabMain.tabHost.findViewById(R.id.switch_isScrambleSuccess).performClick();
        assertEquals(false, HumminbirdApp.isScrambleSuccess);

        // A fresh TabMain must read the saved settings back, so the voice switch now shows
        // unchecked.
        TabMain again = openTabs();
        TabMain.tabHost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, ((android.widget.ToggleButton) again.findViewById(R.id.switch_isLJVoice)).isChecked());
        again.findViewById(R.id.tv_dial).performClick();
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getDataString());
    }

    @Test
    public void welcomeReportsStatsUploadsTheCrashLogAndOpensTabMainWhenSignedIn() throws Exception {
        java.io.File crash = java.io.File.createTempFile("crash", ".log");
        RuntimeEnvironment.getApplication().getSharedPreferences("crashInfo", 0).edit()
                .putString("file", crash.getPath()).commit();
        HumminbirdApp.token = "t1";
        HumminbirdApp.loginStatus = "1";
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Stats, crash-log upload and update check are compared as a set because the three
        // requests can arrive in any order.
        waitFor(() -> stub.received.size() == 3);
        assertEquals(java.util.Set.of("stat", "upload", "update"), stub.received.stream()
                .map(request -> request.get("type")).collect(java.util.stream.Collectors.toSet()));
        // Two seconds of looper time let the welcome delay pass before TabMain opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpened(welcome, TabMain.class);
        android.content.SharedPreferences stats = welcome.getSharedPreferences("count", 0);
        waitFor(() -> !crash.exists() && stats.getString("startTime", "x").isEmpty());
        assertTrue(!crash.exists()); // uploaded, so deleted
        assertEquals("", stats.getString("startTime", "x")); // sent, so cleared
    }

    @Test
    public void newVersionIsDownloadedWhenConfirmedAndLoginOpensWhenCancelled() throws Exception {
        // This server version makes the update check prompt, and an empty loginStatus keeps the
        // signed-in path out.
        stub.verno = 7;
        HumminbirdApp.loginStatus = "";
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> ShadowToast.shownToastCount() >= 2); // the confirm toast, then download progress
        shadowOf(Looper.getMainLooper()).idle();
        // The download request carries "/apk/" in its apk field.
        assertTrue(stub.received.stream().anyMatch(request -> "/apk/".equals(request.get("apk"))));
        assertNull(shadowOf(welcome).getNextStartedActivity()); // its signature differs: deleted, not installed
        assertTrue(!new java.io.File(android.os.Environment.getExternalStorageDirectory(), "courierapp/apk/courier_app.apk").exists());

        // refuse copies verno, so the second Welcome is still offered the update.
        refuse("stat"); // a failed stats report leaves the prompt to the update check
        welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // The dialog left from the first run is kept so the wait can tell when a new one appears.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Thread.sleep(200);
        // Even after 3 s no screen opens while the prompt is up; only cancelling leads to Login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        assertOpened(welcome, Login.class);
    }

    @Test
    public void indexOpensRegistrationAndLogin() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.findViewById(R.id.btn_registe).performClick();
        assertOpened(index, Registe1.class);
        index.findViewById(R.id.btn_login).performClick();
        assertOpened(index, Login.class);
    }

    @Test
    public void settingDialsOpensProblemReportingAndGoesBack() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.tv_dial).performClick();
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getDataString());
        setting.findViewById(R.id.tv_checkUpdate).performClick();
        // The tv_checkUpdate entry opens ProblemExpressage, and the home menu item finishes the
        // screen.
        assertOpened(setting, ProblemExpressage.class);
        shadowOf(setting).clickMenuItem(android.R.id.home);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void mainToolbarMenuAnswersAndOffersSharing() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        android.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车及送", toolbar.getTitle().toString());
        // The share provider's default action opens a chooser that wraps an ACTION_SEND intent;
        // the settings item shows exactly one toast.
        toolbar.getMenu().findItem(R.id.action_share).getActionProvider().onPerformDefaultAction();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void imageShowerShowsTheFileAndClosesOnTouch() throws Exception {
        // A 4 × 4 PNG is written so the shown drawable's width of 4 proves the file was decoded.
        java.io.File image = java.io.File.createTempFile("order", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageShower shower = Robolectric.buildActivity(ImageShower.class,
                new Intent().putExtra("path", image.getPath())).setup().get();
        assertEquals(4, ((android.widget.ImageView) shower.findViewById(R.id.show_img)).getDrawable().getIntrinsicWidth());
        // Action 0 is ACTION_DOWN; any touch closes the viewer.
        shower.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        assertTrue(shower.isFinishing());
    }

    @Test
    public void serviceRegistersPushReportsTheLocationAndUnregistersOnLogout() throws Exception {
        stub.tokens.put("token1", "13800000000");
        HumminbirdApp.token = "token1";
        android.app.Application app = RuntimeEnvironment.getApplication();
        // HmService was already started before the test builds one, and creating it stores the
        // token as the push account.
        assertEquals(HmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.android.controller.ServiceController<HmService> service = Robolectric.buildService(HmService.class).create();
        assertEquals("token1", app.getSharedPreferences("xgpush", 0).getString("account", null));

        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        org.robolectric.shadows.ShadowLocationManager location = shadowOf((android.location.LocationManager) app
                .getSystemService(android.content.Context.LOCATION_SERVICE));
        location.simulateLocation(fix);
        waitFor(() -> stub.couriers.get("13800000000").has("gis"));
        // The reported gis value is longitude then latitude.
        assertEquals("116.4,39.9", stub.couriers.get("13800000000").optString("gis"));

        service.destroy(); // a destroyed service neither reports fixes nor unbinds push
        stub.couriers.get("13800000000").remove("gis");
        // 600,000,000,000 ns is 600 s later than the first fix.
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 600_000_000_000L); // the next fix is due
        location.simulateLocation(fix);
        EventBus.getDefault().post(new OnLogoutEvent());
        // The idle and the sleep give a destroyed service that was still registered time to report
        // or unbind; both absences are then asserted.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertTrue(!stub.couriers.get("13800000000").has("gis"));
        assertEquals("token1", app.getSharedPreferences("xgpush", 0).getString("account", null));

        Robolectric.buildService(HmService.class).create();
        EventBus.getDefault().post(new OnLogoutEvent());
        assertNull(app.getSharedPreferences("xgpush", 0).getString("account", null));
    }

    @Test
    public void pushedMessageRefreshesTheOrdersTabAndAClickedOneOpensTabMainFromTheBackground() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        TabMain tabs = openTabs();
        loadedList(tabs, 0);
        int before = stub.received.size();
        // Each broadcast copies this base intent, so extras from one send never reach the next.
        Intent push = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName());
        app.sendBroadcast(new Intent(push).putExtra("type", "text"));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> stub.received.size() > before);
        assertEquals("get", stub.received.get(before).get("subtype"));
        assertEquals("有一条新订单动态", ShadowToast.getTextOfLatestToast());

        // An empty process list makes the app count as backgrounded, so the clicked message starts
        // TabMain from the application.
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.emptyList());
        app.sendBroadcast(new Intent(push).putExtra("type", "clicked").putExtra("custom_content", "{\"orderid\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSetTheTitleRefuseUnauditedCouriersAndTheOrdersReloadEveryMinute() throws Exception {
        HumminbirdApp.auditStatus = "1";
        TabMain tabs = openTabs();
        loadedList(tabs, 0);
        android.widget.TextView title = tabs.findViewById(R.id.title);
        TabMain.tabHost.setCurrentTab(0);
        // With auditStatus "1", tab 0 is titled quick settings and the day on/off button is
        // hidden.
        assertEquals("快捷设置", title.getText().toString());
        assertEquals(android.view.View.GONE, tabs.findViewById(R.id.btn_dayonoff).getVisibility());

        HumminbirdApp.auditStatus = "0";
        TabMain.tabHost.setCurrentTab(2);
        // The refused switch leaves tab 1 current rather than going back to tab 0.
        assertEquals(1, TabMain.tabHost.getCurrentTab());
        assertEquals("账号审核中", ShadowToast.getTextOfLatestToast());

        int before = stub.received.size();
        // Sixty seconds of looper time trigger the periodic reload, seen as a new "get" request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> stub.received.size() > before);
        assertEquals("get", stub.received.get(before).get("subtype"));
    }

    @Test
    public void grabbingAnOpenOrderAcceptsItAndOneTakenMeanwhileIsMarkedFailed() throws Exception {
        stub.orders.put(14L, new JSONObject().put("id", 14).put("status", "0"));
        stub.orders.put(15L, new JSONObject().put("id", 15).put("status", "0").put("appointmentTime", "2026-12-26 10:00"));
        TabMain tabs = openTabs();
        ListView list = loadedList(tabs, 2);
        // Order 14 is taken by another mobile after the list loaded, so grabbing it fails with a
        // toast and sets its item status to "-1".
        stub.orders.get(14L).put("acceptedBy", "13900000000");
        click(list, 14, R.id.iv_operate);
        waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // The row order is not fixed, so the failed order's row is located; with two rows the
        // other is 1 - row.
        int row = list.getAdapter().getItemId(0) == 14 ? 0 : 1;
        assertEquals("-1", ((com.belvevik.model.Order) list.getAdapter().getItem(row)).getStatus());
        android.view.View recycled = list.getAdapter().getView(1 - row, null, list); // bound to open order 15
        int before = stub.received.size();
        // Rebinding a view that held order 15's handler shows the failed row does not keep the old
        // grab action.
        list.getAdapter().getView(row, recycled, list).findViewById(R.id.iv_operate).performClick();
        Thread.sleep(300);
        assertEquals(before, stub.received.size()); // the failed order's icon grabs nothing

        // Grabbing the open order 15 makes this courier its acceptor with status "1".
        click(list, 15, R.id.iv_operate);
        waitFor(() -> stub.orders.get(15L).optString("acceptedBy").equals("13800000000"));
        assertEquals("1", stub.orders.get(15L).optString("status"));
    }

    @Test
    public void duringTheCountdownTheRowNotifiesDriversAtOnce() throws Exception {
        stub.orders.put(16L, new JSONObject().put("id", 16).put("status", "1"));
        ListView list = loadedList(openTabs(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getChildAt reads the attached row, which the countdown updates, unlike the fresh views
        // built by click.
        android.widget.Button callDriver = list.getChildAt(0).findViewById(R.id.btn_callDriver);
        assertTrue(callDriver.getText().toString(), callDriver.getText().toString().endsWith("秒之后通知司机抢单"));
        callDriver.performClick();
        waitFor(() -> HumminbirdApp.countdownFlag == 0);
        // Clicking during the countdown notifies drivers at once: status "2" and transtype "0".
        assertEquals("2", stub.orders.get(16L).optString("status"));
        assertEquals("0", stub.orders.get(16L).optString("transtype"));
    }
}
