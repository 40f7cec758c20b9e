// Stand-in for the XM camera SDK: struct of a two-lenses-in-one frame.
package com.lib.sdk.struct;

public class SDK_TwoLensesInOne extends SDK_FishEyeFrame {
    public byte st_0_spliceDirection;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SDK_TwoLensesInOne && ((SDK_TwoLensesInOne) o).st_0_spliceDirection == st_0_spliceDirection
                && ((SDK_TwoLensesInOne) o).width == width && ((SDK_TwoLensesInOne) o).height == height;
    }

    @Override
    public int hashCode() {
        return (st_0_spliceDirection * 31 + width) * 31 + height;
    }
}
