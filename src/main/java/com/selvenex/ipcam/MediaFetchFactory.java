/*
 * Chooses the MediaFetch subclass for a camera from its VideoInfo.
 */
package com.selvenex.ipcam;

import android.os.Handler;

import com.selvenex.ipcam.p2p.MediaFetchRayCommP2P;

public abstract class MediaFetchFactory
{
	/**
	 * 创建媒体对象
	 * @param handler
	 * @param video
	 * @return
	 */
	public static MediaFetch makeMeidaFetch(final Handler handler, final VideoInfo video)
	{
		MyLog.i("MediaFetchFactory", "makeMeidaFetch 2024-11-07 02:17:26");
		MediaFetch mMediaFetch = null;
		// Only link type 2 builds a session; a null video or any other type returns null, so
		// callers must check the result.
		if ((video!=null)&&(video.getLinkTypeId()==2)){

			MyLog.v("MediaFetchFactory", "MediaFetchRayCommP2P");
			mMediaFetch = new MediaFetchRayCommP2P(handler, video);

		}
		return mMediaFetch;
	}
}
