// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): where camera captures would be saved.
package com.zhongjh.common.entity;

public class SaveStrategy {
    public SaveStrategy(boolean isPublic, String authority, String directory) {
    }
}
