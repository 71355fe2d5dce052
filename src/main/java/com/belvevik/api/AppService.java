/*
 * Wraps the app's single POST endpoint and a plain file downloader. post sends key-value pairs
 * plus the stored token, reads the reply code and routes the reply to onSuccess, onAuthExpired or
 * onError on the given ApiCallback. The other request methods are thin calls to post with fixed
 * type and subtype values. Methods that report to a DownloadListener adapt it through toListener
 * or an inline callback. download runs on its own thread and reposts progress and results to the
 * main thread.
 */
package com.belvevik.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvevik.AppConfig;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.DownloadListener;
import com.belvevik.net.parser.ResponseParser;
import com.belvevik.net.request.DownloadRequest;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用接口：更新、设置、验证码、订单打开记录与文件下载
 */
public class AppService implements Downloader {
    /** 应答码：0 成功，2 登录信息失效 */
    public static final int CODE_OK = 0;
    public static final int CODE_TOKEN_INVALID = 2;

    /**
     * 以 token 向服务器提交 type、subtype 等参数，应答回到主线程的 callback
     */
    public static void post(Context context, final ApiCallback callback, String... keyValues) {
        RequestParams params = new RequestParams();
        // Arguments are read as key, value pairs, and a trailing key without a value is dropped:
        // passing three strings sends only the first pair.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.addBodyParameter(keyValues[i], keyValues[i + 1]);
        }
        // The token is added after the caller's pairs, so every request carries the value
        // currently held in HumminbirdApp.token.
        params.addBodyParameter("token", HumminbirdApp.token);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.API_URL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResponseParser parser = new ResponseParser(responseInfo.result);
                if (parser.getCode() == CODE_OK) {
                    // The raw reply string is passed on, so callers parse the data themselves
                    // through ResponseParser or ApiResponse.
                    callback.onSuccess(responseInfo.result);
                } else if (parser.getCode() == CODE_TOKEN_INVALID) {
                    // Code 2 goes to onAuthExpired instead of onError.
                    callback.onAuthExpired();
                } else {
                    callback.onError(parser.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Transport failures always give this fixed message, and the library's error text
                // is not passed on.
                callback.onError("网络异常，请检查网络是否正常");
            }
        });
    }

    /**
     * 把请求应答转给进度回调：成功 onSuccess 后 onFinish，失败 onError
     */
    static ApiCallback toListener(final DownloadListener listener) {
        // On success the listener gets onSuccess and then onFinish. Errors are reported as code 0,
        // the same value download reports when no HTTP status was read.
        return new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
                listener.onFinish();
            }

            @Override
            public void onError(String message) {
                listener.onError(0);
            }
        };
    }

    public void checkUpdate(Context context, final DownloadListener listener) {
        // onStart runs on the calling thread before the request is sent.
        listener.onStart();
        post(context, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                String data = new ResponseParser(String.valueOf(result)).getData();
                // Data that is empty, "{}" or "null" means there is no update. Anything else goes
                // to onSuccess with the full reply. Neither branch calls onFinish here.
                if (data.length() == 0 || data.equals("{}") || data.equals("null")) {
                    listener.onEmpty();
                } else {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(String message) {
                listener.onError(0);
            }
        }, "type", "update");
    }

    public void load(Context context, DownloadListener listener) {
        // Both settings calls go through toListener, so the listener gets onSuccess then onFinish,
        // or onError(0).
        post(context, toListener(listener), "type", "setting", "subtype", "get");
    }

    public void saveSettings(Context context, String settings, DownloadListener listener) {
        post(context, toListener(listener), "type", "setting", "subtype", "save", "settings", settings);
    }

    public void markOrderOpened(Context context, String orderId, ApiCallback callback) {
        post(context, callback, "type", "order", "subtype", "open", "orderid", orderId);
    }

    /**
     * Sends the same request as markOrderOpened, with the result reported to a DownloadListener.
     */
    public void uploadOrderOpen(Context context, String orderId, DownloadListener listener) {
        markOrderOpened(context, orderId, toListener(listener));
    }

    public void sendVerifyCode(Context context, String phone, int codeType, ApiCallback callback) {
        post(context, callback, "type", "code", "mobile", phone, "codetype", String.valueOf(codeType));
    }

    @Override
    public void download(Context context, final DownloadRequest request, final DownloadListener listener) {
        // The Handler is built on the calling thread but bound to the main looper, so every
        // listener call after onStart runs on the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set once the response code is read. If the failure comes before that, as with a
                // malformed URL, the listener receives 0.
                int status = 0;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    status = connection.getResponseCode();
                    // getContentLengthLong returns -1 when the server sends no length, and then
                    // percent stays at 0 below.
                    long total = connection.getContentLengthLong();
                    File file = new File(request.getFilePath());
                    // Creates any missing parent folders. FileOutputStream then replaces an
                    // existing file rather than appending to it.
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // A post is made only when the tens digit changes. Since -1 / 10 is 0
                            // in Java, nothing is posted below 10 %: with total 1000, 50 bytes
                            // gives 5 and no post, while 100 bytes gives 10 and a post. An unknown
                            // length keeps percent at 0, so no progress is ever posted.
                            if (percent / 10 != lastPercent / 10) {
                                lastPercent = percent;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    // Runs after the try block has closed both streams, so the file is complete
                    // when onSuccess receives its path.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(request.getFilePath());
                            listener.onFinish();
                        }
                    });
                } catch (Exception e) {
                    // Copied into a final local for the inner Runnable. An HTTP error such as 404
                    // makes getInputStream throw after the status was read, so that status reaches
                    // onError.
                    final int code = status;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(code);
                        }
                    });
                }
            }
        }).start();
    }
}
