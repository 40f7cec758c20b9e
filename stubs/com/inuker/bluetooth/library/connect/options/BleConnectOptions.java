// Stand-in for the unserved BluetoothKit library: connection options.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public static class Builder {
        public Builder setConnectRetry(int n) {
            return this;
        }

        public Builder setConnectTimeout(int ms) {
            return this;
        }

        public Builder setServiceDiscoverRetry(int n) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int ms) {
            return this;
        }

        /**
         * All settings are dropped: no retries or timeouts, unlike BluetoothKit.
         */
        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
