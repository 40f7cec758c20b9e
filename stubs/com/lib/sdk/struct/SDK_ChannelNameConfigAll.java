// Stand-in for the XM camera SDK: struct of the channel names.
package com.lib.sdk.struct;

public class SDK_ChannelNameConfigAll {
    public int nChnCount;
}
