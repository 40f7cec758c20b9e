package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 修改或删除报警消息应答
 */
public class DeleteOrUpdateAlarmMsgRes extends BaseRes {
}
