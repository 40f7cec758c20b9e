/*
 * One cloud recording, read through getters only; equals and hashCode compare all six fields, so
 * identical entries collapse in a HashSet and List.contains finds them.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

/**
 * One cloud recording: its span, type, file and cover on the cloud server.
 */
public class RecordFile {

    private long beginTime;
    private long endTime;
    private int type;
    private String filePath;
    private String coverPath;
    private int serverId;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getServerId() {
        return serverId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also admits subclasses and rejects null, so equals(null) returns
        // false.
        if (!(o instanceof RecordFile)) {
            return false;
        }
        RecordFile that = (RecordFile) o;
        // Every field counts: two recordings with the same span and paths but a different serverId
        // are not equal.
        return beginTime == that.beginTime && endTime == that.endTime && type == that.type
                && serverId == that.serverId && Objects.equals(filePath, that.filePath)
                && Objects.equals(coverPath, that.coverPath);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects always get equal hash codes.
        return Objects.hash(beginTime, endTime, type, filePath, coverPath, serverId);
    }
}
