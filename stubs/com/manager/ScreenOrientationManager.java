// Stand-in for the XM camera SDK: switches an activity between portrait and landscape.
package com.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

public class ScreenOrientationManager {
    private static final ScreenOrientationManager INSTANCE = new ScreenOrientationManager();

    public static ScreenOrientationManager getInstance() {
        return INSTANCE;
    }

    public void landscapeScreen(Activity activity, boolean fullScreen) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (fullScreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void portraitScreen(Activity activity, boolean clearFullScreen) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (clearFullScreen) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void release(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
