/*
 * Full-match regex check: "13812345678" passes, while "12812345678" fails on its second digit.
 */
package com.cytaza.xingfenqinxuan.util

object PhoneNumberUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    fun checkMobile(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)
}
