// Stand-in for the unserved libyuv wrapper: NV21/I420/NV12 conversion, rotation, mirroring and scaling in Java.
package com.syrano.libyuv;

public class YuvUtil {
    public static void yuvNV21ToI420(byte[] src, int w, int h, byte[] dst) {
        int y = w * h, q = y / 4;
        System.arraycopy(src, 0, dst, 0, y);
        for (int i = 0; i < q; i++) {
            dst[y + i] = src[y + 2 * i + 1];
            dst[y + q + i] = src[y + 2 * i];
        }
    }

    public static void yuvI420ToNV12(byte[] src, int w, int h, byte[] dst) {
        int y = w * h, q = y / 4;
        System.arraycopy(src, 0, dst, 0, y);
        for (int i = 0; i < q; i++) {
            dst[y + 2 * i] = src[y + i];
            dst[y + 2 * i + 1] = src[y + q + i];
        }
    }

    public static void convertNV21ToNV12(byte[] data, int w, int h) {
        for (int i = w * h; i + 1 < w * h * 3 / 2; i += 2) {
            byte t = data[i];
            data[i] = data[i + 1];
            data[i + 1] = t;
        }
    }

    private interface Map {
        int src(int x, int y, int w, int h);
    }

    private static void plane(byte[] src, int so, int w, int h, byte[] dst, int dof, int dw, int dh, Map m) {
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) dst[dof + y * dw + x] = src[so + m.src(x, y, w, h)];
        }
    }

    private static void planes(byte[] src, int w, int h, byte[] dst, int dw, int dh, Map m) {
        plane(src, 0, w, h, dst, 0, dw, dh, m);
        int y = w * h, dy = dw * dh;
        plane(src, y, w / 2, h / 2, dst, dy, dw / 2, dh / 2, m);
        plane(src, y + y / 4, w / 2, h / 2, dst, dy + dy / 4, dw / 2, dh / 2, m);
    }

    public static void yuvRotateI420(byte[] src, int w, int h, byte[] dst, int degree) {
        switch (degree) {
            case 90:
                planes(src, w, h, dst, h, w, (x, y, pw, ph) -> (ph - 1 - x) * pw + y);
                break;
            case 180:
                planes(src, w, h, dst, w, h, (x, y, pw, ph) -> (ph - 1 - y) * pw + (pw - 1 - x));
                break;
            case 270:
                planes(src, w, h, dst, h, w, (x, y, pw, ph) -> x * pw + (pw - 1 - y));
                break;
            default:
                System.arraycopy(src, 0, dst, 0, w * h * 3 / 2);
        }
    }

    public static void yuvMirrorI420(byte[] src, int w, int h, byte[] dst) {
        planes(src, w, h, dst, w, h, (x, y, pw, ph) -> y * pw + (pw - 1 - x));
    }

    /**
     * The mode argument is ignored here and every plane is sampled nearest-neighbour, unlike
     * libyuv's I420Scale, whose filter mode chooses how the scaled pixels are sampled.
     */
    public static void yuvScaleI420(byte[] src, int w, int h, byte[] dst, int dw, int dh, int mode) {
        int y = w * h, dy = dw * dh;
        scale(src, 0, w, h, dst, 0, dw, dh);
        scale(src, y, w / 2, h / 2, dst, dy, dw / 2, dh / 2);
        scale(src, y + y / 4, w / 2, h / 2, dst, dy + dy / 4, dw / 2, dh / 2);
    }

    private static void scale(byte[] src, int so, int w, int h, byte[] dst, int dof, int dw, int dh) {
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) dst[dof + y * dw + x] = src[so + (y * h / dh) * w + x * w / dw];
        }
    }
}
