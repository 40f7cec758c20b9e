/*
 * Base for device recording playback and search, turning FunSDK callbacks into listener events and
 * per-slot recording flags kept in the DevDataCenter singleton. OnFunSDKResult reacts to a handful
 * of message codes, then always passes the message on to MediaManager. For a search result it gets
 * the raw bytes from the subclass's fetchSearchData, groups them into five-byte rows for the
 * listener, and hands each byte to parseRecordByte, which writes two slot flags per byte.
 * dealWithRecordEffectiveByMinute later reads those flags to find the recorded slot nearest a
 * requested one.
 */
package com.manager.device.media.playback;

import android.os.Message;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.manager.db.DevDataCenter;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.RecordPlayerAttribute;
import com.manager.image.BaseImageManager;

import java.util.TreeMap;

/**
 * 录像播放、录像搜索管理类
 */
public abstract class RecordManager extends
        MediaManager<RecordPlayerAttribute, MediaManager.OnRecordManagerListener> implements
        RecordManagerInterface {

    /**
     * Only stopDevSearchPic reads this flag; it skips the SDK stop call while it is false.
     */
    protected boolean searching = false;
    protected boolean searchCancelled = false;
    /**
     * The same singleton dealWithRecordEffectiveByMinute reads, so flags written while parsing are
     * what the lookup later sees.
     */
    private DevDataCenter dataCenter = DevDataCenter.getInstance();

    public RecordManager(ViewGroup viewGroup, RecordPlayerAttribute recordPlayerAttribute) {
        super(viewGroup, recordPlayerAttribute);
    }

    // -------- 普通录像播放

    @Override
    public int OnFunSDKResult(Message message, MsgContent msgContent) {
        switch (message.what) {
            case 5509: {
                stopPlayback();
                break;
            }
            case 5102: {
                if (playerAttribute != null) {
                    playerAttribute.setPlayState(30);
                }
                // A negative arg1 reports failure, and the listener gets a null table.
                if (message.arg1 < 0) {
                    if (listener != null) {
                        listener.searchResult(playerAttribute, null);
                    }
                } else {
                    // arg2 is passed as the day and the page is fixed at 1; a null return also
                    // yields a null table.
                    byte buffer[] = fetchSearchData(message.arg2, msgContent.pData, 1);
                    if (buffer != null) {
                        boolean isSuccess = false;
                        // At most 144 rows of five bytes are kept; bytes beyond 720, or a trailing
                        // part-row, are left out of the table but still parsed below.
                        char[][] temp = new char[144][];
                        int j = 0;
                        for (int i = 0; i + 4 < buffer.length && j < temp.length; i += 5, j++) {
                            char[] a = new char[5];
                            a[0] = (char) buffer[i];
                            a[1] = (char) buffer[i + 1];
                            a[2] = (char) buffer[i + 2];
                            a[3] = (char) buffer[i + 3];
                            a[4] = (char) buffer[i + 4];
                            temp[j] = a;

                        }

                        // The byte index becomes the slot pair: byte i fills slots 2i and 2i+1.
                        // The table is sent only if at least one byte had a nonzero nibble.
                        for (int i = 0; i < buffer.length; i++) {
                            int result = parseRecordByte(i, buffer[i]);
                            if (!isSuccess && result >= 0) {
                                isSuccess = true;
                            }
                        }
                        if (listener != null) {
                            listener.searchResult(playerAttribute, isSuccess ? temp : null);
                        }

                    } else {
                        if (listener != null) {
                            listener.searchResult(playerAttribute, null);
                        }
                    }
                }
                break;
            }
            case 5500:

                if (listener != null) {
                    listener.onMediaPlayState(playerAttribute, 20);
                }
                break;

            case 5501:
            case 5511: {
                // A negative arg1 stops a live player; otherwise, when the state is 1, the media
                // is paused and the state set to 0.
                if (message.arg1 < 0 && playerAttribute.getPlayHandle() != 0) {
                    stopPlay();
                } else if (playerAttribute.getPlayState() == 1) {
                    FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0, 0);
                    setPlayState(0);
                }
                break;
            }
        }
        // Each code, handled or not, still reaches the superclass handler.
        return super.OnFunSDKResult(message, msgContent);
    }

    private void stopPlayback() {
        // Recording is stopped before the media handle is released, and the handle is zeroed so
        // later calls treat playback as stopped.
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
            stopRecord();
            FunSDK.MediaStop(playerAttribute.getPlayHandle());
            playerAttribute.setPlayHandle(0);
            playerAttribute.setRecord(false);
            setPlayState(16);
        }
    }

    /**
     * 解析录像数据
     *
     * @param timeInterval 有效时间片段
     * @param searchResult 设备返回的录像数据（1个字节）
     * @return 返回有录像的分钟
     */
    protected int parseRecordByte(int timeInterval, byte searchResult) {
        // The low nibble marks slot 2i and the high nibble slot 2i+1. Example: byte 0x10 at index
        // 3 stores slot 6 false and slot 7 true, and returns 7.
        timeInterval *= 2;
        int currentDayMinute = 0;
        boolean hasRecord1 = ((searchResult >> 4) != 0 || (searchResult & 0xf) != 0);
        boolean hasRecord2 = ((searchResult & 0xf) != 0);
        if (hasRecord2 && hasRecord1) {//有录像
            currentDayMinute = timeInterval;
        }
        dataCenter.setHasRecordFile(timeInterval, hasRecord2);
        timeInterval++;
        hasRecord2 = ((searchResult >> 4) != 0);
        if (hasRecord2 && hasRecord1 && currentDayMinute == 0) {
            currentDayMinute = timeInterval;
        }
        dataCenter.setHasRecordFile(timeInterval, hasRecord2);
        // -1 only when both nibbles are zero; otherwise the first flagged slot, or 0 if that was
        // slot 0.
        return hasRecord1 ? currentDayMinute : -1;
    }

    @Override
    public int dealWithRecordEffectiveByMinute(int currentDayMinute) {
        TreeMap<Integer, Boolean> hasRecordFileMap = DevDataCenter.getInstance().getHasRecordFile();
        if (hasRecordFileMap == null) {
            return -1;
        }
        int originResult = -1;
        // A slot flagged true is returned as is; otherwise the nearest flagged slot on either side
        // is searched for.
        if (hasRecordFileMap.containsKey(currentDayMinute) && Boolean.TRUE
                .equals(hasRecordFileMap.get(currentDayMinute))) {
            originResult = currentDayMinute;
        } else {//currentDayMinute没有录像
            int startMinuteForward = currentDayMinute + 1;//向后查找录像
            int startMinuteBack = currentDayMinute - 1;
            boolean hasRecordForward = false;
            boolean hasRecordBack = false;
            // The forward search stops at the map's entry count, so slot keys are assumed to run
            // from 0 without gaps.
            while (startMinuteForward < hasRecordFileMap.size()) {
                if (Boolean.TRUE.equals(hasRecordFileMap.get(startMinuteForward))) {
                    hasRecordForward = true;
                    break;
                }
                startMinuteForward++;
            }
            while (startMinuteBack >= 0) {
                if (Boolean.TRUE.equals(hasRecordFileMap.get(startMinuteBack))) {
                    hasRecordBack = true;
                    break;
                }
                startMinuteBack--;
            }
            if (hasRecordBack && hasRecordForward) {// 距离时间点 谁查找到的录像更近
                int disForward = Math.abs(startMinuteForward - currentDayMinute);
                int disBack = Math.abs(startMinuteBack - currentDayMinute);
                // Example: asking for 10 with 13 and 8 flagged gives distances 3 and 2, so 8 is
                // returned; equal distances favour the earlier slot.
                if (disForward < disBack) {
                    return startMinuteForward;
                } else {
                    return startMinuteBack;
                }
            } else if (hasRecordForward) {
                return startMinuteForward;
            } else if (hasRecordBack) {
                return startMinuteBack;
            }
        }
        // -1 when the map has no flagged slot at all.
        return originResult;
    }

    /**
     * 设置播放速度
     */
    @Override
    public int setPlaySpeed(int speed) {
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
            // Returns 0 in every case; with no handle, or the speed unchanged, nothing is sent to
            // the SDK.
            if (playerAttribute.getPlaySpeed() == speed) return 0;
            playerAttribute.setPlaySpeed(speed);
            FunSDK.MediaSetPlaySpeed(playerAttribute.getPlayHandle(),
                    playerAttribute.getPlaySpeed(),
                    0);
        }
        return 0;
    }

    @Override
    public void stopDevSearchPic() {
        if (searching) {
            FunSDK.StopDevSearchPic(listenerId, getDevId(), 0);
        }
    }

    @Override
    public void stopSearchFile() {
        stopDevSearchPic();
    }

    /**
     * Subclasses pull the bytes for the given day and page out of the SDK payload; returning null
     * makes the listener receive a null table.
     */
    protected abstract byte[] fetchSearchData(int currentDay, byte[] source, int currentPage);

    public void initVideoThumb(String devId, String recFile, BaseImageManager.OnImageManagerListener
            managerListener) {

    }
}
