// Stand-in for the XM camera SDK: config bean SystemInfoEx.
package com.lib.sdk.bean;

public class SystemInfoExBean {
}
