/*
 * Formats the current moment as yyyy-MM-dd HH:mm:ss in the device's default time zone.
 */
package com.belvevik.update;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
