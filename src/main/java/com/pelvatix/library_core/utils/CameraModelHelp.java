/*
 * Static checks and lookups that answer feature questions about one device-list entry by reading
 * its flat fields and its optional nested capability set. Most capability checks walk the chain
 * from the set down to one flag and return false at the first null level. Several instead fall
 * back to matching model-name substrings, or return fixed defaults, when that data is absent. No
 * state is held; each method reads only its argument. The split getters dereference the chain
 * without any checks, so they assume the caller has already confirmed its shape.
 */
package com.pelvatix.library_core.utils;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

/**
 * 针对获取设备返回的设备能力集可进行一些判断的工具类
 */
public class CameraModelHelp {
    /**
     * 设备是否共享设备
     * @param model 设备
     * @return 是否是共享设备
     */
    public static boolean isShare(GetDeviceListRes.CameraModel model){
        // Only the value 1 means shared; 0 or any other value gives false.
        return model.getIsShare() == 1;
    }

    /**
     * 共享设备是否具有操作权限
     * @param model 设备
     * @return  是否能操作
     */
    public static boolean isEnableOperation(GetDeviceListRes.CameraModel model) {
        // Non-shared devices are always operable. Only shared devices consult purview, where
        // exactly 1 grants operation and any other value denies it.
        if (!isShare(model)) {
            return true;
        }
        return model.getPurview() == 1;
    }

    /**
     * 是否是WiFi类型的摄像机
     * @return 是否是WiFi类型的摄像机
     */
    public static boolean isWifiDevice(GetDeviceListRes.CameraModel model){
        // Only cameraType 2 matches; every other value gives false.
        return model.getCameraType() == 2;
    }

    /**
     * 设备是否处于休眠状态
     * @param model 设备
     * @return  是否处于休眠状态
     */
    public static boolean isDeviceDormancy(GetDeviceListRes.CameraModel model){
        return model.getDevDormancy() == 1;
    }

    /**
     * True for every isWhite value except 1, so 0 and 2 both give true.
     */
    public static boolean isDeviceLock(GetDeviceListRes.CameraModel model) {
        return model.getIsWhite() != 1;
    }

    /**
     * 该设备是否在线
     * @param model 设备
     * @return 是否在线
     */
    public static boolean isOnline(GetDeviceListRes.CameraModel model) {
        // Any positive ddnsStatus counts, so a device with status 2 (see isStandby) is also
        // online. Zero or negative means offline.
        return model.getDdnsStatus() > 0;
    }

    /**
     * 该设备是否处于待机状态
     * @param model 设备
     * @return 是否待机
     */
    public static boolean isStandby(GetDeviceListRes.CameraModel model) {
        // Only status 2 matches, and every such device also passes isOnline.
        return model.getDdnsStatus() == 2;
    }

    /**
     * 双路通道设备
     * @param model 设备
     * @return 是否是双路通道设备
     */
    public static boolean isDoubleChannelNum(GetDeviceListRes.CameraModel model) {
        // When the video section exists, channelNum alone decides: 2 gives true, and 1 gives false
        // even for a listed model. The model-name list is used only when a level is missing.
        if (model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null
                && model.getDeviceCapabilitySet().getCap().getVideo() != null){
            return model.getDeviceCapabilitySet().getCap().getVideo().getChannelNum() == 2;
        }
        // Matching uses contains, so a code anywhere in the name matches. A null model name here
        // would throw.
        return model.getModel().contains("C101") || model.getModel().contains("C102") || model.getModel().contains("C341");
    }

    /**
     * 三拼屏设备
     * @param model 设备
     * @return 是否是三拼屏设备
     */
    public static boolean isThreeScreen(GetDeviceListRes.CameraModel model) {
        // Real (camNum 3) is tried first. Fake covers two-camera devices whose single split item
        // has two points. Either one qualifies.
        if (isRealThreeScreen(model)){
            return true;
        }
        return isFakeThreeScreen(model);
    }

    /**
     * No null checks: throws if any capability level or the split list is missing, or if that list
     * is empty. isFakeThreeScreen verifies all of these before true.
     */
    public static int getSplitCameraId(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getCamid();
    }

    /**
     * Reads the points of the first split item only, with the same unchecked chain as
     * getSplitCameraId.
     */
    public static ArrayList<ArrayList<Integer>> getSplitPoints(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints();
    }

    /**
     * Needs only the video section, but still throws when it or any level above it is null.
     */
    public static int getSplitType(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet().getCap().getVideo().getIsVideoSplit();
    }

    /**
     * 三拼屏设备（真）
     * @param model 设备
     * @return 是否是三拼屏设备（真）
     */
    public static boolean isRealThreeScreen(GetDeviceListRes.CameraModel model){
        // True only when camNum is exactly 3. A missing level gives false, and there is no
        // model-name fallback.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null
                && model.getDeviceCapabilitySet().getCap().getVideo() != null &&
                model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0
                && model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3;
    }

