/*
 * Writes a debug-level line only when AppConfig.DEBUG is true. String.valueOf turns a null message
 * into "null".
 */
package com.belvevik.update;

import android.util.Log;

import com.belvevik.AppConfig;

/**
 * 调试日志
 */
public class DebugLog {
    public static void log(String tag, String message) {
        if (AppConfig.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
