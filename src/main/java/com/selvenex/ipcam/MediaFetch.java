/*
 * Abstract base for one camera media session, built around a Handler and a VideoInfo given to the
 * constructor. Subclasses report events by posting messages through sendMessage. For search,
 * decryption, YUV frames, SD-card info and downloads they also report through optional callback
 * objects held in protected fields. Snapshots, talk, review upload, audio, presets, PTZ and the
 * jitter count are abstract, so every subclass must supply them. Most other operations just return
 * 0 or null, so a subclass overrides only what its device supports, and a 0 from a default method
 * does not show that anything ran.
 */
package com.selvenex.ipcam;

import android.os.Handler;
import android.view.View;

public abstract class MediaFetch
{
	private final static String TAG = "MediaFetch";

	/**
	 * Callback types are abstract classes with empty method bodies, so a caller overrides only the
	 * events it cares about and the rest are silently dropped.
	 */
	public static abstract class encryptCallback
	{
		public void onVideoEncrypted() { }
	}

	public static abstract class vodSearchCallback
	{
		public void onVODSearchData(String data) { }
	}

	public static abstract class yuvDataCallback
	{
		public void onData(int width, int height, byte[] data) {}
	}

	public static abstract class sdCardInfoCallback
	{
		public void onSDCardInfo(String info) { }
	}

	/**
	 * The two onVODDownloadData overloads are separate methods; overriding one does not receive
	 * calls made to the other.
	 */
	public static abstract class vodDownloadCallback
	{
		public void onVODDownloadComplete(String filename) { }
		public void onVODDownloadData(int length) { }
		public void onVODDownloadProgress(double precent) { }
		public void onVODDownloadData(int type, int length) {}
	}

	/**
	 * Callbacks stay null until their setter runs, so subclass code must test for null before each
	 * call.
	 */
	protected encryptCallback mEncryptCallback = null;
	protected vodSearchCallback mVodSearchCallback = null;

	public void setEncryptCallback(encryptCallback callback) {
		mEncryptCallback = callback;
	}

	public void setVodSearchCallback(vodSearchCallback callback) {
		mVodSearchCallback = callback;
	}
	protected yuvDataCallback mYuvDataCallback = null;
	public void setYuvDataCallback(yuvDataCallback callback){ mYuvDataCallback = callback;}
	/**
	 * No setter exists for this field; GetSDCardInfo takes the callback as its argument instead.
	 */
	protected sdCardInfoCallback mSDCardInfoCallback = null;

	/**
	 * Replaces the target of sendMessage; messages already queued stay with the old handler, and
	 * later ones go to the new one.
	 */
	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	/**
	 * Failure codes are all negative, -1 to -7, so they can be told apart from non-negative
	 * results by sign alone.
	 */
	public static final int CAM_NOT_ONLINE = -1;// 摄像头不在线
	public static final int CAM_NOT_SUPPORT = -2;// 当前不支持
	public static final int CAM_IS_NULL = -3;// 实例化媒体取流对象为null
	public static final int CAM_DDNS_SERVER_NOT_REP = -4;// DDNS服务器返回无效
	public static final int CAM_DDNS_SERVER_PARAM_RETURN_ERROR = -5;// DDNS服务器没有返回当前摄像头(设备ID)的参数
	public static final int CAM_P2P_SERVER_CONNECT_ERROR = -6;// P2P服务器连接失败
	public static final int CAM_MEDIA_SERVER_CONNECT_ERROR = -7;// 媒体服务器连接失败，无流返回

	/**
	 * Set by the constructor; getDeviceID reads it, so a null VideoInfo makes that call throw.
	 */
	protected VideoInfo mVideoInfo;
	protected Handler handler;
	/**
	 * Cached replies stay null until a subclass fills them; readers must handle null.
	 */
	protected String mSearchResult = null;
	protected String mRecordStatus = null;
	protected String mSDCardInfo = null;
	protected String mWifiData = null;

	public MediaFetch(Handler handler, VideoInfo video)
	{
		this.handler = handler;
		mVideoInfo = video;
	}

