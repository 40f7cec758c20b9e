// Stand-in for the camera media library's byte helper (com.selvenex.ipcam.mediaplayer.ByteArrayUtils).
package com.selvenex.ipcam.mediaplayer;

public class ByteArrayUtils {

    public static int indexOf(byte[] source, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= source.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (source[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
