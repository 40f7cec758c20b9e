// Stand-in for the XM camera SDK: base of its managers (init state).
package com.manager.base;

public abstract class BaseManager {
    protected boolean isInit;

    public boolean init() {
        isInit = true;
        return true;
    }

    public void unInit() {
        isInit = false;
    }

    public boolean isInit() {
        return isInit;
    }
}
