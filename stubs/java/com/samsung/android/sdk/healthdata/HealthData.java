// Stand-in for the Samsung Health Data SDK (not served; it talks to the Samsung Health program on the device,
// which the host does not have): one stored sample.
package com.samsung.android.sdk.healthdata;

import java.util.Map;

public class HealthData {
    private final Map<String, Object> values;

    HealthData(Map<String, Object> values) {
        this.values = values;
    }

    public double getDouble(String property) {
        Object value = values.get(property);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public long getLong(String property) {
        Object value = values.get(property);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
