// Stand-in for Baidu Location SDK (not served): no GPS here; a run hands a fix in with deliver(), which reaches every started client's listeners.
package com.baidu.location;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocationClient {
    private static final Set<LocationClient> STARTED = new CopyOnWriteArraySet<>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {}

    /** Hands a fix to the listeners of every started client, as the SDK reports a new location. */
    public static void deliver(BDLocation location) {
        for (LocationClient c : STARTED) {
            for (BDAbstractLocationListener l : new ArrayList<>(c.listeners)) l.onReceiveLocation(location);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        STARTED.add(this);
    }

    public void stop() {
        STARTED.remove(this);
    }

    public void restart() {
        STARTED.add(this);
    }
}
