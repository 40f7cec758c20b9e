// Stand-in for the XM camera SDK's fish-eye dewarper: the lens circle.
package com.vatics.dewarp;

public class FecCenter {
    public final int xCenter, yCenter, radius, width, height;

    public FecCenter(int xCenter, int yCenter, int radius, int width, int height) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.radius = radius;
        this.width = width;
        this.height = height;
    }
}
