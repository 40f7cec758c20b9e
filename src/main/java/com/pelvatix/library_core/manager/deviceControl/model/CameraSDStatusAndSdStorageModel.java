/*
 * Holds the status and storage mode codes plus total and free size figures for a camera's storage
 * card. It is one mutable object with getters and setters, and every field starts at 0 through the
 * no-argument constructor.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class CameraSDStatusAndSdStorageModel {
    private int sdCardStatus;
    private int sdCardStorageMode;
    /**
     * Sizes are int, so they cannot exceed Integer.MAX_VALUE. Nothing checks that the free size
     * stays at or below the total size.
     */
    private int sdTotalSizeMb;
    private int sdFreeSizeMb;

    public CameraSDStatusAndSdStorageModel() {
    }

    /**
     * Four int parameters in field order: status, mode, total, free.
     */
    public CameraSDStatusAndSdStorageModel(int sdCardStatus, int sdCardStorageMode, int sdTotalSizeMb, int sdFreeSizeMb) {
        this.sdCardStatus = sdCardStatus;
        this.sdCardStorageMode = sdCardStorageMode;
        this.sdTotalSizeMb = sdTotalSizeMb;
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    public int getSdCardStatus() {
        return sdCardStatus;
    }

    public void setSdCardStatus(int sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }

    public int getSdCardStorageMode() {
        return sdCardStorageMode;
    }

    public void setSdCardStorageMode(int sdCardStorageMode) {
        this.sdCardStorageMode = sdCardStorageMode;
    }

    public int getSdTotalSizeMb() {
        return sdTotalSizeMb;
    }

    public void setSdTotalSizeMb(int sdTotalSizeMb) {
        this.sdTotalSizeMb = sdTotalSizeMb;
    }

    public int getSdFreeSizeMb() {
        return sdFreeSizeMb;
    }

    public void setSdFreeSizeMb(int sdFreeSizeMb) {
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    /**
     * Prints all four fields; a default instance shows each as 0.
     */
    @Override
    public String toString() {
        return "CameraSDStatusAndSdStorageModel{" +
                "sdCardStatus=" + sdCardStatus +
                ", sdCardStorageMode=" + sdCardStorageMode +
                ", sdTotalSizeMb=" + sdTotalSizeMb +
                ", sdFreeSizeMb=" + sdFreeSizeMb +
                '}';
    }
}
