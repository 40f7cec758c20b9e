package com.pelvatix.library_core.platform.bean.response.systemMessage;

/**
 * One system message of the platform.
 */
public class SystemMessageModel {
}
