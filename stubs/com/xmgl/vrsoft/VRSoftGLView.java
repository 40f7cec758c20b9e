// Stand-in for the XM camera SDK's VR renderer: the fish-eye play surface (nothing is drawn; its settings are kept).
package com.xmgl.vrsoft;

import android.content.Context;
import android.view.GestureDetector;
import android.view.SurfaceView;

import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;

/**
 * Draws nothing; it stores and returns mount, type, shape, lens screen, wall mode and zoom, and
 * ignores params, FEC data, listeners and cleanUp.
 */
public class VRSoftGLView extends SurfaceView {
    private int mount;
    private int type;
    private int shape;
    private int twoLensesScreen;
    private boolean doorBellWallMode;
    private float logicZoom = 1;

    public VRSoftGLView(Context context) {
        super(context);
    }

    public void setCameraMount(int mount) {
        this.mount = mount;
    }

    public int getCameraMount() {
        return mount;
    }

    public void setTwoLensesDrawMode(int mode) {
    }

    public void setParams(int x, int y, int z, int rx, int ry) {
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setmGestureListener(GestureDetector.SimpleOnGestureListener l) {
    }

    public void setmDoubleTapListener(GestureDetector.OnDoubleTapListener l) {
    }

    public void setOnZoomListener(OnVRSoftZoomListener l) {
    }

    public void setFecParams(GL2JNIView.FecType type, FecCenter center) {
    }

    public void cleanUp() {
    }

    public int getTwoLensesScreen() {
        return twoLensesScreen;
    }

    public void setTwoLensesScreen(int screen) {
        twoLensesScreen = screen;
    }

    public boolean isDoorBellWallMode() {
        return doorBellWallMode;
    }

    public void setDoorBellWallMode(boolean mode) {
        doorBellWallMode = mode;
    }

    /**
     * rotateScale is ignored, so a stored zoom of 2 and a scale of 1.5 give 3.
     */
    public float getLogicZoom(double scale, double rotateScale) {
        return (float) (logicZoom * scale);
    }

    public void setLogicZoom(double scale, double rotateScale, double preScale, double standard) {
        logicZoom = (float) scale;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getShape() {
        return shape;
    }

    public void setTouchable(boolean touchable) {
        setEnabled(touchable);
    }

    public interface OnVRSoftZoomListener {
        void onZoom(float scale);
    }
}
