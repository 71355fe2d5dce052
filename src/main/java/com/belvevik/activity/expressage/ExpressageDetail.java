/*
 * Shows one order passed in as a serialized extra and, when the caller asks for it, lets the user
 * delete that order on the server. After a successful delete it posts OnOrderDelEvent on the
 * default EventBus, which the history list listens for so it can reload, and then closes itself.
 */
package com.belvevik.activity.expressage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.OrderApi;
import com.belvevik.eventbus.OnOrderDelEvent;
import com.belvevik.model.Order;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

/**
 * 订单详情；从历史记录打开时("isDel")可删除
 */
public class ExpressageDetail extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_detail)
    TextView detailText;

    @ViewInject(R.id.btn_order_del)
    Button deleteButton;

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ViewUtils.inject(this);
        // The "detail" extra must hold an Order; the field is kept so that onClick can send its
        // id.
        order = (Order) getIntent().getSerializableExtra("detail");
        detailText.setText("订单号：" + order.getId()
                + "\n下单时间：" + order.getCreateTime()
                + "\n起点：" + order.getFromAddress()
                + "\n终点：" + order.getToAddress()
                + "\n货物：" + order.getGoodsInfo() + " " + order.getWeight()
                + "\n预约时间：" + order.getAppointmentTime()
                + "\n客户电话：" + order.getCustomerPhone()
                + "\n留言：" + order.getClientMessage());
        // A missing "isDel" defaults to false, so the button stays hidden unless the opener asks
        // for it.
        deleteButton.setVisibility(getIntent().getBooleanExtra("isDel", false) ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the delete button uses this listener, so the view id is not checked.
        new OrderApi().deleteOrder(this, String.valueOf(order.getId()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CustomToast.makeText(ExpressageDetail.this, new ApiResponse(String.valueOf(result)).getMessage(), Toast.LENGTH_SHORT).show();
                // Posted before finish so listeners refresh as this screen closes; on error the
                // screen stays open for another try.
                EventBus.getDefault().post(new OnOrderDelEvent());
                finish();
            }

            @Override
            public void onError(String message) {
                CustomToast.makeText(ExpressageDetail.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
