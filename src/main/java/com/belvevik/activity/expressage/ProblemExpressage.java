/*
 * Lets a courier pick a problem for one order from a two-level list and report it to the server.
 * The order id comes from the "orderId" extra, and the text of the chosen child item is sent as
 * the problem. On success it posts OnExpressageOperateEvent so other screens can react, then
 * closes; on error only a toast is shown.
 */
package com.belvevik.activity.expressage;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.expressage.ProblemExpandableAdapter;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

/**
 * 问题件：选择问题并上报该订单
 */
public class ProblemExpressage extends BaseActivity implements ExpandableListView.OnChildClickListener {
    private static final String[] GROUPS = {"取件问题", "配送问题"};
    /**
     * Row i lists the choices under GROUPS[i]. Both arrays must keep the same group count, because
     * the adapter and the lookup in onChildClick index them together.
     */
    private static final String[][] CHOICES = {{"联系不上寄件人", "货物与描述不符"}, {"联系不上收件人", "地址错误"}};

    @ViewInject(R.id.problem_list)
    ExpandableListView problemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ViewUtils.inject(this);
        problemList.setAdapter(new ProblemExpandableAdapter(this, GROUPS, CHOICES));
        problemList.setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child's own text is sent: group 1, child 1 sends "地址错误" as the problem value.
        AppService.post(this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CustomToast.makeText(ProblemExpressage.this, new ApiResponse(String.valueOf(result)).getMessage(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new OnExpressageOperateEvent());
                finish();
            }

            @Override
            public void onError(String message) {
                CustomToast.makeText(ProblemExpressage.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "order", "subtype", "problem", "orderid", String.valueOf(getIntent().getStringExtra("orderId")),
                "problem", CHOICES[groupPosition][childPosition]);
        // Returning true marks the click as handled.
        return true;
    }
}
