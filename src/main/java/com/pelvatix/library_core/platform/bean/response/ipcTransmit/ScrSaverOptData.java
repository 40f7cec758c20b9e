/*
 * Serializable holder of three private ints, mode, time and id, with no accessors.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;

/**
 * Screen saver option of a device: mode, time and picture id.
 */
public class ScrSaverOptData implements Serializable {

    private int mode;
    private int time;
    private int id;
}
