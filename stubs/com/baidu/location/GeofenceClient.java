// Stand-in for Baidu location's geofence client (HmService creates it and calls nothing on it).
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
