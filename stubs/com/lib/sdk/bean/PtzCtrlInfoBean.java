// Stand-in for the XM camera SDK: a PTZ move command.
package com.lib.sdk.bean;

public class PtzCtrlInfoBean {
    public String devId;
    public int chnId;
    public int ptzCommandId;
    public int speed = 4;
    private boolean stop;

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
