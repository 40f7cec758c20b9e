// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): a media item type; the system picker hands back LocalFile only.
package com.zhongjh.common.entity;

public class MultiMedia {
}
