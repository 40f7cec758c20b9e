// Stand-in for the XM camera SDK's UI library: angle helpers (degrees, 0 = right, clockwise on screen).
package com.xm.ui.widget.drawgeometry.utils;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

public class GeometryUtils {
    public static double getAngle(float dx, float dy) {
        double a = Math.toDegrees(Math.atan2(dy, dx));
        return a < 0 ? a + 360 : a;
    }

    public static GeometryPoints getSameAngleDifferRadius(float angle, float radius, GeometryPoints center) {
        double r = Math.toRadians(angle);
        return new GeometryPoints((float) (center.x + radius * Math.cos(r)), (float) (center.y + radius * Math.sin(r)));
    }
}
