// Stand-in for the Samsung Health Data SDK (not served; it talks to the Samsung Health program on the device,
// which the host does not have): without the program there are no samples, so every read comes back empty.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthDataResolver {
    public static class ReadRequest {
        final String dataType;
        final long startTime;
        final long endTime;

        ReadRequest(String dataType, long startTime, long endTime) {
            this.dataType = dataType;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            return "ReadRequest{" + dataType + ", " + startTime + ".." + endTime + "}";
        }

        public static class Builder {
            private String dataType;
            private long startTime;
            private long endTime = Long.MAX_VALUE;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            /**
             * Both property names are ignored, and only the two times are kept, for toString. The
             * SDK filters samples on those properties.
             */
            public Builder setLocalTimeRange(String startTimeProperty, String timeOffsetProperty, long startTime, long endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
                return this;
            }

            public ReadRequest build() {
                if (dataType == null) throw new IllegalStateException("data type is not set");
                return new ReadRequest(dataType, startTime, endTime);
            }
        }
    }

    public static class ReadResult implements Iterable<HealthData> {
        private final String dataType;
        private final List<HealthData> samples;

        ReadResult(String dataType, List<HealthData> samples) {
            this.dataType = dataType;
            this.samples = samples;
        }

        public String getDataType() {
            return dataType;
        }

        @Override
        public Iterator<HealthData> iterator() {
            return samples.iterator();
        }
    }

    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        return new HealthResultHolder<>(new ReadResult(request.dataType, new ArrayList<HealthData>()));
    }
}
