package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;


import java.util.ArrayList;

/**
 * Device settings, live view, talk, pan-tilt and local playback. Most calls report their result
 * asynchronously through a callback.
 */
public interface IDeviceControlManager {

    /**
     * preload libLC-IPCamera.so
     * @param callback async callback
     */
    void preLoadIpcCamera(IpcCameraCallback callback);

    /**
     * get the camera status
     * @param callback
     */
    void queryCameraStatus(ICameraStatusCallback callback);

    void switchPersonDetect(String deviceId, String channel, boolean isOn, IResultCallback callback);

    void getPirStatus(String deviceId, IPirStatusCallback callback);

    void getBasicFunctionsStatus(String deviceId, IBaseicFunctonsStatusCallback callback);

    /**
     * This method controls the switch of the light
     * @param deviceId DeviceId
     * @param channel Channel
     * @param isOn: true-command to turn on the indicator;false-command to turn off the indicator.
     * @param callback success failed result
     */
    void switchIndicatorEnable(String deviceId, String channel, boolean isOn, IResultCallback callback);

    /**
     * Use only between startReverseVideo and endReverseVideo. frameDataLen gives how many bytes of
     * frameData are used.
     */
    void sendReverseVideoData(byte[] frameData, int frameDataLen, long pts);

    /**
     * Returns an int status directly instead of calling back.
     */
    int endReverseVideo();

    /**
     * Must succeed, as reported through the callback, before frames are sent with
     * sendReverseVideoData.
     */
    void startReverseVideo(int videoWidth, int videoHeight, int format, int codecType, int fps,IResultCallback callback);

    void getMotionAndPersonDetectStatus(String deviceId, IMotionAndPersonDetectStatusCallback callback);

    void setCameraResolution(String deviceId, String channel, int resolution, IResultCallback callback);

    /**
     *
     * @param deviceId
     * @param channel
     * @param volume:0-0%；1-25%；2-50%；3-75%；4-100%
     * @param callback
     */
    void setCameraVolume(String deviceId, String channel, int volume, IResultCallback callback);

    /**
     * Query a device pointed to the level of the voice
     * @param deviceId
     * @param channel
     * @param callback
     */
    void getCameraVolume(String deviceId, String channel, IResultCallback callback);

    /**
     * set camera timeOffset value
     * @param deviceId
     * @param channel
     * @param timeOffset
     * @param callback
     */
    void setCameraTimeOffset(String deviceId, String channel, int timeOffset, IResultCallback callback);

    /**
     * This method controls the switch of the camera flip direction
     * @param deviceId
     * @param channel
     * @param isOn true-on，false-off
     */
    void switchCameraDirection(String deviceId, String channel, boolean isOn, IResultCallback callback);

    /**
     * Command dome to calibrate(restart)
     * @param deviceId
     * @param channel
     * @param callback
     */
    void setCameraPtzCalibration(String deviceId, String channel, IResultCallback callback);

    /**
     * set camera forceIframe enable
     * @param deviceId
     * @param channel
     * @param force
     * @param callback
     */
    void setCameraForceIframe(String deviceId, String channel,int force, IResultCallback callback);

    /**
     *This interface is used to set the invite currently in current call device
     * @param deviceId
     * @param channel
     * @param callback
     */
    public void setCancelCall(String deviceId, String channel , IResultCallback callback);

    /**
     *This interface is currently in current call device acceptable call
     * @param deviceId
     * @param callId
     * @param flag 1.Accept 0.Reject 2.Answer busy
     * @param callback
     */
    public void answerVideoCall(String deviceId, String callId, int flag, IResultCallback callback);

    /**
     *  This interface is used to obtain the caller invite list for current device
     * @param deviceId
     * @param channel
     * @param callback
     */
    void getTheCallList(String deviceId, String channel, IDeviceCallSettingCallback callback);

    /**
     * This interface is used to set the invite list for this device current call
     * @param deviceId
     * @param userList
     * @param callback
     */
    void setTheCallList(String deviceId, ArrayList<CallSettingReq> userList, IResultCallback callback);

    /**
     *This interface be used for low power devices to keep awake
     * @param deviceId
     * @param channel
     * @param callback
     */
    void keepAliveLowDevice(String deviceId, String channel, IResultCallback callback);

