/*
 * Lists the user's past orders and reloads them whenever an OnOrderDelEvent arrives, as it does
 * after the detail screen deletes an order. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy, so it receives events only between those two calls.
 */
package com.belvevik.activity.user;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.eventbus.OnOrderDelEvent;
import com.belvevik.expressage.OrderHistoryAdapter;
import com.belvevik.model.Order;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.parser.ResponseParser;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 历史订单，删除后重新加载
 */
public class HistoryRecord extends BaseActivity {
    @ViewInject(R.id.list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ViewUtils.inject(this);
        // Registering before the first load means a delete event posted while that request runs
        // still triggers a reload.
        EventBus.getDefault().register(this);
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus finds this handler by its name and event type. Each call issues a fresh request and
     * replaces the adapter.
     */
    public void onEvent(OnOrderDelEvent event) {
        loadHistory();
    }

    private void loadHistory() {
        AppService.post(this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                List<Order> orders = new ArrayList<>();
                try {
                    // On a parse error, orders keeps the empty list created above, so the view is
                    // cleared rather than left stale.
                    orders = new Order().parseList(new JSONArray(new ResponseParser(String.valueOf(result)).getData()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listView.setAdapter(new OrderHistoryAdapter(HistoryRecord.this, orders));
            }

            @Override
            public void onError(String message) {
                CustomToast.makeText(HistoryRecord.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "order", "subtype", "history");
    }
}
