/*
 * Wraps one ScrSaverOptData reference in a mutable holder with a getter and setter. The
 * no-argument constructor leaves the reference null.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;

public class ScrSaverOptStatusModel {
    private ScrSaverOptData scrSaverOptData;

    public ScrSaverOptStatusModel() {
    }

    public ScrSaverOptStatusModel(ScrSaverOptData scrSaverOptData) {
        this.scrSaverOptData = scrSaverOptData;
    }

    public ScrSaverOptData getScrSaverOptData() {
        return scrSaverOptData;
    }

    public void setScrSaverOptData(ScrSaverOptData scrSaverOptData) {
        this.scrSaverOptData = scrSaverOptData;
    }

    /**
     * Delegates to the wrapped object's toString, and prints null when no data is set.
     */
    @Override
    public String toString() {
        return "ScrSaverOptStatusModel{" +
                "scrSaverOptData=" + scrSaverOptData +
                '}';
    }
}
