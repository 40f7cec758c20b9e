// Stand-in for the camera media library's H.264 parameter-set finder (com.selvenex.ipcam.mediaplayer.SpsPps).
package com.selvenex.ipcam.mediaplayer;

public class SpsPps {

    public byte[] msps;
    public byte[] mpps;
    public SpsData mspsData;
    public byte[] mppsData;

    public static class SpsData {
        public int width;
        public int height;
    }

    public void checkFrame(byte[] data) {
        for (byte[] nal : NalReader.split(data)) {
            if (nal.length == 0) {
                continue;
            }
            int type = nal[0] & 0x1f;
            if (type == 7) {
                msps = NalReader.withStartCode(nal);
                mspsData = parseSps(nal);
            } else if (type == 8) {
                mpps = NalReader.withStartCode(nal);
                mppsData = nal;
            }
        }
    }

    private static SpsData parseSps(byte[] nal) {
        NalReader r = new NalReader(nal, 1);
        int profile = r.u(8);
        r.skip(16);
        r.ue();
        int chroma = 1;
        if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83
                || profile == 86 || profile == 118 || profile == 128 || profile == 138 || profile == 139 || profile == 134) {
            chroma = r.ue();
            if (chroma == 3) {
                r.skip(1);
            }
            r.ue();
            r.ue();
            r.skip(1);
            if (r.u(1) == 1) {
                for (int i = 0; i < (chroma == 3 ? 12 : 8); i++) {
                    if (r.u(1) == 1) {
                        int last = 8;
                        int next = 8;
                        for (int j = 0; j < (i < 6 ? 16 : 64) && next != 0; j++) {
                            next = (last + r.se() + 256) % 256;
                            last = next == 0 ? last : next;
                        }
                    }
                }
            }
        }
        r.ue();
        int pocType = r.ue();
        if (pocType == 0) {
            r.ue();
        } else if (pocType == 1) {
            r.skip(1);
            r.se();
            r.se();
            int cycle = r.ue();
            for (int i = 0; i < cycle; i++) {
                r.se();
            }
        }
        r.ue();
        r.skip(1);
        int widthMbs = r.ue() + 1;
        int heightUnits = r.ue() + 1;
        int frameMbsOnly = r.u(1);
        if (frameMbsOnly == 0) {
            r.skip(1);
        }
        r.skip(1);
        int cropX = 0;
        int cropY = 0;
        if (r.u(1) == 1) {
            cropX = r.ue() + r.ue();
            cropY = r.ue() + r.ue();
        }
        SpsData sps = new SpsData();
        int unitX = chroma == 0 || chroma == 3 ? 1 : 2;
        int unitY = (chroma == 1 ? 2 : 1) * (2 - frameMbsOnly);
        sps.width = widthMbs * 16 - cropX * unitX;
        sps.height = (2 - frameMbsOnly) * heightUnits * 16 - cropY * unitY;
        return sps;
    }
}
