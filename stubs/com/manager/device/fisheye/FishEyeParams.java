// Stand-in for the XM camera SDK: fish-eye display parameters derived from a frame description.
package com.manager.device.fisheye;

import android.view.SurfaceView;

import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.lib.sdk.struct.SDK_FishEyeFrameSW;
import com.lib.sdk.struct.SDK_TwoLensesInOne;
import com.video.opengl.GLSurfaceView20;

import java.util.Objects;

public class FishEyeParams {
    public int imageWidth, imageHeight, xCenter, yCenter, radius;
    private final FishEyeVidType vidType;
    private int spliceDirection = -1;

    public FishEyeParams(FishEyeVidType vidType) {
        this.vidType = vidType;
    }

    public FishEyeParams(SDK_FishEyeFrame frame) {
        if (frame instanceof SDK_TwoLensesInOne) {
            SDK_TwoLensesInOne t = (SDK_TwoLensesInOne) frame;
            vidType = FishEyeVidType.TWO_LENSES_IN_ONE;
            spliceDirection = t.st_0_spliceDirection;
            imageWidth = t.getWidth();
            imageHeight = t.getHeight();
        } else if (frame instanceof SDK_FishEyeFrameSW && ((SDK_FishEyeFrameSW) frame).st_1_lensType == 1) {
            vidType = FishEyeVidType.GENERAL_180VR;
        } else if (frame instanceof SDK_FishEyeFrameSW && ((SDK_FishEyeFrameSW) frame).st_1_lensType == 2) {
            vidType = FishEyeVidType.GENERAL_360VR;
        } else {
            vidType = FishEyeVidType.GENERAL_VIDEO;
        }
    }

    public FishEyeVidType getVidType() {
        return vidType;
    }

    public int getSpliceDirection() {
        return spliceDirection;
    }

    public boolean hasOffset() {
        return radius > 0;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public boolean isSurfaceViewMatched(SurfaceView view) {
        return (vidType == FishEyeVidType.GENERAL_VIDEO) == (view instanceof GLSurfaceView20);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FishEyeParams)) return false;
        FishEyeParams p = (FishEyeParams) o;
        return p.vidType == vidType && p.spliceDirection == spliceDirection && p.imageWidth == imageWidth
                && p.imageHeight == imageHeight && p.xCenter == xCenter && p.yCenter == yCenter && p.radius == radius;
    }

    @Override
    public int hashCode() {
        return Objects.hash(vidType, spliceDirection, imageWidth, imageHeight, xCenter, yCenter, radius);
    }
}
