// Stand-in for the XM camera SDK: config bean Simplify.Encode.
package com.lib.sdk.bean;

public class SimplifyEncodeBean {
    public Format MainFormat = new Format();
    public Format ExtraFormat = new Format();

    public static class Format {
        public boolean AudioEnable = true;
        public boolean VideoEnable = true;
        public Video Video = new Video();
    }

    public static class Video {
        public int Quality = 4;
        public int FPS = 15;
        public String Resolution = "1080P";
    }
}
