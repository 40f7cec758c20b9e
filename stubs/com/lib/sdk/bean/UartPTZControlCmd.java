// Stand-in for the XM camera SDK: config bean Uart.PTZControlCmd.
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UartPTZControlCmd {
    private boolean flipOperation;
    private boolean mirrorOperation;
    private boolean modifyCfg;

    @JSONField(name = "FlipOperation")
    public boolean isFlipOperation() {
        return flipOperation;
    }

    @JSONField(name = "FlipOperation")
    public void setFlipOperation(boolean v) {
        flipOperation = v;
    }

    @JSONField(name = "MirrorOperation")
    public boolean isMirrorOperation() {
        return mirrorOperation;
    }

    @JSONField(name = "MirrorOperation")
    public void setMirrorOperation(boolean v) {
        mirrorOperation = v;
    }

    @JSONField(name = "ModifyCfg")
    public boolean isModifyCfg() {
        return modifyCfg;
    }

    @JSONField(name = "ModifyCfg")
    public void setModifyCfg(boolean v) {
        modifyCfg = v;
    }
}