    /**
     * 三拼屏设备（假）
     * @param model 设备
     * @return 是否是三拼屏设备（假）
     */
    public static boolean isFakeThreeScreen(GetDeviceListRes.CameraModel model){
        // Example: camNum 2 with one split item holding two points gives true. camNum 2 with zero
        // or two split items, or with a single item holding three points, gives false.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null
                && model.getDeviceCapabilitySet().getCap().getVideo() != null &&
                model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2
                && model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().size() == 1
                && model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints().size() == 2;
    }

    /**
     * 双拼屏设备,能力集CamNum为1的设备不会被该判定选中
     * @param CameraModel 设备
     * @return 是否是双拼屏设备
     */
    public static boolean isDoubleScreen(GetDeviceListRes.CameraModel CameraModel){
        // Missing capability data or camNum 0 switches to the model-name test. Otherwise only
        // camNum 2 passes, so camNum 1 or 3 gives false. Every fake three-screen device (camNum 2)
        // also passes this check.
        if (CameraModel.getDeviceCapabilitySet() == null  || CameraModel.getDeviceCapabilitySet().getCap() == null
                || CameraModel.getDeviceCapabilitySet().getCap().getVideo() == null ||
                CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 0){
            return CameraModel.getModel().contains("C302") || CameraModel.getModel().contains("C401");
        }
        return CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
    }

    /**
     * 双路流设备
     * 无能力集时按型号 C631 C601 C661 判定
     * @param CameraModel 设备
     * @return 是否是双路流设备
     */
    public static boolean isDoubleScreenWithFlow(GetDeviceListRes.CameraModel CameraModel){
        // The rule with capability data is the same camNum 2 test as isDoubleScreen, so the two
        // agree whenever camNum is known and nonzero. They differ only in the model names used as
        // the fallback.
        if (CameraModel.getDeviceCapabilitySet() == null  || CameraModel.getDeviceCapabilitySet().getCap() == null
                || CameraModel.getDeviceCapabilitySet().getCap().getVideo() == null ||
                CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 0){
            return CameraModel.getModel().contains("C631") || CameraModel.getModel().contains("C601") || CameraModel.getModel().contains("C661");
        }
        return CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
    }

    /**
     * Checks names only and ignores capability data entirely. These are the same two names used by
     * the isDoubleScreen fallback and by supportQuality.
     */
    public static boolean isC302OrC401(GetDeviceListRes.CameraModel model) {
        return model.getModel().contains("C302") || model.getModel().contains("C401");
    }

    /**
     * 单屏设备
     * @param CameraModel 设备
     * @return 是否是单屏设备
     */
    public static boolean isSingleScreen(GetDeviceListRes.CameraModel CameraModel){
        // No fallback exists: a device without capability data is never single screen. Only camNum
        // exactly 1 passes.
        return CameraModel.getDeviceCapabilitySet() != null && CameraModel.getDeviceCapabilitySet().getCap() != null
                && CameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0
                && CameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 1;
    }

    /**
     * 具备屏幕的智能摄像头
     * @param model 设备
     * @return 是否是智能摄像头
     */
    public static boolean isSmartCameraWithScreen(GetDeviceListRes.CameraModel model){
        // The fallback triggers when videoOut is absent. Once videoOut exists, its enable flag
        // alone decides, even for C101, C102 or C131.
        if (model.getDeviceCapabilitySet() == null || model.getDeviceCapabilitySet().getCap() == null
                || model.getDeviceCapabilitySet().getCap().getVideo() == null
                || model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() == null){
            return model.getModel().contains("C101") || model.getModel().contains("C102")
                    || model.getModel().contains("C131");
        }
        return model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isEnable();
    }

    /**
     * 判定该设备是否是低功耗设备
     * @param model 设备
     * @return 是否是低功耗设备
     */
    public static boolean isLowPowerConsumption(GetDeviceListRes.CameraModel model) {
        // If lowPowerCap is absent, names decide. "C09" is a shorter fragment, so it matches every
        // model name containing those three characters.
        if (model.getDeviceCapabilitySet() == null || model.getDeviceCapabilitySet().getCap() == null ||
                model.getDeviceCapabilitySet().getCap().getDevice() == null || model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() == null) {
            return model.getModel().contains("C09") || model.getModel().contains("C500")
                    || model.getModel().contains("C401") || model.getModel().contains("C341");
        } else {
            // With lowPowerCap present, the model names are ignored.
            return model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isEnable();
        }
    }

    /**
     * 支持语音识别的设备
     * @param cameraModel 设备
     * @return 是否支持语音识别
     */
    public static boolean isSupportAi(GetDeviceListRes.CameraModel cameraModel) {
        // A null or empty aiSupport list yields false.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi() != null && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null
                && !cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().isEmpty()
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition().isEnable();
    }

