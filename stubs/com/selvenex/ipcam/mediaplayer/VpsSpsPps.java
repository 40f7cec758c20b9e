// Stand-in for the camera media library's H.265 parameter-set finder (com.selvenex.ipcam.mediaplayer.VpsSpsPps).
package com.selvenex.ipcam.mediaplayer;

import java.io.ByteArrayOutputStream;

public class VpsSpsPps {

    public byte[] mVpsSpsPpsData;
    public SpsPps.SpsData mspsData;
    private byte[] vps;
    private byte[] sps;
    private byte[] pps;

    public void checkFrame(byte[] data) {
        for (byte[] nal : NalReader.split(data)) {
            if (nal.length < 2) {
                continue;
            }
            int type = (nal[0] >> 1) & 0x3f;
            if (type == 32) {
                vps = nal;
            } else if (type == 33) {
                sps = nal;
                mspsData = parseSps(nal);
            } else if (type == 34) {
                pps = nal;
            }
        }
        if (vps != null && sps != null && pps != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] nal : new byte[][]{vps, sps, pps}) {
                byte[] unit = NalReader.withStartCode(nal);
                out.write(unit, 0, unit.length);
            }
            mVpsSpsPpsData = out.toByteArray();
        }
    }

    private static SpsPps.SpsData parseSps(byte[] nal) {
        NalReader r = new NalReader(nal, 2);
        r.skip(4);
        int subLayers = r.u(3);
        r.skip(1);
        r.skip(96);
        int[] present = new int[subLayers];
        for (int i = 0; i < subLayers; i++) {
            present[i] = r.u(2);
        }
        if (subLayers > 0) {
            r.skip(2 * (8 - subLayers));
        }
        for (int i = 0; i < subLayers; i++) {
            r.skip(((present[i] & 2) != 0 ? 88 : 0) + ((present[i] & 1) != 0 ? 8 : 0));
        }
        r.ue();
        int chroma = r.ue();
        if (chroma == 3) {
            r.skip(1);
        }
        SpsPps.SpsData data = new SpsPps.SpsData();
        data.width = r.ue();
        data.height = r.ue();
        if (r.u(1) == 1) {
            int unitX = chroma == 1 || chroma == 2 ? 2 : 1;
            int unitY = chroma == 1 ? 2 : 1;
            data.width -= (r.ue() + r.ue()) * unitX;
            data.height -= (r.ue() + r.ue()) * unitY;
        }
        return data;
    }
}
