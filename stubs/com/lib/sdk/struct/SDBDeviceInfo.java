// Stand-in for the XM camera SDK: struct of a device entry in the device list.
package com.lib.sdk.struct;

import com.lib.sdk.bean.share.OtherShareDevUserBean;

public class SDBDeviceInfo {
    public byte[] st_0_Devmac = new byte[64];
    public byte[] st_1_Devname = new byte[128];
    public byte[] st_2_Devip = new byte[64];
    public byte[] st_4_loginName = new byte[16];
    public byte[] st_5_loginPsw = new byte[80];
    public int st_6_nDMZTcpPort;
    public int st_7_nType;
    public SDK_ChannelNameConfigAll channel = new SDK_ChannelNameConfigAll();
    private String devToken;
    private String pid;
    private OtherShareDevUserBean otherShareDevUserBean;

    public String getDevToken() {
        return devToken;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public OtherShareDevUserBean getOtherShareDevUserBean() {
        return otherShareDevUserBean;
    }

    public void setOtherShareDevUserBean(OtherShareDevUserBean otherShareDevUserBean) {
        this.otherShareDevUserBean = otherShareDevUserBean;
    }
}
