/*
 * Shows the courier's orders in a pull-to-refresh list and reacts to verification status, event
 * bus posts and a ten-second countdown. onCreateView inflates the layout only once and registers
 * with the default EventBus. Depending on HumminbirdApp.verifyStatus it then shows a status image
 * with a button or loads orders. refreshOrders does nothing while HumminbirdApp.countdownFlag is
 * 1; otherwise orderService loads the orders and OrderLoadCallback fills orders, adapter and
 * listView. An OnDJSEvent starts OrderCountDownTimer for one list position. The timer rewrites
 * that row's button every second and, when it ends, posts an order change unless the flag has been
 * reset to 0.
 */
package com.belvevik.expressage2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.user.Registe1;
import com.belvevik.api.AppService;
import com.belvevik.api.OrderApi;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.eventbus.OnDJSEvent;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.eventbus.OnScanSuccEvent;
import com.belvevik.expressage.ExpressageAdapter;
import com.belvevik.fragment.BaseTabFragment;
import com.belvevik.net.request.HttpRequestBuilder;
import com.belvevik.service.OrderService;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpressageTabFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Kept across onCreateView calls, so the layout is inflated and the EventBus registration is
     * made only on the first call.
     */
    View rootView;
    @ViewInject(R.id.list)
    ListView listView;
    @ViewInject(R.id.emptyView)
    ImageView emptyImage;
    /**
     * Null until the first load. OrderLoadCallback replaces it on each load, and
     * OrderItemClickListener and the timer read it by list position.
     */
    List<Order> orders;
    @ViewInject(R.id.emptyViewContainer)
    RelativeLayout emptyContainer;
    @ViewInject(R.id.noorder) RelativeLayout noOrderView;
    @ViewInject(R.id.container) SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.btn_logoutSys)
    Button logoutButton;

    ExpressageAdapter adapter;
    OrderCountDownTimer countDownTimer;
    /**
     * Handed to every ExpressageAdapter built for this list. Each onCreateView call appends
     * itemCount zeros to it.
     */
    List<Integer> positions = new ArrayList<>();
    int itemCount = 100;
    /**
     * Used for loading orders, submitting bar codes and, through SelfDeliveryConfirmListener,
     * updating an order.
     */
    OrderService orderService = new OrderApi();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_expressage, null);
            EventBus.getDefault().register(this);
        }
        // On later calls the existing view is reused, so it is first removed from its old parent,
        // since a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Fills the @ViewInject fields from rootView; this must run before bindListView, which
        // uses listView.
        ViewUtils.inject(this, rootView);

        bindListView();

        for (int ip = 0; ip < itemCount; ip++) {
            positions.add(0);
        }

        // Status "0" shows a pending image and "2" a failed image with a register-again button;
        // both use onClick. Status "1" loads orders, or offers network settings when offline. Any
        // other value loads nothing.
        if (HumminbirdApp.verifyStatus.equals("0")) {
            emptyContainer.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.icon_verfy_ing);
            logoutButton.setOnClickListener(this);
        } else if (HumminbirdApp.verifyStatus.equals("1")) {
            if (AppVersionUtils.isNetworkAvailable(getActivity())) {
                refreshOrders();
            } else {
                final ConfirmDialog dialog = new ConfirmDialog(getActivity(), "网络提示", "网络情况不佳，是否设置网络？");
                dialog.setPositiveListener(new NetworkSettingsListener(this));
                dialog.setNegativeListener(new TabDialogDismissListener(this, dialog));
                dialog.show();
            }
        } else if (HumminbirdApp.verifyStatus.equals("2")) {
            emptyContainer.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.icon_verfy_fail);
            logoutButton.setBackgroundResource(R.drawable.icon_reg_again);
            logoutButton.setOnClickListener(this);
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return rootView;
    }

    @Override
    public void bindListView() {
        super.bindListView();
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void refreshOrders() {
        // While a countdown runs (flag 1), the spinner is stopped instead of reloading, and a
        // toast is shown if the fragment is attached. The timer reads orders by list position, and
        // this keeps that list in place meanwhile.
        if (HumminbirdApp.countdownFlag == 1) {
            if (getActivity() != null) {
                CustomToast.makeText(getActivity(), "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
            }
            refreshLayout.setRefreshing(false);
            return;
        }
        super.refreshOrders();
        // Stays on until OrderLoadCallback turns it off in each of its outcomes.
        refreshLayout.setRefreshing(true);
        orderService.loadOrders(getActivity(), "get", new OrderLoadCallback(this));
    }

    /**
     * Posted after an order operation, for example by SelfDeliveryCallback on success; it just
     * reloads.
     */
    public void onEvent(OnExpressageOperateEvent event) {
        refreshOrders();
    }

    /**
     * Submits the scanned bar code for the event's order with "1" as the type argument.
     * RefreshCallback reloads the list whether this succeeds or fails.
     */
    public void onEvent(OnScanSuccEvent event) {
        orderService.submitBarCode(getActivity(), event.getOrderId(), "1", event.getBarCode(), new RefreshCallback(this));
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped at once and a dialog offers network settings
        // instead.
        if (AppVersionUtils.isNetworkAvailable(getActivity())) {
            refreshOrders();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(getActivity(), "网络提示", "网络情况不佳，是否设置网络？");
            dialog.setPositiveListener(new RefreshNetworkSettingsListener(this));
            dialog.setNegativeListener(new RefreshDialogDismissListener(this, dialog));
            dialog.show();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is handled. With status "2" it opens registration; with any other
        // status it ends the app's process.
        switch (v.getId()) {
            case R.id.btn_logoutSys:
                if (HumminbirdApp.verifyStatus.equals("2")) {
                    startActivity(new Intent(getActivity(), Registe1.class));
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                break;
        }
    }

    public void onEvent(OnDJSEvent event) {
        // Only one countdown runs at a time; an event during a countdown just shows a toast.
        // Otherwise the flag is set to 1 and a 10000 ms timer ticking every 1000 ms starts for
        // event.getPos(). SelfDeliveryCallback resets the flag to 0.
        if (HumminbirdApp.countdownFlag == 1) {
            if (getActivity() != null) {
                CustomToast.makeText(getActivity(), "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
            }
        } else {
            countDownTimer = null;
            HumminbirdApp.countdownFlag = 1;
            countDownTimer = new OrderCountDownTimer(1000 * 10, 1000, event.getPos());
            countDownTimer.start();
        }
    }

    /**
     * Records each order id at most once per day and uploads only its first opening. Ids are kept
     * under today's yyyyMMdd key as '#'-prefixed text, for example "#12#7". Appending '#' and
     * searching for "#7#" matches whole ids only: 7 is found, but 1 does not match inside "#12".
     * With nothing stored, "" becomes "#", so the first id is saved as "#7".
     */
    public void recordOpenedOrder(String pOrderId){
        SharedPreferences prefs = getActivity().getSharedPreferences("orderopenInfo", Context.MODE_PRIVATE);
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String mToday = myFmt.format(date);
        String mOrderOpen = prefs.getString(mToday, "");
        if ((mOrderOpen + "#").indexOf("#" + pOrderId + "#") >= 0) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(mToday, mOrderOpen + "#" + pOrderId);
            editor.commit();
            AppService mAppService = new AppService();
            mAppService.uploadOrderOpen(getActivity(), pOrderId, new UploadCallback(this));
        }
    }

    /**
     * Counts down for the order at one fixed list position. onTick updates that row only while it
     * is on screen.
     */
    class OrderCountDownTimer extends CountDownTimer {

        // the owning fragment, reached from the click listeners of this timer
        final ExpressageTabFragment tabFragment = ExpressageTabFragment.this;

        int position = 0;

        public OrderCountDownTimer(long millisInFuture, long countDownInterval, int pos) {
            super(millisInFuture, countDownInterval);
            position = pos;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // ListView children are only the visible rows, so the position is shifted by the first
            // visible one. For example, position 5 with row 3 first visible is child 2. getChildAt
            // gives null when the row is off screen.
            int firstPos = listView.getFirstVisiblePosition();
            int viewPos = position - firstPos;
            View view = listView.getChildAt(viewPos);
            if (view != null) {
                ExpressageAdapter.ViewHolder holder = (ExpressageAdapter.ViewHolder) view.getTag();
                // Integer division gives whole seconds; 6999 ms left shows 6.
                holder.callDriverButton.setText(millisUntilFinished / 1000 + "秒之后通知司机抢单");
                // The buttons are rebound on every tick, so whichever view currently shows this
                // row routes self delivery and driver notice to this timer.
                holder.byselfButton.setOnClickListener(new SelfDeliveryClickListener(this));
                holder.callDriverButton.setOnClickListener(new ExpressageClickListener(this));
            }
        }

        @Override
        public void onFinish() {
            // Skipped once countdownFlag has been reset to 0. The flag is not reset here.
            if(HumminbirdApp.countdownFlag != 0) {
                // Reads whatever list is current at finish time; refreshOrders does not replace it
                // during a countdown.
                final String mOrderId = String.valueOf(orders.get(position).getId());

                HttpUtils httpClient = new HttpUtils();
                HttpRequestBuilder httpRequest = new HttpRequestBuilder();
                RequestParams httpParams = new RequestParams();

                httpRequest.setUrl(com.belvevik.AppConfig.API_URL);
                httpRequest.setMethod(HttpRequest.HttpMethod.POST);

                httpRequest.setUrl(com.belvevik.AppConfig.API_URL);
                httpRequest.setMethod(HttpRequest.HttpMethod.POST);
                // Sends an order alteration with order_transtype "0" and order_status "2" for this
                // order, authenticated by HumminbirdApp.token.
                httpParams.addBodyParameter("type", "order");
                httpParams.addBodyParameter("subtype", "alter");
                httpParams.addBodyParameter("order_transtype", "0");
                httpParams.addBodyParameter("order_status", "2");
                httpParams.addBodyParameter("orderid", mOrderId);
                httpParams.addBodyParameter("token", HumminbirdApp.token);
                httpRequest.setParams(httpParams);

                // The response goes to ExpressageRequestCallback, which is given this timer.
                httpClient.send(httpRequest.getMethod(), httpRequest.getUrl(), httpRequest.getParams(), new ExpressageRequestCallback(this));
            }
        }
    }
}
