/*
 * Loads the message list from the server once when the screen opens and shows each entry's title,
 * content and time. Parsing follows the same pattern as the review screen.
 */
package com.belvevik.activity.user;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.expressage.MessageAdapter;
import com.belvevik.model.Message2;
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
 * 消息中心
 */
public class MsgCenter extends BaseActivity {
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
                List<Message2> messages = new ArrayList<>();
                try {
                    // Entries parsed before a JSON error are kept and shown, and missing fields
                    // become empty strings through optString.
                    JSONArray array = new JSONArray(new ResponseParser(String.valueOf(result)).getData());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        messages.add(new Message2(json.optString("title"), json.optString("content"), json.optString("time")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is set even when the array is empty, so every successful reply
                // replaces the list.
                listView.setAdapter(new MessageAdapter(MsgCenter.this, messages));
            }

            @Override
            public void onError(String message) {
                // Network or server errors only show a toast, and no adapter is set.
                CustomToast.makeText(MsgCenter.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "message");
    }
}
