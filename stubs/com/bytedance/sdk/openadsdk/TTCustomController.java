// Stand-in for the ad service Pangle (com.bytedance.sdk.openadsdk): what the ad SDK may use, as the app answers it.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean alist();

    public abstract boolean isCanUseLocation();
}
