// Stand-in for the XM camera SDK's UI resource class: the app declares no PtzView attributes, so the styleable names
// eight framework attributes a PtzView never sets and every attribute reads its default.
package com.xm.uilibrary;

import java.util.Arrays;

public final class R {
    public static final class styleable {
        public static final int[] PtzView = sorted(android.R.attr.autoStart, android.R.attr.flipInterval, android.R.attr.inAnimation,
                android.R.attr.outAnimation, android.R.attr.animateFirstView, android.R.attr.measureAllChildren,
                android.R.attr.loopViews, android.R.attr.fromDegrees);

        private static int[] sorted(int... ids) {
            Arrays.sort(ids);
            return ids;
        }
    }
}
