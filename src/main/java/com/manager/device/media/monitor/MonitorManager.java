/*
 * Controls live viewing of one device channel, built on the shared media player state in
 * MediaManager. startMonitor opens real-time play and stores the play handle in playerAttribute. A
 * zero handle means nothing is open, and the stream and close methods check and reset this same
 * handle. Talk features create one TalkManager on first use and set it up from the talk type, the
 * decibel listener and the storage path. That TalkManager reports back through the callbacks here,
 * and they are passed on to talkListener. SDK results for thumbnails, live data and stream saving
 * are handled in OnFunSDKResult and then passed to the superclass.
 */
package com.manager.device.media.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.media.MediaManager;
import com.manager.device.media.TalkManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.audio.OnAudioDecibelListener;

import java.io.File;

/**
 * 监视播放控制类
 */
public class MonitorManager extends MediaManager implements MonitorManagerInterface {

	/**后端设备对讲*/
	public static final int TALK_TYPE_DEV = 0;
	/**前端设备对讲*/
	public static final int TALK_TYPE_CHN = 1;
	/**广播对讲*/
	public static final int TALK_TYPE_BROADCAST = 2;
	/**
	 * Receives the talk callbacks that TalkManager sends to this object.
	 */
	private TalkManager.OnTalkListener talkListener;
	/**
	 * Stays null until initTalk runs with a context, and every talk method does nothing while it
	 * is null.
	 */
	private TalkManager talkManager;
	/**
	 * Picks which attributes startMonitor sets on a new play handle; any value other than 1 or 2
	 * uses the last branch.
	 */
	private int renderMode;
	private String thumbnailFileName;	//缩略图保存路径
	/**
	 * Read when the delayed task runs, not when it is scheduled.
	 */
	private boolean realTimeEnabled;	//实时解码标志位
	/**
	 * Read only when the TalkManager is created, so it must be set before the first talk call; the
	 * default is TALK_TYPE_DEV.
	 */
	private int talkType;	//设备对讲类型
	/**
	 * Applied only while the TalkManager is created; setting it afterward does not reach an
	 * existing manager.
	 */
	private OnAudioDecibelListener decibelListener;


	public MonitorManager(ViewGroup viewGroup, PlayerAttribute playerAttribute) {
		super(viewGroup, playerAttribute);
	}

