package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;

public class DeviceControlManager implements IDeviceControlManager {

	private static final String TAG;

	/**
	 * mIsSnap stays true after every snap call issued here succeeds and is cleared only on a
	 * failure path, so a second snap is refused with -1 until something else resets it.
	 */
	@Override
	public void snap(boolean isHighQuality, String pictureFileName, IResultCallback iResultCallback) {
		if(mIsSnap){
			iResultCallback.onError(-1, "截图中");
			return ;
		}
		if(mMediaFetch == null){
			iResultCallback.onError(-2, "未初始化");
			return ;
		}
		// Any status other than 2 is reported as offline.
		int status = mMediaFetch.QueryCameraStatus();
		if(status != 2){
			iResultCallback.onError(-3, "设备不在线");
			return ;
		}
		// Only names ending in ".jpg" are accepted because the extra per-stream file names below
		// are made by replacing ".jpg".
		if(!pictureFileName.endsWith(".jpg")){
			iResultCallback.onError(-4, "图片格式不正确");
			return ;
		}
		int result;
		// The callback is stored before the first capture, so failure paths must clear both it and
		// mIsSnap, as each one does.
		this.mSnapCallback = iResultCallback;
		mIsSnap = true;

		// For each stream pair the even channel is high quality and the odd one low: 0/1, 2/3 and
		// 4/5. A failure on any capture stops the rest, and files already captured are left in
		// place.
		if(CameraModelHelp.isRealThreeScreen(mCameraModel)){
			// 三屏，依次截取三路画面
			result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
			ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
			// For example "a.jpg" becomes "a_1.jpg" here and "a_2.jpg" for the third stream.
			// replace changes every ".jpg" in the name, not only the suffix.
			String s = pictureFileName.replace(".jpg", "_1.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + s);
			result = mMediaFetch.snap(isHighQuality ? 2 : 3, s);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}

			s = pictureFileName.replace(".jpg", "_2.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + s);
			result = mMediaFetch.snap(isHighQuality ? 4 : 5, s);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}

		} else if(CameraModelHelp.isThreeScreen(mCameraModel)){
			// The split camera id decides which stream gets the plain name. With id 0, channel 2/3
			// gets the plain name and 0/1 gets the "_flip" name; otherwise the two are swapped.
			if(CameraModelHelp.getSplitCameraId(mCameraModel) == 0){
				ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
				result = mMediaFetch.snap(isHighQuality ? 2 : 3, pictureFileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}

				String flipfileName = pictureFileName.replace(".jpg", "_flip.jpg");
				ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
				result = mMediaFetch.snap(isHighQuality ? 0 : 1, flipfileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}


			}else{
				ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
				result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}

				String flipfileName = pictureFileName.replace(".jpg", "_flip.jpg");
				ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
				result = mMediaFetch.snap(isHighQuality ? 2 : 3, flipfileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}
			}
		} else if(CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)){
			result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
			ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);

			String flipfileName = pictureFileName.replace(".jpg", "_1.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
			result = mMediaFetch.snap(isHighQuality ? 2 : 3, flipfileName);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
		}
		else{
			// Only double-channel models offer a low-quality channel; the others always capture
			// channel 0 whatever isHighQuality says.
			if(CameraModelHelp.isDoubleChannelNum(mCameraModel)){
				if(isHighQuality){
					// 高清用 0
					ZtLog.getInstance().e(TAG, "snap: isHighQuality");
					result = mMediaFetch.snap(0, pictureFileName);
				}else{
					// 标清用 1
					ZtLog.getInstance().e(TAG, "snap: isLowQuality");
					result = mMediaFetch.snap(1, pictureFileName);
				}
			}else{
				ZtLog.getInstance().e(TAG, "snap: " + 0);
				result = mMediaFetch.snap(0, pictureFileName);
			}

			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
			}
		}

	}

	@Override
	public void setTalkAgc(boolean isOn) {
		if(mMediaFetch != null){
			mMediaFetch.setTalkAgc(isOn);
		}
	}

	@Override
	public void ptzGo(int command, IResultCallback iResultCallback) {
		// Permission is checked before the connection, so a model without operation rights gets -1
		// even when the camera is offline.
		if(!CameraModelHelp.isEnableOperation(mCameraModel)){
			iResultCallback.onError(-1, "无权限");
			return;
		}
		if(mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2){
			iResultCallback.onError(-2, "相机未连接");
			return;
		}
		mMediaFetch.ptzGo(command);
		iResultCallback.onSuccess();
	}

	@Override
	public void vodSearch(String startTime, String endTime, IVodRecordListCallback iVodRecordListCallback) {
		// The public search always asks for all video types (type 0) from offset 0, with up to 30
		// records.
		vodSearch((short) 0, startTime, endTime, (short) 0, (short) 30, iVodRecordListCallback);
	}

	@Override
	public void stopVodSearch() {
		// Only sets the flag; a search request already sent to the camera is not cancelled here.
		isStopVodSearch = true;
	}

	private void vodSearch(short videoType, String startTime, String endTime , short offset, final short count, final IVodRecordListCallback iVodRecordListCallback){
		// Only one search may run at a time. isVodSearching is set by _vodSearch once the camera
		// accepts the request.
		if(isVodSearching){
			iVodRecordListCallback.onError(-1, "数据查询中");
			return ;
		}
		isStopVodSearch = false;
		// A new search always starts paging from zero.
		intOffset = 0;

		//	判断相机模式
		startPreStartRealPlayOrStartPlayRecord(new IIntCallback() {
			@Override
			public void onSuccess(int o) {
				// The mode value is 0 for offline, 2 for waking and 1 for connecting. Only mode 1
				// goes on to connect and then search.
				if(o == 0){
					if(iVodRecordListCallback != null){
						iVodRecordListCallback.onError(-2, "相机离线");
					}
				}

				if(o == 2){
					iVodRecordListCallback.onProcess(-3, "相机唤醒中");
				}

				if(o == 1){
					iVodRecordListCallback.onProcess(-4, "相机连接中");
					// With mode 20 already reached, the existing connection's callback is
					// replaced. Otherwise the camera is loaded first. Both paths search only after
					// message 20.
					if(mMediaFetch != null && mMode == 20){
						setIpcCameraCallback(new IpcCameraCallback() {
							@Override
							public void onMessage(Message msg) {
								switch (msg.what){
									case 20:
										mMode = 20;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord setIpcCameraCallback connect success");
										// Message 20 means the connection succeeded, which is the
										// only point where the record search is started.
										_vodSearch(videoType, startTime, endTime, offset, count, iVodRecordListCallback);
										break;

									case 63:
									// Messages 63 and 21 are both treated as connection failure
									// and mark the mode as 21.
									case 21:
										mMode = 21;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord setIpcCameraCallback connect error");
										iVodRecordListCallback.onError(-5, "相机连接失败");
										break;

									case 1:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放成功");
										mIsPlayRecord = true;

										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onSuccess();
										}
										break;

									case 24:
										// arg1 区分卡录像播放失败的原因
										if(msg.arg1 == 1){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 录像文件异常");
												iVodStartPlayRecordCallback.onError(-7, "录像文件异常");
											}
										}else if(msg.arg1 == 2){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> SD卡回看占用中");
												iVodStartPlayRecordCallback.onError(-8, "SD卡回看占用中");
											}
										}else if(iVodStartPlayRecordCallback != null){
											ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放失败");
											iVodStartPlayRecordCallback.onError(-9, "卡录像播放失败");
										}
										break;
									case 4:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放失败");
										mIsPlayRecord = false;
										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onError(-5, "相机播放失败");
										}
										break;
									case 23:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放成功");
										break;
								}
							}
						});
					}else{
						preLoadIpcCamera(new IpcCameraCallback() {
							@Override
							public void onMessage(Message msg) {
								switch (msg.what){
									case 20:
										mMode = 20;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord preLoadIpcCamera connect success");
										_vodSearch(videoType, startTime, endTime, offset, count, iVodRecordListCallback);
										break;

									case 63:
									case 21:
										mMode = 21;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord preLoadIpcCamera connect error");
										iVodRecordListCallback.onError(-5, "相机连接失败");
										break;

									case 1:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放成功");
										mIsPlayRecord = true;

										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onSuccess();
										}
										break;

									case 24:
										// arg1 区分卡录像播放失败的原因
										if(msg.arg1 == 1){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 录像文件异常");
												iVodStartPlayRecordCallback.onError(-7, "录像文件异常");
											}
										}else if(msg.arg1 == 2){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> SD卡回看占用中");
												iVodStartPlayRecordCallback.onError(-8, "SD卡回看占用中");
											}
										}else if(iVodStartPlayRecordCallback != null){
											ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放失败");
											iVodStartPlayRecordCallback.onError(-9, "卡录像播放失败");
										}
										break;
									case 4:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放失败");
										mIsPlayRecord = false;
										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onError(-5, "相机播放失败");
										}
										break;
									case 23:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放成功");
										break;
								}
							}
						});
					}

				}

			}

			@Override
			public void onError(int i, String s) {

			}
		});

	}

	private void _vodSearch(short videoType, String startTime, String endTime , short offset, final short count, IVodRecordListCallback iVodRecordListCallback){
		// The search callback is set again before each request so the results reach
		// mVodSearchCallback.
		mMediaFetch.setVodSearchCallback(mVodSearchCallback);
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		// Offset 0 marks a fresh search, so earlier results are discarded; later pages append to
		// the list.
		if(offset == 0){
			mRrecordList.clear();
		}
		ZtLog.getInstance().e(TAG, "_vodSearch videoType = " + videoType +
				", startTime = " + startTime + ", endTime = " + endTime + ", offset = " + offset + ", count = " + count);

		// A result of 1 means the request was accepted. The caller's callback is kept only then,
		// for the asynchronous results.
		int result = mMediaFetch.VODSearch(videoType, startTime, endTime, offset, count);
		if(1 != result) {
			iVodRecordListCallback.onError(-6, "查询相机录像数据异常");
			isVodSearching = false;
		} else {
			isVodSearching = true;
			this.mIVodRecordListCallback = iVodRecordListCallback;
		}
	}


	/** 是否正在播放卡录像 */
	private boolean mIsPlayRecord = false;

	private ArrayList<Record> mRrecordList = new ArrayList<>();
	private int intOffset = 0;
	private GetDeviceListRes.CameraModel mCameraModel;

	private IVodRecordListCallback mIVodRecordListCallback;
	private String mStartTime;
	private String mEndTime;

	private boolean isVodSearching;
	private boolean isStopVodSearch = false;
	private int mMode = 0;

	private IResultCallback iVodStartPlayRecordCallback;

	private IResultCallback mSnapCallback;
	private boolean mIsSnap;
	private MediaFetch mMediaFetch;


}
