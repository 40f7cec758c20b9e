/*
 * Static helpers for the media player: building a streaming AudioTrack, scaling a Bitmap in one of
 * three ratio modes and drawing it onto a SurfaceHolder, wrapping RGB565 bytes in a Bitmap,
 * reading a little-endian int and formatting seconds. The RATIO_* constants select the mode, and
 * showBitMap and bitmapScale share them.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;

public class MediaPlayerUtils {

	public static final int RATIO_NORMAL = 0;
    public static final int RATIO_KEEP_ASPECT = 1;
    public static final int RATIO_OVERLOOK = 2;

    /**
     * Returns null when bit_width is neither 0 (8-bit PCM) nor 1 (16-bit PCM); a channels value of
     * 1 selects mono output.
     */
    public static AudioTrack createPlayer(int sample_rate, int channels, int bit_width) {
        int ch_conf = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int bw_conf = 0;
        switch (bit_width) {
            case 0:
                bw_conf = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 1:
                bw_conf = AudioFormat.ENCODING_PCM_16BIT;
                break;
        }
        if (bw_conf == 0) {
            return null;
        }

        // The smallest buffer the platform accepts is used, and MODE_STREAM means the caller
        // writes PCM into the track bit by bit.
        int bufSize = AudioTrack.getMinBufferSize(sample_rate, ch_conf,bw_conf);
        return new AudioTrack(AudioManager.STREAM_MUSIC, sample_rate, ch_conf, bw_conf,
                bufSize, AudioTrack.MODE_STREAM);
    }

	/**
	 * Nothing is drawn if the bitmap is null, if scale_type is not one of the three modes
	 * (bitmapScale then returns null), or if lockCanvas returns null.
	 */
	public static void showBitMap(Bitmap bitmap, int w, int h, SurfaceHolder surface, int scale_type) {
        Canvas canvas = null;
        if (bitmap == null) {
            return;
        }
        // bitmapScale usually recycles the input bitmap, so the caller must not use it after this
        // call.
        Bitmap map = bitmapScale(bitmap, w, h, scale_type);
        if (map == null) {
            return;
        }
        int width = map.getWidth();
        int height = map.getHeight();
        // The canvas is locked while holding the holder's monitor.
        synchronized (surface) {
            canvas = surface.lockCanvas();
        }
        if (null != canvas) {
            switch (scale_type) {
                case RATIO_NORMAL:
                case RATIO_KEEP_ASPECT:
                    canvas.drawColor(Color.argb(255, 0, 0, 0));
                    // The black fill covers the bars left around the centred image; an 800x450
                    // image on an 800x480 surface is drawn at (0,15).
                    canvas.drawBitmap(map,(w - width) / 2,
                            (h -height) / 2,null);
                    break;
                case RATIO_OVERLOOK:
                    // The OVERLOOK output is already exactly w by h, so it is drawn at the origin
                    // with no fill.
                    canvas.drawBitmap(map, 0,0, null);
                    break;
            }
            surface.unlockCanvasAndPost(canvas);
        }
        // In OVERLOOK mode with a matching size, map is the caller's own bitmap, so that bitmap is
        // recycled here as well.
        map.recycle();
    }

    /**
     * Returns a new bitmap for the chosen mode and recycles the input, except in OVERLOOK mode
     * when the sizes already match, where the input is returned as is; an unknown mode returns
     * null.
     */
    public static Bitmap bitmapScale(Bitmap bitmap, int w, int h, int scale_type) {
        int map_width = bitmap.getWidth();
        int map_height = bitmap.getHeight();
        Bitmap map = null;
        Matrix matrix = new Matrix();
        switch (scale_type) {
            case RATIO_NORMAL:
                // NORMAL does no scaling and crops the top-left region to fit; a 1280x720 bitmap
                // on an 800x480 surface keeps the 800x480 top-left corner.
                int out_w = w < map_width ? w : map_width;
                int out_h = h < map_height ? h : map_height;

                matrix.postScale(1.f,1.f);
                map = Bitmap.createBitmap(bitmap,0,0,out_w,out_h,matrix,true);
                bitmap.recycle();
                break;
            case RATIO_KEEP_ASPECT:
                // fit to the display height, width limited to the display width
                float map_ratio = (float)map_width / map_height;

                // Example: 1280x720 on 800x480 gives a ratio near 1.78 and 853 wide, clamped to
                // 800, so the height is reduced to 450 to keep the aspect.
                int des_width = (int) (map_ratio * h);
                int des_height = h;
                if (des_width > w) {
                    des_width = w;
                    des_height = (int) (w / map_ratio);
                }

                matrix.postScale((float)des_width / map_width, (float)des_height / map_height);
                map = Bitmap.createBitmap(bitmap,0,0,map_width,map_height,matrix,true);
                bitmap.recycle();
                break;
            case RATIO_OVERLOOK:
                if (w == map_width && h == map_height) {
                    return bitmap;
                }
                // The image is stretched to exactly w by h and the aspect is not kept; 1280x720 to
                // 800x480 scales x by 0.625 and y by about 0.667.
                matrix.postScale((float)w / map_width, (float)h / map_height);
                map = Bitmap.createBitmap(bitmap,0,0,map_width,map_height,matrix,true);
                bitmap.recycle();
                break;
        }

        return map;
    }

    /**
     * copyPixelsFromBuffer fills the whole bitmap, so data needs width*height*2 bytes; a 640x480
     * frame needs 614400.
     */
    public static Bitmap rgb565ToBitmap(byte[] data, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        b.copyPixelsFromBuffer(ByteBuffer.wrap(data));

        return b;
    }

    /**
     * Reads the first four bytes as a little-endian int, and masking with 0xff stops the sign
     * extension of negative bytes; {0x01,0x02,0x00,0x00} gives 513.
     */
    public static int byteArray2Int(byte[] array) {
        return (array[0] & 0xff) |
                (array[1] & 0xff) << 8 |
                (array[2] & 0xff) << 16 |
                (array[3] & 0xff) << 24;
    }

    /**
     * Gives hours:minutes:seconds without zero padding; 3725 gives "1:2:5".
     */
    public static String timeFormat(int sec) {
        int hour = sec / 3600;
        sec -= hour * 3600;
        int min = sec / 60;
        sec -= min * 60;
        return new String(String.valueOf(hour) + ":" +
                String.valueOf(min) + ":" + String.valueOf(sec));
    }
}
