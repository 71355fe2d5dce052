/*
 * Builds the account tab: it inflates and caches one root view, injects the annotated views, shows
 * the logged-in mobile number and sends taps on each entry to its own activity. The logout button
 * opens a ConfirmDialog whose confirm action is LogoutClickListener and whose cancel action is
 * DismissLogoutDialogListener. Both listeners keep a reference back to this fragment, and the
 * logout path edits userPrefs, which initData assigns.
 */
package com.belvevik.expressage2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.activity.user.AboutUs;
import com.belvevik.activity.user.Advise;
import com.belvevik.activity.user.CommenProblem;
import com.belvevik.activity.user.Comment;
import com.belvevik.activity.user.HistoryRecord;
import com.belvevik.activity.user.MsgCenter;
import com.belvevik.activity.user.Share;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.fragment.BaseTabFragment;
import com.belvevik.widget.ConfirmDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我 标签页。
 */
public class MeFragment extends BaseTabFragment implements View.OnClickListener {
    @ViewInject(R.id.tv_msgCenter)
    TextView msgCenterText;

    @ViewInject(R.id.tv_historyRecord)
    TextView historyRecordText;

    @ViewInject(R.id.tv_userPhone)
    TextView userPhoneText;

    @ViewInject(R.id.roundImageView)
    ImageView avatarView;

    @ViewInject(R.id.tv_comment)
    TextView commentText;

    @ViewInject(R.id.tv_commenProblem)
    TextView problemText;

    @ViewInject(R.id.tv_iwanttoshare)
    TextView shareText;

    @ViewInject(R.id.tv_advise)
    TextView adviseText;

    @ViewInject(R.id.tv_aboutUs)
    TextView aboutUsText;

    @ViewInject(R.id.btn_logout)
    ImageButton logoutButton;

    /**
     * Kept across onCreateView calls so that the layout is inflated only once per fragment
     * instance.
     */
    View rootView;

    /**
     * The userInfo preferences, assigned in initData and edited by LogoutClickListener when the
     * user confirms logout.
     */
    SharedPreferences userPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // On a repeated onCreateView the cached view is reused instead of being inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_me, null);
        }
        // A reused view may still be attached to its previous container, and the framework cannot
        // add a view that already has a parent. Detaching it first avoids that error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Injection must come before initData, which writes to userPhoneText.
        ViewUtils.inject(this, this.rootView);

        this.initData();

        this.afterInitData();
        // Every entry shares this fragment as its listener, and onClick tells them apart by view
        // ID.
        this.msgCenterText.setOnClickListener(this);
        this.historyRecordText.setOnClickListener(this);
        this.commentText.setOnClickListener(this);
        this.problemText.setOnClickListener(this);
        this.shareText.setOnClickListener(this);
        this.adviseText.setOnClickListener(this);
        this.aboutUsText.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        this.userPrefs = getActivity().getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        // Shows whatever mobile the app-wide static holds when the view is created; after a logout
        // it is the empty string.
        this.userPhoneText.setText(HumminbirdApp.mobile);
    }

    @Override
    public void onClick(View v) {
        // IDs that are not listed fall through with no action.
        switch (v.getId()) {
            case R.id.tv_msgCenter:
                startActivity(new Intent(getActivity(), MsgCenter.class));
                break;
            case R.id.tv_historyRecord:
                startActivity(new Intent(getActivity(), HistoryRecord.class));
                break;
            case R.id.tv_comment:
                startActivity(new Intent(getActivity(), Comment.class));
                break;
            case R.id.tv_commenProblem:
                startActivity(new Intent(getActivity(), CommenProblem.class));
                break;
            case R.id.tv_iwanttoshare:
                startActivity(new Intent(getActivity(), Share.class));
                break;
            case R.id.tv_advise:
                startActivity(new Intent(getActivity(), Advise.class));
                break;
            case R.id.tv_aboutUs:
                startActivity(new Intent(getActivity(), AboutUs.class));
                break;
            case R.id.btn_logout:
                // A new dialog is built for each tap, and the cancel listener receives that same
                // dialog so that it can dismiss it.
                ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                        "系统提示", "确定退出账户吗？");
                dialog.setConfirmListener(new LogoutClickListener(this));
                dialog.setCancelListener(new DismissLogoutDialogListener(this, dialog));
                dialog.show();
                break;
        }
    }
}