    /**
     * 支持全彩的设备
     * @param model 设备
     * @return 是否支持全彩
     */
    public static boolean isSupportFullColor(GetDeviceListRes.CameraModel model){
        // False whenever the device section is missing.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null && model.getDeviceCapabilitySet().getCap().getDevice() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().isSupportFullColor();
    }

    /**
     * 支持led指示灯的设备
     * @param model 设备
     * @return 是否支持Led指示灯
     */
    public static boolean isSupportLed(GetDeviceListRes.CameraModel model){
        // Requires the led object to exist and be enabled.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null && model.getDeviceCapabilitySet().getCap().getDevice() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getLed() != null && model.getDeviceCapabilitySet().getCap().getDevice().getLed().isEnable();
    }

    /**
     * 支持开关屏图标的设备
     * @param model 设备
     * @return 是否支持开关屏图标
     */
    public static boolean isSupportScreenTurnOff(GetDeviceListRes.CameraModel model){
        // Reads screenOpIcon from the device section, with no name fallback.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null && model.getDeviceCapabilitySet().getCap().getDevice() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().isScreenOpIcon();
    }

    /**
     * Uses the same alertAlarm object as supportAlarmModels and isSupportVolumeAlarm; here only
     * its enable flag matters.
     */
    public static boolean isSupportVisualAlarm(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().isEnable();
    }

