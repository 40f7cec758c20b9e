/*
 * Uploads PCM audio to a device in chunks, asks the device for its custom audio list and tells the
 * device to play an audio entry by index. This is a single shared instance, and every SDK reply
 * for its handle comes back to OnFunSDKResult. An upload runs in this order. First,
 * uploadAudioFileToDev copies the data into a buffer and opens a transfer. Then the 5152 reply
 * sends the first chunk. Each 5153 reply sends the chunk at the offset it returns, until that
 * offset is -1. List and play requests go out as general device commands, and their 5131 replies
 * are matched on the OpSpecifyAudio name and the Cmd field. All outcomes go to one listener, which
 * also receives every raw message.
 */
package com.manager.device.media.file;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.OPFileBean;
import com.lib.sdk.bean.OpSpecifyAudioBean;
import com.lib.sdk.bean.VoiceReplyBean;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 设备音频文件管理器
 * 设备音频文件的上传、播放等功能均由该类实现
 */
public class DevAudioFileManager implements IFunSDKResult, DevAudioFileManagerInterface {

    /**
     * Same value that the index-based upload passes to setFilePurpose.
     */
    public static final int LOCAL_ALARM_AUDIO_FILE_IMPORT = 7;	//设置设备报警语音
    /**
     * Created on the first getInstance call and then reused, so the handle, buffer and listener
     * are shared by every caller.
     */
    private static DevAudioFileManager instance;

    /**
     * SDK id used for every request here; replies for it are delivered to OnFunSDKResult.
     */
    private int sdkHandle;
    /**
     * Holds the device id of the current upload, not a file name; sendFileChunk sends to it.
     */
    private String fileName;
    /**
     * Holds the whole upload, read in order by sendFileChunk; its own position advances with each
     * chunk.
     */
    private ByteBuffer buffer;
    /**
     * Total byte count of the current upload; the end-of-file test and the percent calculation use
     * it.
     */
    private int dataLength;
    /**
     * Integer percent of bytes acknowledged; for example, seq 32768 of 65536 gives 50.
     */
    private int uploadPercent;	//音频数据上传进度

    private OnDevAudioFileManagerListener listener;

    private DevAudioFileManager(){
        // Registers this object as the receiver of results for the returned id.
        sdkHandle = FunSDK.GetId(sdkHandle, this);
    }

    public static DevAudioFileManager getInstance(){
        if (instance == null){
            instance = new DevAudioFileManager();
        }
        return instance;
    }

