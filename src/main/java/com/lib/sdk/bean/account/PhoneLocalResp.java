/*
 * Holds one phone-number rule entry for a country: a country name, a head string, an id, a rule, a
 * remark and two flags. PhoneRuleAndRegionBean keeps a list of these entries and picks the one
 * whose def flag is true.
 */
package com.lib.sdk.bean.account;

import java.io.Serializable;

public class PhoneLocalResp implements Serializable {
    private boolean def;
    private String country;
    private String head;
    /**
     * The rule and the remark are stored as any Object; their getters return its toString(), or
     * null when nothing was set.
     */
    private Object rule;

    public void setRegister(boolean register) {
        this.register = register;
    }

    private Object remark;
    private int id;
    /**
     * isRegister returns true unless setRegister(false) has been called.
     */
    private boolean register = true;

    public String getCountry() {
        return country;
    }

    public String getHead() {
        return head;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark == null ? null : remark.toString();
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getRule() {
        return rule == null ? null : rule.toString();
    }

    public void setRule(Object rule) {
        this.rule = rule;
    }

    public boolean isDef() {
        return def;
    }

    public boolean isRegister() {
        return register;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(int id) {
        this.id = id;
    }
}