    /**
     *This interface be used to View the wake-up status of the device,if cc_sleep property is returned as 0, you can call keepAliveLowDevice, then device will wake up immediately.
     * @param deviceId
     * @param channel
     * @param callback
     */
    void getWakeupStatus(String deviceId, String channel, IIntCallback callback);

    /**
     * This interface is used to timed sleep device，The band is sent out, he will wake up in a certain interval for an indefinite amount of time，If you want it to sleep again，You can call this interface to tell devices to update the timed interval, or actively call the wake up interface to tell dev-end， Just actively call dormancy interface tell dev-end.
     * @param deviceId
     * @param channel
     * @param crontab
     * @param callback
     */
    void setDevDormancyTimeout(String deviceId, String channel, int crontab, IResultCallback callback);

    /**
     * This interface is used to Drive device ringing
     * @param deviceId
     * @param channel
     * @param callback
     */
    void wakeupBell(String deviceId, String channel, IResultCallback callback);

    void rebootDevice(String deviceId, String channel, IResultCallback callback);

    void switchCameraAiEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    /**
     * getCameraAiStatus
     * @param deviceId
     * @param callback return deviceId result chanel status
     */
    public void getCameraAiStatus(String deviceId, IIntCallback callback );

    void setCameraAlertsInterval(String deviceId, String channel, int interval, IResultCallback callback);

    void setCameraMotionSensitivity(String deviceId, String channel, int sensetive, IResultCallback callback);

    void switchCameraMotionDetect(String deviceId, String channel, boolean enable, IResultCallback callback);

    void switchCameraPirAlarmEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    void setCameraPersonDetectSensitivity(String deviceId, String channel, int sensitivity, IResultCallback callback);

    void switchCameraMotionTrack(String deviceId, String channel, boolean enable, IResultCallback callback);

    /**
     * The result is JSON with a string "offScreenCd" and an int "offScreenCdEnable".
     */
    void getOffScreenCdStatus(String deviceId, IIntCallback callback);//Josn{"offScreenCd": String, "offScreenCdEnable"：Int}

    /**
     * The result is JSON with scrSaverOptEnable, scrSaverOptMode and a timeout given in
     * milliseconds.
     */
    void getScrSaverOptStatus(String deviceId, IScrSaverOptStatusCallback callback);//Json{"scrSaverOptEnable":1,"scrSaverOptMode":1，"scrSaverOptTimeout"：2000ms}

    /**
     * If it is a party aigui device, indicates local secure storage enabled; enable 1: enabled; 0: not enabled.
     * @param deviceId
     * @param callback
     * Json{"enable":int}
     */
    void getCameraSdStatusAndSdStorageMode(String deviceId, ICameraSDStatusAndSdStorageModelCallback callback);//Json{"enable":int,"sdMode":int}

    /**
     * sdMode matches the "sdMode" value returned by getCameraSdStatusAndSdStorageMode.
     */
    void setCameraSdStorageMode(String deviceId, String channel, int sdMode, IResultCallback callback);//enable:int

    void switchCameraSdStorageEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    /**
     * This method controls the switch of the screen operation
     * @param deviceId DeviceId
     * @param channel Channel
     * @param isOn: true-command to turn on the operation;false-command to turn off the operation.
     * @param callback
     */
    void switchScreenEnable(String deviceId, String channel, boolean isOn, IResultCallback callback);
    //------------------camera live method---------------------------

    /**
     * Start multi-channel preview play
     * @param isLocal true --local mode
     * @param textureView first preview view
     * @param textureView2 second preview view
     * @param textureView3 third preview view
     * @param callback play result
     */
    void startRealPlay(boolean isLocal, ScaleTextureView textureView, ScaleTextureView textureView2, ScaleTextureView textureView3, IIntCallback callback);

    /**
     * Stop multi-channel preview play
     */
    public void stopRealPlay(IResultCallback callback);

    /**
     Multi-channel preview  start a Snapshot
     * @see IResultCallback
     * @param isLocal  true --save to local
     * @param  snapshotPath  jpeg filepath
     **/
    public void  snap(boolean isLocal, String snapshotPath, IResultCallback callback);

    /**
     Multi-channel preview  start a Record video
     * @see IResultCallback
     * @param isLocal  true --save to local
     * @param  filePath  video filepath
     **/
    public void startRecord(boolean isLocal, String filePath, IResultCallback callback);

