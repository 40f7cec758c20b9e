/*
 * Holds video data read from JSON: counts of cameras and channels, a list of Streams, a nested
 * VideoOutBean, loosely typed flip and mirror values, and split settings built from SplitItem
 * entries. toString prints each nested object through that object's own toString.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Video implements Serializable {

    @SerializedName("Camnum")
    private int camNum;

    @SerializedName("Channelnum")
    private int channelNum;

    /**
     * The field is declared as List, so Gson fills it with an ArrayList of Streams, and each entry
     * is parsed using that class's own key mappings.
     */
    @SerializedName("Streams")
    private List<Streams> streams;

    @SerializedName("VideoOut")
    private VideoOutBean videoOut;

    /**
     * These fields are typed Object, so Gson keeps whatever JSON type arrives: a boolean becomes
     * Boolean, a number becomes Double, and an object becomes a map. Callers must check the type
     * before using the value.
     */
    @SerializedName("Flip")
    private Object flip;

    @SerializedName("Mirror")
    private Object mirror;

    private int isVideoSplit;
    private ArrayList<SplitItem> splitItems;

    public Video() {
    }

    public Video(int camNum, int channelNum, List<Streams> streams, VideoOutBean videoOut, Object flip, Object mirror, int isVideoSplit, ArrayList<SplitItem> splitItems) {
        this.camNum = camNum;
        this.channelNum = channelNum;
        this.streams = streams;
        this.videoOut = videoOut;
        this.flip = flip;
        this.mirror = mirror;
        this.isVideoSplit = isVideoSplit;
        this.splitItems = splitItems;
    }

    public int getCamNum() {
        return camNum;
    }

    public void setCamNum(int camNum) {
        this.camNum = camNum;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public List<Streams> getStreams() {
        return streams;
    }

    public void setStreams(List<Streams> streams) {
        this.streams = streams;
    }

    public VideoOutBean getVideoOut() {
        return videoOut;
    }

    public void setVideoOut(VideoOutBean videoOut) {
        this.videoOut = videoOut;
    }

    /**
     * isFlip and getFlip both return the same Object field, as do isMirror and getMirror. Despite
     * the is- prefix, these return Object, not boolean.
     */
    public Object isFlip() {
        return flip;
    }

    public void setFlip(Object flip) {
        this.flip = flip;
    }

    public Object isMirror() {
        return mirror;
    }

    public void setMirror(Object mirror) {
        this.mirror = mirror;
    }

    public int getIsVideoSplit() {
        return isVideoSplit;
    }

    public void setIsVideoSplit(int isVideoSplit) {
        this.isVideoSplit = isVideoSplit;
    }

    public Object getFlip() {
        return flip;
    }

    public Object getMirror() {
        return mirror;
    }

    public ArrayList<SplitItem> getSplitItems() {
        return splitItems;
    }

    public void setSplitItems(ArrayList<SplitItem> splitItems) {
        this.splitItems = splitItems;
    }

    @Override
    public String toString() {
        return "Video{" +
                "camNum=" + camNum +
                ", channelNum=" + channelNum +
                ", streams=" + streams +
                ", videoOut=" + videoOut +
                ", flip=" + flip +
                ", mirror=" + mirror +
                ", isVideoSplit=" + isVideoSplit +
                ", splitItems=" + splitItems +
                '}';
    }
}
