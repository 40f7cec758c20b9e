// Stand-in for the XM camera SDK: a device another user shared with this account.
package com.lib.sdk.bean.share;

import java.util.Map;

public class OtherShareDevUserBean {
    private String shareId;
    private String devId;
    private String devName;
    private String loginName;
    private String password;
    private Object devType;
    private String pid;
    private Map<String, String> tokens;

    public String getShareId() { return shareId; }
    public void setShareId(String v) { shareId = v; }
    public String getDevId() { return devId; }
    public void setDevId(String v) { devId = v; }
    public String getDevName() { return devName; }
    public void setDevName(String v) { devName = v; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String v) { loginName = v; }
    public String getPassword() { return password; }
    public void setPassword(String v) { password = v; }
    public Object getDevType() { return devType; }
    public void setDevType(Object v) { devType = v; }
    public String getPid() { return pid; }
    public void setPid(String v) { pid = v; }
    public Map<String, String> getTokens() { return tokens; }
    public void setTokens(Map<String, String> v) { tokens = v; }

    public String getDeviceToken(String key) {
        return tokens == null ? null : tokens.get(key);
    }
}
