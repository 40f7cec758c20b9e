// Stand-in for the camera SDK's native LAN device search (com.selvenex.ipcam.dev): no device answers on this host.
package com.selvenex.ipcam;

public class dev {

    public static String GetDevList() {
        return "[]";
    }
}
