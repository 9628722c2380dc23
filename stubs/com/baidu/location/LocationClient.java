// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
// Written from the app's calls only. This machine has no location device: once started, the
// client reports to its listeners, on the main looper, the city and province given by the system
// properties "imga.location.city" and "imga.location.province", and reports nothing when
// "imga.location.city" is absent.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        final String city = System.getProperty("imga.location.city");
        if (city == null) {
            return;
        }
        final String province = System.getProperty("imga.location.province");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(city, province);
                // a listener may unregister itself while being told
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
