// Stand-in for the XM camera SDK: config bean LPDev.WorkMode.
package com.lib.sdk.bean.idr;

import com.alibaba.fastjson.annotation.JSONField;

public class WorkModeBean {
    private int modeType;

    @JSONField(name = "ModeType")
    public int getModeType() {
        return modeType;
    }

    @JSONField(name = "ModeType")
    public void setModeType(int modeType) {
        this.modeType = modeType;
    }
}
