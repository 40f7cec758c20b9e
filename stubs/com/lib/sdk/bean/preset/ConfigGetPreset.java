// Stand-in for the XM camera SDK: a preset of Uart.PTZPreset.
package com.lib.sdk.bean.preset;

public class ConfigGetPreset {
    public int Id;
    public String PresetName;
}
