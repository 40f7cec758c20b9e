// Stand-in for the native libyuv binding (com.syrano.libyuv.YuvUtil): the same YUV conversions done in plain Java.
package com.syrano.libyuv;

public class YuvUtil {

    public static void yuvNV21ToI420(byte[] src, int width, int height, byte[] dst) {
        int ySize = width * height;
        int quarter = ySize / 4;
        System.arraycopy(src, 0, dst, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            dst[ySize + i] = src[ySize + 2 * i + 1];
            dst[ySize + quarter + i] = src[ySize + 2 * i];
        }
    }

    public static void yuvI420ToNV12(byte[] src, int width, int height, byte[] dst) {
        int ySize = width * height;
        int quarter = ySize / 4;
        System.arraycopy(src, 0, dst, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            dst[ySize + 2 * i] = src[ySize + i];
            dst[ySize + 2 * i + 1] = src[ySize + quarter + i];
        }
    }

    public static void convertNV21ToNV12(byte[] data, int width, int height) {
        for (int i = width * height; i + 1 < data.length && i + 1 < width * height * 3 / 2; i += 2) {
            byte v = data[i];
            data[i] = data[i + 1];
            data[i + 1] = v;
        }
    }

    public static void yuvRotateI420(byte[] src, int width, int height, byte[] dst, int degree) {
        int ySize = width * height;
        rotatePlane(src, 0, width, height, dst, 0, degree);
        rotatePlane(src, ySize, width / 2, height / 2, dst, ySize, degree);
        rotatePlane(src, ySize + ySize / 4, width / 2, height / 2, dst, ySize + ySize / 4, degree);
    }

    public static void yuvMirrorI420(byte[] src, int width, int height, byte[] dst) {
        int ySize = width * height;
        mirrorPlane(src, 0, width, height, dst);
        mirrorPlane(src, ySize, width / 2, height / 2, dst);
        mirrorPlane(src, ySize + ySize / 4, width / 2, height / 2, dst);
    }

    public static void yuvScaleI420(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight, int mode) {
        int ySize = width * height;
        int dstYSize = dstWidth * dstHeight;
        scalePlane(src, 0, width, height, dst, 0, dstWidth, dstHeight);
        scalePlane(src, ySize, width / 2, height / 2, dst, dstYSize, dstWidth / 2, dstHeight / 2);
        scalePlane(src, ySize + ySize / 4, width / 2, height / 2, dst, dstYSize + dstYSize / 4, dstWidth / 2, dstHeight / 2);
    }

    private static void rotatePlane(byte[] src, int off, int w, int h, byte[] dst, int dstOff, int degree) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int to;
                if (degree == 90) {
                    to = x * h + (h - 1 - y);
                } else if (degree == 180) {
                    to = (h - 1 - y) * w + (w - 1 - x);
                } else if (degree == 270) {
                    to = (w - 1 - x) * h + y;
                } else {
                    to = y * w + x;
                }
                dst[dstOff + to] = src[off + y * w + x];
            }
        }
    }

    private static void mirrorPlane(byte[] src, int off, int w, int h, byte[] dst) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                dst[off + y * w + (w - 1 - x)] = src[off + y * w + x];
            }
        }
    }

    private static void scalePlane(byte[] src, int off, int w, int h, byte[] dst, int dstOff, int dw, int dh) {
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                dst[dstOff + y * dw + x] = src[off + (y * h / dh) * w + (x * w / dw)];
            }
        }
    }
}
