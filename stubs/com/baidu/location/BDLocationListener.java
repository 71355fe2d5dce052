// Stand-in for Baidu location's listener (the Baidu SDK is not served).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
