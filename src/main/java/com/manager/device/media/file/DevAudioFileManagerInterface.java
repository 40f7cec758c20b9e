package com.manager.device.media.file;

import com.lib.sdk.bean.OPFileBean;

/**
 * 音频文件管理器接口
 */
public interface DevAudioFileManagerInterface {

    /**
     * 上传音频文件至设备存储
     * @param devId 设备序列号
     * @param pcmFileNO 设备端音频文件的索引值
     * @param pcmData PCM_16bit 8khz的音频数据
     * @param pcmDataLen 音频数据长度
     * @return 是否执行成功
     */
    boolean uploadAudioFileToDev(String devId, int pcmFileNO, byte[] pcmData, int pcmDataLen);

    /**
     * 上传音频文件至设备存储
     * @param devId 设备序列号
     * @param opFileBean 音频文件信息参数
     * @param pcmData PCM_16bit 8khz的音频数据
     * @param pcmDataLen 音频数据长度
     * @return 是否执行成功
     */
    boolean uploadAudioFileToDev(String devId, OPFileBean opFileBean, byte[] pcmData, int pcmDataLen);

    /**
     * 获取音频文件列表
     * @param devId 设备序列号
     * @return 是否执行成功
     */
    boolean getAudioFileList(String devId);

    /**
     * 设备播放指定音频
     * @param devId 设备序列号
     * @param soundID 音频索引值
     * @return 是否执行成功
     */
    boolean playDevVoice(String devId, int soundID);
}
