/*
 * Holds the state of one media player in plain fields with getters and setters, and declares the
 * integer state codes a player can report. A new instance starts with playState -1, the same value
 * as E_STATE_UNINIT. Handle, channel, stream type and video mode start at 0, sound and record are
 * off, and full screen is on.
 */
package com.manager.device.media.attribute;

public class PlayerAttribute <T>{
	/**
	 * The state codes run from -1 up to 31 with no gaps after the step from -1 to 0. Four of them
	 * use an EE_ prefix and two use E_ without STATE, so look a code up by its value rather than
	 * by its prefix.
	 */
	public static final int E_STATE_UNINIT = -1; // 未初化
	public static final int E_STATE_PlAY = 0; // 正在播放

	public static final int E_STATE_PAUSE = 1; // 暂停
	public static final int E_STATE_BUFFER = 2; // 正在缓冲
	public static final int E_STATE_REFRESH = 3; // 正在刷新
	public static final int E_STATE_STOP = 4; // 停止播放

	public static final int E_STATE_RESUME = 5; // 恢复播放
	public static final int E_STATE_CANNOT_PLAY = 6; // 当前设备无法播放
	public static final int E_STATE_READY_PLAY = 7; // 准备播放
	public static final int E_STATE_MEDIA_DISCONNECT = 8; // 中途断开,(网络异常)

	public static final int E_STATE_MEDIA_SOUND_ON = 9; // 打开声音

	public static final int E_STATE_MEDIA_SOUND_OFF = 10; // 关闭声音
	public static final int E_STATE_RECONNECT = 11; // 重连
	public static final int E_STATE_CHANGE_VR_MODE = 12; // 切换眼镜全景模式
	public static final int E_OPEN_FAILED = 13; // 打开播放远程回调失败

	public static final int E_NO_VIDEO = 14; // 当前通道无视频回调
	public static final int E_STATE_SET_PLAY_VIEW = 15; // 设置渲染窗口完成

	public static final int E_STATE_PLAY_COMPLETED = 16; // 播放完成
	public static final int E_STATE_PLAY_SEEK = 17; // seek完成


	public static final int E_STATE_SAVE_RECORD_FILE_S = 18; // 保存录像成功

	public static final int E_STATE_SAVE_PIC_FILE_S = 19; // 保存图片成功

	public static final int E_STATE_MEDIA_PLAY_SPEED = 20; // 视频/音频播放速度，代表数据写入速度

	public static final int E_STATE_COMPLETE = 21; // 流播放结束

	public static final int E_STATE_NO_BUFFER_TIMEOUT = 22; // 没buffer缓存超时

	public static final int E_STATE_DATA_ERROR = 23; // 流数据包有问题

	public static final int E_STATE_WAKE_UP_DEV = 24; // 自动唤醒设备的回调状态。播放休眠设备异常

	public static final int E_STATE_BUFFER_NED = 25; // 该回调和E_STATE_BUFFER
														// 2一起使用。
														// 可以播放了

	public static final int E_STATE_CHN_CAN_NOT_PLAY = 26; // 设备不在线、或者没有该通道返回

	public static final int EE_STATE_FORBID_4G_REMOTE_VIDEO = 27; // 4g设备处于离线、低电量、关机状态，后续视频会断开

	public static final int E_STATE_CONNECT_MEDIA = 28; // 连接媒体中

	public static final int EE_STATE_SD_SEARCH_RECORD_BY_FILE = 29; // 按文件查找录像

	public static final int EE_STATE_SD_SEARCH_RECORD_BY_TIME = 30; // 按时间查找录像

	public static final int EE_STATE_CLOUD_SEARCH_RECORD = 31; // 云录像回放

	private String devId;
	/**
	 * Stays 0 until setPlayHandle is called.
	 */
	private int playHandle = 0;
	private String recordFileName;
	private int channel = 0;
	private int streamType = 0;
	private int videoMode = 0;
	private int playState = -1;
	/**
	 * Default ratio of width to height. 4.0/3.0 is worked out in double and narrowed to float,
	 * about 1.3333. videoWidth and videoHeight stay 0 until set and are not derived from this
	 * ratio.
	 */
	private float videoScale = (float) (4.0/3.0);
	private float videoWidth;
	private float videoHeight;
	private boolean sound = false;
	private boolean record = false;
	private String tempSaveImagePath;
	private String tempSaveVideoPath;
	private boolean videoFullScreen = true;
	/**
	 * Leaves devId null until setDevId is called, and keeps every other declared default.
	 */
	public PlayerAttribute() {};
	/**
	 * Sets only devId; every other field keeps its declared default.
	 */
	public PlayerAttribute(String devId) {
		super();
		this.devId = devId;
	}

	/**
	 * The channel accessors are spelled getChnnel and setChnnel, so callers must use that
	 * spelling.
	 */
	public int getChnnel() {
		return channel;
	}

	public String getDevId() {
		return devId;
	}

	public int getPlayHandle() {
		return playHandle;
	}

	public int getPlayState() {
		return playState;
	}

	public String getRecordFileName() {
		return recordFileName;
	}

	public int getStreamType() {
		return streamType;
	}

	public String getTempSaveImagePath() {
		return tempSaveImagePath;
	}

	public String getTempSaveVideoPath() {
		return tempSaveVideoPath;
	}

	public float getVideoHeight() {
		return videoHeight;
	}

	public int getVideoMode() {
		return videoMode;
	}

	public float getVideoScale() {
		return videoScale;
	}

	public float getVideoWidth() {
		return videoWidth;
	}

	public boolean isRecord() {
		return record;
	}

	public boolean isSound() {
		return sound;
	}

	public boolean isVideoFullScreen() {
		return videoFullScreen;
	}

	public void setChnnel(int channel) {
		this.channel = channel;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public void setPlayHandle(int playHandle) {
		this.playHandle = playHandle;
	}

	/**
	 * Stores any int as given; it is not checked against the state codes above.
	 */
	public void setPlayState(int playState) {
		this.playState = playState;
	}

	public void setRecord(boolean record) {
		this.record = record;
	}

	public void setRecordFileName(String recordFileName) {
		this.recordFileName = recordFileName;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	public void setTempSaveImagePath(String tempSaveImagePath) {
		this.tempSaveImagePath = tempSaveImagePath;
	}

	public void setTempSaveVideoPath(String tempSaveVideoPath) {
		this.tempSaveVideoPath = tempSaveVideoPath;
	}

	public void setVideoFullScreen(boolean videoFullScreen) {
		this.videoFullScreen = videoFullScreen;
	}

	public void setVideoHeight(float videoHeight) {
		this.videoHeight = videoHeight;
	}

	public void setVideoMode(int videoMode) {
		this.videoMode = videoMode;
	}

	/**
	 * Replaces the 4:3 default. Width and height are kept separately and are not recomputed from
	 * the new scale.
	 */
	public void setVideoScale(float videoScale) {
		this.videoScale = videoScale;
	}

	public void setVideoWidth(float videoWidth) {
		this.videoWidth = videoWidth;
	}

}
