// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
// Written from the app's calls only: the options given to LocationClient (the stand-in always
// reports city and province).
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
