/*
 * Declares what a time axis view accepts: the colored region blocks to draw, a TimerShaftBar
 * listener and the date to show, plus a request to refresh the play time from the player.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.timershaft;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimerShaftInterface {

    /**
     * 设置时间轴元素
     *
     * @param items 时间轴的颜色块数组
     */
    void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items);

    /**
     * 设置时间轴监听
     */
    void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener listener);

    /**
     * 设置特定日期的时间轴
     *
     * @param playCalendar 日期
     */
    void setPlayCalendar(Calendar playCalendar);

    /**
     * 根据播放器刷新播放时间
     */
    void setRefereshPlayTimeWithPlayer();
}
