// Stand-in for the XM camera SDK: the state of a record player.
package com.manager.device.media.attribute;

public class RecordPlayerAttribute extends PlayerAttribute {
    private int playSpeed;

    public RecordPlayerAttribute(String devId) {
        super(devId);
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(int playSpeed) {
        this.playSpeed = playSpeed;
    }
}
