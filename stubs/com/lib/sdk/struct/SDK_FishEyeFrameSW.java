// Stand-in for the XM camera SDK: struct of a software fish-eye frame.
package com.lib.sdk.struct;

public class SDK_FishEyeFrameSW extends SDK_FishEyeFrame {
    public int st_1_lensType;

    @Override
    public boolean equals(Object o) {
        return o instanceof SDK_FishEyeFrameSW && ((SDK_FishEyeFrameSW) o).st_1_lensType == st_1_lensType;
    }

    @Override
    public int hashCode() {
        return st_1_lensType;
    }
}
