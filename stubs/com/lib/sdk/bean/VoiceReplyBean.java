// Stand-in for the XM camera SDK: an alarm sound stored on the camera.
package com.lib.sdk.bean;

public class VoiceReplyBean {
}