    /**
     * Multi-channel preview  start record video stop and save mp4 file
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void stopRecord(IResultCallback callback);


    /**
     * Start Talking
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void startTalk(boolean isLocal,IResultCallback callback);

    /**
     * Start AudioTrack
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void startAudio(IResultCallback callback);

    /**
     * end AudioTrack
     */
    public void endAudio(IResultCallback callback);

    /**
     * stop Talking
     */
    public void endTalk(IResultCallback callback);

    /**
     * Applies immediately with no callback, so there is no result to check.
     */
    public void setTalkAgc(boolean enable);
    //------------------camera end live method---------------------------


    //------------------camera pantilt method---------------------------
    /**
     * Camera ptz preset move
     * @param index  which preset
     */
    public void preGo(int index, IResultCallback callback);

    /**
     *Camera ptz move
     * @param direction 0:Move up   1:Move down   2:Move left   3:Move right
     */
    public void ptzGo(int direction, IResultCallback callback);


    //------------------camera end  pantilt method---------------------------


    //------------------camera vod method---------------------------
    /**
     *Camera start download video
     * @param index  which camera device
     */
    public void vodStartDownload(int index, int startTime, int endTime, String path, IVodDownloadCallback callback);

    /**
     * Camera stop download video
     */
    public void vodStopDownload(IResultCallback callback);

    /**
     * Multiple ip device search video list
     * @param deviceSn device SN
     * @param beginDate
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void vodSearch(String deviceSn, String beginDate, IVodRecordListCallback callback);

    /**
     * Stop Video search request
     */
    void stopVodSearch();

    /**
    * Other camera video play
    * @param videoName
    * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
    */
    public void vodStartPlayRecord(String videoName, ScaleTextureView textureView, ScaleTextureView textureView2, ScaleTextureView textureView3, IResultCallback callback);

    /**
     * Stop video play and release it
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void vodStopPlayRecord(IResultCallback callback);

    /**
     * Video play pause or resume
     * @param command  0 pause or 1 resume
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void vodPauseResumePlayRecord(int command, IResultCallback callback);


    /**
     * Video play fast forward and rewind
     * @param seekTime
     * @param callback DeviceControlCallback.result : SUCCESS or ERROR_COMMAND_EXEC_FAILED（-90300）
     */
    public void vodSeekPlayRecord(double seekTime, IResultCallback callback);

    /**
     * An int overload of the double seekTime version. A call with an int argument picks this one,
     * so the two must agree on units.
     */
    public void vodSeekPlayRecord(int seekTime, IResultCallback callback);

    /**
     * speed is passed as a String, not a number.
     */
    public void setRecordePlaybackSpeed(String deviceId, String videoName, String speed, IResultCallback callback);

    /**
     *Get total time of the video.
     * @return Total value of video time, unit is seconds
     */
    public int vodGetRecordTotalTime();

    /**
     *
     * @return current timestamp
     */
    int vodGetCurrentTimestamp();
    //------------------camera end vod method---------------------------
    /**
     *Get Timezone setting of the device
     */
    public void getOSDTime(IIntCallback callback);

    /**
     * Exposes the underlying MediaFetch. Calls made on it directly bypass this manager's own
     * state.
     */
    public MediaFetch getMediaFetch();

    void deleteDevicePreset(int id, IResultCallback callback);

    void updateDevicePresetName(int id, String presetName, IResultCallback callback);

    /**
     * pageName entries come from hub, cloud, defense, mode2.0, mode and ai. The returned flag
     * shows what the device supports.
     */
    void getUploadParam(String deviceSn, String[] pageName,IDeviceUploadParamCallback callback);//Json flag 1 dev support cloud,iota support natapp  then format return hub defense pageName mode ai
    //pageName: hub,cloud,defense,mode2.0,mode,ai

    void updateDevicePresetIsDefault(int id, int isDefault, IResultCallback callback);

    void switchCameraSoundLightAlertsEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    void setCameraSoundLightAlertsMode(String deviceId, String channel, int soundLightMode, IResultCallback callback);

    void switchCameraTimeWaterMarking(String deviceId, String channel, boolean enable, IResultCallback callback);

    void switchCameraPrivacyModel(String deviceId, String channel, boolean enable, IResultCallback callback);

    void addCameraPirDefense(String deviceId, String channel, DefenseModel defenseModel, IResultCallback callback);

    void editCameraPirDefense(String deviceId, String channel, DefenseModel defenseModel, IResultCallback callback);

    void delCameraPirDefense(String deviceId, String channel, int defenseId, IResultCallback callback);

