// Stand-in for CameraX (androidx.camera.view, unserved): the camera preview; a camera is a device and none streams on this host.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    /**
     * Only this constructor: CameraX's PreviewView also takes a Context alone.
     */
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The frame on screen: with no camera streaming there is none. */
    public Bitmap getBitmap() {
        return null;
    }
}
