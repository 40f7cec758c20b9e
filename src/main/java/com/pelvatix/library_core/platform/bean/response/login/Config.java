package com.pelvatix.library_core.platform.bean.response.login;

import java.io.Serializable;

/**
 * Optional client configuration sent with a token refresh; nothing of it is read.
 */
public class Config implements Serializable {
}
