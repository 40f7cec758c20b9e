// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): the album's image loader; the system picker draws its own thumbnails, so it asks nothing of it.
package com.zhongjh.common.engine;

public interface ImageEngine {
}
