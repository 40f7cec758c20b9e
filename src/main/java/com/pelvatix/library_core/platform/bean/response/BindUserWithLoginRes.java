/*
 * Response of binding a user at login; its BaseRes payload is UserData, which holds the user.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.UserData;

public class BindUserWithLoginRes extends BaseRes<UserData> {
}
