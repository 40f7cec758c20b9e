/*
 * Integer codes shared by the camera classes: message identifiers (the MSG_ names), auto-movement
 * switches 13–15, and pan-tilt-zoom commands 0–12, which MediaFetch.ptzGo names as its direction
 * argument. They are plain ints with no enum, so nothing stops a caller passing a code from the
 * wrong group.
 */
package com.selvenex.ipcam;

public class Code
{
	/**
	 * Message codes are neither in declaration order nor in one block: 1, 3 and 4 here, 20–41
	 * further down, and 61–63 for the email and verify results.
	 */
	public static final int MSG_START_PLAY = 1;// 开始预览
	public static final int MSG_INFO = 3;
	public static final int MSG_ERROR = 4;// 通讯出错

	// 方向控制
	public static final int DIRECTION_ON = 13;// 自动向左向右
	public static final int DIRECTION_OFF = 14;// 自动向左向右
	public static final int AUTO_MOVE = 15;// 休眠

	// 云台方向
	public static final int UP = 0; // 上
	public static final int DOWN = 1; // 下
	public static final int LEFT = 2; // 左
	public static final int RIGHT = 3; // 右
	public static final int LEFT_DOWN = 4; // 左下
	public static final int LEFT_UP = 5; // 左上
	/**
	 * STOP is 6, between the left and right diagonals, so directions cannot be tested by numeric
	 * range; compare against the named constants.
	 */
	public static final int STOP = 6; // 停止
	public static final int RIGHT_DOWN = 7; // 右下
	public static final int RIGHT_UP = 8; // 右上
	public static final int FAR = 9; // 焦距变大
	public static final int NEAR = 10; // 焦距变小
	public static final int STOP_FAR = 11; // 停止变大(方位停止)
	public static final int STOP_NEAR = 12; // 停止变小(焦距停止)

	public static final int MSG_TRANSDATA = 37;// 透明串口数据传输

	/**
	 * Across the whole class, 16–19 and 42–60 are the only values from 0 to 63 left unused.
	 */
	public static final int MSG_SET_ALARM_NOTICE_EMAIL_SUCCESS = 61;
	public static final int MSG_SET_ALARM_NOTICE_EMAIL_FAILED = 62;
	public static final int MSG_OPENCAMERA_VERIFY_FAILED = 63;

	public static final int MSG_OPENCAMERA_SUCCESS = 20;
	public static final int MSG_OPENCAMERA_FAILURE = 21;

	public static final int MSG_RECORD_DOWNLOAD_START = 22;
	public static final int MSG_RECORD_START_PLAY_SUCCESS = 23;
	public static final int MSG_RECORD_START_PLAY_FAILED = 24;

	public static final int MSG_RECORD_START_VIDEO_FAILED = 25;
	public static final int MSG_DECRYPT_VIDEO_FAILED = 26;
	public static final int MSG_NO_VIDEO_DATA = 34;// 视频回放消息

	// 保存图片回调消息
	public static final int MSG_SNAP_SUCCESS = 27;// 保存图片成功
	public static final int MSG_SNAP_FAILED = 28;// 保存图片失败

	// 开始录制通知
	public static final int MSG_START_RECORD_SUCCESS = 29;// 开始录制成功
	public static final int MSG_START_RECORD_FAILED = 30;// 开始录制失败

	public static final int MSG_START_TALK_EXCEED = 31; // 开始通话连接人数超出限制
	public static final int MSG_START_TALK_UNSUPPORT = 32; // 开始通话类型不支持
	public static final int MSG_START_TALK_SUCCESS = 33; // 开始通话成功

	public static final int MSG_PTZ_END_POSITION = 35; // 快捷转动停止位置调整至中间区域 x y均不为0
	public static final int MSG_PTZ_COORDINATE = 36; // 坐标为 x和y同时为0值时 该值不需要处理

	/**
	 * 回看MP4文件，已达到最大连接数
	 */
	public static final int MSG_START_REVERVIDEO_EXCEED = 39;

	/**
	 * 回看MP4文件成功
	 */
	public static final int MSG_START_REVERVIDEO_SUCCESS = 38;

	/**
	 * 回看MP4文件，不支持
	 */
	public static final int MSG_START_REVERVIDEO_UNSUPPORT = 40;

	/**
	 * 从头播放视频MP4文件已结束
	 */
	public static final int MSG_RECORD_START_PLAY_COMPLETE = 41;
}
