/*
 * Models the full capability set a device reports, with one object per top-level JSON section and
 * a protocol version under Ver. The sections are Storage, Device, Video, PTZ, Alarm, Network,
 * Audio and AI. Gson builds the whole tree in one pass, filling each nested class from its
 * section, and the nested classes keep their own key mappings.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Any section the device omits stays null after parsing, and ver stays 0. Callers walking the
 * tree, for example getAlarm().getAlertAlarm(), need a null check at each level.
 */
public class Cap implements Serializable {
    /**
     * 协议版本
     */
    @SerializedName("Ver")
    private int ver;
    /**
     * 存储相关
     */
    @SerializedName("Storage")
    private Storage storage;
    /**
     * 设备相关
     */
    @SerializedName("Device")
    private Device device;
    /**
     * 设备获取视频流相关的码流属性
     */
    @SerializedName("Video")
    private Video video;
    /**
     * 设备云台相关能力集合
     */
    @SerializedName("PTZ")
    private PTZ ptz;
    /**
     * 设备告警相关能力集
     */
    @SerializedName("Alarm")
    private Alarm alarm;
    /**
     * 设备网络相关能力集
     */
    @SerializedName("Network")
    private Network network;
    /**
     * 设备音频相关能力集
     */
    @SerializedName("Audio")
    private Audio audio;
    /**
     * 设备 AI 相关能力集
     */
    @SerializedName("AI")
    private AI ai;

    public Cap() {
    }

    /**
     * The arguments follow the field order. Passing null for a section gives the same state Gson
     * leaves when that section is missing.
     */
    public Cap(int ver, Storage storage, Device device, Video video, PTZ ptz,
               Alarm alarm, Network network, Audio audio, AI ai) {
        this.ver = ver;
        this.storage = storage;
        this.device = device;
        this.video = video;
        this.ptz = ptz;
        this.alarm = alarm;
        this.network = network;
        this.audio = audio;
        this.ai = ai;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getVer() {
        return ver;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public Storage getStorage() {
        return storage;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * The field is ptz while its JSON key is PTZ. Accessor names follow the field, so they are
     * getPtz and setPtz, not getPTZ.
     */
    public void setPtz(PTZ ptz) {
        this.ptz = ptz;
    }

    public PTZ getPtz() {
        return ptz;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }

    public AI getAi() {
        return ai;
    }

    public void setAi(AI ai) {
        this.ai = ai;
    }

    /**
     * Calls each section's own toString, so one call prints the whole capability tree.
     */
    @Override
    public String toString() {
        return "Cap{" +
                "ver=" + ver +
                ", storage=" + storage +
                ", device=" + device +
                ", video=" + video +
                ", ptz=" + ptz +
                ", alarm=" + alarm +
                ", network=" + network +
                ", audio=" + audio +
                ", ai=" + ai +
                '}';
    }
}
