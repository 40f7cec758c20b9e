/*
 * Login reply variant with the same UserData payload as LoginRes.
 */
package com.pelvatix.library_core.platform.bean.response.login;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class LoginWxRes extends BaseRes<UserData> {
}
