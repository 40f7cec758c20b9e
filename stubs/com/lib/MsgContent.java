// Stand-in for the XM camera SDK (FunSDK): the extra data of a result message.
package com.lib;

public class MsgContent {
    public int sender;
    public int seq;
    public int arg3;
    public String str;
    public byte[] pData;
}
