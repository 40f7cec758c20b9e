// Stand-in for the XM camera SDK: the talk-audio interface XMAudioManager implements.
package com.manager.device.media.audio;

public interface IXMAudioManager {
    void stopTalkThread();

    void sendAudioToDev(byte[] data, int len);
}
