// Stand-in for the XM camera SDK: a device's online state as last reported.
package com.manager.db;

public class DevStateInfo {
    public int state;
}