	/**
	 * 向外部发送消息
	 * 
	 * @param what
	 * @param arg1
	 * @param arg2
	 * @param obj
	 */
	protected void sendMessage(int what, int arg1, int arg2, String obj)
	{
		// obtainMessage takes a Message from Android's pool with these fields, and sendMessage
		// queues it for the handler's thread. For example, sendMessage(Code.MSG_SNAP_SUCCESS, 0,
		// 0, path) arrives with what 27 and obj path. A null handler throws NullPointerException
		// here.
		this.handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	public static String GetDevList()
	{
		// Static, so no session or VideoInfo is needed; the result comes straight from
		// dev.GetDevList.
		return dev.GetDevList();
	}

	public String getDeviceID()
	{
		// The device ID is the ddnsname field, which is the deviceid argument of VideoInfo's
		// four-argument constructor.
		return mVideoInfo.getDdnsname();
	}

	/**
	 * 设置录像
	 * @param channelId
	 * @return
	 */
	public int startRecord(int channelId, String fileName)
	{
		// The default does nothing and returns 0; subclasses that can record override it.
		return 0;
	}

	/**
	 * 停止录像
	 * 
	 * @param channelId
	 * @return
	 */
	public int stopRecord(int channelId)
	{
		return 0;
	}

	public int stopRecord(){ return 0; }


	/**
	 * 保存图片
	 * 
	 * @param channelId
	 * @param fileName
	 * @return
	 */
	public abstract int snap(int channelId, String fileName);

	/**
	 * 开始预览(手机为发送端)
	 * @param resolution 0：标清，1：高清
	 * @return
	 */

	public int StartRealPlay(int resolution, View view){return 0;}

	/**
	 * 开始预览(手机为发送端)
	 *
	 * @return
	 */
	public int StartRealPlay(int resolution, byte[] key, byte[] iv, byte[] vsecinfo, int sendmode, View view){return 0;}

	/**
	 * MultiViewParams variants pass two views, their rectangles and a channel ID in one object
	 * instead of a single View.
	 */
	public int StartRealPlay(final MultiViewParams params){return 0;}
	public int UpdateView(final MultiViewParams params){return 0;}

	/**
	 * 停止预览(手机为发送端)
	 *
	 * @return
	 */
	public int StopRealPlay(){return 0;}

	public int StopRealPlay(int channel){return 0;}

	public int QueryCameraStatus(){return 0;}



	/**
	 * 回看MP4文件
	 * @param startTime 开始时间
	 * @param stopTime 结束时间
	 * @param width 视频宽度
	 * @param height 视频高度
	 * @param framerate 视频帧率
	 * @return
	 */
	public abstract int startReverVideo(int startTime, int stopTime, final int width, final int height, int framerate);

	/**
	 * 发送回看MP4文件数据
	 * @param buffer 数据缓冲区
	 * @param length 数据长度
	 */
	public abstract void sendReverVideoData(byte[] buffer, int length, long timestamp);


	/**
	 * 结束回看MP4文件
	 */
	public abstract int endReverVideo();

	/**
	 * 开启通话
	 */
	public abstract int startTalk();
	/**
	 * This overload also carries a mode plus key, IV and vsecinfo byte arrays, the same set the
	 * matching StartRealPlay and VODStartPlayRecord overloads take.
	 */
	public abstract int startTalk(int mode, byte[] key, byte[] iv, byte[] vsecinfo);
	

	/**
	 * 发送通话数据
	 * @param buffer
	 */
	public abstract void sendTalkData(byte[] buffer);

	/**
	 * 结束通话
	 */
	public abstract int endTalk();

	public abstract int pauseTalk();
	public abstract int resumeTalk();

	public abstract int preSet(int id);
	public abstract int preGo(int id);
	public abstract int preDel(int id);

	public abstract int amplifyTalk(float multiple);  // 通话 倍数
	public abstract int setTalkAgc(boolean enable);  // 通话 降噪
	

	/**
	 * 开启音频
	 */
	public abstract int startAudio();

	/**
	 * 结束音频
	 */
	public abstract int endAudio();  
	
	/**
	 * 射灯
	 * @param isOpen
	 */
	public void light(boolean isOpen){}
	
	/**
	 * 空调
	 * @param isOpen
	 */
	public void aircondition(boolean isOpen){}
	
	/**
	 * 窗帘
	 * @param direction
	 */
	public void curtain(int direction){}


	/**
	 * 
	 * @param direct
	 *            方向 {@link Code#UP}
	 * @return
	 */
	public abstract int ptzGo(int direct);

	public abstract int getSumSize();

	public abstract int getCameraDirection();

	/**
	 * 设置摄像机的方向
	 * @param v
	 * 0 停止， 1，2  上下,  3,4 左右
	 * @return
	 */
	public abstract int setCameraDirection(int v);

	/**
	 * 关闭摄像机
	 */
	public int closecamera(){return 0;}

	/**
	 * Every opencamera overload returns 0 unless overridden; which one a subclass implements
	 * decides which call actually opens the device.
	 */
	public int opencamera(){return 0;}
	public int opencamera(String param){ return 0; }
	public int opencamera(int mode, byte[] vscecinfo, byte[] securityKey){ return 0; }


	/**
	 * 无数据帧计数器
	 * @param nframe
	 * @return
	 */
	public abstract int setJitterFrameCount(int nframe);

	public int setAlarmStatus(int state){return 0;}

	/**
	 * 获取录像总时长
	 * @return
	 */
	public int VODGetRecordTotalTime(){return 0;}

	/**
	 * 播放位置
	 * @return
	 */
	public int VODGetCurrentTimestamp(){return 0;}

	/**
	 * String queries default to null rather than an empty string, so callers must check for null.
	 */
	public String GetRecordStatus(){return null;}
	public String getVODSearchData() {return null;}

	public int GetSDCardInfo(sdCardInfoCallback callback) {return 0;}

	public String getWifiInfoDatas(){return null;}

	public int setwifi(String ssid, String password, int enctype, int encrymode, int invaliddate, int isSmartLink) {return 0;}

	/**
	 * 查询设备检测信息
	 */
	public int QueryRecordStatus(){return 0;}

	public int VODUnMute(){return 0;}

	public int VODMute(){return 0;}

	public int VODPauseResumePlayRecord(int recordPlayPause){return 0;}

	public int VODSpeedPlayRecord(double speed){return 0;}

	public int VODSearch(short datetime, String start, String stop, short dev, short channel){return 0;}

	public int VODSearchEx(short datetime, String start, String stop, short dev, short channel){return 0;}

	public int VODSeekPlayRecord(int seekSec){return 0;}

	public int VODSeekPlayRecord(double percent){return 0;}

	public int VODStopPlayRecord(){return 0; }

	/**
	 * Download starts return a long of the same type as the downloadid parameter of
	 * VODStopDownload and VODDownloadData; the default returns 0 and starts nothing.
	 */
	public long VODStartDownload(String dateTime, int nVideoStream, String filename) { return 0; }

	public long VODStartDownload(String dateTime, int nVideoStream, String filename, vodDownloadCallback callback) { return 0; }

	public long VODStartDownload(int startSec, int endSec, int dateSecond, String filename, vodDownloadCallback callback){ return 0; }

	public int VODStopDownload(long downloadid){ return 0; }

	public int VODStartPlayRecord(String fileName, View view){return 0;}

	public int VODStartPlayRecord(int mode, byte[] key, byte[] iv, byte[] vsecinfo, String fileName, View view){return 0;}

	public int VODStartPlayRecord(int mode, int totalTime, View view){return 0;}

	public int VODStartPlayRecord(String fileName, MultiViewParams[] params){return 0;}
	public int VODStartPlayRecord(int totalTime, int mode, MultiViewParams[] views){return 0;}
	/**
	 * Returns null by default rather than an empty array.
	 */
	public byte[] VODDownloadData(long downloadid){return  null;}

	/**
	 * 获取录音信息
	 */
	public int getAudioSamplerate(){return 0;}
	/**
	 * Like getAudioSamplerate, these return 0 unless a subclass overrides them, so a 0 is not a
	 * real bit width, mode or format.
	 */
	public int getAudioBitwidth(){return 0;}
	public int getAudioSoundmode(){return 0;}
	public int getAudioFormat(){return 0;}

	/**
	 * 修改密码
	 * @return
	 */
	public int ModifyPassword(String passwd){return 0;}
	public int GetModifyPasswordResult(){return 0;}

	public int GetOSDTime(){return 0;}

	public int SetAlarmSensitivity(int level, int value){return 0;}

	/**
	 * 复位
	 * @return
	 */
	public int CameraReset(){return 0;}

	/**
	 * 设置实时视频
	 * @param status
	 * @return
	 */
	public int setRecordState(int status){return 0;}

	public int getRealVideoFramerate(int status){return 0;}

	/**
	 * 设置报警通知邮箱
	 * @param mailname
	 * @return
	 */
	public int SetAlarmNoticeEmail(String mailname){return 0;}

	// 获取Wifi列表
	public int getWifiList(){return 0;}

	/**
	 * 设备文字叠加
	 * @param osd
	 * @return
	 */
	public int setCameraOSD(String osd){return 0;}

	/**
	 * Per-channel stream properties default to 0, so a caller cannot tell an unsupported query
	 * from a real zero.
	 */
	public int getVideoWidth(int channel){return 0;}
	public int getVideoHeight(int channel){return 0;}
	public int getVideoFramerate(int channel){return 0;}
	public int getVideoBitrate(int channel){return 0;}
	public int getVideoType(int channel){return 0;}

}
