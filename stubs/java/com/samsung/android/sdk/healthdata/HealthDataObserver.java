// Stand-in for the Samsung Health Data SDK (not served; it talks to the Samsung Health program on the device,
// which the host does not have): observers are kept per data type; without the program nothing changes, so none is called.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HealthDataObserver {
    private static final Map<String, List<HealthDataObserver>> observers = new HashMap<>();

    public HealthDataObserver(Handler handler) {
    }

    public abstract void onChange(String dataTypeName);

    public static synchronized void addObserver(HealthDataStore store, String dataType, HealthDataObserver observer) {
        List<HealthDataObserver> list = observers.get(dataType);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(dataType, list);
        }
        list.add(observer);
    }
}
