/*
 * Static help page in which each question is a group in an expandable list and its answer is the
 * only child under it. It uses the same adapter as the problem-report screen.
 */
package com.belvevik.activity.user;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.expressage.ProblemExpandableAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 常见问题：点开问题看回答
 */
public class CommenProblem extends BaseActivity {
    private static final String[] QUESTIONS = {"怎样开始接单？", "抢单后多久要取件？", "客户收不到验证码怎么办？"};
    /**
     * One answer per row, in the same order as QUESTIONS; no child click listener is set on this
     * screen.
     */
    private static final String[][] ANSWERS = {{"在“我的快件”页上班后，新订单会出现在列表中。"},
            {"请在预约时间内到达取件地点。"}, {"在订单上点“重发验证码”。"}};

    @ViewInject(R.id.problem_list)
    ExpandableListView problemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ViewUtils.inject(this);
        problemList.setAdapter(new ProblemExpandableAdapter(this, QUESTIONS, ANSWERS));
    }
}
