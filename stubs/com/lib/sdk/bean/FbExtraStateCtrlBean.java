// Stand-in for the XM camera SDK: config bean FbExtraStateCtrl.
package com.lib.sdk.bean;

public class FbExtraStateCtrlBean {
    public int playVoiceTip = 1;
}