    /**
     * defenseId picks which defense entry to change; enable applies to that entry only.
     */
    void switchCameraPirDefenseEnable(String deviceId, String channel, boolean enable, int defenseId, IResultCallback callback);

    /**
     * The JSON reply has code 0 or -1. Formatting may still be running when the reply arrives.
     */
    void setCameraSdFormat(String deviceId, String channel, IResultCallback callback);//Json{"code":0/-1,"msg":"sd card is formating""}

    void switchSirenEnable(String deviceId, String channel, boolean isOn, IResultCallback callback);


    void setCameraNightVisionMode(String deviceId, String channel, int mode, IResultCallback callback);

    void setCameraOffScreenCd(String deviceId, String channel, int time, IResultCallback callback);

    /**
     * enable is an int, and timeout and mode are separate values, matching the fields returned by
     * getScrSaverOptStatus.
     */
    void setCameraScrSaverOpt(String deviceId, String channel, int enable, int timeout, int mode, IResultCallback callback);

    void setCameraPirSensitivity(String deviceId, String channel, int level, IResultCallback callback);

    void setCameraPirAlarmVolume(String deviceId, String channel, int volume, IResultCallback callback);

    void switchWhiteLightEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    void switchCameraPirEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    void switchCameraPirLightEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    void setBatteryModel(String deviceId, String channel, int model, IResultCallback callback);

    void switchCameraCruiseEnable(String deviceId, String channel, boolean enable, IResultCallback callback);

    /**
     * Sends the cruise points and tracks as strings together with int away-time and open flags,
     * all in one request.
     */
    void setCameraCruiseData(String deviceId, String channel, boolean enable, String camera_cruise_map_points, String camera_cruise_tracks, int camera_cruise_awaytime, int camera_cruise_open, IResultCallback callback);

    void setCameraCruiseMode(String deviceId, String channel, int mode, IResultCallback callback);

    /**
     * on and off are time strings passed through unchanged.
     */
    void setCameraCruiseTime(String deviceId, String channel, String on, String off, IResultCallback callback);

    void setCameraCruiseTimeMode(String deviceId, String channel, int mode, IResultCallback callback);

    void setCameraAntiFlicker(String deviceId, String channel, int model, IResultCallback callback);

    void getBatteryStatus(String deviceId, IBatteryStatusCallback callback);

    /**
     * Paired with endKeepAlive. No callback is given, so nothing reports whether the keep-alive
     * started.
     */
    void startKeepAlive(int timeout);

    void endKeepAlive();

    void getBatteryAndPowerThresholdStatus(String deviceId, IBatteryAndPowerThresholdCallback callback);

    void setHighPowerThreshold(String deviceId, String channel, int level, IResultCallback callback);

    void setLowPowerThreshold(String deviceId, String channel, int level, IResultCallback callback);

    void getBatteryAndCruiseStatus(String deviceId, IBatteryAndCruiseStatusCallback callback);

    /**
     * enable is an int here, while most switches take a boolean.
     */
    void setNetworkReConnection(String deviceId, String channel, int enable, IResultCallback callback);

    /**
     * model selects which status is returned; the callback is final.
     */
    void getBatteryAndSingleStatus(String deviceId, int model, final IBatteryAndSingleStatusCallback callback);

    void getAutoMaintenanceStatus(String deviceId,IAutoMaintenanceStatusCallback callback);

    /**
     * every_day is an int flag. workday, start and end are strings passed through unchanged.
     */
    void switchCameraAutoMaintenanceEnable(String deviceId, String channel, boolean enable, String start, String end, int every_day, String workday, IResultCallback callback);

    /**
     * callType is passed through as a string.
     */
    void getDeviceIsOnline(String deviceId, String callType, IIntCallback callback);

    void checkTheVideoByMonth(String deviceId, String videoName, String createDate, IIntArrayListCallback callback);

    void getBcImageList(IDeviceScreenBackgroundCallback callback);

    void getDevicePresetList(IDevicePresetListCallback callback);

    void callDevice(String deviceId, String channel, IResultCallback callback);

    /**
     * Returns an int status and also takes a callback.
     */
    int updateView(MultiViewParams params, IResultCallback callback);

    /**
     * index is a String while id is an int. The preset image is taken from textureView.
     */
    void saveDevicePreset(ScaleTextureView textureView, int id, String name, final String index, IResultCallback callback);// save presetImg
}
