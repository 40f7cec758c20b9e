// Stand-in for the unserved BluetoothKit library: a scan request.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    public final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            // Repeats become one longer scan, not separate BluetoothKit tasks.
            this.duration += duration * Math.max(times, 1);
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
