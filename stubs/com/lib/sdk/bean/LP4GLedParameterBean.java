// Stand-in for the XM camera SDK: config bean Dev.LP4GLedParameter.
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LP4GLedParameterBean {
    private int type = 1;

    @JSONField(name = "Type")
    public int getType() {
        return type;
    }

    @JSONField(name = "Type")
    public void setType(int type) {
        this.type = type;
    }
}
