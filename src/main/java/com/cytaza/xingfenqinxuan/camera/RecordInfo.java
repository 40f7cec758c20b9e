/*
 * Holds one record entry's type code and its start, end and duration values as plain get/set
 * fields, alongside constants for the type codes and a shared colour table; nothing here checks or
 * links the values.
 */
package com.cytaza.xingfenqinxuan.camera;

import android.graphics.Color;

/**
  *@desc  录像信息
 */
public class RecordInfo {

	/**
	 * Video type codes run 0 to 5 and picture codes 10 to 14, leaving 6 to 9 unused.
	 */
	public static final int SDK_RECORD_ALL = 		0;	//全部录像
	public static final int SDK_RECORD_ALARM = 		1;	//报警录像
	public static final int SDK_RECORD_DETECT = 	2;	//动测录像
	public static final int SDK_RECORD_REGULAR = 	3;	//定时
	public static final int SDK_RECORD_MANUAL = 	4;	//手动
	public static final int SDK_NO_RECORD = 		5;	//没有录像
	public static final int SDK_PIC_ALL = 			10;	//全部图片
	public static final int SDK_PIC_ALARM = 		11;	//报警图片
	public static final int SDK_PIC_DETECT = 		12;	//动测图片
	public static final int SDK_PIC_REGULAR = 		13;	//定时图片
	public static final int SDK_PIC_MANUAL = 		14;	//手动图片
	
	public static final int SDK_TYPE_NUM = 15; //支持录像的个数。
	
	/**
	 * Eleven entries, indexes 0 to 10; entries 0 and 10 share one colour, entries 2 to 4 another,
	 * and entry 1 with 5 to 9 a third.
	 */
	public static final int[] color_type = {
		Color.rgb(247, 247, 247),
		Color.rgb(224, 239, 255),
		Color.rgb(255, 160, 66),
		Color.rgb(255, 160, 66),
		Color.rgb(255, 160, 66),
		Color.rgb(224, 239, 255),
		Color.rgb(224, 239, 255),
		Color.rgb(224, 239, 255),
		Color.rgb(224, 239, 255),
		Color.rgb(224, 239, 255),
		Color.rgb(247, 247, 247),
	};
	
	/**
	 * Meant for one of the SDK_ codes above, though the setter accepts any int.
	 */
	private int recordType; 
	private int startTime;
	private int endTime;
	/**
	 * Stored as given; no setter computes it from startTime and endTime.
	 */
	private int duration;

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
