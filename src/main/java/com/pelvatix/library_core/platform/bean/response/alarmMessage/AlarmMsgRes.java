package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 获取报警消息应答
 */
public class AlarmMsgRes extends BaseRes<MessageListModel> {
}
