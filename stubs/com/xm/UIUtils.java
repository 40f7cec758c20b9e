// Stand-in for the XM camera SDK's UI library: unit helpers.
package com.xm;

import android.content.Context;

public class UIUtils {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
