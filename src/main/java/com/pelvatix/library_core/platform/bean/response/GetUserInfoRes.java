/*
 * User info reply sharing the UserData payload used by the login responses.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.UserData;

public class GetUserInfoRes extends BaseRes<UserData> {
}
