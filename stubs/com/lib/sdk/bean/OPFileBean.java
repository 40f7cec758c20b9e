// Stand-in for the XM camera SDK: command bean OPFile (send a sound file to the camera).
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OPFileBean {
    private String action;
    private String fileName;
    private int fileNumber;
    private int filePurpose;
    private int fileSize;
    private int fileType;
    private Parameter parameter = new Parameter();

    @JSONField(name = "Action") public String getAction() { return action; }
    @JSONField(name = "Action") public void setAction(String v) { action = v; }
    @JSONField(name = "FileName") public String getFileName() { return fileName; }
    @JSONField(name = "FileName") public void setFileName(String v) { fileName = v; }
    @JSONField(name = "FileNumber") public int getFileNumber() { return fileNumber; }
    @JSONField(name = "FileNumber") public void setFileNumber(int v) { fileNumber = v; }
    @JSONField(name = "FilePurpose") public int getFilePurpose() { return filePurpose; }
    @JSONField(name = "FilePurpose") public void setFilePurpose(int v) { filePurpose = v; }
    @JSONField(name = "FileSize") public int getFileSize() { return fileSize; }
    @JSONField(name = "FileSize") public void setFileSize(int v) { fileSize = v; }
    @JSONField(name = "FileType") public int getFileType() { return fileType; }
    @JSONField(name = "FileType") public void setFileType(int v) { fileType = v; }
    @JSONField(name = "Parameter") public Parameter getParameter() { return parameter; }
    @JSONField(name = "Parameter") public void setParameter(Parameter v) { parameter = v; }

    public static class Parameter {
        private AudioFormat audioFormat;
        private int[] channel;

        @JSONField(name = "AudioFormat") public AudioFormat getAudioFormat() { return audioFormat; }
        @JSONField(name = "AudioFormat") public void setAudioFormat(AudioFormat v) { audioFormat = v; }
        @JSONField(name = "Channel") public int[] getChannel() { return channel; }
        @JSONField(name = "Channel") public void setChannel(int[] v) { channel = v; }

        public static class AudioFormat {
            private int bitRate;
            private int sampleBit;
            private int sampleRate;

            @JSONField(name = "BitRate") public int getBitRate() { return bitRate; }
            @JSONField(name = "BitRate") public void setBitRate(int v) { bitRate = v; }
            @JSONField(name = "SampleBit") public int getSampleBit() { return sampleBit; }
            @JSONField(name = "SampleBit") public void setSampleBit(int v) { sampleBit = v; }
            @JSONField(name = "SampleRate") public int getSampleRate() { return sampleRate; }
            @JSONField(name = "SampleRate") public void setSampleRate(int v) { sampleRate = v; }
        }
    }
}
