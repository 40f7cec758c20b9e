// Stand-in for the camera media library's NAL parsing (com.selvenex.ipcam.mediaplayer): splits an Annex-B stream and
// reads the Exp-Golomb fields of a parameter set.
package com.selvenex.ipcam.mediaplayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

class NalReader {

    private final byte[] rbsp;
    private int bit;

    NalReader(byte[] nal, int headerBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zeros = 0;
        for (int i = headerBytes; i < nal.length; i++) {
            int b = nal[i] & 0xff;
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            zeros = b == 0 ? zeros + 1 : 0;
            out.write(b);
        }
        rbsp = out.toByteArray();
    }

    /** The NAL units of an Annex-B buffer, each without its start code. */
    static List<byte[]> split(byte[] data) {
        List<byte[]> units = new ArrayList<>();
        int start = -1;
        for (int i = 0; i + 2 < data.length; i++) {
            if (data[i] == 0 && data[i + 1] == 0 && data[i + 2] == 1) {
                if (start >= 0) {
                    int end = i > 0 && data[i - 1] == 0 ? i - 1 : i;
                    units.add(java.util.Arrays.copyOfRange(data, start, end));
                }
                start = i + 3;
                i += 2;
            }
        }
        if (start >= 0 && start < data.length) {
            units.add(java.util.Arrays.copyOfRange(data, start, data.length));
        }
        return units;
    }

    static byte[] withStartCode(byte[] nal) {
        byte[] out = new byte[nal.length + 4];
        out[3] = 1;
        System.arraycopy(nal, 0, out, 4, nal.length);
        return out;
    }

    int u(int n) {
        int v = 0;
        for (int i = 0; i < n; i++) {
            int b = bit < rbsp.length * 8 ? (rbsp[bit >> 3] >> (7 - (bit & 7))) & 1 : 0;
            bit++;
            v = (v << 1) | b;
        }
        return v;
    }

    int ue() {
        int zeros = 0;
        while (u(1) == 0 && zeros < 32) {
            zeros++;
        }
        return (1 << zeros) - 1 + u(zeros);
    }

    int se() {
        int v = ue();
        return (v & 1) == 1 ? (v + 1) / 2 : -(v / 2);
    }

    void skip(int n) {
        bit += n;
    }
}
