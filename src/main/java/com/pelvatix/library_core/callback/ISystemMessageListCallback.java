package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;

import java.util.List;

// 设备系统消息接口
public interface ISystemMessageListCallback {
  // 成功获取系统消息列表后的回调
  void onSuccess(List<SystemMessageModel> messageModelList);
  // 获取系统消息列表失败时的回调
  void onError(int errorCode, String errorMsg);
}
