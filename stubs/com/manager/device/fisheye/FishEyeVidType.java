// Stand-in for the XM camera SDK: the video lens kinds.
package com.manager.device.fisheye;

public enum FishEyeVidType {
    GENERAL_VIDEO, UNSTEED, GENERAL_180VR, GENERAL_360VR, GENERAL_DISTORTION, TWO_LENSES_IN_ONE, SINGLE_PIP,
    PIP_TWO_IN_ONE, FISHEYE_180VR, FISHEYE_360VR
}
