// Stand-in for the XM camera SDK: config bean StorageInfo.
package com.lib.sdk.bean;

public class StorageInfoBean {
    public int PartNumber;
    public Partition[] Partition;

    public static class Partition {
        public long Status;
        public long DirverType;
        public String TotalSpace;
        public String RemainSpace;
    }
}
