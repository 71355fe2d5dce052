/*
 * Static helpers about the installed package, the device's network and the distance between two
 * coordinates. Package lookups go through PackageManager and turn a missing package into a neutral
 * value: "" for text and 0 for version codes. getVersionCode is getPackageVersionCode applied to
 * the app's own package. The two network checks both read the active network from
 * ConnectivityManager. They differ only in asking isAvailable or isConnected.
 */
package com.belvevik.update;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * 版本、网络、距离等工具
 */
public class AppVersionUtils {
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns "" when the manifest has no meta-data block. A key missing from an existing
            // block becomes the text "null" through String.valueOf.
            return info.metaData == null ? "" : String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 已安装应用的版本号，未安装为 0 */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            // Returns 0 for an absent package, so callers cannot tell that apart from an installed
            // versionCode of 0.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** 两点间的球面距离，单位米 */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine form, where a and b are the latitude and longitude differences in radians and
        // s is the central angle. For (0,0) to (0,1): b≈0.017453, sin(b/2)≈0.0087265, so
        // s≈0.017453.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // The central angle is scaled by the WGS84 equatorial radius. The example above gives
        // about 111319.5 m for one degree along the equator.
        return s * 6378137.0;
    }

    /** 应用是否不在前台 */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list counts as background.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process named exactly like the package, and returns on the first match.
            if (process.processName.equals(context.getPackageName())) {
                // Any importance other than foreground, including visible, counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Not finding the app's process also counts as background.
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