    /**
     * Returns [0] when there is no first stream entry, including when the stream list is
     * empty.
     */
    public static ArrayList<Integer> supportQuality(GetDeviceListRes.CameraModel model) {
        // A missing capability level or a null quality list on the first stream also yields the
        // default. Only the first stream is read; any later streams are ignored.
        if (model.getDeviceCapabilitySet() == null || model.getDeviceCapabilitySet().getCap() == null
                || model.getDeviceCapabilitySet().getCap().getVideo() == null
                || model.getDeviceCapabilitySet().getCap().getVideo().getStreams() == null || model.getDeviceCapabilitySet().getCap().getVideo().getStreams().isEmpty()
                || model.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0) == null
                || model.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality() == null) {
            // Double-brace initialization builds an anonymous ArrayList subclass holding the
            // single value 0.
            return new ArrayList<Integer>() {{
                add(0);
            }};
        } else {
            // clear and add below act directly on the list object getQuality returned, not on a
            // new list.
            ArrayList<Integer> qualityList = (ArrayList<Integer>) model.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality();
            // For these two names the reported qualities are discarded, so the result is always
            // [2] whatever the capability data lists.
            if (model.getModel().contains("C302") || model.getModel().contains("C401")) {
                // C302/C401设备只保留画质2
                qualityList.clear();
                qualityList.add(2);
            }
            // The LinkedHashSet drops duplicates, then the values are sorted ascending. Example:
            // [3,1,3,2] gives [1,2,3].
            return (ArrayList<Integer>) new ArrayList<>(new LinkedHashSet<>(qualityList)).
                    stream()
                    .sorted(Integer::compareTo)
                    .collect(Collectors.toList());
        }
    }

    /**
     * Defaults to [0,1,2] when any level or the mode list is missing. An empty mode list is not
     * missing, so it yields an empty result.
     */
    public static ArrayList<Integer> supportAlarmModels(GetDeviceListRes.CameraModel model) {
        if (model.getDeviceCapabilitySet() == null || model.getDeviceCapabilitySet().getCap() == null
                || model.getDeviceCapabilitySet().getCap().getAlarm() == null
                || model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() == null
                || model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode() == null) {
            return new ArrayList<Integer>() {{
                add(0);
                add(1);
                add(2);
            }};
        } else {
            ArrayList<Integer> alarmModels = (ArrayList<Integer>) model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode();
            // Duplicates are removed but first-seen order is kept and nothing is sorted. Example:
            // [2,0,2] gives [2,0], unlike supportQuality.
            return new ArrayList<>(new LinkedHashSet<>(alarmModels));
        }
    }

    /**
     * 设备是否支持熄屏
     */
    public static boolean isSupportScreenOff(GetDeviceListRes.CameraModel model) {
        // Needs videoOut present with screenOff set. There is no name fallback.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getVideo() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isScreenOff();
    }

    /**
     * 设备是否支持发起呼叫功能
     */
    public static boolean isSupportCallSetUp(GetDeviceListRes.CameraModel model) {
        // Reads multiCall from videoOut. A missing level gives false.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getVideo() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isMultiCall();
    }

    /**
     * 设备是否支持home界面修改
     */
    public static boolean isSupportHomeScreen(GetDeviceListRes.CameraModel model) {
        // Reads bgPicChangeable from videoOut. A missing level gives false.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getVideo() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && model.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isBgPicChangeable();
    }

    /**
     * Reads recordStrategy from lowPowerCap. A device that counts as low power only through the
     * isLowPowerConsumption name fallback still gets false here.
     */
    public static boolean isSupportContinuousRecording(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getDevice() != null && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isRecordStrategy();
    }

    /**
     * Reads the TF card flag from the storage section. A missing level gives false.
     */
    public static boolean isSupportTFStorage(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null && model.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard();
    }

    /**
     * Only the capability flag is read; the isCloud field on the model is checked separately in
     * isWithinTheValidityOfCloudWithStatus.
     */
    public static boolean isSupportCloudStorage(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null && model.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud();
    }

    /**
     * Reads SDRecordDownload from the storage section.
     */
    public static boolean isSupportRecordDownload(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null && model.getDeviceCapabilitySet().getCap().getStorage().isSDRecordDownload();
    }

    /**
     * Reads SDRecordSpeed from the storage section.
     */
    public static boolean isSupportRecordSpeed(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null && model.getDeviceCapabilitySet().getCap().getStorage().isSDRecordSpeed();
    }

    /**
     * Takes a raw status code rather than a device. Only codes 1 and 4 count as usable; all others
     * give false.
     */
    public static boolean TFStorageIsCanUse(int status) {
        return status == 1 || status == 4;
    }

    /**
     * Needs both the cloud capability flag and isCloud equal to 1. Either one alone gives false.
     */
    public static boolean isWithinTheValidityOfCloudWithStatus(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud() &&
                model.getIsCloud() == 1;
    }

    /**
     * 设备是否支持警笛
     * @param model 设备
     * @return 是否支持
     */
    public static boolean isSupportSiren(GetDeviceListRes.CameraModel model){
        // The siren flag sits under the device section's io object. A missing io gives false.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getDevice() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getIo() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getIo().isSupportSiren();
    }

    /**
     * 设备是否支持巡航功能
     * @param model 设备
     * @return 是否支持
     */
    public static boolean isSupportCruise(GetDeviceListRes.CameraModel model){
        // Requires the cruise object to exist and be enabled.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getPtz() != null
                && model.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null
                && model.getDeviceCapabilitySet().getCap().getPtz().getCruise().isEnable();
    }

    /**
     * 设备是否支持移动侦测
     * @param model 设备
     * @return 是否支持
     */
    public static boolean isSupportMotionDetect(GetDeviceListRes.CameraModel model){
        // Reads motionDetect from the alarm section.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm() != null && model.getDeviceCapabilitySet().getCap().getAlarm().isMotionDetect();
    }

    /**
     * 设备是否支持人型检测
     * @param model 设备
     * @return 是否支持
     */
    public static boolean isSupportPersonDetect(GetDeviceListRes.CameraModel model){
        // Reads personDetect from the alarm section.
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm() != null && model.getDeviceCapabilitySet().getCap().getAlarm().isPersonDetect();
    }

    /**
     * When the cruise section is absent, this returns 6 even though isSupportCruise gives false
     * for the same device.
     */
    public static int getCruiseMaxNum(GetDeviceListRes.CameraModel model) {
        if (model.getDeviceCapabilitySet() == null || model.getDeviceCapabilitySet().getCap() == null ||
                model.getDeviceCapabilitySet().getCap().getPtz() == null
                || model.getDeviceCapabilitySet().getCap().getPtz().getCruise() == null) {
            return 6;
        }
        // Returns maxPresets exactly as reported, including 0, with no clamping.
        return model.getDeviceCapabilitySet().getCap().getPtz().getCruise().getMaxPresets();
    }

    /**
     * Needs alertAlarm and its options present with volume set.
     */
    public static boolean isSupportVolumeAlarm(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm() != null &&
                model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions() != null
                && model.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions().isVolume();
    }

    /**
     * Reads supportPersonTrack from lowPowerCap, so a device without lowPowerCap gives false.
     */
    public static boolean isSupportPersonTrack(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getDevice() != null && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPersonTrack();
    }

    /**
     * Reads supportRecordParamEnable from lowPowerCap, so a device without lowPowerCap gives
     * false.
     */
    public static boolean isSupportRecordParamEnable(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getDevice() != null && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && model.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportRecordParamEnable();
    }

    /**
     * Reads SDInfoReport from the storage section.
     */
    public static boolean isSupportSDInfoReport(GetDeviceListRes.CameraModel model) {
        return model.getDeviceCapabilitySet() != null && model.getDeviceCapabilitySet().getCap() != null &&
                model.getDeviceCapabilitySet().getCap().getStorage() != null && model.getDeviceCapabilitySet().getCap().getStorage().isSDInfoReport();
    }
}
