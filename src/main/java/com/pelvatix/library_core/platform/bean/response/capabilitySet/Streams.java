/*
 * Holds one JSON object of stream data: two integer lists, two string lists, two integer ids and a
 * string type. List and string fields stay null when their keys are absent, while the two int ids
 * fall back to 0.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Streams implements Serializable {

    private ArrayList<Integer> encode;
    private ArrayList<Integer> quality;

    /**
     * The lowercase keys "streamid" and "channelid" need explicit mapping to the camelCase fields.
     */
    @SerializedName("streamid")
    private int streamId;

    @SerializedName("channelid")
    private int channelId;

    private ArrayList<String> resolutions;

    /**
     * This is a plural field for the key "encodetype". Gson expects a JSON array of strings here,
     * and a single string fails to parse.
     */
    @SerializedName("encodetype")
    private ArrayList<String> encodeTypes;

    @SerializedName("streamtype")
    private String streamType;

    public Streams() {
    }

    /**
     * Lists are stored by reference, so later changes the caller makes to the passed lists show
     * through the getters.
     */
    public Streams(ArrayList<Integer> encode, ArrayList<Integer> quality, int streamId, int channelId, ArrayList<String> resolutions, ArrayList<String> encodeTypes, String streamType) {
        this.encode = encode;
        this.quality = quality;
        this.streamId = streamId;
        this.channelId = channelId;
        this.resolutions = resolutions;
        this.encodeTypes = encodeTypes;
        this.streamType = streamType;
    }

    /**
     * Every list getter returns the stored list itself rather than a copy.
     */
    public ArrayList<Integer> getEncode() {
        return encode;
    }

    public void setEncode(ArrayList<Integer> encode) {
        this.encode = encode;
    }

    public ArrayList<Integer> getQuality() {
        return quality;
    }

    public void setQuality(ArrayList<Integer> quality) {
        this.quality = quality;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ArrayList<String> getResolutions() {
        return resolutions;
    }

    public void setResolutions(ArrayList<String> resolutions) {
        this.resolutions = resolutions;
    }

    public ArrayList<String> getEncodeTypes() {
        return encodeTypes;
    }

    public void setEncodeTypes(ArrayList<String> encodeTypes) {
        this.encodeTypes = encodeTypes;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    @Override
    public String toString() {
        return "Streams{" +
                "encode=" + encode +
                ", quality=" + quality +
                ", streamId=" + streamId +
                ", channelId=" + channelId +
                ", resolutions=" + resolutions +
                ", encodeTypes=" + encodeTypes +
                ", streamType='" + streamType + '\'' +
                '}';
    }
}
