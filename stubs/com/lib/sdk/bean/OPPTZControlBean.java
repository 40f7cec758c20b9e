// Stand-in for the XM camera SDK: config bean OPPTZControl (preset and tour commands).
package com.lib.sdk.bean;

public class OPPTZControlBean {
    public String Command;
    public Param Parameter = new Param();

    public static class Param {
        public int Channel;
        public int Preset;
        public String PresetName;
    }
}
