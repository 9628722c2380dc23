// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
// Written from the app's calls only: a located position, of which the app reads city and province.
package com.baidu.location;

public class BDLocation {
    private final String city;
    private final String province;

    BDLocation(String city, String province) {
        this.city = city;
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
