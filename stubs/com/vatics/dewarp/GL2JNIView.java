// Stand-in for the XM camera SDK's fish-eye dewarper: its correction types.
package com.vatics.dewarp;

public class GL2JNIView {
    public enum FecType {
        GENERAL_180VR, GENERAL_360VR
    }
}
