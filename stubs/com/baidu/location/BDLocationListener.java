// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
// Written from the app's calls only: the listener that LocationClient reports a location to.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