	/**
	 * 开启监视
	 */
	@Override
	public void startMonitor(){
		// The surface must exist because it is passed to MediaRealPlay below.
		super.ensureSurface();

		if (playerAttribute != null){
			// A zero handle means no playback is open, so a new one is started; otherwise the
			// existing handle is paused.
			if (playerAttribute.getPlayHandle() == 0){
				int monitorHandle = FunSDK.MediaRealPlay(listenerId, playerAttribute.getDevId(), playerAttribute.getChnnel(),
						playerAttribute.getStreamType(), surfaceView, 0);
				//按显示模式设置播放句柄属性
				if (renderMode == 1){
					FunSDK.SetIntAttr(monitorHandle, 10015, 0);
					FunSDK.SetIntAttr(monitorHandle, 10014, listenerId);
				}else if (renderMode == 2){
					FunSDK.SetIntAttr(monitorHandle, 10016, listenerId);
				}else{
					FunSDK.SetIntAttr(monitorHandle, 10015, 1);
				}
				FunSDK.SetIntAttr(monitorHandle, 10012, 100);
				// Storing the handle makes later calls see playback as active and stops
				// startGetRealTimeStream from opening a second stream.
				playerAttribute.setPlayHandle(monitorHandle);
				setPlayState(28);
				startStorePlayingMedia();
			}else{
				FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0, 0);
				setPlayState(0);
			}
		}
	}

	@Override
	public int OnFunSDKResult(Message message, MsgContent msgContent) {
		switch (message.what){
			case 5501://监视数据返回
				/*
				 * 开启实时解码时，1s钟后将网络流畅度设置为0
				 */
				if (message.arg1 >= 0){
					// For arg3 0x02, fluency is set to 0 after one second; turning off
					// realTimeEnabled within that second prevents it.
					if (msgContent.arg3 == 0x02){
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								if (realTimeEnabled){
									FunSDK.MediaSetFluency(playerAttribute.getPlayHandle(), 0, 0);
								}
							}
						}, 1000);
					}
				}
				break;
			case 5537:
				setPlayState(2);
				break;
			case 5517://获取缩略图
				// No thumbnail is taken unless a file name was set by one of the thumbnail
				// setters.
				if (StringUtils.isStringNULL(thumbnailFileName)){
					break;
				}
				// The sender of the message is used as the player handle to take the thumbnail
				// from.
				FunSDK.MediaGetThumbnail(msgContent.sender, thumbnailFileName, -1);
				break;
			case 5528://开始保存实时码流
				// The inherited listener gets save events only when it implements
				// OnSaveRealStreamDataListener.
				if (listener != null && listener instanceof OnSaveRealStreamDataListener){
					((OnSaveRealStreamDataListener)listener).onStartSave();
				}
				break;
			case 5529://保存监控视频
				if (listener != null && listener instanceof OnSaveRealStreamDataListener){
					((OnSaveRealStreamDataListener)listener).onSaveFileSize(message.arg1);
				}
				break;
		}
		// Every message goes on to the superclass, including those handled here.
		return super.OnFunSDKResult(message, msgContent);
	}

	/*
	设备对讲相关
	 */
	/**
	 * 初始化设备对讲功能
	 */
	public void initTalk(Context context){
		// Default setup is a sample rate of 8000 with the value 2 passed for both format and
		// channel count.
		initTalk(context, 8000, 2, 2);
	}

	/**
	 * 初始化设备对讲功能
	 */
	public void initTalk(Context context, int sampleRate, int audioFormat, int channelNum){
		// Runs only once; later calls with other audio settings are ignored until talkManager is
		// null again.
		if (talkManager == null && context != null){
			talkManager = new TalkManager(context, getDevId(), this);
			// Arguments are passed in sample rate, channel, format order, which differs from this
			// method's parameter order.
			talkManager.initAudio(sampleRate, channelNum, audioFormat);
			if (talkType == TALK_TYPE_DEV){
				talkManager.setIPCTalk(false);
			}else if (talkType == TALK_TYPE_CHN){
				talkManager.setIPCTalk(true);
				talkManager.setChnId(playerAttribute.getChnnel());
			}else if (talkType == TALK_TYPE_BROADCAST){
				talkManager.setIPCTalk(true);
				// Broadcast uses channel -1, while channel talk uses the channel being viewed.
				talkManager.setChnId(-1);
			}
			if (decibelListener != null){
				talkManager.setAudioDecibelListener(decibelListener);
			}
			//设置对讲数据保存目录
			if (!TextUtils.isEmpty(talkStorePath)){
				// talkStorePath is inherited; an empty path leaves the TalkManager's own save
				// setting unchanged.
				talkManager.setSaveTalkDataDir(talkStorePath);
			}
		}
	}

	@Override
	public boolean isTalking() {
		return talkManager != null ? talkManager.isTalking() : false;
	}

	/**
	 * 开始音频对讲--半双工
	 */
	@Override
	public void startTalkByHalfDuplex(Context context){
		initTalk(context);
		// Playback sound is turned off by the inherited method before talk starts, and
		// stopTalkByHalfDuplex sets the sound flag back to true.
		closeVoiceBySound();
		if (talkManager != null){
			talkManager.startTalkByHalfDuplex();
		}
	}

	/**
	 * 停止音频对讲--半双工
	 */
	@Override
	public void stopTalkByHalfDuplex(){
		if (playerAttribute != null){
			playerAttribute.setSound(true);
		}
		if (talkManager != null){
			talkManager.stopTalkByHalfDuplex();
		}
	}

	/**
	 * 开始音频对讲--全双工
	 */
	@Override
	public void startTalkByDoubleDirection(Context context, boolean isTalkBack){
		initTalk(context);
		closeVoiceBySound();
		if (talkManager != null){
			talkManager.startTalkByDoubleDirection();
		}
	}

	/**
	 * 停止音频对讲--全双工
	 */
	@Override
	public void stopTalkByDoubleDirection(){
		if (talkManager != null){
			talkManager.stopTalkByDoubleDirection();
		}
	}

	/**
	 * 全双工模式下上传对讲
	 */
	@Override
	public void doubleDirectionUploadTalk(Context context, boolean isTalkBack){
		initTalk(context);
		if (talkManager != null){
			talkManager.uploadTalk(isTalkBack);
		}
	}

	/**
	 * 销毁对讲
	 */
	@Override
	public void destroyTalk(){
		if (talkManager != null){
			// The thread is stopped before the stop command is sent; talkManager is kept, so a
			// later initTalk does not create a new one.
			talkManager.stopTalkThread();
			talkManager.sendStopTalkCommand();
		}
	}

	/**
	 * 上传对讲
	 * @param isTalkBack 传给对讲管理器的标志位
	 */
	@Override
	public void uploadTalk(boolean isTalkBack) {
		if (talkManager != null){
			talkManager.uploadTalk(isTalkBack);
		}
	}

	/**
	 * 全双工模式声音控制
	 * @param isSound 是否使能
	 */
	@Override
	public void doubleDirectionSound(Context context, boolean isSound) {
		initTalk(context);
		if (talkManager != null){
			if (playerAttribute != null){
				playerAttribute.setSound(isSound);
			}
			// The sound flag is turned into a level: 100 when on, 0 when off.
			talkManager.doubleDirectionSound(isSound ? 100 : 0);
		}
	}

	/**
	 * 获取对讲管理器类
	 * @return 对讲管理器类
	 */
	@Override
	public TalkManager getTalkManager(){
		return talkManager;
	}

	/**
	 * 获取对讲类型
	 * @return TALK_TYPE_DEV, TALK_TYPE_CHN, TALK_TYPE_BROADCAST
	 */
	public int getTalkType() {
		return talkType;
	}

	/**
	 * 设置对讲类型
	 * @param talkType TALK_TYPE_DEV, TALK_TYPE_CHN, TALK_TYPE_BROADCAST
	 */
	@Override
	public void setTalkType(int talkType) {
		this.talkType = talkType;
	}

	/**
	 * Setting a null listener makes all four talk callbacks do nothing.
	 */
	public void setTalkListener(TalkManager.OnTalkListener talkListener) {
		this.talkListener = talkListener;
	}

	@Override
	public void onStartTalkResult(int result) {
		// Passes the result code on without change, as the other three talk callbacks do.
		if (talkListener != null){
			talkListener.onStartTalkResult(result);
		}
	}

	@Override
	public void onStopTalkResult(int result) {
		if (talkListener != null){
			talkListener.onStopTalkResult(result);
		}
	}

	@Override
	public void onTalkDisconnect() {
		if (talkListener != null){
			talkListener.onTalkDisconnect();
		}
	}

	@Override
	public void onVoiceOperateResult(int operate, int resultCode) {
		if (talkListener != null){
			talkListener.onVoiceOperateResult(operate, resultCode);
		}
	}

	/**
	 * 设置音频声强监听器
	 * @param decibelListener 音频声强监听器
	 */
	public void setOnAudioDecibelListener(OnAudioDecibelListener decibelListener) {
		this.decibelListener = decibelListener;
	}

	/**
	 * 设置实时解码标志位
	 * ！！！特殊功能使用！！！
	 * @param realTimeEnabled 实时解码标志位
	 */
	@Override
	public void setRealTimeEnable(boolean realTimeEnabled) {
		this.realTimeEnabled = realTimeEnabled;
	}

	/**
	 * 设置缩略图保存路径
	 * @param path 缩略图保存路径
	 */
	@Override
	public void setSaveThumbnailPath(String path){
		// Example: path "/data/thumb", device "dev1" and channel 0 give "/data/thumb/dev1_0.jpg";
		// playerAttribute must already be set.
		thumbnailFileName = path + File.separator + playerAttribute.getDevId() + "_" + playerAttribute.getChnnel() + ".jpg";
	}

	/**
	 * 设置缩略图保存路径名称
	 * @param thumbnailFileName 缩略图保存路径名称
	 */
	@Override
	public void setSaveThumbnailFileName(String thumbnailFileName) {
		this.thumbnailFileName = thumbnailFileName;
	}

	/**
	 * 关闭获取实时码流
	 */
	@Override
	public void closeGetRealTimeStream(){
		// Resetting the handle to 0 lets startMonitor or startGetRealTimeStream open a new stream
		// afterward.
		if (playerAttribute != null && playerAttribute.getPlayHandle() != 0){
			FunSDK.DevCloseReturnRealStream(playerAttribute.getPlayHandle());
			playerAttribute.setPlayHandle(0);
			setPlayState(4);
		}
	}

	/**
	 * 开始获取实时码流，不保存码流数据
	 */
	@Override
	public void startGetRealTimeStream(){
		// Opens a stream only when no handle is held, and, unlike startMonitor, leaves the play
		// state unchanged.
		if (playerAttribute != null && playerAttribute.getPlayHandle() == 0){
			int handle = FunSDK.DevReturnRealStream(listenerId, playerAttribute.getDevId(),
					playerAttribute.getChnnel(), playerAttribute.getStreamType(), 0);
			playerAttribute.setPlayHandle(handle);
		}
	}

	/**
	 * 保存监控视频
	 * @param devId 设备序列号
	 * @param chnId 通道号
	 * @param stream 码流类型
	 * @param filePath 保存路径
	 * @param time 录像时间
	 */
	@Override
	public void saveRealTimeStream(String devId, int chnId, int stream, String filePath, int time){
		// Uses this object's listener id, so SDK results for the save come back through
		// OnFunSDKResult; the handle in playerAttribute is not touched.
		FunSDK.DevSaveRealTimeStream(listenerId, devId, chnId, stream, filePath, time);
	}

}
