/*
 * Fetches customer reviews from the server once when the screen opens and lists them. Each JSON
 * object in the response data array becomes an OrderComment holding order id, phone, text, time
 * and four ratings.
 */
package com.belvevik.activity.user;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.expressage.OrderCommentAdapter;
import com.belvevik.model.OrderComment;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.parser.ResponseParser;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户评价
 */
public class Comment extends BaseActivity {
    @ViewInject(R.id.list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ViewUtils.inject(this);
        AppService.post(this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                List<OrderComment> comments = new ArrayList<>();
                try {
                    // If parsing fails partway, the comments read so far are still shown, because
                    // the adapter is set after the catch.
                    JSONArray array = new JSONArray(new ResponseParser(String.valueOf(result)).getData());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        // For a missing key, optString gives an empty string and optDouble gives
                        // NaN, so incomplete entries are still listed rather than skipped.
                        comments.add(new OrderComment(json.optString("orderid"), json.optString("phone"),
                                json.optString("content"), json.optString("time"),
                                (float) json.optDouble("rating1"), (float) json.optDouble("rating2"),
                                (float) json.optDouble("rating3"), (float) json.optDouble("rating4")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listView.setAdapter(new OrderCommentAdapter(Comment.this, comments));
            }

            @Override
            public void onError(String message) {
                // On error no adapter is set, and the list keeps whatever it showed before.
                CustomToast.makeText(Comment.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "comment");
    }
}
