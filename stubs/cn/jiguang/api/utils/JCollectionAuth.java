// Stand-in for the service JiGuang JCore (cn.jiguang.api.utils): no data is collected here, so there is nothing to allow or stop.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /**
     * Empty here, while JCore keeps this as the user's data-collection consent.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
