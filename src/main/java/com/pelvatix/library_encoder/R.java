package com.pelvatix.library_encoder;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cameraFacing = 0x7f040139;
    public static final int cameraPreViewHeight = 0x7f040157;
    public static final int cameraPreViewWidth = 0x7f040158;
  }
  public static final class id {
    private id() {}

    public static final int back = 0x7f0900d5;
    public static final int front = 0x7f0902c8;
  }
  public static final class styleable {
    private styleable() {}

    public static final int CameraView_cameraAudio = 0x00000000;
    public static final int CameraView_cameraAudioBitRate = 0x00000001;
    public static final int CameraView_cameraAudioCodec = 0x00000002;
    public static final int CameraView_cameraAutoFocusMarker = 0x00000003;
    public static final int CameraView_cameraAutoFocusResetDelay = 0x00000004;
    public static final int CameraView_cameraDrawHardwareOverlays = 0x00000005;
    public static final int CameraView_cameraEngine = 0x00000006;
    public static final int CameraView_cameraExperimental = 0x00000007;
    public static final int CameraView_cameraFacing = 0x00000008;
    public static final int CameraView_cameraFilter = 0x00000009;
    public static final int CameraView_cameraFlash = 0x0000000a;
    public static final int CameraView_cameraFrameProcessingExecutors = 0x0000000b;
    public static final int CameraView_cameraFrameProcessingFormat = 0x0000000c;
    public static final int CameraView_cameraFrameProcessingMaxHeight = 0x0000000d;
    public static final int CameraView_cameraFrameProcessingMaxWidth = 0x0000000e;
    public static final int CameraView_cameraFrameProcessingPoolSize = 0x0000000f;
    public static final int CameraView_cameraGestureLongTap = 0x00000010;
    public static final int CameraView_cameraGesturePinch = 0x00000011;
    public static final int CameraView_cameraGestureScrollHorizontal = 0x00000012;
    public static final int CameraView_cameraGestureScrollVertical = 0x00000013;
    public static final int CameraView_cameraGestureTap = 0x00000014;
    public static final int CameraView_cameraGrid = 0x00000015;
    public static final int CameraView_cameraGridColor = 0x00000016;
    public static final int CameraView_cameraHdr = 0x00000017;
    public static final int CameraView_cameraMode = 0x00000018;
    public static final int CameraView_cameraPictureFormat = 0x00000019;
    public static final int CameraView_cameraPictureMetering = 0x0000001a;
    public static final int CameraView_cameraPictureSizeAspectRatio = 0x0000001b;
    public static final int CameraView_cameraPictureSizeBiggest = 0x0000001c;
    public static final int CameraView_cameraPictureSizeMaxArea = 0x0000001d;
    public static final int CameraView_cameraPictureSizeMaxHeight = 0x0000001e;
    public static final int CameraView_cameraPictureSizeMaxWidth = 0x0000001f;
    public static final int CameraView_cameraPictureSizeMinArea = 0x00000020;
    public static final int CameraView_cameraPictureSizeMinHeight = 0x00000021;
    public static final int CameraView_cameraPictureSizeMinWidth = 0x00000022;
    public static final int CameraView_cameraPictureSizeSmallest = 0x00000023;
    public static final int CameraView_cameraPictureSnapshotMetering = 0x00000024;
    public static final int CameraView_cameraPlaySounds = 0x00000025;
    public static final int CameraView_cameraPreViewHeight = 0x00000026;
    public static final int CameraView_cameraPreViewWidth = 0x00000027;
    public static final int CameraView_cameraPreview = 0x00000028;
    public static final int CameraView_cameraPreviewFrameRate = 0x00000029;
    public static final int CameraView_cameraPreviewFrameRateExact = 0x0000002a;
    public static final int CameraView_cameraRequestPermissions = 0x0000002b;
    public static final int CameraView_cameraSnapshotMaxHeight = 0x0000002c;
    public static final int CameraView_cameraSnapshotMaxWidth = 0x0000002d;
    public static final int CameraView_cameraUseDeviceOrientation = 0x0000002e;
    public static final int CameraView_cameraVideoBitRate = 0x0000002f;
    public static final int CameraView_cameraVideoCodec = 0x00000030;
    public static final int CameraView_cameraVideoMaxDuration = 0x00000031;
    public static final int CameraView_cameraVideoMaxSize = 0x00000032;
    public static final int CameraView_cameraVideoSizeAspectRatio = 0x00000033;
    public static final int CameraView_cameraVideoSizeBiggest = 0x00000034;
    public static final int CameraView_cameraVideoSizeMaxArea = 0x00000035;
    public static final int CameraView_cameraVideoSizeMaxHeight = 0x00000036;
    public static final int CameraView_cameraVideoSizeMaxWidth = 0x00000037;
    public static final int CameraView_cameraVideoSizeMinArea = 0x00000038;
    public static final int CameraView_cameraVideoSizeMinHeight = 0x00000039;
    public static final int CameraView_cameraVideoSizeMinWidth = 0x0000003a;
    public static final int CameraView_cameraVideoSizeSmallest = 0x0000003b;
    public static final int CameraView_cameraWhiteBalance = 0x0000003c;
    public static final int[] CameraView = {
      0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134,
      0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138,
      0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c,
      0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140,
      0x7f040141, 0x7f040142, 0x7f040143, 0x7f040144,
      0x7f040145, 0x7f040146, 0x7f040147, 0x7f040148,
      0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014c,
      0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040150,
      0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154,
      0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158,
      0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c,
      0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160,
      0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164,
      0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168,
      0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f04016c,
      0x7f04016d
    };
  }
}
