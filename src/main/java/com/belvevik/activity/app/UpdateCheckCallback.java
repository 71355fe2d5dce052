/*
 * Receives the result of the version check that Welcome starts through AppService. A response
 * whose version number differs from the installed one goes to Welcome's AppUpdater. A matching
 * version, a parse failure, an empty result, or an error while online each schedules a redirect
 * handler that, two seconds later, opens the main or login screen and closes Welcome.
 */
package com.belvevik.activity.app;

import android.os.Handler;
import android.widget.Toast;

import com.belvevik.http.DownloadListener;
import com.belvevik.http.response.ApiResponse;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.widget.CustomToast;

import org.json.JSONException;

class UpdateCheckCallback implements DownloadListener {

    final Welcome welcome;

    UpdateCheckCallback(Welcome parent) {
        welcome = parent;
    }

    @Override
    public void onSuccess(Object result) {

        // Wraps the raw result as text; the fields read below come from its data object.
        ApiResponse apiResponse = new ApiResponse(String.valueOf(result));

        String newVerNo = "";
        String updateFileUrl = "";
        String updateFileName = "";
        String isForce = "";
        try {
            newVerNo = apiResponse.getData().getString("verno");
            updateFileUrl = apiResponse.getData().getString("updateFileUrl");
            updateFileName = apiResponse.getData().getString("updateFileName");
            isForce = apiResponse.getData().getString("isForce");
            // Any difference, lower or higher, counts as an update; for example, installed 7 and
            // server "8" go to checkForUpdate.
            if (AppVersionUtils.getVersionCode(welcome) != Integer.valueOf(newVerNo)) {
                welcome.updateManager.checkForUpdate(newVerNo, updateFileName, updateFileUrl, isForce);
            } else {
                //Open other activity
                Handler updateHandler = new UpdateRedirectHandler(this);
                updateHandler.sendEmptyMessageDelayed(1, 2000);
                CustomToast.makeText(welcome.getApplicationContext(), apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CustomToast.makeText(welcome.getApplicationContext(), "检查更新失败!", Toast.LENGTH_SHORT).show();
            // A missing field lands here, so the user still moves on to the next screen after the
            // toast.
            Handler errorHandler = new ErrorRedirectHandler(this);
            errorHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void onError(int statusCode) {
        // Offline errors schedule nothing here.
        if (AppVersionUtils.isNetworkAvailable(welcome)) {
            new ErrorRedirectHandler(this).sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void onEmpty() {
        Handler noUpdateHandler = new NoUpdateRedirectHandler(this);
        noUpdateHandler.sendEmptyMessageDelayed(1, 2000);
    }
}