    @Override
    public int OnFunSDKResult(Message message, MsgContent msgContent) {
        switch (message.what){
            case 5152://开启文件传输任务
                if (listener != null){
                    // A negative arg1 means the transfer could not be opened; arg1 is passed
                    // through as the result code.
                    listener.onInitResult(message.arg1 < 0 ? false: true, message.arg1);
                }
                if (message.arg1 >= 0){
                    // The first chunk always starts at offset 0; later chunks are driven by 5153
                    // replies.
                    sendFileChunk(fileName, 0);	//上传音频文件
                }
                break;
            case 5153://文件传输
                //文件传输进度
                if (dataLength > 0){
                    // Skipped when no upload has been prepared, to avoid dividing by zero.
                    uploadPercent = msgContent.seq * 100 / dataLength;
                }
                if (message.arg1 >= 0){
                    // A seq other than -1 is the offset for the next chunk; -1 is reported as the
                    // end of the upload.
                    if (msgContent.seq != -1){
                        sendFileChunk(fileName, msgContent.seq);	//继续上传音频数据
                        //音频数据上传进度
                        if (listener != null){
                            listener.onUploadDataProgressResult(true, uploadPercent, message.arg1);
                        }
                    }else{//数据上传结束
                        if (listener != null){
                            listener.onUploadEndResult();
                        }
                    }
                }else{//音频数据上传失败
                    if (listener != null){
                        // On failure the last computed percent is reported and the chain of chunk
                        // sends stops.
                        listener.onUploadDataProgressResult(false, uploadPercent, message.arg1);
                    }
                }
                break;
            case 5154://停止文件传输
                if (listener != null){
                    // Stopping a transfer is reported to the listener the same way as a completed
                    // upload.
                    listener.onUploadEndResult();
                }
                break;
            case 5131://设备命令交互
                // Only replies to OpSpecifyAudio commands are parsed; any other command reply only
                // reaches the raw forward below.
                if ("OpSpecifyAudio".equals(msgContent.str)){
                    String pData = G.ToStringJson(msgContent.pData);
                    if (pData != null){
                        JSONObject jsonObject = JSON.parseObject(pData);
                        if (jsonObject != null && jsonObject.containsKey("Cmd")){
                            String op = jsonObject.getString("Cmd");
                            if ("GetSpecifyAudioList".equals(op)){//获取指定音频列表
                                //解析音频列表数据
                                String audioList;
                                // Success needs both a non-negative arg1 and a non-null
                                // CustomAudioList; if the list is missing, failure is reported
                                // with arg1 even when arg1 is not negative.
                                if (message.arg1 >= 0 && jsonObject.containsKey("CustomAudioList")
                                        && (audioList = jsonObject.getString("CustomAudioList")) != null){
                                    List<VoiceReplyBean> alarmVoiceBeans = JSON.parseArray(audioList, VoiceReplyBean.class);
                                    if (listener != null) {
                                        listener.onGetAudioListResult(true, alarmVoiceBeans, 0);
                                    }
                                }else if (listener != null){
                                    listener.onGetAudioListResult(false, null, message.arg1);
                                }
                            }else if ("PlaySpecifyAudio".equals(op)){//设备语音播放
                                if (listener != null){
                                    // Play result: a negative arg1 is failure, and arg1 is passed
                                    // through as the code.
                                    listener.onPlayDevVoiceResult(message.arg1 < 0 ? false: true, message.arg1);
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Every message, including those handled above, is also forwarded unchanged, so the
        // listener sees each callback twice for handled cases.
        if (listener != null){
            listener.OnFunSDKResult(message, msgContent);
        }
        return 0;
    }

    /**
     * 上传音频文件至设备存储
     * @param devId 设备序列号
     * @param pcmFileNO 设备端音频文件的索引值
     * @param pcmData PCM_16bit 8khz的音频数据
     * @param pcmDataLen 音频数据长度
     * @return 是否执行成功
     */
    @Override
    public boolean uploadAudioFileToDev(String devId, int pcmFileNO, byte[] pcmData, int pcmDataLen) {
        // Rejects a null device id or data, a non-positive length and a file index below 1 before
        // building the request.
        if (devId == null || pcmData == null || pcmDataLen <= 0 || pcmFileNO <= 0){
            return false;
        }
        OPFileBean opFileBean = new OPFileBean();
        opFileBean.setFileType(1);
        // Half the byte length is given as the size; for example, 64000 bytes gives 32000.
        opFileBean.setFileSize(pcmDataLen / 2);
        opFileBean.setFileName("customAlarmVoice.pcm");
        opFileBean.setFileNumber(pcmFileNO);
        opFileBean.setAction("Send");
        opFileBean.setFilePurpose(7);

        OPFileBean.Parameter parameter = opFileBean.getParameter();
        OPFileBean.Parameter.AudioFormat audioFormat = new OPFileBean.Parameter.AudioFormat();
        audioFormat.setBitRate(320);
        audioFormat.setSampleBit(16);
        audioFormat.setSampleRate(8000);
        parameter.setAudioFormat(audioFormat);
        // Sends to channel 0 only.
        parameter.setChannel(new int[]{0});

        return uploadAudioFileToDev(devId, opFileBean, pcmData, pcmDataLen);
    }

    /**
     * 上传音频文件至设备存储
     * @param devId 设备序列号
     * @param opFileBean 音频文件信息参数
     * @param pcmData PCM_16bit 8khz的音频数据
     * @param pcmDataLen 音频数据长度
     * @return 是否执行成功
     */
    @Override
    public boolean uploadAudioFileToDev(String devId, OPFileBean opFileBean, byte[] pcmData, int pcmDataLen) {
        if (devId == null || pcmData == null || opFileBean == null || pcmDataLen <= 0){
            return false;
        }
        // Chunk sends read the device id from this field, so a second upload started before the
        // first ends redirects the rest of the chunks.
        fileName = devId;
        // Copies the data into a fresh buffer and flips it so reading begins at position 0;
        // only the first pcmDataLen bytes of pcmData are copied, so it must hold at least that many.
        buffer = ByteBuffer.allocate(pcmDataLen);
        buffer.put(pcmData, 0, pcmDataLen);
        buffer.flip();
        dataLength = pcmDataLen;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OPFile", opFileBean);
        //开启文件传输任务
        int result = FunSDK.DevStartFileTransfer(sdkHandle, devId, JSON.toJSONString(jsonObject), 5000, 0);
        return result >= 0;
    }

    /**
     * 获取音频文件列表
     * @param devId 设备序列号
     * @return 是否执行成功
     */
    @Override
    public boolean getAudioFileList(String devId){
        if (devId == null){
            return false;
        }
        OpSpecifyAudioBean opspecifyAudiobean = new OpSpecifyAudioBean();
        opspecifyAudiobean.setCmd("GetSpecifyAudioList");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Name", "OpSpecifyAudio");
        jsonObject.put("SessionID", "0x08");
        jsonObject.put("OpSpecifyAudio", opspecifyAudiobean);

        // The reply comes back as 5131 and is reported through onGetAudioListResult.
        int result = FunSDK.DevCmdGeneral(sdkHandle, devId, 3020, "OpSpecifyAudio",
                -1, 5000, JSON.toJSONString(jsonObject).getBytes(), 1024, 0);
        return result >= 0;
    }

    /**
     * 设备播放指定音频
     * @param devId 设备序列号
     * @param soundID 音频索引值
     * @return 是否执行成功
     */
    @Override
    public boolean playDevVoice(String devId, int soundID) {
        boolean isSuccess = false;
        // A sound index below 1 or a null device id returns false without sending anything.
        if (soundID > 0 && devId != null){
            OpSpecifyAudioBean opspecifyAudiobean = new OpSpecifyAudioBean();
            opspecifyAudiobean.setCmd("PlaySpecifyAudio");
            opspecifyAudiobean.setNumber(soundID);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Name", "OpSpecifyAudio");
            jsonObject.put("SessionID", "0x08");
            jsonObject.put("OpSpecifyAudio", opspecifyAudiobean);

            int result = FunSDK.DevCmdGeneral(sdkHandle, devId, 3020, "OpSpecifyAudio",
                    -1, 5000, JSON.toJSONString(jsonObject).getBytes(), 1024, 0);
            // The return value only shows that the command was sent; the device's result arrives
            // through onPlayDevVoiceResult.
            isSuccess = result >= 0;
        }
        return isSuccess;
    }

    /**
     * 分包发送设备音频数据
     * @param devId 设备序列号
     * @param position 文件位置偏移值
     */
    private void sendFileChunk(String devId, int position){
        // Locks the buffer so that reading one chunk and sending it cannot interleave with another
        // send.
        synchronized (buffer){
            int dataChunkSize = 1024 * 32;	//单包发送32k数据
            // The last chunk is trimmed to the bytes left; for 70000 bytes the chunks are 32768,
            // 32768 and 4464.
            if (buffer.position() + dataChunkSize > dataLength){
                dataChunkSize = dataLength - buffer.position();
            }
            byte[] data = new byte[dataChunkSize];
            buffer.get(data, 0, dataChunkSize);
            // The next offset comes from the offset the device acknowledged plus this chunk, while
            // the bytes come from the buffer's own position.
            int nextPosition = position + dataChunkSize;
            int endOfFile = 0;
            // Marks the last chunk; with 70000 bytes the third chunk brings the offset to 70000,
            // so it is flagged.
            if(nextPosition >= dataLength){
                endOfFile = 1;
            }
            // On the last chunk -1 is sent instead of an offset, and a reply with seq -1 ends the
            // upload.
            FunSDK.DevFileDataTransfer(sdkHandle, devId, data, endOfFile, 60000, endOfFile == 1 ? -1 : nextPosition);
        }
    }

    /**
     * 获取设备音频文件管理器监听器
     * @return OnDevAudioFileManagerListener
     */
    public OnDevAudioFileManagerListener getOnDevAudioFileManagerListener() {
        return listener;
    }

    /**
     * 设置设备音频文件管理器监听器
     * @param listener OnDevAudioFileManagerListener
     */
    public void setOnDevAudioFileManagerListener(OnDevAudioFileManagerListener listener) {
        // Only one listener is kept; setting another replaces the earlier one for every caller of
        // the shared instance.
        this.listener = listener;
    }

    /*
    音频文件上传、播放功能数据回调
     */
    public interface OnDevAudioFileManagerListener extends IFunSDKResult {

        /**
         * 初始化结果
         * @param isSuccess 是否初始化成功
         * @param handle 结果码
         */
        void onInitResult(boolean isSuccess, int handle);

        /**
         * 获取音频文件列表结果
         * @param isSuccess 是否获取成功
         * @param list VoiceReplyBean音频列表
         * @param number 成功时为0，失败时为错误码
         */
        void onGetAudioListResult(boolean isSuccess, List<VoiceReplyBean> list, int number);

        /**
         * 音频数据上传结束
         */
        void onUploadEndResult();

        /**
         * 音频文件开始上传
         * @param isSuccess 上传任务是否创建成功
         * @param percent 上传进度
         */
        void onUploadStartResult(boolean isSuccess, int percent);

        /**
         * 音频文件上传进度
         * @param isSuccess 是否在上传中
         * @param percent 上传进度
         * @param position 结果码
         */
        void onUploadDataProgressResult(boolean isSuccess, int percent, int position);

        /**
         * 设备端播放音频结果
         * @param isSuccess 是否执行成功
         * @param soundId 结果码
         */
        void onPlayDevVoiceResult(boolean isSuccess, int soundId);
    }
}
