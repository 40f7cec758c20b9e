/*
 * Splits a recording file name into its start and end date and time strings.
 */
package com.cytaza.xingfenqinxuan.util

import java.util.regex.Pattern

fun extractDateTimeRangeWithRegex(fileName: String): Pair<Pair<String, String>, Pair<String, String>> {
    // 使用正则表达式匹配开始和结束时间
    val regex = Pattern.compile(""".*_([0-9-]+) ([0-9:]+)_([0-9-]+) ([0-9:]+)\.mp4""")
    val matcher = regex.matcher(fileName)
    // Example: "a_1-2 3:4_5-6 7:8.mp4" yields (("1-2","3:4"),("5-6","7:8")); a name that does not
    // match gives four empty strings.
    if (matcher.matches()) {
        val startDate = matcher.group(1) // 获取开始日期
        val startTime = matcher.group(2) // 获取开始时间
        val endDate = matcher.group(3)   // 获取结束日期
        val endTime = matcher.group(4)   // 获取结束时间
        return Pair(Pair(startDate, startTime), Pair(endDate, endTime))
    }
    return Pair(Pair("", ""), Pair("", ""))
}
