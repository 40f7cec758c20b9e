package com.pelvatix.library_core.manager.deviceControl;

import android.graphics.Bitmap;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.blankj.utilcode.util.ImageUtils;
import com.selvenex.ipcam.MediaFetch;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls one camera: saves, moves to and deletes preset positions through the MediaFetch link
 * and the platform service, and sends settings to the device through ipcTransmitForGet. Every
 * platform call runs on the io scheduler and calls back on the Android main thread, so callbacks
 * may touch views.
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    private MediaFetch mMediaFetch;
    private GetDeviceListRes.CameraModel mCameraModel;

    /**
     * Renames a preset only on the platform, using mCameraModel's uid. The camera is not
     * contacted, so this works even when mMediaFetch is not connected. mCameraModel must be set
     * before this is called.
     */
    @Override
    public void updateDevicePresetName(int index, String name, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid="+mCameraModel.getUid()+"name="+name+"index="+index);
        PlatformManager.getRequestService()
                .updatePresetPointName(new UpdatePresetPointNameReq(mCameraModel.getUid(),name,index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePresetPointNameRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UpdatePresetPointNameRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res="+res.toString());
                        // Only platform code 200 counts as success. Any other code and its message
                        // go straight to the caller.
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res="+e.toString());
                        // A transport or parse failure gets the fixed code 10191010, with the
                        // exception text as the message. This lets callers tell it apart from a
                        // platform error code.
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Changes only the default flag of a preset on the platform; the camera is not touched. The
     * request takes the index before isDefault, which is the reverse of this method's parameter
     * order.
     */
    @Override
    public void updateDevicePresetIsDefault(int index,int isDefault, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid="+mCameraModel.getUid()+"isDefault="+isDefault+"index="+index);
        PlatformManager.getRequestService()
                .updateDefaultPresetPoint(new UpdateDefaultPresetPointReq(mCameraModel.getUid(),index,isDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateDefaultPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UpdateDefaultPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res="+res.toString());
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The steps run in a fixed order: check the input, save a snapshot, store the preset on the
     * camera, then upload. Each local failure has its own negative code (-1 to -6) and stops
     * before the next step. If the upload fails after preSet succeeded, the camera keeps the
     * preset and it is not rolled back.
     */
    @Override
    public void saveDevicePreset(ScaleTextureView mTextureView, int index, String name, String absolutePath, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid="+mCameraModel.getUid()+"index="+index+"name="+name+"fileName="+absolutePath);
        // Only preset slots 1 to 6 are accepted. preGo applies the same range.
        if(index<1||index>6){
            callback.onError(-1,"超出范围{1、2、3、4、5、6}");
            return;
        }
        if(mTextureView==null){
            callback.onError(-2,"ScaleTextureView is null");
            return;
        }
        // status 2: camera connected
        if(mMediaFetch==null||mMediaFetch.QueryCameraStatus()!= 2){
            callback.onError(-3,"相机为null或相机未连接");
            return;
        }
        // The snapshot is the frame currently shown in the texture view, so it matches the
        // position being saved. A null bitmap means no frame was available.
        Bitmap bitmap = mTextureView.getBitmap();
        if(bitmap==null){
            callback.onError(-4,"获取收藏点图片失败");
            return;
        }
        int originalW = bitmap.getWidth();
        int originalH = bitmap.getHeight();
        // Thumbnails are capped at 160 px wide and keep the aspect ratio; narrower frames are
        // saved unscaled. Multiplying before dividing keeps integer precision. For example,
        // 1920x1080 becomes 160x(160*1080/1920) = 160x90. Both branches write JPEG to absolutePath
        // and fail with -5 if the write fails.
        if(originalW>160){
            Bitmap bitmap1 = ImageUtils.compressByScale(bitmap, 160, 160 * originalH / originalW);
            boolean saveCb = ImageUtils.save(bitmap1, absolutePath, Bitmap.CompressFormat.JPEG);
            if (!saveCb) {
                callback.onError(-5,"获取收藏点图片失败");
                return;
            }
        }else{
            boolean saveCb = ImageUtils.save(bitmap, absolutePath, Bitmap.CompressFormat.JPEG);
            if (!saveCb) {
                callback.onError(-5,"获取收藏点图片失败");
                return;
            }
        }

        // Storing the preset on the camera happens only after the thumbnail is on disk. A camera
        // failure then returns -6, and nothing is uploaded.
        int cb = mMediaFetch.preSet(index);//相机添加预置位
        if(cb!=1){
            callback.onError(-6,"相机添加预置位失败");
            return ;
        }

        // The upload reads the file just written to absolutePath. The image goes out as the "file"
        // part, named after that file.
        File file = new File(absolutePath);
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The uid, name and index are sent as separate text parts. The index is sent as its
        // decimal string, for example "3".
        RequestBody object1 =
                RequestBody.create(MediaType.parse("multipart/form-data"), mCameraModel.getUid());
        RequestBody object2 =
                RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody object3 =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(index));
        // The platform record is created last, so a preset exists on the platform only if the
        // camera already accepted it.
        PlatformManager.getRequestService()
                .addPresetPoint(object1,object2,object3,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(AddPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res="+res.toString());
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The platform entry is deleted first. The camera preset is removed only after the platform
     * returns 200. If the camera step then fails, the platform entry is already gone and the
     * caller gets 11141511.
     */
    @Override
    public void deleteDevicePreset(int index, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid="+mCameraModel.getUid()+"index="+index);
        PlatformManager.getRequestService()
                .deletePresetPoint(new DeletePresetPointReq(mCameraModel.getUid(),index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DeletePresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res="+res.toString());
                        if(res.getCode()==200){
                            // This runs on the main thread without the connection check that preGo
                            // and saveDevicePreset make. mMediaFetch must already be set when the
                            // platform answers.
                            int cb = mMediaFetch.preDel(index);
                            if(cb==1){
                                callback.onSuccess();
                            }else{
                                callback.onError(11141511,"");
                            }
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Moves the camera to a stored preset. The call is synchronous on the caller's thread and does
     * not contact the platform. The codes here (-1 to -3) differ from saveDevicePreset's, where -2
     * means a null view.
     */
    @Override
    public void preGo(int index, IResultCallback callback) {
        if(index<1||index>6){
            callback.onError(-1,"超出范围{1、2、3、4、5、6}");
            return;
        }
        // status 2: camera connected
        if(mMediaFetch==null||mMediaFetch.QueryCameraStatus()!= 2){
            callback.onError(-2,"相机为null或相机未连接");
            return;
        }
        // preGo returns 1 on success; any other value is reported as -3.
        int cb = mMediaFetch.preGo(index);//相机移动到预置位
        if(cb==1){
            callback.onSuccess();
        }else{
            callback.onError(-3,"相机移动到预置位失败");
        }
    }

    /**
     * Reads the device's basic settings through getUploadParam and packs them into one
     * BasicFunctionsStatusModel. Errors are passed through unchanged.
     */
    @Override
    public void getBasicFunctionsStatus(String uid, IBaseicFunctonsStatusCallback callback) {
        // These tag names are the keys requested from the device. A field added to
        // BasicFunctionsStatusModel also needs its tag added here, or it will not be requested.
        String[] tagName = new String[]{"video_flip","video_watermark","dev_dormancy",
                "anti_flicker","dev_volume","dev_indicator","battery_model",
                "dev_dormancy_timeout","nightvision_mode","battery_level"};
        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        // The getters are read in the same order as the model constructor's parameters. Reordering
        // either side silently swaps values, because all of them are ints.
        getUploadParam(uid, tagName, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> res=" + res);
                int video_flip = res.getVideo_flip();
                int video_watermark = res.getVideo_watermark();
                int dev_dormancy = res.getDev_dormancy();
                int anti_flicker = res.getAnti_flicker();
                int dev_volume = res.getDev_volume();
                int dev_indicator = res.getDev_indicator();
                int battery_model = res.getBattery_model();
                int dev_dormancy_timeout = res.getDev_dormancy_timeout();
                int nightvision_mode = res.getNightvision_mode();
                int battery_level = res.getBattery_level();
                callback.onSuccess(new BasicFunctionsStatusModel(video_flip, video_watermark, dev_dormancy, anti_flicker, dev_volume, dev_indicator, battery_model, dev_dormancy_timeout, nightvision_mode, battery_level));
            }
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });


    }

    /**
     * Sets video_flip on the device through a "set" transdata command. The other setters below
     * send the same request and handle the reply the same way; only the key and value differ.
     */
    @Override
    public void switchCameraDirection(String ddns, String uid, boolean isClockwise180d, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // Rotated maps to 180 and normal maps to 0; no other value is sent.
        int value = isClockwise180d?180:0;
        try {
            jsonObject.put("video_flip", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put threw, the error is only printed. The command is still built from an object
        // without the key and is still sent.
        String cmd = getIpcTransmitForGetJsonStr("set", "video_flip", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraDirection> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res="+res.toString());
                        // The result decides the outcome. 1 means the device answered, and then
                        // its msg code 0 means it applied the setting, while any other code
                        // becomes 10191011 with the device's message. 2 means the device is
                        // waking, so the caller should retry later. Every other result is reported
                        // as offline.
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the time watermark on (1) or off (0) through the same "set" transdata path as
     * switchCameraDirection.
     */
    @Override
    public void switchCameraTimeWaterMarking(String ddns, String uid, boolean isOpend, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = isOpend?1:0;
        try {
            jsonObject.put("video_watermark", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "video_watermark", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets dev_dormancy to 1 or 0. This is the same key that getBasicFunctionsStatus reads back.
     */
    @Override
    public void switchCameraPrivacyModel(String ddns, String uid, boolean isOpend, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = isOpend?1:0;
        try {
            jsonObject.put("dev_dormancy", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "dev_dormancy", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends anti_flicker exactly as given. No range check is made here, so accepting or rejecting
     * the value is left to the device's msg code.
     */
    @Override
    public void setCameraAntiFlicker(String ddns, String uid, int antiFlicker, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = antiFlicker;
        try {
            jsonObject.put("anti_flicker", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "anti_flicker", jsonObject);
        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
