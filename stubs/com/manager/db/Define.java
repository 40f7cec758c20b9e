// Stand-in for the XM camera SDK: the XM cloud API's base URLs (system property xm.rs.url points it elsewhere).
package com.manager.db;

public class Define {
    public static String RS_BASE_URL = System.getProperty("xm.rs.url", "https://rs.api.example/");
    public static String REQUEST_URL = RS_BASE_URL;
}
